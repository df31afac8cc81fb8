/*
 * Shows the parts of a refund as rows of one inflated layout, each filled by bindGoods from the
 * ShoppingCar at that position. The constructor stores the caller's list itself, so later changes
 * to it appear after notifyDataSetChanged. Subclasses reuse mInflater and bindGoods for their own
 * row layouts.
 */
package com.ralteno.wukongcar.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.ApiHttpClient;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.user.ShoppingCar;

import java.util.List;

/**
 * 退款列表一行里的退货配件：图片、名称、单价、数量
 */
public class GoodsRefundAdapter extends BaseAdapter {
    protected final List<ShoppingCar> mList;
    protected final LayoutInflater mInflater;

    public GoodsRefundAdapter(List<ShoppingCar> list, Context context) {
        mList = list;
        mInflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; bindGoods overwrites all four fields it shows, so
        // no stale values remain.
        View view = convertView != null ? convertView
                : mInflater.inflate(R.layout.fragment_item_shoppingcar_refund_goods, parent, false);
        bindGoods(view, getItem(position));
        return view;
    }

    /** 一件配件的图片、名称、单价和数量 */
    protected void bindGoods(View view, ShoppingCar goods) {
        // The image url is built from the goods photo id; the error drawable shows if the image
        // fails to load.
        ApiHttpClient.loadImage((ImageView) view.findViewById(R.id.goods_image),
                MonkeyApi.getPartImgUrl(goods.getGoodsPhoto()), R.drawable.error);
        ((TextView) view.findViewById(R.id.goods_name)).setText(goods.getGoodsName());
        ((TextView) view.findViewById(R.id.goods_price)).setText("￥" + goods.getGoodscartPrice());
        ((TextView) view.findViewById(R.id.goods_count)).setText(goods.getGoodscartCount());
    }
}
