/*
 * Fills each row of the evaluation-detail list from an Evaluate: the masked user mobile, the
 * evaluation time, the star score, the review text, a grid of review images and, when present, the
 * store's reply with its time. convert sets only the views it has data for, so a row with no
 * mobile or no times does not touch those text views. Every row uses
 * fragment_item_field_evaluation_detail.
 */
package com.ralteno.wukongcar.adapter.general;

import android.view.View;
import android.widget.RatingBar;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.bean.citypicker.MyGridView;
import com.ralteno.wukongcar.bean.user.Evaluate;
import com.ralteno.wukongcar.util.DatePro;
import com.ralteno.wukongcar.util.StringUtils;

/**
 * 评论详情
 */
public class EvaluateViewListAdapter extends BaseListAdapter<Evaluate> {
    public EvaluateViewListAdapter(Callback callback) {
        super(callback);

    }

    private int mPosition;

    /**
     * Stores the position and returns the same value.
     */
    public int setActionPosition(int position) {
        return mPosition = position;
    }

    @Override
    public Evaluate getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(ViewHolder vh, Evaluate item, int position) {

        //用户名填充
        String userName = item.getUserMobile();
        if (!StringUtils.isEmpty(userName)) {
            // Each run of eleven digits keeps its first three and last four, so 12345678901
            // becomes 123****8901. Shorter numbers are left as they are.
            userName = userName.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            vh.setText(R.id.tv_user_name, userName); //用户名
        }

        //评论时间填充
        Long evaluate_time = item.getEvaluateAddTime();
        if (evaluate_time != null) {
            vh.setText(R.id.tv_time_evaluate, DatePro.formatDay(evaluate_time, "yyyy-MM-dd HH:mm"));
        }

        //评分填充
        int stars = item.getEvaluatePoint();
        RatingBar ratingBar = vh.getView(R.id.rb_rating);//获取ratingBar控件对象
        // A score of 0 means no rating: the bar shows no star and the score text is empty.
        if (stars != 0) {
            ratingBar.setRating(stars);
            // The score is passed to the format as a double, so 4 is formatted as 4.0.
            vh.setText(R.id.btn_field_item_score, String.format(mCallback.getContext().getString(R.string.str_tech_score), (double) stars));
        } else {
            ratingBar.setRating(0);
            vh.setText(R.id.btn_field_item_score, "");
        }

        //文字描述内容填充
        String evaluateInfo = item.getEvaluateInfo();
        if (!StringUtils.isEmpty(evaluateInfo)) {
            vh.setText(R.id.tv_evaluation_text, evaluateInfo);
        } else {
            vh.setText(R.id.tv_evaluation_text, "");
        }

        //评论图片填充
        String evaluateImgs = item.getEvaluateDescriptionImgs();
        MyGridView gridView = vh.getView(R.id.evaluate_image);
        // The images arrive as one comma-separated string, and each bind builds a new grid adapter
        // from the split entries. An empty or null string hides the grid.
        if (!StringUtils.isEmpty(evaluateImgs)) {
            String[] itemImgs = evaluateImgs.split(",");
            EvaluationViewGridAdapter myGridAdapter = new EvaluationViewGridAdapter(itemImgs, mCallback.getContext());
            gridView.setAdapter(myGridAdapter);
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }

        // 商家回复内容填充
        //获取回复评论时间
        Long respondTime = item.getEvaluateSellerRespondTime();
        if (respondTime != null) {
            vh.setText(R.id.tv_time_respond, DatePro.formatDay(respondTime, "yyyy-MM-dd HH:mm"));
        }

        // 店铺回复内容
        String respondInfo = item.getEvaluateSellerRespondInfo();
        // The reply block is shown only when reply text exists. The reply time above is set on its
        // own, whenever it is non-null.
        if (!StringUtils.isEmpty(respondInfo)) {
            vh.getView(R.id.rl_store_reply).setVisibility(View.VISIBLE);
            vh.setText(R.id.tv_store_reply, respondInfo);
        } else {
            vh.getView(R.id.rl_store_reply).setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutId(int position, Evaluate evaluation) {
        return R.layout.fragment_item_field_evaluation_detail;
    }
}
