/*
 * Pages goods from MonkeyApi.getGoodsList into a GoodsListAdapter. The refresh, load-more, error
 * display and caching all come from GeneralListFragment.
 */
package com.ralteno.wukongcar.fragment.general;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.GoodsListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Goods;

import java.lang.reflect.Type;

/**
 * 商品列表
 */
public class GoodsListFragment extends GeneralListFragment<Goods> {

    @Override
    protected BaseListAdapter<Goods> getListAdapter() {
        return new GoodsListAdapter(this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<Goods>>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        // super.requestData runs first so that a refresh resets mBean; page 1 is then requested
        // instead of the next page.
        super.requestData();
        MonkeyApi.getGoodsList(mBean == null ? 1 : mBean.getPageNum() + 1, mHandler);
    }
}
