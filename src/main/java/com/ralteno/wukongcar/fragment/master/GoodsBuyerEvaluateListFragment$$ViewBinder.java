/*
 * Copies the two views the fragment's layout must contain into its listView and
 * btnPublishEvaluation fields, and sets them back to null on unbind.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

public class GoodsBuyerEvaluateListFragment$$ViewBinder<T extends GoodsBuyerEvaluateListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from source, so any
    // layout used with this fragment needs both ids.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_publish_evaluation, "field 'btnPublishEvaluation'");
    target.btnPublishEvaluation = finder.castView(view, R.id.btn_publish_evaluation, "field 'btnPublishEvaluation'");
  }

  /**
   * Must clear the same fields that bind sets, so the fragment keeps no views from a destroyed
   * layout.
   */
  @Override
  public void unbind(T target) {
    target.listView = null;
    target.btnPublishEvaluation = null;
  }
}
