/*
 * Binds the fifteen views that GoodsRefundDetailFragment marks with @Bind, and later clears them.
 * bind looks up each view by id in the given source and casts it to the type of the field it
 * fills. unbind sets every one of those fields back to null. The fragment's view fields are
 * therefore only filled between a bind call and the next unbind.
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
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;

/**
 * Generic over T, so the same binder serves the fragment and any subclass of it; it writes the
 * fragment's package-private fields directly, which works because both classes share a package.
 */
public class GoodsRefundDetailFragment$$ViewBinder<T extends GoodsRefundDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls below finds one view by id and then casts it. The quoted text names the
   * field in the error ButterKnife raises when the id is missing from the layout or the view has
   * another type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_evaluate_edit, "field 'lv_evaluate_edit'");
    target.lv_evaluate_edit = (RelativeLayout) finder.castView(view, R.id.lv_evaluate_edit, "field 'lv_evaluate_edit'");
    view = finder.findRequiredView(source, R.id.et_evaluate_text, "field 'et_evaluate_text'");
    target.et_evaluate_text = (TextView) finder.castView(view, R.id.et_evaluate_text, "field 'et_evaluate_text'");
    view = finder.findRequiredView(source, R.id.et_refund_money, "field 'et_refund_money'");
    target.et_refund_money = (TextView) finder.castView(view, R.id.et_refund_money, "field 'et_refund_money'");
    view = finder.findRequiredView(source, R.id.upload_img, "field 'upload_img'");
    target.upload_img = (ImageButton) finder.castView(view, R.id.upload_img, "field 'upload_img'");
    view = finder.findRequiredView(source, R.id.recycler_images, "field 'recycler_images'");
    // recycler_images is cast to the app's own TweetPicturesPreviewer, so the layout must declare
    // that custom view under this id.
    target.recycler_images = (TweetPicturesPreviewer) finder.castView(view, R.id.recycler_images, "field 'recycler_images'");
    view = finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
    target.orderid = (TextView) finder.castView(view, R.id.orderid, "field 'orderid'");
    view = finder.findRequiredView(source, R.id.et_refund_instruction, "field 'et_refund_instruction'");
    target.et_refund_instruction = (EditText) finder.castView(view, R.id.et_refund_instruction, "field 'et_refund_instruction'");
    view = finder.findRequiredView(source, R.id.et_refund_number, "field 'et_refund_number'");
    target.et_refund_number = (EditText) finder.castView(view, R.id.et_refund_number, "field 'et_refund_number'");
    view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btn_appointment'");
    target.btn_appointment = (Button) finder.castView(view, R.id.btn_appointment, "field 'btn_appointment'");
    view = finder.findRequiredView(source, R.id.rl_item_number, "field 'rl_item_number'");
    target.rl_item_number = (RelativeLayout) finder.castView(view, R.id.rl_item_number, "field 'rl_item_number'");
    view = finder.findRequiredView(source, R.id.tv_invoice_choose, "field 'tv_invoice_choose'");
    target.tv_invoice_choose = (TextView) finder.castView(view, R.id.tv_invoice_choose, "field 'tv_invoice_choose'");
    view = finder.findRequiredView(source, R.id.lv_refund_number, "field 'lv_refund_number'");
    target.lv_refund_number = (RelativeLayout) finder.castView(view, R.id.lv_refund_number, "field 'lv_refund_number'");
    view = finder.findRequiredView(source, R.id.tv_master_technician_number, "field 'tv_master_technician_number'");
    target.tv_master_technician_number = (TextView) finder.castView(view, R.id.tv_master_technician_number, "field 'tv_master_technician_number'");
    view = finder.findRequiredView(source, R.id.tv_invoice_number, "field 'tv_invoice_number'");
    target.tv_invoice_number = (TextView) finder.castView(view, R.id.tv_invoice_number, "field 'tv_invoice_number'");
    view = finder.findRequiredView(source, R.id.order_service_price_detail, "field 'order_service_price_detail'");
    target.order_service_price_detail = (TextView) finder.castView(view, R.id.order_service_price_detail, "field 'order_service_price_detail'");
  }

  /**
   * Clears the same fifteen fields that bind filled, in the same order, dropping the fragment's
   * references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.lv_evaluate_edit = null;
    target.et_evaluate_text = null;
    target.et_refund_money = null;
    target.upload_img = null;
    target.recycler_images = null;
    target.orderid = null;
    target.et_refund_instruction = null;
    target.et_refund_number = null;
    target.btn_appointment = null;
    target.rl_item_number = null;
    target.tv_invoice_choose = null;
    target.lv_refund_number = null;
    target.tv_master_technician_number = null;
    target.tv_invoice_number = null;
    target.order_service_price_detail = null;
  }
}
