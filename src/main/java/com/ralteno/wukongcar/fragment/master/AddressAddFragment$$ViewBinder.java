/*
 * Binds the seven views of the add-address screen into the fragment's annotated fields and clears
 * them again. bind looks up each id in the source, casts it to the field's type and stores it;
 * unbind sets every field to null so the fragment stops holding views it no longer shows.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class AddressAddFragment$$ViewBinder<T extends com.ralteno.wukongcar.fragment.master.AddressAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the layout has no view
    // with this id, so the layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.rl_user_addr, "field 'rl_user_addr'");
    // The cast target is inferred from the field's declared type, and a mismatch is reported using
    // the same field description.
    target.rl_user_addr = finder.castView(view, R.id.rl_user_addr, "field 'rl_user_addr'");
    view = finder.findRequiredView(source, R.id.default_address_set, "field 'default_address_set'");
    target.default_address_set = finder.castView(view, R.id.default_address_set, "field 'default_address_set'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'");
    target.user_phone = finder.castView(view, R.id.user_phone, "field 'user_phone'");
    view = finder.findRequiredView(source, R.id.user_area, "field 'user_area'");
    target.user_area = finder.castView(view, R.id.user_area, "field 'user_area'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'user_address'");
    target.user_address = finder.castView(view, R.id.user_address, "field 'user_address'");
    view = finder.findRequiredView(source, R.id.btn_save_address_sure, "field 'btn_save_address_sure'");
    target.btn_save_address_sure = finder.castView(view, R.id.btn_save_address_sure, "field 'btn_save_address_sure'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fields bind filled; any field added to bind needs a matching line here.
    target.rl_user_addr = null;
    target.default_address_set = null;
    target.user_name = null;
    target.user_phone = null;
    target.user_area = null;
    target.user_address = null;
    target.btn_save_address_sure = null;
  }
}
