package com.ralteno.wukongcar.adapter.base;

import android.widget.BaseAdapter;

/**
 * 可勾选的退货配件列表：某一行勾选变化时通知页面
 */
public abstract class GoodsRefundCarBaseListAdapter extends BaseAdapter {

    public interface checkedOnCheckListener {
        void noticeCheck(boolean isChecked);
    }

    protected checkedOnCheckListener mChekcedOnCheckListener;

    public void setmChekcedOnCheckListener(checkedOnCheckListener listener) {
        mChekcedOnCheckListener = listener;
    }
}
