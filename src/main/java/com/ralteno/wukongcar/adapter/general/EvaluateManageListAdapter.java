/*
 * Fills each row of the store's evaluation-management list from an Evaluate. A row shows the
 * customer mobile, the evaluation and reply times, the order price, the translated service types,
 * the 1 to 5 star score, the review images in a grid, and a reply state that decides whether the
 * 回复 button shows. The Fragment passed to the constructor receives the result when that button
 * opens the EVALUATE_REPLAY page. mCallback supplies the Context for resources, colours and the
 * grid adapter, and every row uses fragment_item_evaluate_manage.
 */
package com.ralteno.wukongcar.adapter.general;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.bean.Constants;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.citypicker.MyGridView;
import com.ralteno.wukongcar.bean.user.Evaluate;
import com.ralteno.wukongcar.util.DatePro;
import com.ralteno.wukongcar.util.StringUtils;
import com.ralteno.wukongcar.util.UIHelper;

public class EvaluateManageListAdapter extends BaseListAdapter<Evaluate> {
    public EvaluateManageListAdapter(BaseListAdapter.Callback callback, Fragment fragment) {
        super(callback);
        this.mFragment = fragment;
    }

    private Fragment mFragment;

    @Override
    protected void convert(ViewHolder vh, final Evaluate item, int position) {
        // The mobile is shown unless it is empty or is the literal string "null", in which case
        // 未知号码 is shown instead.
        vh.setText(R.id.tv_store_name, "车主：" +
                (!("null".equals(item.getUserMobile()) || StringUtils.isEmpty(item.getUserMobile())) ?
                        item.getUserMobile() : "未知号码"));
        // These two lines format string resources, one with the evaluation time as yyyy-MM-dd
        // HH:mm and the other with the order total converted to a Double.
        vh.setText(R.id.tv_order_appointment, String.format(mCallback.getContext().getResources().getString(R.string.service_taking_order_appointment), DatePro.formatDay(item.getEvaluateAddTime(), "yyyy-MM-dd HH:mm")));
        vh.setText(R.id.tv_service_money, String.format(mCallback.getContext().getResources().getString(R.string.order_taking_price), Double.valueOf(item.getOrderTotalprice())));
        String serviceType = item.getStoreSerivceType();
//        评论服务类型
        if (serviceType != null) {
            // Each service code is swapped for its Chinese label and commas become spaces, so
            // "MAINTENANCE,CREPAIRS" becomes "保养修护 汽车维修". A null type hides the whole line.
            serviceType = serviceType.replace("MAINTENANCE", "保养修护")
                    .replace("CREPAIRS", "汽车维修")
                    .replace("BDECORATION", "美容装饰")
                    .replace("IALTERATION", "安装改装")
                    .replace(",", " ").trim();
            vh.setText(R.id.tv_service_type, "服务类别：" + serviceType);
            vh.getView(R.id.tv_service_type).setVisibility(View.VISIBLE);
        } else {
            vh.getView(R.id.tv_service_type).setVisibility(View.GONE);
        }
        vh.setText(R.id.tv_service_cost, "服务费用：");
//        店铺评分
        RatingBar rb_tech_item_rating = vh.getView(R.id.rb_tech_item_rating);
        // Only whole scores 1 to 5 fill and show the rating bar and score text. Any other value,
        // including 0, hides the bar and empties the score text.
        if (item.getEvaluatePoint() == 1 || item.getEvaluatePoint() == 2 || item.getEvaluatePoint() == 3 || item.getEvaluatePoint() == 4 || item.getEvaluatePoint() == 5) {
            rb_tech_item_rating.setRating(item.getEvaluatePoint());
            rb_tech_item_rating.setVisibility(View.VISIBLE);
            TextView btnTechItemScore = vh.getView(R.id.btn_tech_item_score);
            btnTechItemScore.setText(String.format(mCallback.getContext().getResources().getString(R.string.str_tech_score), (float) item.getEvaluatePoint()));
        } else {
            vh.getView(R.id.rb_tech_item_rating).setVisibility(View.GONE);
            vh.setText(R.id.btn_tech_item_score, "");
        }
        vh.setText(R.id.tv_service_desc, "服务描述：" + (item.getOrderMsg() == null ? "" : item.getOrderMsg()));
        vh.setText(R.id.tv_evaluate_write, "文字评价：" + (item.getEvaluateInfo() == null ? "" : item.getEvaluateInfo()));
        vh.setText(R.id.technician_replay, "店铺回复");
        MyGridView gridView = vh.getView(R.id.gView);
        // The comma-separated image list gets a new grid adapter on every bind.
        if (item.getEvaluateDescriptionImgs() != null) {
            String[] itemImgs = item.getEvaluateDescriptionImgs().split(",");
            gridAdapter = new EvaluationViewGridAdapter(itemImgs, mCallback.getContext());
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(gridAdapter);
        } else {
            // With no images the grid is hidden but still gets a fresh one-entry adapter, which
            // replaces any adapter an earlier bind put on this grid view.
            String[] itemImgs = {
                    "1"
            };
            gridAdapter = new EvaluationViewGridAdapter(itemImgs, mCallback.getContext());
            gridView.setVisibility(View.GONE);
            gridView.setAdapter(gridAdapter);
        }
        // The status set here is replaced by 未回复 or 已回复 in the reply-state branch below.
        vh.setText(R.id.tv_order_status, Constants.convertServiceOrderStatus(item.getEvaluateStatus()));
        Button btnOperate = vh.getView(R.id.btn_operate);
        // 店铺尚未回复
        if (item.getEvaluateSellerRespondTime() == null) {
            vh.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mCallback.getContext(), R.color.day_colorPrimary));
            vh.setText(R.id.tv_order_status, "未回复");
            vh.setText(R.id.btn_operate, "回复");
            vh.getView(R.id.tv_replay_time).setVisibility(View.GONE);
            vh.getView(R.id.order_amount).setVisibility(View.GONE);
            btnOperate.setVisibility(View.VISIBLE);
            btnOperate.setEnabled(true);
        } else {
            vh.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mCallback.getContext(), R.color.orange_700));
            vh.setText(R.id.tv_order_status, "已回复");
            vh.getView(R.id.btn_operate).setVisibility(View.GONE);
            vh.getView(R.id.order_amount).setVisibility(View.VISIBLE);
            vh.getView(R.id.tv_replay_time).setVisibility(View.VISIBLE);
            vh.setText(R.id.order_amount, item.getEvaluateSellerRespondInfo() == null ? "" : item.getEvaluateSellerRespondInfo());
            vh.setText(R.id.tv_replay_time, String.format(mCallback.getContext().getResources().getString(R.string.service_taking_order_appointment), DatePro.formatDay(item.getEvaluateSellerRespondTime(), "yyyy-MM-dd HH:mm")));
        }

        // The listener captures this row's item and checks its reply time when clicked, not when
        // bound.
        vh.setOnClick(R.id.btn_operate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches send the same bundle keys to EVALUATE_REPLAY and differ only in
                // request code: 1 for an unanswered evaluation and 2 for one already answered, so
                // the fragment's result handling can tell them apart.
                if (item.getEvaluateSellerRespondTime() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", item.getUserMobile());
                    // The id is sent as a string, so getEid must not be null at click time or
                    // toString throws.
                    bundle.putString("evaluateId", item.getEid().toString());
                    bundle.putString("point", String.valueOf(item.getEvaluatePoint()));
                    bundle.putString("time", DatePro.formatDay(item.getEvaluateAddTime(), "yyyy-MM-dd HH:mm"));
                    bundle.putString("evaluate", item.getEvaluateInfo());
                    bundle.putString("picture", item.getEvaluateDescriptionImgs());
                    UIHelper.showSimpleBackForResult(mFragment, 1, SimpleBackPage.EVALUATE_REPLAY, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", item.getUserMobile());
                    bundle.putString("evaluateId", item.getEid().toString());
                    bundle.putString("point", String.valueOf(item.getEvaluatePoint()));
                    bundle.putString("time", DatePro.formatDay(item.getEvaluateAddTime(), "yyyy-MM-dd HH:mm"));
                    bundle.putString("evaluate", item.getEvaluateInfo());
                    bundle.putString("picture", item.getEvaluateDescriptionImgs());
                    UIHelper.showSimpleBackForResult(mFragment, 2, SimpleBackPage.EVALUATE_REPLAY, bundle);
                }
            }
        });
    }

    @Override
    protected int getLayoutId(int position, Evaluate evaluation) {
        return R.layout.fragment_item_evaluate_manage;
    }

    /**
     * Overwritten on every bind, so it refers only to the grid adapter of the most recently bound
     * row.
     */
    EvaluationViewGridAdapter gridAdapter;
}
