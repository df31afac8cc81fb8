/*
 * Reads the amounts and item rows from its arguments, shows them with a computed total and a
 * read-only item list, and on the submit button sends them to quoteSettle. The "action" argument
 * picks the kind sent, and only a reply with code 1 closes the hosting activity. mDetail and mList
 * are set in initWidget and read again in onClick, so the view must exist before a click can come.
 */
package com.ralteno.wukongcar.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.base.QuoteWatchListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.QuoteSettleProjectGoodsItems;
import com.ralteno.wukongcar.bean.user.QuoteWatchItems;
import com.ralteno.wukongcar.bean.user.ServicesOrderDetail;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 确认报价单（action 1）或结算单（action 3）：显示填写页交来的金额和作业项目，确认后发给服务器，然后关闭
 */
public class QuotationActionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Order being quoted or settled; its id and order number go into each row and into the
     * request.
     */
    private ServicesOrderDetail mDetail;
    /**
     * Rows handed over by the caller; sent back unchanged as JSON on submit.
     */
    private ArrayList<QuoteSettleProjectGoodsItems> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_action;
    }

    @Override
    protected void initWidget(View root) {
        Bundle b = getArguments();
        mDetail = (ServicesOrderDetail) getBundleSerializable("serviceOrder");
        mList = b.getParcelableArrayList("list");
        // Goods and work totals arrive as doubles, while place and accessories stay strings. They
        // are shown as given and parsed with amount only for the total: goods 100, work 50, place
        // "20" and accessories "x" give 合计：￥170.00.
        double goods = b.getDouble("totalGoodMoney");
        double work = b.getDouble("totalWorkMoney");
        String place = b.getString("placeAmount");
        String accessories = b.getString("accessoriesAmount");
        ((TextView) root.findViewById(R.id.tv_order_id)).setText("订单号：" + mDetail.getOrderNo());
        ((TextView) root.findViewById(R.id.tv_goods_price)).setText(String.format("配件费：￥%.2f", goods));
        ((TextView) root.findViewById(R.id.tv_times_price)).setText(String.format("工时费：￥%.2f", work));
        ((TextView) root.findViewById(R.id.et_order_parts_amount)).setText("工位费：￥" + place);
        ((TextView) root.findViewById(R.id.et_material_amount)).setText("辅料费：￥" + accessories);
        ((TextView) root.findViewById(R.id.tv_order_price)).setText(String.format("合计：￥%.2f", goods + work + amount(place) + amount(accessories)));
        // Each row's line total is price times count, with unparseable parts counted as 0: price
        // "12.5" and count "2" give "25.0".
        List<QuoteWatchItems> items = new ArrayList<>();
        for (QuoteSettleProjectGoodsItems it : mList) {
            items.add(new QuoteWatchItems(mDetail.getOrderNo(), String.valueOf(mDetail.getId()), it.getQuoteGoodsId(),
                    String.valueOf(amount(it.getQuoteGoodsPrice()) * amount(it.getQuoteGoodsCount())), it.getQuoteGoodsCount(),
                    it.getQuoteGoodsPrice(), it.getQuoteWorkingAmount(), it.getQuoteProjectName(), it.getQuoteGoodsName()));
        }
        ListView listView = (ListView) root.findViewById(R.id.lv_add_items);
        // The adapter also gets the screen width in pixels.
        listView.setAdapter(new QuoteWatchListAdapter(items, getActivity(), getResources().getDisplayMetrics().widthPixels));
        // Runs after setAdapter so the helper works on the rows just set.
        ViewUtils.setListViewHeightBasedOnChildren(listView);
        root.findViewById(R.id.btn_submit_report).setOnClickListener(this);
    }

    /**
     * Null text throws NullPointerException and bad text throws NumberFormatException; both are
     * RuntimeExceptions, so each turns into 0.
     */
    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        Bundle b = getArguments();
        // Action 3 sends type "2"; any other value, including a missing action (getInt gives 0),
        // sends "1".
        String type = b.getInt("action") == 3 ? "2" : "1";
        // Place and accessories are sent as the raw argument strings, not as parsed numbers.
        MonkeyApi.quoteSettle(String.valueOf(mDetail.getId()), type, b.getString("placeAmount"), b.getString("accessoriesAmount"),
                AppContext.createGson().toJson(mList), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Only a parsed body with code 1 counts as success; any other code shows
                        // the server's message instead.
                        ResultBean resultBean = AppContext.createGson().fromJson(responseString, ResultBean.class);
                        if (resultBean != null && resultBean.getCode() == 1) {
                            AppContext.showToast("提交成功！");
                            // The response can come back after the fragment has left its activity,
                            // so finish is called only while one is still attached.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            // A body that parses to null has no message to show, so a fixed
                            // failure text is used.
                            AppContext.showToast(resultBean == null ? "提交失败！" : resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Network and HTTP errors show the same text as a null body.
                        AppContext.showToast("提交失败！");
                    }
                });
    }
}
