package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

/**
 * ButterKnife binder for the five rows. The field names differ from the IDs, for example layout1
 * is bound to rl_user_addr.
 */
public class OrderTypeTechFragment$$ViewBinder<T extends com.ralteno.wukongcar.fragment.master.OrderTypeTechFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if any of these IDs is missing from fragment_order_tech_type.
        view = finder.findRequiredView(source, R.id.rl_user_addr, "field 'layout1'");
        target.layout1 = finder.castView(view, R.id.rl_user_addr, "field 'layout1'");
        view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
        target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
        view = finder.findRequiredView(source, R.id.rl_item_balance, "field 'layout3'");
        target.layout3 = finder.castView(view, R.id.rl_item_balance, "field 'layout3'");
        view = finder.findRequiredView(source, R.id.rl_tech_addr, "field 'layout4'");
        target.layout4 = finder.castView(view, R.id.rl_tech_addr, "field 'layout4'");
        view = finder.findRequiredView(source, R.id.rl_tech_balance, "field 'layout5'");
        target.layout5 = finder.castView(view, R.id.rl_tech_balance, "field 'layout5'");
    }

    @Override
    public void unbind(T target) {
        // Clears every row reference. Any use after unbind sees null.
        target.layout1 = null;
        target.layout2 = null;
        target.layout3 = null;
        target.layout4 = null;
        target.layout5 = null;
    }
}
