/*
 * Copies views from a layout onto the person-info fragment's fields and clears them again. bind
 * looks up each required id in the source, casts the view to the field's declared type and assigns
 * it; the quoted field name labels the lookup if it fails. unbind sets the same seven fields to
 * null, so the fragment stops holding views once they are torn down.
 */
package com.ralteno.wukongcar.fragment.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class MyPersonInfoFragment$$ViewBinder<T extends MyPersonInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_my_info_page, "field 'mInfoPage'");
    // mInfoPage is declared as a plain View, so the found view is assigned without a cast.
    target.mInfoPage = view;
    view = finder.findRequiredView(source, R.id.rl_my_avatar, "field 'mMyAvatar'");
    target.mMyAvatar = finder.castView(view, R.id.rl_my_avatar, "field 'mMyAvatar'");
    view = finder.findRequiredView(source, R.id.rl_my_name_box, "field 'mMyName'");
    target.mMyName = finder.castView(view, R.id.rl_my_name_box, "field 'mMyName'");
    view = finder.findRequiredView(source, R.id.rl_my_area_box, "field 'mAreaBox'");
    target.mAreaBox = finder.castView(view, R.id.rl_my_area_box, "field 'mAreaBox'");
    view = finder.findRequiredView(source, R.id.tv_my_address_where, "field 'user_area'");
    target.user_area = finder.castView(view, R.id.tv_my_address_where, "field 'user_area'");
    view = finder.findRequiredView(source, R.id.rl_phone_area, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.rl_phone_area, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.rl_qq_box, "field 'mQQ'");
    target.mQQ = finder.castView(view, R.id.rl_qq_box, "field 'mQQ'");
  }

  @Override
  public void unbind(T target) {
    target.mInfoPage = null;
    target.mMyAvatar = null;
    target.mMyName = null;
    target.mAreaBox = null;
    target.user_area = null;
    target.mPhone = null;
    target.mQQ = null;
  }
}
