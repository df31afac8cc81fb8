/*
 * Binds one store block per row of the order form: the store name, a nested goods ListView, and an
 * invoice section whose inputs a ToggleButton shows or hides.
 */
package com.ralteno.wukongcar.adapter.general;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.bean.user.ShoppingStore;
import com.ralteno.wukongcar.util.ViewUtils;
import com.ralteno.wukongcar.widget.togglebutton.ToggleButton;

/**
 * 用途: 下单购买的店铺列表适配器
 */
public class OrderFillStoreListAdapter extends BaseListAdapter<ShoppingStore> {
    private double sumprice = 0;
    private String ids = "";

    public OrderFillStoreListAdapter(Callback callback) {
        super(callback);
    }

    @Override
    protected int getLayoutId(int position, ShoppingStore item) {
        return R.layout.fragment_item_shoppingcar_store;
    }

    @Override
    protected void convert(ViewHolder vh, ShoppingStore item, int position) {
        TextView title = vh.getView(R.id.title);
        final ToggleButton user_default = vh.getView(R.id.user_default);
        final TextView tv_invoice_choose = vh.getView(R.id.tv_invoice_choose);
        TextView tv_invoice = vh.getView(R.id.tv_invoice);
        final EditText order_invoice = vh.getView(R.id.order_invoice);
        title.setText(item.getStoreName());
        ListView lv = vh.getView(R.id.listView);
        item.getItems();
        // The nested ListView is passed to ViewUtils on every bind of the row, after the title is
        // set.
        ViewUtils.setListViewHeightBasedOnChildren(lv);

        // A new listener is set on each bind and captures this row's views, so a toggle only
        // affects its own row. Turning on hides the chooser and shows the invoice label and input.
        // Turning off reverses that and clears the typed invoice text, so an entry is gone after
        // switching off and on again.
        user_default.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    tv_invoice_choose.setVisibility(View.GONE);
                    tv_invoice.setVisibility(View.VISIBLE);
                    order_invoice.setVisibility(View.VISIBLE);
                } else {
                    tv_invoice_choose.setVisibility(View.VISIBLE);
                    tv_invoice.setVisibility(View.GONE);
                    order_invoice.setVisibility(View.GONE);
                    order_invoice.setText("");
                }
            }
        });
    }
}
