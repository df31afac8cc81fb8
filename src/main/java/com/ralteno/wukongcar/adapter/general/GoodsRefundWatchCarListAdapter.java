/*
 * Shows a read-only list of cart goods for a refund or exchange view, giving each row its goods
 * image, name, price and count. getView keeps one inflated row per position in lmap and hands that
 * same view back on later calls. On every call it starts a fresh network fetch of the goods photo
 * through MonkeyApi.getPartImg and refills the text fields. The list passed to the constructor is
 * held as mList and drives getCount and getItem, and getmList returns that same reference.
 */
package com.ralteno.wukongcar.adapter.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用途: 商品退换货查看列表的Adapter
 */
public class GoodsRefundWatchCarListAdapter extends BaseAdapter{
    private Context context;
    private ListView mListview;
    /**
     * Static, so every instance of the adapter shares it; getView overwrites it with the parsed
     * count of whichever row it is binding.
     */
    private static Long goodsAmount;
    private static Long amount;
    private LayoutInflater inflater = null;
    private List<ShoppingCar> list;
    private List<ShoppingCar> returnList = new ArrayList<>();
    private com.ralteno.wukongcar.adapter.base.GoodsListAdapter adapter; //商品列表的adapter
    private int resource;
    private String evaluateId;

    private LayoutInflater layoutInflater;
    private List<ShoppingCar> mList;        //购物车列表
    private Fragment mFragment;

    /**
     * Keyed by list position, not by item: once a position has a view, that view is returned for
     * it even if mList now holds a different item there, though its text fields are refilled on
     * each call.
     */
    HashMap<Integer,View> lmap = new HashMap<>();// 存放已经加载好的View，position为key

    /**
     * Keeps the caller's list by reference, so changes made through it or through getmList are
     * what getCount and getItem report.
     */
    public GoodsRefundWatchCarListAdapter(List<ShoppingCar> list, Context context, Fragment fragment, ListView listView) {
        this.context = context;
        this.mList = list;
        layoutInflater = LayoutInflater.from(context);
        mFragment = fragment;
        this.mListview = listView;
    }

    public List<ShoppingCar> getmList(){
        return mList;
    }

    /**
     * Returns returnList, a separate list that starts empty; it is not mList.
     */
    public List<ShoppingCar> getList(){
        return returnList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ShoppingCar getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewHolder holder;
        ShoppingCar thisGoods=getItem(position);
        // getGoodscartCount must be text that Long.valueOf can parse, e.g. "3" gives 3L;
        // non-numeric text throws NumberFormatException before any view is built.
        goodsAmount=Long.valueOf(getItem(position).getGoodscartCount());
        View view;
        // convertView is not used: a position is inflated only the first time it is bound, and
        // after that the holder stored as its tag is reused.
        if(lmap.get(position) == null){
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.fragment_item_shoppingcar_refund_goods, parent, false);
            holder.imageView = (ImageView) view.findViewById(R.id.goods_image);
            holder.goods_name = (TextView) view.findViewById(R.id.goods_name);
            holder.goods_price = (TextView) view.findViewById(R.id.goods_price);
            holder.goods_count = (TextView) view.findViewById(R.id.goods_count);
            // goodCount is captured only when the row is first inflated, so it keeps the count
            // from that first bind.
            holder.goodCount=goodsAmount;
            view.setTag(holder);
            lmap.put(position,view);
        }else{
            view = lmap.get(position);
            holder = (ViewHolder) view.getTag();
        }

        try {
            // A new photo request starts on every bind, cached rows included; the callback writes
            // into this row's holder whenever the reply arrives.
            MonkeyApi.getPartImg(thisGoods.getGoodsPhoto(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A null body and bytes that decodeByteArray cannot turn into a bitmap both
                    // fall back to the error drawable, as a failed request does.
                    if(responseBody != null){
                        Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                        if(imap != null){
                            holder.imageView.setImageBitmap(imap);
                        }else{
                            holder.imageView.setImageResource(R.drawable.error);
                        }
                    }else{
                        holder.imageView.setImageResource(R.drawable.error);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    holder.imageView.setImageResource(R.drawable.error);
                }

            });
        } catch (IOException e) {
            // The IOException from getPartImg is only logged; the name, price and count below are
            // still filled.
            e.printStackTrace();
        }
        holder.goods_name.setText(thisGoods.getGoodsName());
        holder.goods_price.setText("￥" + thisGoods.getGoodscartPrice()); // 初始价格
        // The count is shown as its raw text, while goodsAmount above holds the parsed Long.
        holder.goods_count.setText(thisGoods.getGoodscartCount());

        //编辑框监听
        holder.goods_count.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // All three callbacks are empty, so typing in the count field changes nothing in
            // mList.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * Per-row view references, stored as the row's tag and used by the photo callback to reach
     * this row's ImageView.
     */
    public static class ViewHolder{
        ImageView imageView;
        TextView goods_name;
        TextView goods_price;
        TextView goods_count;
        Long goodCount;
    }
}
