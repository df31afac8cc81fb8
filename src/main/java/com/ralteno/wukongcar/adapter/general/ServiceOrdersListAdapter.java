/*
 * Binds service orders into rows and turns each row's single button into the action its status
 * allows. convert picks the shop side (current role 1 or operate role "1") or the customer side,
 * fills identity, appointment, price and status text, and then sets the button and its click
 * handler. Delete, cancel and refuse-quote clicks open a confirm dialog and then call
 * MonkeyApi.updateServiceOrder with a handler from updateStatusHandler, while settle and evaluate
 * open pages for a result in mFragment. On a successful reply the handler updates or removes the
 * order in getDatas() and redraws, and actionPosition decides which status removes a row.
 */
package com.ralteno.wukongcar.adapter.general;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.Constants;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ServicesOrder;
import com.ralteno.wukongcar.fragment.order.ServiceOrderListFragment;
import com.ralteno.wukongcar.util.DatePro;
import com.ralteno.wukongcar.util.DialogHelp;
import com.ralteno.wukongcar.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ServiceOrdersListAdapter extends BaseListAdapter<ServicesOrder> {

    /**
     * Host that receives results: the detail and evaluation pages are opened from it with request
     * code ServiceOrderListFragment.REQUEST_UPDATE_ORDER.
     */
    private Fragment mFragment;
    /**
     * A value of "1" makes every role check take the shop side, the same as current role 1,
     * whatever role AppContext reports.
     */
    private String mOperateRole;
    private int actionPosition = 0; //是否为操作触发，操作触发为1 浏览触发为0
    /**
     * The row of the last button click.
     */
    private int itemPosition = 0;
    /**
     * Target status chosen by the last button click and handed to updateStatusHandler: "-1"
     * deletes, "0" cancels, "40" refuses the quote.
     */
    private String targetStatus;

    public ServiceOrdersListAdapter(Callback callback, Fragment fragment, String operateRole) {
        super(callback);
        mFragment = fragment;
        mOperateRole = operateRole;
    }

    /**
     * Read when a reply succeeds: with 0, only a delete ("-1") removes the row; with any other
     * value, only a cancel ("0") does.
     */
    public void setActionPosition(int actionPosition) {
        this.actionPosition = actionPosition;
    }

    /**
     * Written on each button click; the success handler does not read it but finds the row again
     * with indexOf.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    protected int getLayoutId(int position, ServicesOrder item) {
        return R.layout.fragment_item_service_orders;
    }

    @Override
    protected void convert(ViewHolder vh, ServicesOrder item, final int position) {
        // The role is read once per bind, so the click listener below acts on the role as it was
        // when the row was drawn.
        int currentRole = AppContext.getInstance().getCurrentRole();
        final int orderStatus = item.getOrderStatus();

        if (1 == currentRole || "1".equals(mOperateRole)) {
            // getImage must hold numeric text; otherwise Long.valueOf throws NumberFormatException
            // and the bind of this row stops there.
            String storeImgUrl = MonkeyApi.getPartImgUrl(Long.valueOf(item.getImage()));
            vh.setImageForNet(R.id.iv_field_item_icon, storeImgUrl, R.drawable.widget_dface);
            vh.setText(R.id.tv_store_name, item.getStoreName());
        } else {
            String userImgUrl = MonkeyApi.getUserPortraitImgUrl(item.getUserId(), false);
            vh.setImageForNet(R.id.iv_field_item_icon, userImgUrl, R.drawable.widget_dface);
            vh.setText(R.id.tv_store_name, item.getUserMobile());
        }

        // The appointment start is parsed with Long.valueOf and formatted as yyyy-MM-dd HH:mm into
        // the service_order_appointment string.
        vh.setText(R.id.tv_order_appointment, String.format(mCallback.getContext().getResources().getString(R.string.service_order_appointment),
                DatePro.formatDay(Long.valueOf(item.getOrderAppointTimeStart()), "yyyy-MM-dd HH:mm")));

        // The placeholder is written first so that a reused row never keeps another order's price.
        // It is replaced only when a total price exists, parsed by Double.valueOf, e.g. "128.5"
        // becomes 128.5 for the format.
        vh.setText(R.id.tv_order_total_price, "服务订单总价：暂无");
        if (item.getOrderTotalprice() != null) {
            vh.setText(R.id.tv_order_total_price, String.format(mCallback.getContext().getResources().getString(R.string.service_order_total_price), Double.valueOf(item.getOrderTotalprice())));
        }

        vh.setText(R.id.tv_order_status, Constants.convertServiceOrderStatus(orderStatus));
        // Colour follows the status: 50 gets the primary colour; 10, 20, 30 and 40 get orange;
        // everything else, including 0, 5 and unknown codes, gets gray.
        if (orderStatus == 50) {
            vh.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mCallback.getContext(), R.color.day_colorPrimary));
        } else if (orderStatus == 10 || orderStatus == 20 || orderStatus == 30 || orderStatus == 40) {
            vh.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mCallback.getContext(), R.color.orange_700));
        } else {  //0 已取消; 5 买家下单待付款;
            vh.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mCallback.getContext(), R.color.gray));
        }

        Button btnOperate = vh.getView(R.id.btn_operate);
        // Each case sets visibility explicitly because rows are reused, and INVISIBLE keeps the
        // button's space in the layout. Statuses 20, 30 and 40 show a button only on the shop
        // side, and any unlisted status is treated like 0 and offers delete.
        switch (orderStatus) {
            case 0: //0 已取消
                btnOperate.setText("删 除");
                btnOperate.setVisibility(View.VISIBLE);
                break;
            case 5: //5 买家下单待付款
                btnOperate.setText("取 消");
                btnOperate.setVisibility(View.VISIBLE);
                break;
            case 20: //20 拒绝后转为40状态
                if (1 == currentRole || "1".equals(mOperateRole)) {
                    btnOperate.setText("拒 绝");
                    btnOperate.setVisibility(View.VISIBLE);
                } else {
                    btnOperate.setVisibility(View.INVISIBLE);
                }
                break;
            case 30: //30 去结算
                if (1 == currentRole || "1".equals(mOperateRole)) {
                    btnOperate.setText("去结算");
                    btnOperate.setVisibility(View.VISIBLE);
                } else {
                    btnOperate.setVisibility(View.INVISIBLE);
                }
                break;
            case 40: //40 去评价
                if (1 == currentRole || "1".equals(mOperateRole)) {
                    btnOperate.setText("去评价");
                    btnOperate.setVisibility(View.VISIBLE);
                } else {
                    btnOperate.setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
            case 50: //已评价
                btnOperate.setVisibility(View.INVISIBLE);
                break;
            default:
                btnOperate.setText("删 除");
                btnOperate.setVisibility(View.VISIBLE);
                break;
        }
        // orderStatus and position come from this bind, so a click acts on the status as it was
        // drawn, even if the data has changed since.
        vh.setOnClick(R.id.btn_operate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is recorded before any dialog opens. Each confirmed request gets its
                // own handler, with this row and its status.
                setItemPosition(position);
                // Only 0, 5, 20 and unlisted codes send a request, each after a confirm dialog;
                // the targetStatus field is read when the dialog is confirmed, not when the button
                // is clicked.
                switch (orderStatus) {
                    case 0: //0 已取消(删除)
                        targetStatus = "-1";
                        DialogHelp.getConfirmDialog(mCallback.getContext(), "提示", "确定删除该订单?删除后将无法恢复，请谨慎操作!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MonkeyApi.updateServiceOrder(String.valueOf(item.getId()), targetStatus, updateStatusHandler(item, targetStatus));
                            }
                        }).show();
                        break;
                    case 5: //5 买家下单待付款(取消)
                        targetStatus = "0";
                        DialogHelp.getConfirmDialog(mCallback.getContext(), "提示", "确定取消该订单?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MonkeyApi.updateServiceOrder(String.valueOf(item.getId()), targetStatus, updateStatusHandler(item, targetStatus));
                            }
                        }).show();
                        break;
                    case 20: //20 拒绝报价
                        targetStatus = "40";
                        DialogHelp.getConfirmDialog(mCallback.getContext(), "提示", "确定拒绝该报价?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MonkeyApi.updateServiceOrder(String.valueOf(item.getId()), targetStatus, updateStatusHandler(item, targetStatus));
                            }
                        }).show();
                        break;
                    case 30: //30 去结算
                        // Settling sends no request here: the detail page opens with the order id
                        // and operate role, and it reports back to mFragment.
                        Bundle b = new Bundle();
                        b.putLong("id", item.getId());
                        b.putString("operateRole", mOperateRole);
                        UIHelper.showSimpleBackForResult(mFragment, ServiceOrderListFragment.REQUEST_UPDATE_ORDER, SimpleBackPage.SERVICE_ORDER_DETAIL, b);
                        break;
                    case 40: //40 去评价
                        // Repeats the bind-time role check, so only a shop-side row opens the
                        // evaluation page; the id and appointment start travel as strings.
                        if (1 == currentRole || "1".equals(mOperateRole)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", String.valueOf(item.getId()));
                            bundle.putString("serviceType", item.getStoreSerivceType());
                            bundle.putString("serviceTime", String.valueOf(item.getOrderAppointTimeStart()));
                            bundle.putString("techName", item.getStoreName());
                            UIHelper.showSimpleBackForResult(mFragment, ServiceOrderListFragment.REQUEST_UPDATE_ORDER, SimpleBackPage.SERVICE_BUYER_EVALUATIONS, bundle);
                        }
                        break;
                    case 10:
                    case 50: //已评价
                        break;
                    default:
                        targetStatus = "-1";
                        DialogHelp.getConfirmDialog(mCallback.getContext(), "提示", "确定删除该订单?删除后将无法恢复，请谨慎操作!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MonkeyApi.updateServiceOrder(String.valueOf(item.getId()), targetStatus, updateStatusHandler(item, targetStatus));
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    /**
     * 服务订单更新状态接口回调
     */
    private TextHttpResponseHandler updateStatusHandler(final ServicesOrder order, final String targetStatus) {
        // The handler keeps the order object and the target status it was built with; from the
        // adapter it reads only mOperateRole, actionPosition and the current data list.
        return new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network or HTTP failure leaves the list unchanged; onSuccess also routes any
                // exception here.
                AppContext.showToast("操作失败!");
            }

            // Each request has its own handler: the row is found again by its order, since another
            // reply may have removed a row above it meanwhile.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // indexOf compares with ServicesOrder.equals. If the order is no longer in the
                    // list it returns -1, the later get(-1) throws, and the catch reports failure.
                    int itemPosition = getDatas().indexOf(order);
                    Gson gson = AppContext.createGson();
                    ResultBean resultBean = gson.fromJson(responseString, new TypeToken<ResultBean>() {
                    }.getType());
                    // A reply that parses to null or carries a code other than 1 counts as failure
                    // and changes nothing locally.
                    if (null == resultBean || resultBean.getCode() != 1) {
                        AppContext.showToast("操作失败!");
                        return;
                    }
                    // After a refused quote, the shop side goes straight to the evaluation page
                    // for the same order, filled from the same fields as the button's status-40
                    // case.
                    if ("40".equals(targetStatus)) {
                        int currentRole = AppContext.getInstance().getCurrentRole();
                        if (1 == currentRole || "1".equals(mOperateRole)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", String.valueOf(getDatas().get(itemPosition).getId()));
                            bundle.putString("serviceType", getDatas().get(itemPosition).getStoreSerivceType());
                            bundle.putString("serviceTime", String.valueOf(getDatas().get(itemPosition).getOrderAppointTimeStart()));
                            bundle.putString("techName", getDatas().get(itemPosition).getStoreName());
                            UIHelper.showSimpleBackForResult(mFragment, ServiceOrderListFragment.REQUEST_UPDATE_ORDER, SimpleBackPage.SERVICE_BUYER_EVALUATIONS, bundle);
                        }
                    }
                    // The local status is set before any removal so that a row which stays is
                    // redrawn by convert with its new label, colour and button. For example, a
                    // cancel with actionPosition 0 leaves the row at status 0, gray, with a delete
                    // button.
                    getDatas().get(itemPosition).setOrderStatus(Integer.parseInt(targetStatus));
                    // With actionPosition 0, a delete removes the row and a cancel stays as status
                    // 0. With any other value, a cancel removes the row and a delete stays as
                    // status -1, which convert shows with the default delete button.
                    if (actionPosition != 0) {
                        if ("0".equals(targetStatus)) {
                            //取消订单，Adapter移除该订单
                            getDatas().remove(itemPosition);
                        }
                    } else if ("-1".equals(targetStatus)) {
                        //删除订单，Adapter移除该订单
                        getDatas().remove(itemPosition);
                    }
                    // Redraws all rows so convert applies the new status and button to every
                    // visible order.
                    notifyDataSetChanged();
                    AppContext.showToast("操作成功!");

                } catch (Exception e) {
                    // Any exception, such as malformed JSON or a missing row, is reported through
                    // onFailure, so the user sees the same failure toast as for a network error.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
    }

}
