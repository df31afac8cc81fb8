/*
 * Shows one order's quotation or settlement records in a plain list. initWidget reads the "type"
 * argument and wires the click listener. initData then fetches records for the "orderId" argument
 * and that type, and sets an adapter when the reply parses as a success. A tap hands the record id
 * and the same type to the quotation viewer page.
 */
package com.ralteno.wukongcar.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.base.ServiceOrderSettleRecordsListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ServiceSettleRecords;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.UIHelper;

import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 一个服务订单的报价记录（参数 type "1"）或结算记录（type "2"）；点一条记录查看它的报价单或结算单
 */
public class ServiceOrderRecordsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView mListView;
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_records;
    }

    @Override
    protected void initWidget(View root) {
        // mType is kept because the same value goes out with the request and again with every
        // tapped record.
        mType = getArguments().getString("type");
        mListView = (ListView) root.findViewById(R.id.listView);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        MonkeyApi.getServiceOrderRecords(getArguments().getString("orderId"), mType, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<List<ServiceSettleRecords>> resultBean = AppContext.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<List<ServiceSettleRecords>>>() {
                        }.getType());
                // A null parse, a reply marked as failed, and a fragment no longer attached to an
                // activity all go to onFailure, so each shows the network toast and no adapter is
                // set.
                if (resultBean != null && resultBean.isSuccess() && getActivity() != null) {
                    mListView.setAdapter(new ServiceOrderSettleRecordsListAdapter(resultBean.getResult(), getActivity()));
                } else {
                    // No exception occurred on this path, so null is passed as the throwable;
                    // onFailure does not read it.
                    onFailure(statusCode, headers, responseString, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast("网络异常，加载失败");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from the adapter set in initData, so taps only reach here after a successful
        // load.
        ServiceSettleRecords record = (ServiceSettleRecords) parent.getItemAtPosition(position);
        Bundle b = new Bundle();
        b.putString("recordId", record.getRecordId());
        b.putString("type", mType);
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.QUOTATION_WATCH, b);
    }
}
