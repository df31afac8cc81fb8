/*
 * Pages the field orders through GeneralListFragment, adding only a catalog value read from the
 * arguments. The catalog is sent with every page request, so a refresh and each load-more all use
 * the same catalog.
 */
package com.ralteno.wukongcar.fragment.general;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.FieldViewOrderRecordListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Garage;

import java.lang.reflect.Type;

/**
 * 场地订单：当前用户的场地预约记录（自己预约的和预约到自己店里的）
 */
public class FieldOrderListFragment extends GeneralListFragment<Garage> {

    /** 打开时的订单分类（微信支付后为 3），随请求发给服务器 */
    private int mCatalog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it is what assigns mBundle from getArguments().
        super.onCreate(savedInstanceState);
        if (mBundle != null) {
            // With no arguments, or no "mCatalog" key, the catalog stays 0.
            mCatalog = mBundle.getInt("mCatalog", 0);
        }
    }

    @Override
    protected BaseListAdapter<Garage> getListAdapter() {
        return new FieldViewOrderRecordListAdapter(this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<Garage>>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        // super.requestData clears mBean on a refresh, so this asks for page 1; otherwise it asks
        // for the loaded page's number plus one.
        super.requestData();
        MonkeyApi.getFieldOrderList(mCatalog, mBean == null ? 1 : mBean.getPageNum() + 1, mHandler);
    }
}
