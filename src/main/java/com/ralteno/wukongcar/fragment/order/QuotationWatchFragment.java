/*
 * Shows a quotation or settlement record. recordId and type come from the arguments and go to
 * quoteDetail, and a private response handler parses the JSON into a QuoteWatch. On success, the
 * header fields, the two formatted amounts and an item list are filled in, and the list height is
 * then sized to its rows. Responses are also saved to cache. A result code of 3 logs the user out
 * instead.
 */
package com.ralteno.wukongcar.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.base.QuoteWatchListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseActivity;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.QuoteWatch;
import com.ralteno.wukongcar.bean.user.QuoteWatchItems;
import com.ralteno.wukongcar.util.UIHelper;
import com.ralteno.wukongcar.util.ViewUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class QuotationWatchFragment extends BaseDetailFragment<QuoteWatch> implements View.OnClickListener{
    /**
     * Gates sendRequestDataForNet. Nothing in this class clears it, so each call sends a request.
     */
    private boolean mIsRefresh = true;

    @Bind(R.id.lv_add_items)
    ListView mListView;
    //订单id
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.et_order_parts_amount) TextView et_order_parts_amount;
    @Bind(R.id.et_material_amount) TextView et_material_amount;

    private String orderId;
    private String partMoney;
    private String materialMoney;
    List<QuoteWatchItems> items;
    private QuoteWatchListAdapter quoteWatchListAdapter;
    private String recordId;
    private String type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Handles the quote response itself, parsing with getType() so the result is a QuoteWatch.
     */
    protected TextHttpResponseHandler mWatchDetailHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            AppContext.showToast("网络异常，加载失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                ResultBean<QuoteWatch> resultBean  = AppContext.createGson().fromJson(responseString,getType());
                // Only a successful result is displayed and then cached. Display comes first, so
                // an exception while displaying skips the cache write.
                if(resultBean!=null&&resultBean.isSuccess()){
                    executeOnLoadDataSuccess(resultBean.getResult());
                    saveCache(resultBean.getResult());
                }else if(resultBean!=null&&resultBean.getCode() == 3){
                    AppContext.getInstance().logoutOperation();
                    UIHelper.showLoginActivity(getActivity());
                }else{
                    executeOnLoadDataError();
                }
            } catch (Exception e) {
                // Any exception from parsing or display, such as a non-numeric amount, ends in the
                // same network-failure toast.
                onFailure(statusCode, headers, responseString, e);
            }
        }
    };

    @Override
    public void initView(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_watch;
    }

    @Override
    protected String getCacheKey() {
        // Uses the same key prefix as GoodsRefundWatchFragment, so the two are kept apart only by
        // mId.
        return "goodsOrderDetailFragment" + mId;
    }

    @Override
    protected void sendRequestDataForNet() {
        // Stores type in a field because executeOnLoadDataSuccess reads it later. That means a
        // request must run before any success handling.
        if (mIsRefresh) {
            Bundle bundle = getArguments();
            recordId = bundle.getString("recordId");
            type = bundle.getString("type");
            MonkeyApi.quoteDetail(recordId,type, mWatchDetailHandler);
        }
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<QuoteWatch>>() {}.getType();
    }

    @Override
    protected void executeOnLoadDataSuccess(QuoteWatch detail) {
        super.executeOnLoadDataSuccess(detail);

        // Type "2" retitles the screen as a settlement view, and any other value keeps the
        // existing title. A null type argument would throw here.
        if(type.equals("2")){
            ((BaseActivity) getActivity()).setActionBarTitle(R.string
                    .service_order_settle_view);
        }

        //订单id
        orderId = detail.getOrderNo();
        tv_order_id.setText(orderId);

        //配件费
        partMoney = detail.getPlaceAmount();
        // The amount arrives as a string. Double.valueOf parses it, so "12.5" is formatted through
        // report_total_price, while an empty or non-numeric string throws.
        et_order_parts_amount.setText(String.format(getString(R.string.report_total_price), Double.valueOf(partMoney)));

        //材料费
        materialMoney = detail.getAccessoriesAmount();
        et_material_amount.setText(String.format(getString(R.string.report_total_price), Double.valueOf(materialMoney)));

        //清单列表
        items = detail.getItems();

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The screen width is passed to the adapter, which is given it when it lays out the rows.
        int width = wm.getDefaultDisplay().getWidth();

        quoteWatchListAdapter = new QuoteWatchListAdapter(items,getActivity(),width);

        mListView.setAdapter(quoteWatchListAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Runs after the adapter is set, so the rows exist when the list height is sized to fit
        // them all.
        ViewUtils.setListViewHeightBasedOnChildren(mListView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
