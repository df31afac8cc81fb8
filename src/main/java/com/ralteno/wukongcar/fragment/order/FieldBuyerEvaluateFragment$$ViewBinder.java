/*
 * Attaches the evaluation screen's views to FieldBuyerEvaluateFragment and detaches them again.
 * bind finds each required id in the source, casts the view to the type of its target field and
 * assigns it. For example, rb_rating gets a MyRatingBar and recycler_images gets a
 * TweetPicturesPreviewer. A missing view stops binding with an error that names the quoted field.
 * unbind nulls all eleven fields, so the fragment keeps no view references after its view is gone.
 */
package com.ralteno.wukongcar.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.MyRatingBar;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;

public class FieldBuyerEvaluateFragment$$ViewBinder<T extends FieldBuyerEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time_text, "field 'tv_time_text'");
    target.tv_time_text = finder.castView(view, R.id.tv_time_text, "field 'tv_time_text'");
    // The id tv_order_totla_price_text feeds the field tv_order_total_price_text. Both names
    // appear in this lookup and in the cast below, and they must be changed together.
    view = finder.findRequiredView(source, R.id.tv_order_totla_price_text, "field 'tv_order_total_price_text'");
    target.tv_order_total_price_text = finder.castView(view, R.id.tv_order_totla_price_text, "field 'tv_order_total_price_text'");
    view = finder.findRequiredView(source, R.id.tv_demand_desc, "field 'tv_demand_desc'");
    target.tv_demand_desc = finder.castView(view, R.id.tv_demand_desc, "field 'tv_demand_desc'");
    view = finder.findRequiredView(source, R.id.rb_rating, "field 'rb_rating'");
    target.rb_rating = finder.castView(view, R.id.rb_rating, "field 'rb_rating'");
    view = finder.findRequiredView(source, R.id.btn_score, "field 'btn_score'");
    target.btn_score = finder.castView(view, R.id.btn_score, "field 'btn_score'");
    view = finder.findRequiredView(source, R.id.lv_evaluate_edit, "field 'lv_evaluate_edit'");
    target.lv_evaluate_edit = finder.castView(view, R.id.lv_evaluate_edit, "field 'lv_evaluate_edit'");
    view = finder.findRequiredView(source, R.id.et_evaluate_text, "field 'et_evaluate_text'");
    target.et_evaluate_text = finder.castView(view, R.id.et_evaluate_text, "field 'et_evaluate_text'");
    view = finder.findRequiredView(source, R.id.upload_img, "field 'upload_img'");
    target.upload_img = finder.castView(view, R.id.upload_img, "field 'upload_img'");
    view = finder.findRequiredView(source, R.id.recycler_images, "field 'recycler_images'");
    target.recycler_images = finder.castView(view, R.id.recycler_images, "field 'recycler_images'");
    // The quoted text names the target field, btnPublishEvaluation, not the id, and only labels
    // the error message.
    view = finder.findRequiredView(source, R.id.btn_publish_evaluation, "field 'btnPublishEvaluation'");
    target.btnPublishEvaluation = finder.castView(view, R.id.btn_publish_evaluation, "field 'btnPublishEvaluation'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the views be collected while the fragment object itself lives
    // on.
    target.tv_name = null;
    target.tv_time_text = null;
    target.tv_order_total_price_text = null;
    target.tv_demand_desc = null;
    target.rb_rating = null;
    target.btn_score = null;
    target.lv_evaluate_edit = null;
    target.et_evaluate_text = null;
    target.upload_img = null;
    target.recycler_images = null;
    target.btnPublishEvaluation = null;
  }
}
