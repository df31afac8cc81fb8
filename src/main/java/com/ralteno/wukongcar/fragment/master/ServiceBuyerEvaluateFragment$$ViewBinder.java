/*
 * Connects ServiceBuyerEvaluateFragment to its layout. bind looks up ten views by resource id in
 * the given source and casts each one into the matching field of the target fragment. unbind sets
 * those same fields back to null. bind has to run before the fragment's widget setup uses any of
 * these fields, because until then they are empty.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class ServiceBuyerEvaluateFragment$$ViewBinder<T extends ServiceBuyerEvaluateFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView and then cast to the field's declared type. The
     * quoted field name is passed along so that a missing id or a wrong type reports which field
     * failed. If a required id is absent from the source, the lookup fails instead of leaving the
     * field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_publish_evaluation, "field 'btnPublishEvaluation'");
        target.btnPublishEvaluation = finder.castView(view, R.id.btn_publish_evaluation, "field 'btnPublishEvaluation'");
        view = finder.findRequiredView(source, R.id.lv_evaluate_edit, "field 'lv_evaluate_edit'");
        target.lv_evaluate_edit = finder.castView(view, R.id.lv_evaluate_edit, "field 'lv_evaluate_edit'");
        view = finder.findRequiredView(source, R.id.tv_goods_item_name, "field 'tv_goods_item_name'");
        target.tv_goods_item_name = finder.castView(view, R.id.tv_goods_item_name, "field 'tv_goods_item_name'");
        view = finder.findRequiredView(source, R.id.tv_goods_item_type, "field 'tv_goods_item_type'");
        target.tv_goods_item_type = finder.castView(view, R.id.tv_goods_item_type, "field 'tv_goods_item_type'");
        view = finder.findRequiredView(source, R.id.tv_goods_item_time, "field 'tv_goods_item_time'");
        target.tv_goods_item_time = finder.castView(view, R.id.tv_goods_item_time, "field 'tv_goods_item_time'");
        view = finder.findRequiredView(source, R.id.upload_img, "field 'upload_img'");
        target.upload_img = finder.castView(view, R.id.upload_img, "field 'upload_img'");
        view = finder.findRequiredView(source, R.id.recycler_images, "field 'recycler_images'");
        target.recycler_images = finder.castView(view, R.id.recycler_images, "field 'recycler_images'");
        view = finder.findRequiredView(source, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
        target.rb_tech_item_rating = finder.castView(view, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
        view = finder.findRequiredView(source, R.id.et_evaluate_text, "field 'et_evaluate_text'");
        target.et_evaluate_text = finder.castView(view, R.id.et_evaluate_text, "field 'et_evaluate_text'");
        view = finder.findRequiredView(source, R.id.btn_item_score, "field 'btn_item_score'");
        target.btn_item_score = finder.castView(view, R.id.btn_item_score, "field 'btn_item_score'");
    }

    /**
     * Clears each field that bind filled, so the fragment no longer holds views from a layout that
     * has been torn down. After this call, any use of these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.btnPublishEvaluation = null;
        target.lv_evaluate_edit = null;
        target.tv_goods_item_name = null;
        target.tv_goods_item_type = null;
        target.tv_goods_item_time = null;
        target.upload_img = null;
        target.recycler_images = null;
        target.rb_tech_item_rating = null;
        target.et_evaluate_text = null;
        target.btn_item_score = null;
    }
}
