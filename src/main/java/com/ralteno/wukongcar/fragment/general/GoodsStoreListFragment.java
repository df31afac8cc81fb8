/*
 * Pages goods stores from MonkeyApi.getGoodsStoreList into a GoodsStoreListAdapter. It relies on
 * GeneralListFragment for refresh, load-more and caching the last non-empty page.
 */
package com.ralteno.wukongcar.fragment.general;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.GoodsStoreListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.GoodsStore;

import java.lang.reflect.Type;

/**
 * 商品店铺列表
 */
public class GoodsStoreListFragment extends GeneralListFragment<GoodsStore> {

    @Override
    protected BaseListAdapter<GoodsStore> getListAdapter() {
        return new GoodsStoreListAdapter(this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<GoodsStore>>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        // The order matters: super.requestData runs first and nulls mBean on a refresh, which
        // makes the page number below 1.
        super.requestData();
        MonkeyApi.getGoodsStoreList(mBean == null ? 1 : mBean.getPageNum() + 1, mHandler);
    }
}
