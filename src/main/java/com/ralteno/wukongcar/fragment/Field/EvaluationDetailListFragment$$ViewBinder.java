/*
 * Binds the grid with id gv_view_evaluations into the fragment's mGridView field, and clears that
 * field on unbind.
 */
package com.ralteno.wukongcar.fragment.Field;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class EvaluationDetailListFragment$$ViewBinder<T extends EvaluationDetailListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.gv_view_evaluations, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_view_evaluations, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
