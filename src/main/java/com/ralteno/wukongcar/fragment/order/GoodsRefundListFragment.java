/*
 * Shows the user's return and refund orders as a paged list: getListAdapter supplies the row
 * adapter, getType tells Gson how to read one page of orders, and requestData asks the server for
 * the next page into mHandler.
 */
package com.ralteno.wukongcar.fragment.order;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.GoodsRefundListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.GoodsOrder;
import com.ralteno.wukongcar.fragment.general.GeneralListFragment;

import java.lang.reflect.Type;

/**
 * 我的退货退款列表，分页
 */
public class GoodsRefundListFragment extends GeneralListFragment<GoodsOrder> {

    @Override
    protected BaseListAdapter<GoodsOrder> getListAdapter() {
        return new GoodsRefundListAdapter(this, this, getActivity());
    }

    @Override
    protected Type getType() {
        // The anonymous subclass keeps the full generic type at runtime, so Gson can build the
        // nested ResultBean, PageBean and GoodsOrder objects.
        return new TypeToken<ResultBean<PageBean<GoodsOrder>>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // With no page loaded yet (mBean null) it asks for page 1; otherwise it asks for the page
        // after the last one, so after page 2 it requests page 3.
        MonkeyApi.getReturnList(mBean == null ? 1 : mBean.getPageNum() + 1, mHandler);
    }
}
