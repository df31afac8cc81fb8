/*
 * Binds the five clickable rows of OrderTypeTechFragment by ID and nulls them on unbind. bind has
 * to run before the fragment uses these fields.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;

/**
 * ButterKnife binder for the five rows. The field names differ from the IDs, for example goodsOrders
 * is bound to rl_user_addr.
 */
public class OrderTypeTechFragment$$ViewBinder<T extends com.ralteno.wukongcar.fragment.master.OrderTypeTechFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each row is looked up with findRequiredView and then castView. A missing ID, or a view that
     * is not a RelativeLayout, therefore fails during bind, and the message names the field.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_user_addr, "field 'goodsOrders'");
        target.goodsOrders = finder.castView(view, R.id.rl_user_addr, "field 'goodsOrders'");
        view = finder.findRequiredView(source, R.id.layout2, "field 'serviceOrders'");
        target.serviceOrders = finder.castView(view, R.id.layout2, "field 'serviceOrders'");
        view = finder.findRequiredView(source, R.id.rl_item_balance, "field 'storeFieldOrders'");
        target.storeFieldOrders = finder.castView(view, R.id.rl_item_balance, "field 'storeFieldOrders'");
        view = finder.findRequiredView(source, R.id.rl_tech_addr, "field 'ownerServiceOrders'");
        target.ownerServiceOrders = finder.castView(view, R.id.rl_tech_addr, "field 'ownerServiceOrders'");
        view = finder.findRequiredView(source, R.id.rl_tech_balance, "field 'techFieldOrders'");
        target.techFieldOrders = finder.castView(view, R.id.rl_tech_balance, "field 'techFieldOrders'");
    }

    /**
     * Releases the same five fields that bind assigned, so the fragment keeps no references to the
     * destroyed views.
     */
    @Override
    public void unbind(T target) {
        target.goodsOrders = null;
        target.serviceOrders = null;
        target.storeFieldOrders = null;
        target.ownerServiceOrders = null;
        target.techFieldOrders = null;
    }
}
