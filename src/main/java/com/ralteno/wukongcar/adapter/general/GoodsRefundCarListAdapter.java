/*
 * Lets the user tick which parts of an order to return. Each row pairs a check box with the part's
 * details, and the tick is stored on the ShoppingCar itself. getList collects the ticked parts in
 * list order, and each change is also reported through the inherited listener when one is set.
 */
package com.ralteno.wukongcar.adapter.general;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.base.GoodsRefundCarBaseListAdapter;
import com.ralteno.wukongcar.bean.user.ShoppingCar;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途: 选择退货配件的Adapter，每行一个勾选框；getList() 返回勾选的配件
 */
public class GoodsRefundCarListAdapter extends GoodsRefundCarBaseListAdapter {
    public GoodsRefundCarListAdapter(List<ShoppingCar> list, Context context, Fragment fragment, ListView listView) {
        super(list, context);
        // the page counts getChecks() of every part, so none stays null
        for (ShoppingCar car : mList) {
            if (car.getChecks() == null) {
                car.setChecks(false);
            }
        }
    }

    /** All parts of the order. */
    public List<ShoppingCar> getmList() {
        return mList;
    }

    /** The checked parts. */
    public List<ShoppingCar> getList() {
        List<ShoppingCar> checked = new ArrayList<>();
        for (ShoppingCar car : mList) {
            // Relies on the constructor having set every null flag to false, because unboxing a
            // null Boolean would throw.
            if (car.getChecks()) {
                checked.add(car);
            }
        }
        return checked;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : mInflater.inflate(R.layout.fragment_item_goods_refund_car, parent, false);
        final ShoppingCar goods = getItem(position);
        CheckBox check = (CheckBox) view.findViewById(R.id.cb_goods);
        // The old listener is removed first; otherwise setChecked on a recycled row would write
        // this part's state into the part the row showed before.
        check.setOnCheckedChangeListener(null);
        check.setChecked(goods.getChecks());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                goods.setChecks(isChecked);
                if (mCheckedOnCheckListener != null) {
                    mCheckedOnCheckListener.noticeCheck(isChecked);
                }
            }
        });
        bindGoods(view, goods);
        return view;
    }
}
