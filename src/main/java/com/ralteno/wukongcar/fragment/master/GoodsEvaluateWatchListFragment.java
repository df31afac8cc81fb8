/*
 * Pages the evaluations of one goods order, 10 per page, into a GoodsEvaluateWatchListAdapter. The
 * order id is read from the arguments on every request, so each refresh and each later page query
 * the same order.
 */
package com.ralteno.wukongcar.fragment.master;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.GoodsEvaluateWatchListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.GoodsEvaluate;
import com.ralteno.wukongcar.fragment.general.GeneralListFragment;

import java.lang.reflect.Type;

/**
 * 一个商品订单（参数 "orderId"）里各商品的评价
 */
public class GoodsEvaluateWatchListFragment extends GeneralListFragment<GoodsEvaluate> {

    @Override
    protected void requestData() {
        super.requestData();
        // mBundle is getArguments() from onCreate, so this fragment must be created with
        // arguments; without them this line throws a NullPointerException. A missing "orderId" key
        // is sent as null.
        MonkeyApi.orderGoodsEvaluateList(mBundle.getString("orderId"), mBean == null ? 1 : mBean.getPageNum() + 1, 10, mHandler);
    }

    @Override
    protected BaseListAdapter<GoodsEvaluate> getListAdapter() {
        return new GoodsEvaluateWatchListAdapter(this, this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<GoodsEvaluate>>>() {
        }.getType();
    }
}
