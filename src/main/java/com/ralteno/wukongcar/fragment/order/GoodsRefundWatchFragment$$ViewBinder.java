/*
 * Wires five required text views from the inflated layout into a refund-detail fragment and
 * releases them again. bind looks up each view id in the given source and casts it into the
 * matching target field; unbind nulls those same fields, so the two methods must be kept in step
 * whenever a field is added or removed.
 */
package com.ralteno.wukongcar.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class GoodsRefundWatchFragment$$ViewBinder<T extends GoodsRefundWatchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout missing any of these ids fails here rather than leaving a
   * null field; the quoted label names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_time, "field 'refund_time'");
    target.refund_time = finder.castView(view, R.id.refund_time, "field 'refund_time'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.tv_service_order_stat, "field 'tv_service_order_stat'");
    target.tv_service_order_stat = finder.castView(view, R.id.tv_service_order_stat, "field 'tv_service_order_stat'");
    view = finder.findRequiredView(source, R.id.refund_number, "field 'refund_number'");
    target.refund_number = finder.castView(view, R.id.refund_number, "field 'refund_number'");
    view = finder.findRequiredView(source, R.id.refund_money, "field 'refund_money'");
    target.refund_money = finder.castView(view, R.id.refund_money, "field 'refund_money'");
  }

  /**
   * Clears every field set in bind so the fragment keeps no views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.refund_time = null;
    target.goods_name = null;
    target.tv_service_order_stat = null;
    target.refund_number = null;
    target.refund_money = null;
  }
}
