/*
 * Connects the fragment's single rating bar to its view on bind and clears it on unbind, so the
 * field is usable only between these two calls.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class GarageEvaluateDetailFragment$$ViewBinder<T extends GarageEvaluateDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from source.
    view = finder.findRequiredView(source, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
    target.rb_tech_item_rating = finder.castView(view, R.id.rb_tech_item_rating, "field 'rb_tech_item_rating'");
  }

  @Override public void unbind(T target) {
    target.rb_tech_item_rating = null;
  }
}
