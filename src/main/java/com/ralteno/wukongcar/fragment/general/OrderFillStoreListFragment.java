/*
 * Pages the stores of the order being filled in, each with its goods, from
 * MonkeyApi.getOrderFillStoreList into an OrderFillStoreListAdapter. GeneralListFragment handles
 * refreshing and appending the pages.
 */
package com.ralteno.wukongcar.fragment.general;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.OrderFillStoreListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ShoppingStore;

import java.lang.reflect.Type;

/**
 * 填写订单：本单各店铺的商品和发票
 */
public class OrderFillStoreListFragment extends GeneralListFragment<ShoppingStore> {

    @Override
    protected BaseListAdapter<ShoppingStore> getListAdapter() {
        return new OrderFillStoreListAdapter(this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<ShoppingStore>>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        // On a refresh, super.requestData has nulled mBean, so page 1 is requested; otherwise the
        // loaded page's number plus one is requested.
        super.requestData();
        MonkeyApi.getOrderFillStoreList(mBean == null ? 1 : mBean.getPageNum() + 1, mHandler);
    }
}
