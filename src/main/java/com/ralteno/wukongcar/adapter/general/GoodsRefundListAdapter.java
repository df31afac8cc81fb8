/*
 * Binds refund orders to list rows. Each row shows the store, item count and refund total, a
 * status label chosen from the order's return status, and a nested, non-interactive list of the
 * order's goods. Every row's detail button opens the refund detail page for its return id. Rows
 * with return status 1 also get a button that asks for a numeric logistics number in a dialog and
 * sends it through MonkeyApi, whose reply mExpressCodeHandler turns into a toast.
 * updateListHandler, a second reply handler, applies a status change to the row at flagposition,
 * using the flag and actionPosition fields that convert and the setter leave behind.
 */
package com.ralteno.wukongcar.adapter.general;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.base.GoodsRefundAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.GoodsOrder;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.util.UIHelper;
import com.ralteno.wukongcar.util.ViewUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Rows are GoodsOrder objects held by BaseListAdapter; getDatas() is the list that
 * updateListHandler edits in place.
 */
public class GoodsRefundListAdapter extends BaseListAdapter<GoodsOrder> {
    private List<ShoppingCar> items;
    private GoodsRefundAdapter adapter;
    private Fragment mFragment;
    /**
     * Chooses which status removes a row in updateListHandler: a nonzero value removes on flag
     * "0", and zero, the default, removes on "-1".
     */
    private  int actionPosition = 0;
    private int catalog = 0;  //1、待处理  2、退款中  3 已退款  4  已拒绝
    /**
     * Overwritten by every convert call, so it holds the order status of the row bound last;
     * updateListHandler writes this value into the row it changes.
     */
    private  String flag;

    public void setActionPosition(int actionPosition) {
        this.actionPosition = actionPosition;
    }

    private Context mContext;
    private String expressCode;
    /**
     * Index in getDatas() of the row that updateListHandler updates or removes; it starts at 0.
     */
    private int flagposition = 0;
    /**
     * mCallback from the base class supplies the context for status colors and the nested adapter,
     * while context builds the logistics dialog and its input field.
     */
    public GoodsRefundListAdapter(Callback callback, Fragment frag, Context context) {
        super(callback);
        mFragment = frag;
        mContext = context;
    }

    @Override
    protected void convert(final ViewHolder vh, final GoodsOrder item, int position) {
        vh.setText(R.id.store_name, item.getStoreName());
        String count = item.getCount();
        // The refund is shown with two decimals; for example a refund of 12.5 with count "3" gives
        // "共3件商品合计￥12.50".
        String amount = String.format("%1$.2f", item.getRefund());
        String transPrices = item.getTransPrices();
        String orderPrice = "共" + count + "件商品" + "合计￥" + amount ;
        vh.setText(R.id.order_amount, orderPrice);
        final TextView order_status = vh.getView(R.id.order_status);
        // The status is compared as text, so 1 becomes "1"; a value outside 0 to 3 matches no
        // branch and leaves the label, its color and catalog untouched by this call.
        String orderStatus = String.valueOf(item.getReturnStatus());
        flag = item.getOrderStatus();
        final Button btn_cancel = vh.getView(R.id.btn_cancel);
        final Button btn_submit = vh.getView(R.id.btn_submit);
        // Both buttons are reset on every bind, so only the status 1 branch turns the logistics
        // button back on.
        btn_cancel.setVisibility(View.GONE);
        btn_submit.setVisibility(View.VISIBLE);
        if (orderStatus.equals("0")) {
            order_status.setText("待处理");
            btn_submit.setText("查看详情");
            vh.setTextColor(R.id.order_status, ContextCompat.getColor(mCallback.getContext(),R.color.orange_700));
            catalog = 1;
        } else if (orderStatus.equals("1")) {
            order_status.setText("退款中");
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setText("填写物流单");
            btn_submit.setText("查看详情");
            vh.setTextColor(R.id.order_status, ContextCompat.getColor(mCallback.getContext(),R.color.orange_700));
            catalog = 2;
        } else if (orderStatus.equals("2")) {
            order_status.setText("已退款");
            btn_submit.setText("查看详情");
            vh.setTextColor(R.id.order_status, ContextCompat.getColor(mCallback.getContext(),R.color.orange_700));
            catalog = 3;
        } else if (orderStatus.equals("3")) {
            order_status.setText("已拒绝");
            btn_submit.setText("查看详情");
            vh.setTextColor(R.id.order_status, ContextCompat.getColor(mCallback.getContext(),R.color.orange_700));
            catalog = 4;
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The return id, not the order id, is passed to the detail page, which is
                    // opened for a result with request code 1.
                    b.putString("id", String.valueOf(item.getReturnId()));
                    UIHelper.showSimpleBackForResult(mFragment, 1, SimpleBackPage.GOODS_REFUND_WATCH, b);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText expressCodeInput = new EditText(mContext);
                // Digits-only input, so the number typed is numeric.
                expressCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                expressCodeInput.setFocusable(true);
                expressCodeInput.requestFocus();

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("请输入物流单号").setIcon(android.R.drawable.ic_input_add).setView(expressCodeInput)
                        .setNegativeButton("取消", null);
                // The positive button gets no dialog listener here. Its click listener is set on
                // the Button after show(), because getButton returns null before the dialog is
                // shown, and a listener on the Button itself keeps the dialog open when the input
                // is empty.
                builder.setPositiveButton("确定", null);
                final AlertDialog alertDialog = builder.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expressCode = expressCodeInput.getText().toString();
                        if (expressCode.isEmpty()) {
                            AppContext.showToastShort("请输入物流单号！");
                        } else {
                            // The dialog closes only once a non-empty number is sent. The server's
                            // verdict arrives later as a toast from mExpressCodeHandler.
                            MonkeyApi.putReturnExpressCode(String.valueOf(item.getReturnId()), expressCode, mExpressCodeHandler);
                            alertDialog.dismiss();
                        }
                    }
                });
            }
        });

        // Each order nests its goods in an inner list that is disabled so it takes no clicks or
        // pressed state; ViewUtils then sets its height from its children.
        ListView listView = vh.getView(R.id.listView);
        items = item.getItems();
        adapter = new GoodsRefundAdapter(items,mCallback.getContext());
        listView.setAdapter(adapter);
        listView.setClickable(false);
        listView.setPressed(false);
        listView.setEnabled(false);
        ViewUtils.setListViewHeightBasedOnChildren(listView);

    }

    /**
     * 填写物流信息
     */
    protected AsyncHttpResponseHandler mExpressCodeHandler = new TextHttpResponseHandler() {
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // The number was not saved: the server's message when it sent one, else a plain one.
            String message = null;
            try {
                Gson gson = AppContext.createGson();
                ResultBean resultBean = gson.fromJson(responseString, new TypeToken<ResultBean>() {}.getType());
                message = resultBean == null ? null : resultBean.getMessage();
            } catch (Exception e) {
                // unparseable error body: the plain message
            }
            AppContext.showToastShort(message == null ? "填写物流单号失败！" : message);
        }

        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Gson gson = AppContext.createGson();
                ResultBean resultBean = gson.fromJson(responseString, new TypeToken<ResultBean>() {}.getType());
                // Code 1 means saved. A result of 0 (Gson reads it as a Double) means the server got
                // no number. Anything else, a missing result too, is reported as a wrong number.
                if (resultBean != null && resultBean.getCode() == 1) {
                    AppContext.showToastShort("填写物流单号成功！");
                } else if (resultBean != null && resultBean.getResult() instanceof Number && ((Number) resultBean.getResult()).doubleValue() == 0) {
                    AppContext.showToastShort("请先填写物流单号！");
                } else {
                    AppContext.showToastShort("物流单号输入错误！");
                }
            } catch (Exception e) {
                // Parse errors go to onFailure, which shows the plain failure message.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        public void onFinish() {
            super.onFinish();
        }
    };

    /**
     * Reply handler for an order status change. On code 1 it stores flag in the row at
     * flagposition, removes that row when flag matches the status that actionPosition selects, and
     * refreshes the list; any other code or a parse error shows the failure toast.
     */
    protected TextHttpResponseHandler updateListHandler = new TextHttpResponseHandler(){
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            AppContext.showToast("操作失败~");
        }

        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Gson gson = AppContext.createGson();
                ResultBean<GoodsOrder> resultBean = gson.fromJson(responseString, getType());
                if (resultBean != null && resultBean.getCode() == 1) {
                    // 设置状态
                    GoodsOrder goodsOrder = getDatas().get(flagposition);
                    goodsOrder.setOrderStatus(flag);
                    // For example, with actionPosition 2 and flag "0" the row is removed. With
                    // actionPosition 0 only flag "-1" removes it; otherwise the row stays with its
                    // new status.
                    if (actionPosition != 0) {
                        // 删除订单条目
                        if (flag.equals("0")) {
                            getDatas().remove(flagposition);
                        }
                    } else {
                        // 删除订单条目
                        if (flag.equals("-1")) {
                            getDatas().remove(flagposition);
                        }
                    }
                    // Refreshes the rows whether the row was removed or only given a new status; a
                    // removal also shifts every later row down by one index.
                    notifyDataSetChanged();
                    AppContext.showToast("操作成功~");
                } else {
                    AppContext.showToast("操作失败~");
                }
            } catch (Exception e) {
                AppContext.showToast("操作失败~");
                onFailure(statusCode, headers, responseString, e);
            }
        }
    };


    @Override
    protected int getLayoutId(int position, GoodsOrder item) {
        // Every row uses the same layout whatever its position or order.
        return R.layout.fragment_item_goods_refund;
    }

    /**
     * The anonymous TypeToken subclass keeps the GoodsOrder type argument, which erasure would
     * otherwise drop, so Gson can build ResultBean<GoodsOrder> when updateListHandler parses a
     * reply.
     */
    protected Type getType() {
        return new TypeToken<ResultBean<GoodsOrder>>() {
        }.getType();
    }
}
