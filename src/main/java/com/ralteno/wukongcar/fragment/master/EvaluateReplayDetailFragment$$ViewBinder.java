/*
 * Wires the fourteen annotated view fields of EvaluateReplayDetailFragment to the views of an
 * inflated layout, and clears them again. bind looks up each view by its resource id in the given
 * source, casts it to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. Both methods must name the same fields, so a field added to or removed from
 * the fragment has to be changed in both.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class EvaluateReplayDetailFragment$$ViewBinder<T extends EvaluateReplayDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is held only until the next line
        // casts and assigns it.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // each of these views must exist in the layout the fragment uses.
        view = finder.findRequiredView(source, R.id.tv_store_replay_name, "field 'tv_store_replay_name'");
        // castView casts to the field's type, which is inferred from the assignment, so a layout
        // view of another class fails here at bind time rather than later when the field is used.
        target.tv_store_replay_name = finder.castView(view, R.id.tv_store_replay_name, "field 'tv_store_replay_name'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
        target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
        target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
        view = finder.findRequiredView(source, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
        target.rb_tech_item_rating = finder.castView(view, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
        view = finder.findRequiredView(source, R.id.ll_imgs, "field 'll_imgs'");
        target.ll_imgs = finder.castView(view, R.id.ll_imgs, "field 'll_imgs'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_write, "field 'tv_evaluate_write'");
        target.tv_evaluate_write = finder.castView(view, R.id.tv_evaluate_write, "field 'tv_evaluate_write'");
        view = finder.findRequiredView(source, R.id.goods_id_first, "field 'goods_id_first'");
        target.goods_id_first = finder.castView(view, R.id.goods_id_first, "field 'goods_id_first'");
        view = finder.findRequiredView(source, R.id.goods_id_second, "field 'goods_id_second'");
        target.goods_id_second = finder.castView(view, R.id.goods_id_second, "field 'goods_id_second'");
        view = finder.findRequiredView(source, R.id.goods_id_third, "field 'goods_id_third'");
        target.goods_id_third = finder.castView(view, R.id.goods_id_third, "field 'goods_id_third'");
        view = finder.findRequiredView(source, R.id.goods_id_fourth, "field 'goods_id_fourth'");
        target.goods_id_fourth = finder.castView(view, R.id.goods_id_fourth, "field 'goods_id_fourth'");
        view = finder.findRequiredView(source, R.id.goods_id_fifth, "field 'goods_id_fifth'");
        target.goods_id_fifth = finder.castView(view, R.id.goods_id_fifth, "field 'goods_id_fifth'");
        view = finder.findRequiredView(source, R.id.ev_store_replay, "field 'ev_store_replay'");
        target.ev_store_replay = finder.castView(view, R.id.ev_store_replay, "field 'ev_store_replay'");
        view = finder.findRequiredView(source, R.id.lv_replay_edit, "field 'lv_replay_edit'");
        target.lv_replay_edit = finder.castView(view, R.id.lv_replay_edit, "field 'lv_replay_edit'");
        view = finder.findRequiredView(source, R.id.btn_replay, "field 'btn_replay'");
        target.btn_replay = finder.castView(view, R.id.btn_replay, "field 'btn_replay'");
    }

    /**
     * Dropping the references lets the views be reclaimed once the layout is gone, and any use of
     * these fields before the next bind meets null.
     */
    @Override
    public void unbind(T target) {
        target.tv_store_replay_name = null;
        target.tv_store_name = null;
        target.tv_order_time = null;
        target.rb_tech_item_rating = null;
        target.ll_imgs = null;
        target.tv_evaluate_write = null;
        target.goods_id_first = null;
        target.goods_id_second = null;
        target.goods_id_third = null;
        target.goods_id_fourth = null;
        target.goods_id_fifth = null;
        target.ev_store_replay = null;
        target.lv_replay_edit = null;
        target.btn_replay = null;
    }
}
