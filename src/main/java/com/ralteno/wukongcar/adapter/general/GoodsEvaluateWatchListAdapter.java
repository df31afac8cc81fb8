/*
 * Binds each GoodsEvaluate to a review row: goods name, price, the owner's mobile, the review
 * text, a goods photo fetched asynchronously, a grid of the review's photos, the star rating, the
 * review time and, when present, the seller's reply. The photo reply is checked against the
 * ImageView tag, so a row rebound to another item meanwhile keeps the newer image. The grid
 * adapter field is replaced on every bind.
 */
package com.ralteno.wukongcar.adapter.general;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.citypicker.MyGridView;
import com.ralteno.wukongcar.bean.user.GoodsEvaluate;
import com.ralteno.wukongcar.util.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GoodsEvaluateWatchListAdapter extends BaseListAdapter<GoodsEvaluate> {

    EvaluationViewGridAdapter gridAdapter;
    private Fragment mFragment;
    public GoodsEvaluateWatchListAdapter(Callback callback, Fragment fragment) {
        super(callback);
        mFragment = fragment;
    }

    @Override
    protected void convert(ViewHolder vh, GoodsEvaluate item, int position) {
        ImageView imageView = vh.getView(R.id.iv_goods_item_icon);

        vh.setText(R.id.tv_name, item.getGoodsName());
        // The price goes through Double.valueOf so it fits the numeric placeholder of the price
        // string.
        vh.setText(R.id.tv_goods_item_amount,String.format(mCallback.getContext().getResources().getString(R.string.order_taking_price),Double.valueOf(item.getGoodsPrice())));
        vh.setText(R.id.tv_user_name,"车主："+item.getUserMobile());
        vh.setText(R.id.et_evaluate_text,item.getEvaluateInfo());
        // String.valueOf turns a null photo id into the text "null", which is still tagged and
        // requested.
        String id = String.valueOf(item.getGoodsPhoto());
        // The view's tag holds the photo it waits for: a reused row that asked for another photo
        // by then ignores this one's reply.
        imageView.setTag(id);
        // An IOException from the request is only printed, and the image view then keeps whatever
        // it showed before.
        try {
            MonkeyApi.getPartImg(id, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (!id.equals(imageView.getTag())) {
                        return;
                    }
                    if (responseBody != null) {
                        // decodeByteArray returns null for bytes it cannot decode, and that case
                        // is sent to onFailure.
                        Bitmap imap = BitmapFactory.decodeByteArray(responseBody,0, responseBody.length);
                        if (imap != null) {
                            imageView.setImageBitmap(imap);
                        } else {
                            // Routing through onFailure reuses its tag check, so the error
                            // drawable lands only on a row still waiting for this photo.
                            this.onFailure(statusCode, headers, responseBody, null);
                        }
                    } else {
                        this.onFailure(statusCode, headers, null, null);
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (id.equals(imageView.getTag())) {
                        imageView.setImageResource(R.drawable.error);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        MyGridView gridView = vh.getView(R.id.gView);
        // Photo ids are comma-separated. With none, the grid is hidden but still gets a
        // one-element adapter, so it always holds an adapter for the current item.
        if(item.getEvaluateDescriptionImgs()!=null){
            String [] imgs = item.getEvaluateDescriptionImgs().split(",");
            gridAdapter = new EvaluationViewGridAdapter(imgs, mCallback.getContext());
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(gridAdapter);
        }else {
            String [] imgs  = {"1"};
            gridAdapter = new EvaluationViewGridAdapter(imgs, mCallback.getContext());
            gridView.setVisibility(View.GONE);
            gridView.setAdapter(gridAdapter);
        }
        RatingBar  rb_tech_item_rating=vh.getView(R.id.rb_tech_item_rating);
        rb_tech_item_rating.setRating(item.getEvaluatePoint());
        TextView evaluate_time=vh.getView(R.id.tv_evaluate_time);
        // Times are epoch milliseconds for Date. A zero review time leaves the time view's current
        // text unchanged.
        SimpleDateFormat sdf  =   new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if(item.getEvaluateAddTime()!=0){
            Date d1=new Date(item.getEvaluateAddTime());
            evaluate_time.setText(sdf.format(d1));
        }

        // The reply block shows only when the respond time is non-zero; otherwise the whole block
        // is hidden.
        if (!TextUtils.isEmpty(item.getEvaluateSellerRespondTime()+"")&&item.getEvaluateSellerRespondTime()!=0){

            vh.getView(R.id.rl_layout).setVisibility(View.VISIBLE);
            Date d=new Date(item.getEvaluateSellerRespondTime());
            vh.setText(R.id.tv_replay_time,sdf.format(d));  //回复时间
            // An empty reply text leaves tv_reply's current text unchanged while the time is still
            // shown.
            if (!StringUtils.isEmpty(item.getEvaluateSellerRespondInfo())){
                vh.setText(R.id.tv_reply,item.getEvaluateSellerRespondInfo());  //回复内容
            }
        }else {
            vh.getView(R.id.rl_layout).setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutId(int position, GoodsEvaluate item) {
        return R.layout.fragment_item_goods_evaluate_watch;
    }
}
