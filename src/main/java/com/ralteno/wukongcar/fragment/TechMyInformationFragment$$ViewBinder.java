/*
 * Wires TechMyInformationFragment's view fields to the views in its inflated layout through
 * ButterKnife. bind looks up each id with findRequiredView, which fails with the given field
 * description if the view is absent, then casts it where the field has a narrower type than View.
 * unbind clears the same nineteen fields, so the fragment keeps no references to a discarded view
 * tree. bind has to run after the layout is inflated, and unbind after that view is no longer
 * used.
 */
package com.ralteno.wukongcar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.ui.empty.EmptyLayout;
import com.ralteno.wukongcar.widget.AvatarView;

public class TechMyInformationFragment$$ViewBinder<T extends TechMyInformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent, but the first missing required id throws and stops the method,
   * leaving every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar_login, "field 'mIvAvatar_login'");
    target.mIvAvatar_login = (AvatarView) finder.castView(view, R.id.iv_avatar_login, "field 'mIvAvatar_login'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mQrCode'");
    target.mQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'mQrCode'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.ll_user_container, "field 'mUserContainer'");
    target.mUserContainer = view;
    view = finder.findRequiredView(source, R.id.rl_user_unlogin, "field 'mUserUnLogin'");
    target.mUserUnLogin = view;
    view = finder.findRequiredView(source, R.id.iv_avatar_unlogin, "field 'mIvAvatar_unlogin'");
    target.mIvAvatar_unlogin = view;
    view = finder.findRequiredView(source, R.id.me_role_change, "field 'mRoleChange'");
    target.mRoleChange = view;
    view = finder.findRequiredView(source, R.id.me_financial_center, "field 'mFinancialcenter'");
    target.mFinancialcenter = view;
    view = finder.findRequiredView(source, R.id.me_my_orders, "field 'myOrders'");
    target.myOrders = view;
    view = finder.findRequiredView(source, R.id.rl_car_manager_box, "field 'mCarManager'");
    target.mCarManager = view;
    view = finder.findRequiredView(source, R.id.ll_me_shoppingcar, "field 'mShoppingcar'");
    target.mShoppingcar = view;
    view = finder.findRequiredView(source, R.id.ll_me_address, "field 'mAddress'");
    target.mAddress = view;
    view = finder.findRequiredView(source, R.id.ll_me_shop, "field 'll_me_shop'");
    target.ll_me_shop = (LinearLayout) finder.castView(view, R.id.ll_me_shop, "field 'll_me_shop'");
    view = finder.findRequiredView(source, R.id.ll_me_auth, "field 'll_me_auth'");
    target.ll_me_auth = (LinearLayout) finder.castView(view, R.id.ll_me_auth, "field 'll_me_auth'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'mSetting'");
    target.mSetting = view;
    view = finder.findRequiredView(source, R.id.ll_store_contact, "field 'll_store_contact'");
    target.ll_store_contact = view;
    view = finder.findRequiredView(source, R.id.ll_me_refund, "field 'mRefund'");
    target.mRefund = view;
    view = finder.findRequiredView(source, R.id.me_evaluate_manage, "field 'me_evaluate_manage'");
    target.me_evaluate_manage = (LinearLayout) finder.castView(view, R.id.me_evaluate_manage, "field 'me_evaluate_manage'");
  }

  /**
   * Nulls every field that bind sets, so the fragment no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar_login = null;
    target.mTvName = null;
    target.mErrorLayout = null;
    target.mQrCode = null;
    target.mUserContainer = null;
    target.mUserUnLogin = null;
    target.mIvAvatar_unlogin = null;
    target.mRoleChange = null;
    target.mFinancialcenter = null;
    target.myOrders = null;
    target.mCarManager = null;
    target.mShoppingcar = null;
    target.mAddress = null;
    target.ll_me_shop = null;
    target.ll_me_auth = null;
    target.mSetting = null;
    target.ll_store_contact = null;
    target.mRefund = null;
    target.me_evaluate_manage = null;
  }
}
