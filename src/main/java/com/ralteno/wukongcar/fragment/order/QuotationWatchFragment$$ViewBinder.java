/*
 * Wires the quote list view, the order id view and two amount views from the layout into the
 * quotation fragment. bind finds and casts each required id into its field, and unbind nulls
 * exactly those fields.
 */
package com.ralteno.wukongcar.fragment.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class QuotationWatchFragment$$ViewBinder<T extends QuotationWatchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails the bind with the quoted field name. The list is bound as mListView,
   * although its id is lv_add_items.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_add_items, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_add_items, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.et_order_parts_amount, "field 'et_order_parts_amount'");
    target.et_order_parts_amount = finder.castView(view, R.id.et_order_parts_amount, "field 'et_order_parts_amount'");
    view = finder.findRequiredView(source, R.id.et_material_amount, "field 'et_material_amount'");
    target.et_material_amount = finder.castView(view, R.id.et_material_amount, "field 'et_material_amount'");
  }

  /**
   * Releases every view reference that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.tv_order_id = null;
    target.et_order_parts_amount = null;
    target.et_material_amount = null;
  }
}
