/*
 * Binds the fifteen view fields of EvaluateWatchDetailFragment to views in its layout, and later
 * clears them. bind looks up each id in source through ButterKnife's Finder, casts the view to the
 * field's declared type and assigns it. unbind sets the same fields back to null so the target
 * holds no view references once it is released.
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

public class EvaluateWatchDetailFragment$$ViewBinder<T extends com.ralteno.wukongcar.fragment.master.EvaluateWatchDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; each id is found and then cast before the next id
    // is looked up.
    View view;
    view = finder.findRequiredView(source, R.id.ev_store_replay, "field 'ev_store_replay'");
    target.ev_store_replay = finder.castView(view, R.id.ev_store_replay, "field 'ev_store_replay'");
    view = finder.findRequiredView(source, R.id.tv_store_replay_name, "field 'tv_store_replay_name'");
    target.tv_store_replay_name = finder.castView(view, R.id.tv_store_replay_name, "field 'tv_store_replay_name'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
    target.rb_tech_item_rating = finder.castView(view, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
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
    view = finder.findRequiredView(source, R.id.icon_store, "field 'icon_store'");
    target.icon_store = finder.castView(view, R.id.icon_store, "field 'icon_store'");
    view = finder.findRequiredView(source, R.id.ll_imgs, "field 'll_imgs'");
    target.ll_imgs = finder.castView(view, R.id.ll_imgs, "field 'll_imgs'");
    // btn_operate is the only bound view that the fragment's onClick reacts to.
    view = finder.findRequiredView(source, R.id.btn_operate, "field 'btn_operate'");
    target.btn_operate = finder.castView(view, R.id.btn_operate, "field 'btn_operate'");
    view = finder.findRequiredView(source, R.id.tv_replay_time, "field 'tv_replay_time'");
    target.tv_replay_time = finder.castView(view, R.id.tv_replay_time, "field 'tv_replay_time'");
  }

  @Override
  public void unbind(T target) {
    target.ev_store_replay = null;
    target.tv_store_replay_name = null;
    target.tv_store_name = null;
    target.tv_order_time = null;
    target.rb_tech_item_rating = null;
    target.tv_evaluate_write = null;
    target.goods_id_first = null;
    target.goods_id_second = null;
    target.goods_id_third = null;
    target.goods_id_fourth = null;
    target.goods_id_fifth = null;
    target.icon_store = null;
    target.ll_imgs = null;
    target.btn_operate = null;
    target.tv_replay_time = null;
  }
}
