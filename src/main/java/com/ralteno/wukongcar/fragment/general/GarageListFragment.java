/*
 * Pages nearby garages from MonkeyApi.getGarageList into a GarageListAdapter. The refresh,
 * load-more and caching come from GeneralListFragment.
 */
package com.ralteno.wukongcar.fragment.general;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.GarageListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Garage;

import java.lang.reflect.Type;

/**
 * 附近的门店
 */
public class GarageListFragment extends GeneralListFragment<Garage> {

    @Override
    protected BaseListAdapter<Garage> getListAdapter() {
        return new GarageListAdapter(this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<Garage>>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        // Calling super first matters: on a refresh it nulls mBean, so the page number below
        // becomes 1 instead of continuing.
        super.requestData();
        MonkeyApi.getGarageList(mBean == null ? 1 : mBean.getPageNum() + 1, mHandler);
    }
}
