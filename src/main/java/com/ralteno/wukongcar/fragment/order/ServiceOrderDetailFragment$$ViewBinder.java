/*
 * Wires each view field of ServiceOrderDetailFragment to its widget in an inflated layout, and
 * clears those fields again. ButterKnife calls bind with a Finder and a source object. For every
 * field, bind looks up the layout id, casts the found view to the field's type and stores it
 * directly in the target's field. unbind later sets the same fields back to null, so the fragment
 * stops holding those view references. Both methods touch the same 41 fields, so a field added to
 * one must be added to the other.
 */
package com.ralteno.wukongcar.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.widget.SuperRefreshLayout;
import com.ralteno.wukongcar.widget.togglebutton.ToggleButton;

/**
 * The type parameter lets the same binder fill a ServiceOrderDetailFragment or any subclass of it.
 * bind writes target fields directly from another class in the same package, so every bound field
 * of the fragment must stay non-private.
 */
public class ServiceOrderDetailFragment$$ViewBinder<T extends com.ralteno.wukongcar.fragment.order.ServiceOrderDetailFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the 41 lookups in a fixed order. The first id that is absent from source makes
   * findRequiredView fail, so fields earlier in the list are already set while later ones stay
   * unassigned. The quoted strings only name the field in failure messages; they do not affect
   * which view is found.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast on the next line
    // before it is overwritten.
    View view;
    // Each field takes two calls: findRequiredView locates the id under source, and castView
    // converts the view to the field's declared class. If the layout holds a different widget,
    // castView fails with a message that names the field.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = (TextView) finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_service_order_stat, "field 'tvServiceOrderStat'");
    target.tvServiceOrderStat = (TextView) finder.castView(view, R.id.tv_service_order_stat, "field 'tvServiceOrderStat'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'mTvServiceType'");
    target.mTvServiceType = (TextView) finder.castView(view, R.id.tv_service_type, "field 'mTvServiceType'");
    view = finder.findRequiredView(source, R.id.tv_service_model, "field 'mTvServiceModel'");
    target.mTvServiceModel = (TextView) finder.castView(view, R.id.tv_service_model, "field 'mTvServiceModel'");
    // The id and the field name differ here: the view with id tv_appointment_time is stored in
    // mTvServiceTime, so renaming either side means editing this pair of lines.
    view = finder.findRequiredView(source, R.id.tv_appointment_time, "field 'mTvServiceTime'");
    target.mTvServiceTime = (TextView) finder.castView(view, R.id.tv_appointment_time, "field 'mTvServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_service_desc, "field 'mTvServiceDesc'");
    target.mTvServiceDesc = (TextView) finder.castView(view, R.id.tv_service_desc, "field 'mTvServiceDesc'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.rl_order_quotation, "field 'mRlOrderQuotation'");
    target.mRlOrderQuotation = (RelativeLayout) finder.castView(view, R.id.rl_order_quotation, "field 'mRlOrderQuotation'");
    view = finder.findRequiredView(source, R.id.rl_take_order_time, "field 'rl_take_order_time'");
    target.rl_take_order_time = (RelativeLayout) finder.castView(view, R.id.rl_take_order_time, "field 'rl_take_order_time'");
    view = finder.findRequiredView(source, R.id.tv_take_order_time, "field 'tv_take_order_time'");
    target.tv_take_order_time = (TextView) finder.castView(view, R.id.tv_take_order_time, "field 'tv_take_order_time'");
    // ToggleButton here is the app's own widget class from the togglebutton package, not
    // android.widget.ToggleButton, so the layout element with id user_default must be that custom
    // class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.user_default, "field 'tbUserDefault'");
    target.tbUserDefault = (ToggleButton) finder.castView(view, R.id.user_default, "field 'tbUserDefault'");
    view = finder.findRequiredView(source, R.id.tv_order_quotation_tip, "field 'mTvOrderQuotationTip'");
    target.mTvOrderQuotationTip = (TextView) finder.castView(view, R.id.tv_order_quotation_tip, "field 'mTvOrderQuotationTip'");
    view = finder.findRequiredView(source, R.id.rl_service_photo_pre, "field 'mRlServicePhotoPre'");
    target.mRlServicePhotoPre = (RelativeLayout) finder.castView(view, R.id.rl_service_photo_pre, "field 'mRlServicePhotoPre'");
    view = finder.findRequiredView(source, R.id.tv_service_photo_pre_tip, "field 'mTvServicePhotoPreTip'");
    target.mTvServicePhotoPreTip = (TextView) finder.castView(view, R.id.tv_service_photo_pre_tip, "field 'mTvServicePhotoPreTip'");
    view = finder.findRequiredView(source, R.id.rl_tech_name, "field 'rl_tech_name'");
    target.rl_tech_name = (RelativeLayout) finder.castView(view, R.id.rl_tech_name, "field 'rl_tech_name'");
    view = finder.findRequiredView(source, R.id.rl_service_photo_post, "field 'mRlServicePhotoPost'");
    target.mRlServicePhotoPost = (RelativeLayout) finder.castView(view, R.id.rl_service_photo_post, "field 'mRlServicePhotoPost'");
    view = finder.findRequiredView(source, R.id.tv_service_photo_post_tip, "field 'mTvServicePhotoPostTip'");
    target.mTvServicePhotoPostTip = (TextView) finder.castView(view, R.id.tv_service_photo_post_tip, "field 'mTvServicePhotoPostTip'");
    view = finder.findRequiredView(source, R.id.rl_order_settle, "field 'mRlOrderSettle'");
    target.mRlOrderSettle = (RelativeLayout) finder.castView(view, R.id.rl_order_settle, "field 'mRlOrderSettle'");
    view = finder.findRequiredView(source, R.id.tv_order_settle_tip, "field 'mTvOrderSettleTip'");
    target.mTvOrderSettleTip = (TextView) finder.castView(view, R.id.tv_order_settle_tip, "field 'mTvOrderSettleTip'");
    // These five text views are looked up by separate ids, so the layout must contain all five,
    // hidden or not, or bind fails at the first one missing.
    view = finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'mTvOrderGoodsPrice'");
    target.mTvOrderGoodsPrice = (TextView) finder.castView(view, R.id.tv_order_goods_price, "field 'mTvOrderGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_accessory_price, "field 'mTvOrderAccessoryPrice'");
    target.mTvOrderAccessoryPrice = (TextView) finder.castView(view, R.id.tv_order_accessory_price, "field 'mTvOrderAccessoryPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_field_price, "field 'mTvOrderFieldPrice'");
    target.mTvOrderFieldPrice = (TextView) finder.castView(view, R.id.tv_order_field_price, "field 'mTvOrderFieldPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_work_price, "field 'mTvOrderWorkPrice'");
    target.mTvOrderWorkPrice = (TextView) finder.castView(view, R.id.tv_order_work_price, "field 'mTvOrderWorkPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_amount_price, "field 'mTvOrderAmountPrice'");
    target.mTvOrderAmountPrice = (TextView) finder.castView(view, R.id.tv_order_amount_price, "field 'mTvOrderAmountPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_flag_open_close, "field 'tvFlagOpenClose'");
    target.tvFlagOpenClose = (TextView) finder.castView(view, R.id.tv_flag_open_close, "field 'tvFlagOpenClose'");
    view = finder.findRequiredView(source, R.id.ll_contact_phone, "field 'mLlContactPhone'");
    target.mLlContactPhone = (LinearLayout) finder.castView(view, R.id.ll_contact_phone, "field 'mLlContactPhone'");
    view = finder.findRequiredView(source, R.id.ll_contact_online, "field 'mLlContactOnline'");
    target.mLlContactOnline = (LinearLayout) finder.castView(view, R.id.ll_contact_online, "field 'mLlContactOnline'");
    view = finder.findRequiredView(source, R.id.btn_settle_account, "field 'mBtnSettleAccount'");
    target.mBtnSettleAccount = (Button) finder.castView(view, R.id.btn_settle_account, "field 'mBtnSettleAccount'");
    view = finder.findRequiredView(source, R.id.rl_shuoming_txt, "field 'rl_shuoming_txt'");
    target.rl_shuoming_txt = (RelativeLayout) finder.castView(view, R.id.rl_shuoming_txt, "field 'rl_shuoming_txt'");
    // The field rl_qua_takephoto_on_off is filled from the id rl_item_balance, not from an id
    // matching its own name. The description string carries the field name, so an error here
    // reports the field while the lookup uses rl_item_balance.
    view = finder.findRequiredView(source, R.id.rl_item_balance, "field 'rl_qua_takephoto_on_off'");
    target.rl_qua_takephoto_on_off = (RelativeLayout) finder.castView(view, R.id.rl_item_balance, "field 'rl_qua_takephoto_on_off'");
    view = finder.findRequiredView(source, R.id.rl_qua_bef_aft_box, "field 'rl_qua_bef_aft_box'");
    target.rl_qua_bef_aft_box = (RelativeLayout) finder.castView(view, R.id.rl_qua_bef_aft_box, "field 'rl_qua_bef_aft_box'");
    view = finder.findRequiredView(source, R.id.tv_master_field_gps, "field 'tv_master_field_gps'");
    target.tv_master_field_gps = (TextView) finder.castView(view, R.id.tv_master_field_gps, "field 'tv_master_field_gps'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_settle_desc, "field 'tv_settle_desc'");
    target.tv_settle_desc = (TextView) finder.castView(view, R.id.tv_settle_desc, "field 'tv_settle_desc'");
    // Unlike the others, this view is stored without castView, so the field accepts any View and
    // no type check applies; only its presence in the layout is required.
    view = finder.findRequiredView(source, R.id.ico_master_technician_line10, "field 'ico_master_technician_line10'");
    target.ico_master_technician_line10 = view;
    // The refresh container is the app's SuperRefreshLayout, so the element with id
    // superRefreshLayout must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.superRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SuperRefreshLayout) finder.castView(view, R.id.superRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view = finder.findRequiredView(source, R.id.tv_quotation_watch, "field 'tv_quotation_watch'");
    target.tv_quotation_watch = (TextView) finder.castView(view, R.id.tv_quotation_watch, "field 'tv_quotation_watch'");
    view = finder.findRequiredView(source, R.id.iv_watch_right_quotation, "field 'iv_watch_right_quotation'");
    target.iv_watch_right_quotation = (ImageView) finder.castView(view, R.id.iv_watch_right_quotation, "field 'iv_watch_right_quotation'");
  }

  /**
   * Clears, in the same order, every field that bind assigned, with one assignment per field. No
   * listeners were attached in bind, so nulling the references is all that is undone. Calling it
   * after a bind that failed midway just sets the never-filled fields to null again.
   */
  @Override
  public void unbind(T target) {
    target.mTvOrderId = null;
    target.tvServiceOrderStat = null;
    target.mTvUserName = null;
    target.mTvServiceType = null;
    target.mTvServiceModel = null;
    target.mTvServiceTime = null;
    target.mTvServiceDesc = null;
    target.mTvStoreName = null;
    target.mRlOrderQuotation = null;
    target.rl_take_order_time = null;
    target.tv_take_order_time = null;
    target.tbUserDefault = null;
    target.mTvOrderQuotationTip = null;
    target.mRlServicePhotoPre = null;
    target.mTvServicePhotoPreTip = null;
    target.rl_tech_name = null;
    target.mRlServicePhotoPost = null;
    target.mTvServicePhotoPostTip = null;
    target.mRlOrderSettle = null;
    target.mTvOrderSettleTip = null;
    target.mTvOrderGoodsPrice = null;
    target.mTvOrderAccessoryPrice = null;
    target.mTvOrderFieldPrice = null;
    target.mTvOrderWorkPrice = null;
    target.mTvOrderAmountPrice = null;
    target.tvOrderTime = null;
    target.tvFlagOpenClose = null;
    target.mLlContactPhone = null;
    target.mLlContactOnline = null;
    target.mBtnSettleAccount = null;
    target.rl_shuoming_txt = null;
    target.rl_qua_takephoto_on_off = null;
    target.rl_qua_bef_aft_box = null;
    target.tv_master_field_gps = null;
    target.tv_desc = null;
    target.tv_settle_desc = null;
    // The plain View field, set without a cast in bind, is cleared the same way as the typed ones.
    target.ico_master_technician_line10 = null;
    target.mRefreshLayout = null;
    target.btn_cancel = null;
    target.tv_quotation_watch = null;
    target.iv_watch_right_quotation = null;
  }
}
