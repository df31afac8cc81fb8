/*
 * Binds the address list fragment's add button and list view from the layout by resource id,
 * casting each found view into the target's fields. Unbind sets both fields back to null so the
 * fragment stops holding those views.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class AddressFragment$$ViewBinder<T extends com.ralteno.wukongcar.fragment.master.AddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address'");
    target.btn_add_address = finder.castView(view, R.id.btn_add_address, "field 'btn_add_address'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.btn_add_address = null;
    target.mListView = null;
  }
}
