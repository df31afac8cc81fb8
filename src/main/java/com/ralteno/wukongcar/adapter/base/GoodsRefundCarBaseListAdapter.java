/*
 * Adds a listener slot to the refund parts adapter, so a page can hear when a row's check state
 * changes. Subclasses call it from their own rows, and it stays null until a page sets it.
 */
package com.ralteno.wukongcar.adapter.base;

import android.content.Context;

import com.ralteno.wukongcar.bean.user.ShoppingCar;

import java.util.List;

/**
 * 可勾选的退货配件列表：某一行勾选变化时通知页面
 */
public abstract class GoodsRefundCarBaseListAdapter extends GoodsRefundAdapter {

    public interface checkedOnCheckListener {
        void noticeCheck(boolean isChecked);
    }

    protected checkedOnCheckListener mCheckedOnCheckListener;

    protected GoodsRefundCarBaseListAdapter(List<ShoppingCar> list, Context context) {
        super(list, context);
    }

    public void setCheckedOnCheckListener(checkedOnCheckListener listener) {
        mCheckedOnCheckListener = listener;
    }
}
