/*
 * Fills the seven view fields of GoodsRefundCarFragment from its layout on bind and sets them back
 * to null on unbind. The select-all box che_all comes from the view with id cb4, while each other
 * field's id matches its own name.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class GoodsRefundCarFragment$$ViewBinder<T extends GoodsRefundCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if an id is missing, so the layout must
    // provide all seven; castView then casts the view to the field's declared type, here CheckBox.
    view = finder.findRequiredView(source, R.id.cb4, "field 'che_all'");
    target.che_all = finder.castView(view, R.id.cb4, "field 'che_all'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_qua_bef_aft_box, "field 'rl_qua_bef_aft_box'");
    target.rl_qua_bef_aft_box = finder.castView(view, R.id.rl_qua_bef_aft_box, "field 'rl_qua_bef_aft_box'");
    view = finder.findRequiredView(source, R.id.ll_btn_save, "field 'll_btn_save'");
    target.ll_btn_save = finder.castView(view, R.id.ll_btn_save, "field 'll_btn_save'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.sum_goods_price, "field 'sum_goods_price'");
    target.sum_goods_price = finder.castView(view, R.id.sum_goods_price, "field 'sum_goods_price'");
  }

  /**
   * Clears the same seven fields that bind sets, so the fragment holds no views after its layout
   * is gone.
   */
  @Override
  public void unbind(T target) {
    target.che_all = null;
    target.listView = null;
    target.rl_qua_bef_aft_box = null;
    target.ll_btn_save = null;
    target.btn_save = null;
    target.store_name = null;
    target.sum_goods_price = null;
  }
}
