/*
 * Binds the quotation fragment's layout views into its fields and sends clicks from three of them
 * to its onClick method. ButterKnife.bind calls bind once the view tree exists. ButterKnife.unbind
 * calls unbind, which nulls the same twenty fields so they stop referring to the destroyed views.
 * Every lookup is required, so a layout missing any of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.ralteno.wukongcar.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralteno.wukongcar.R;

/**
 * The bound type T may be QuotationWrittingFragment or any subclass, and the fields are assigned
 * directly on it, so they must not be private.
 */
public class QuotationWrittingFragment$$ViewBinder<T extends QuotationWrittingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each value is only needed until its field is
    // set or its listener attached.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.et_parts_amount, "field 'mEtPartsAmount'");
    target.mEtPartsAmount = finder.castView(view, R.id.et_parts_amount, "field 'mEtPartsAmount'");
    view = finder.findRequiredView(source, R.id.et_working_amount, "field 'mEtWorkingAmount'");
    target.mEtWorkingAmount = finder.castView(view, R.id.et_working_amount, "field 'mEtWorkingAmount'");
    view = finder.findRequiredView(source, R.id.et_place_amount, "field 'mEtPlaceAmount'");
    target.mEtPlaceAmount = finder.castView(view, R.id.et_place_amount, "field 'mEtPlaceAmount'");
    view = finder.findRequiredView(source, R.id.et_accessory_amount, "field 'mEtAccessoryAmount'");
    target.mEtAccessoryAmount = finder.castView(view, R.id.et_accessory_amount, "field 'mEtAccessoryAmount'");
    // The description names both the field and the method, because this view is stored and also
    // wired to onClick.
    view = finder.findRequiredView(source, R.id.btn_submit_report, "field 'mBtnSubmitReport' and method 'onClick'");
    target.mBtnSubmitReport = finder.castView(view, R.id.btn_submit_report, "field 'mBtnSubmitReport'");
    // A debouncing listener filters rapid repeat taps, so a quick double tap on submit does not
    // run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // The refuse button is wired the same way as submit and reaches the same onClick.
    view = finder.findRequiredView(source, R.id.btn_refuse_report, "field 'btn_refuse_report' and method 'onClick'");
    target.btn_refuse_report = finder.castView(view, R.id.btn_refuse_report, "field 'btn_refuse_report'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_photo, "field 'mTvTitlePhoto'");
    target.mTvTitlePhoto = finder.castView(view, R.id.tv_title_photo, "field 'mTvTitlePhoto'");
    view = finder.findRequiredView(source, R.id.ll_work_items, "field 'll_work_items'");
    target.ll_work_items = finder.castView(view, R.id.ll_work_items, "field 'll_work_items'");
    view = finder.findRequiredView(source, R.id.ll_order_quotation, "field 'll_order_quotation'");
    target.ll_order_quotation = finder.castView(view, R.id.ll_order_quotation, "field 'll_order_quotation'");
    // This container acts as the add-row trigger, and a tap on it opens the work-item dialog in
    // onClick.
    view = finder.findRequiredView(source, R.id.ll_add_work_items, "field 'll_add_work_items' and method 'onClick'");
    target.ll_add_work_items = finder.castView(view, R.id.ll_add_work_items, "field 'll_add_work_items'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is set here, with no click listener, because this container is where added
    // rows are appended.
    view = finder.findRequiredView(source, R.id.ll_add_work_item, "field 'll_add_work_item'");
    target.ll_add_work_item = finder.castView(view, R.id.ll_add_work_item, "field 'll_add_work_item'");
    view = finder.findRequiredView(source, R.id.work_item, "field 'work_item'");
    target.work_item = finder.castView(view, R.id.work_item, "field 'work_item'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'");
    target.tv_order_price = finder.castView(view, R.id.tv_order_price, "field 'tv_order_price'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_times_price, "field 'tv_times_price'");
    target.tv_times_price = finder.castView(view, R.id.tv_times_price, "field 'tv_times_price'");
    view = finder.findRequiredView(source, R.id.tv_order_items, "field 'tv_order_items'");
    target.tv_order_items = finder.castView(view, R.id.tv_order_items, "field 'tv_order_items'");
    view = finder.findRequiredView(source, R.id.et_order_parts_amount, "field 'et_order_parts_amount'");
    target.et_order_parts_amount = finder.castView(view, R.id.et_order_parts_amount, "field 'et_order_parts_amount'");
    view = finder.findRequiredView(source, R.id.et_material_amount, "field 'et_material_amount'");
    target.et_material_amount = finder.castView(view, R.id.et_material_amount, "field 'et_material_amount'");
  }

  @Override
  public void unbind(T target) {
    target.mTvOrderId = null;
    target.mEtPartsAmount = null;
    target.mEtWorkingAmount = null;
    target.mEtPlaceAmount = null;
    target.mEtAccessoryAmount = null;
    target.mBtnSubmitReport = null;
    target.btn_refuse_report = null;
    target.mTvTitlePhoto = null;
    target.ll_work_items = null;
    target.ll_order_quotation = null;
    target.ll_add_work_items = null;
    target.ll_add_work_item = null;
    target.work_item = null;
    target.tv_order_price = null;
    target.tv_order_number = null;
    target.tv_goods_price = null;
    target.tv_times_price = null;
    target.tv_order_items = null;
    target.et_order_parts_amount = null;
    target.et_material_amount = null;
  }
}
