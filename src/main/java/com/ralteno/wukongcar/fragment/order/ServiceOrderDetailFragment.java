/*
 * Loads one service order by mDetailId and redraws the whole screen in executeOnLoadDataSuccess
 * from the order status and whether the viewer acts as buyer. Clicks act on the last loaded
 * mDetail. The store side opens the quote or settle form, record pages open for anyone once a
 * stage is reached, and the contact rows reach the other party. Reloads come from pull-to-refresh,
 * from resuming once an order is loaded, and from a successful cancel. Each reload compares the
 * status with the first one seen and, if they differ, sets RESULT_OK with "updateOrderStatus" for
 * the caller.
 */
package com.ralteno.wukongcar.fragment.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.Constants;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ServicesOrderDetail;
import com.ralteno.wukongcar.ui.ChatActivity;
import com.ralteno.wukongcar.util.DatePro;
import com.ralteno.wukongcar.util.DialogHelp;
import com.ralteno.wukongcar.util.ShowContactTell;
import com.ralteno.wukongcar.util.UIHelper;
import com.ralteno.wukongcar.widget.SuperRefreshLayout;
import com.ralteno.wukongcar.widget.togglebutton.ToggleButton;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

/**
 * 服务订单详情（参数 long "id"、"operateRole"）：订单信息与价格；门店填写报价单（待报价）和结算单（待确认报价），
 * 查看报价与结算记录，联系对方，取消待付款的订单。状态变了就把新状态交回列表（请求 151）。
 */
public class ServiceOrderDetailFragment extends BaseDetailFragment<ServicesOrderDetail>
        implements SuperRefreshLayout.SuperRefreshLayoutListener {
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_service_order_stat)
    TextView tvServiceOrderStat;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_service_type)
    TextView mTvServiceType;
    @Bind(R.id.tv_service_model)
    TextView mTvServiceModel;
    @Bind(R.id.tv_appointment_time)
    TextView mTvServiceTime;
    @Bind(R.id.tv_service_desc)
    TextView mTvServiceDesc;
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;
    @Bind(R.id.rl_order_quotation)
    RelativeLayout mRlOrderQuotation;
    @Bind(R.id.rl_take_order_time)
    RelativeLayout rl_take_order_time;
    @Bind(R.id.tv_take_order_time)
    TextView tv_take_order_time;
    @Bind(R.id.user_default)
    ToggleButton tbUserDefault;
    @Bind(R.id.tv_order_quotation_tip)
    TextView mTvOrderQuotationTip;
    @Bind(R.id.rl_service_photo_pre)
    RelativeLayout mRlServicePhotoPre;
    @Bind(R.id.tv_service_photo_pre_tip)
    TextView mTvServicePhotoPreTip;
    @Bind(R.id.rl_tech_name)
    RelativeLayout rl_tech_name;
    @Bind(R.id.rl_service_photo_post)
    RelativeLayout mRlServicePhotoPost;
    @Bind(R.id.tv_service_photo_post_tip)
    TextView mTvServicePhotoPostTip;
    @Bind(R.id.rl_order_settle)
    RelativeLayout mRlOrderSettle;
    @Bind(R.id.tv_order_settle_tip)
    TextView mTvOrderSettleTip;
    @Bind(R.id.tv_order_goods_price)
    TextView mTvOrderGoodsPrice;
    @Bind(R.id.tv_order_accessory_price)
    TextView mTvOrderAccessoryPrice;
    @Bind(R.id.tv_order_field_price)
    TextView mTvOrderFieldPrice;
    @Bind(R.id.tv_order_work_price)
    TextView mTvOrderWorkPrice;
    @Bind(R.id.tv_order_amount_price)
    TextView mTvOrderAmountPrice;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_flag_open_close)
    TextView tvFlagOpenClose;
    @Bind(R.id.ll_contact_phone)
    LinearLayout mLlContactPhone;
    @Bind(R.id.ll_contact_online)
    LinearLayout mLlContactOnline;
    @Bind(R.id.btn_settle_account)
    Button mBtnSettleAccount;
    @Bind(R.id.rl_shuoming_txt)
    RelativeLayout rl_shuoming_txt;
    @Bind(R.id.rl_item_balance)
    RelativeLayout rl_qua_takephoto_on_off;
    @Bind(R.id.rl_qua_bef_aft_box)
    RelativeLayout rl_qua_bef_aft_box;
    @Bind(R.id.tv_master_field_gps)
    TextView tv_master_field_gps;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_settle_desc)
    TextView tv_settle_desc;
    @Bind(R.id.ico_master_technician_line10)
    View ico_master_technician_line10;
    @Bind(R.id.superRefreshLayout)
    SuperRefreshLayout mRefreshLayout;
    @Bind(R.id.btn_cancel)
    Button btn_cancel;
    @Bind(R.id.tv_quotation_watch)
    TextView tv_quotation_watch;
    @Bind(R.id.iv_watch_right_quotation)
    ImageView iv_watch_right_quotation;

    /**
     * The "operateRole" argument; "1" makes isBuyer true whatever the current account role is.
     */
    private String mOperateRole;
    /** 第一次加载时的状态，用来判断状态是否变了 */
    private Integer mFirstStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_detail;
    }

    @Override
    public void initView(View view) {
        mOperateRole = getArguments().getString("operateRole");
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // All these views share this fragment as their listener, so onClick tells them apart by
        // view id; a view left out of this array never reaches onClick.
        for (View v : new View[]{mRlOrderQuotation, mRlOrderSettle, tv_quotation_watch, iv_watch_right_quotation,
                tvFlagOpenClose, mLlContactPhone, mLlContactOnline, btn_cancel}) {
            v.setOnClickListener(this);
        }
        // 拍照开关：打开时显示服务前后的拍照栏
        tbUserDefault.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The before and after photo rows follow the toggle only after it changes; their
                // first visibility comes from the layout.
                rl_qua_bef_aft_box.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected String getCacheKey() {
        // The key includes the id, so cached details of different orders stay apart.
        return "serviceOrderDetail" + mDetailId;
    }

    @Override
    protected void sendRequestDataForNet() {
        // The reply goes to mDetailHandler and is parsed with the type from getType.
        MonkeyApi.getServiceOrderDetail(String.valueOf(mDetailId), mDetailHandler);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<ServicesOrderDetail>>() {
        }.getType();
    }

    /** 从报价单、结算单页回来时重新加载 */
    @Override
    public void onResume() {
        super.onResume();
        // mDetail is null until the first load has finished, so no extra request is sent on that
        // first resume.
        if (mDetail != null) {
            sendRequestDataForNet();
        }
    }

    /** 车主，或以买家身份（operateRole "1"）查看 */
    private boolean isBuyer() {
        // Current role 1 alone is enough; otherwise the argument decides.
        return AppContext.getInstance().getCurrentRole() == 1 || "1".equals(mOperateRole);
    }

    @Override
    protected void executeOnLoadDataSuccess(ServicesOrderDetail d) {
        super.executeOnLoadDataSuccess(d);
        // Stops the pull-to-refresh indicator; the error path below stops it too, so a failed
        // refresh does not spin forever.
        mRefreshLayout.onLoadComplete();
        int status = d.getOrderStatus();
        // The first load only records the status. If it goes from 10 to 20 after a quote, the next
        // load sets RESULT_OK with updateOrderStatus 20; a later change replaces that result with
        // the newer status.
        if (mFirstStatus == null) {
            mFirstStatus = status;
        } else if (mFirstStatus != status) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("updateOrderStatus", status));
        }
        // The buyer flag chooses which party's rows and texts show and, in onClick, whom to
        // contact.
        boolean buyer = isBuyer();
        mTvOrderId.setText("订单号：" + d.getOrderNo());
        tvServiceOrderStat.setText(Constants.convertServiceOrderStatus(status));
        mTvUserName.setText("车主：" + d.getUserName() + " " + d.getUserMobile());
        // 车主看门店，门店和技师看车主
        rl_tech_name.setVisibility(buyer ? View.VISIBLE : View.GONE);
        ico_master_technician_line10.setVisibility(buyer ? View.VISIBLE : View.GONE);
        mTvStoreName.setText("技师/快修站：" + d.getStoreName());
        tv_master_field_gps.setText(d.getStoreAddress());
        // Maps each service code to its label and commas to spaces: "MAINTENANCE,CREPAIRS" becomes
        // "保养修护 汽车维修"; a null type shows an empty category.
        String type = d.getStoreSerivceType() == null ? "" : d.getStoreSerivceType().replace("MAINTENANCE", "保养修护").replace("CREPAIRS", "汽车维修")
                .replace("BDECORATION", "美容装饰").replace("IALTERATION", "安装改装").replace(",", " ").trim();
        mTvServiceType.setText("服务类别：" + type);
        mTvServiceModel.setText("车型：" + d.getCarModel());
        mTvServiceTime.setText("预约时间：" + DatePro.formatDay(d.getOrderAppointTimeStart(), "yyyy-MM-dd HH:mm"));
        mTvServiceDesc.setText("服务描述：" + d.getOrderMsg());
        tvOrderTime.setText("下单时间：" + DatePro.formatDay(d.getOrderAddTime(), "yyyy-MM-dd HH:mm"));
        // The take-order row is hidden when there is no take time, though its text is still set
        // below.
        rl_take_order_time.setVisibility(d.getOrderTakeTime() == null ? View.GONE : View.VISIBLE);
        tv_take_order_time.setText("接单时间：" + DatePro.formatDay(d.getOrderTakeTime(), "yyyy-MM-dd HH:mm"));
        // Amounts are shown as the server's strings with a ￥ prefix, with no rounding; a missing
        // amount reads "暂无".
        mTvOrderGoodsPrice.setText("配件费：" + price(d.getGoodsAmount()));
        mTvOrderAccessoryPrice.setText("辅料费：" + price(d.getAccessoriesAmount()));
        mTvOrderFieldPrice.setText("工位费：" + price(d.getPlaceAmount()));
        mTvOrderWorkPrice.setText("工时费：" + price(d.getWorkingAmount()));
        mTvOrderAmountPrice.setText("合计：" + price(d.getOrderTotalprice()));
        // 报价单：门店在待报价时填写，报价后可查看；结算单：门店在待确认报价时填写，结算后可查看
        mTvOrderQuotationTip.setText(status == 10 ? (buyer ? "等待报价" : "填写报价单") : status >= 20 ? "已报价" : "未报价");
        // The view-quote link appears once the status reaches 20.
        tv_quotation_watch.setVisibility(status >= 20 ? View.VISIBLE : View.GONE);
        iv_watch_right_quotation.setVisibility(status >= 20 ? View.VISIBLE : View.GONE);
        // Same pattern one stage later: 20 gives the buyer or store wording, 30 and above gives
        // "查看结算单", anything lower "未结算".
        mTvOrderSettleTip.setText(status == 20 ? (buyer ? "等待结算" : "填写结算单") : status >= 30 ? "查看结算单" : "未结算");
        // The cancel button shows only at status 5, and onClick does not check the status again.
        btn_cancel.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
    }

    private static String price(String amount) {
        return amount == null ? "暂无" : "￥" + amount;
    }

    @Override
    protected void executeOnLoadDataError() {
        super.executeOnLoadDataError();
        mRefreshLayout.onLoadComplete();
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first successful load are ignored, since every branch below reads the
        // order.
        if (mDetail == null) {
            return;
        }
        int status = mDetail.getOrderStatus();
        boolean buyer = isBuyer();
        switch (v.getId()) {
            case R.id.rl_order_quotation:
                // Only the store side at status 10 opens the quote form; in every other case this
                // row does nothing, and quote records open from the watch link instead.
                if (status == 10 && !buyer) {
                    showWritting(1, "1");
                }
                break;
            case R.id.rl_order_settle:
                // The store side at status 20 opens the settle form; anyone at 30 or above opens
                // the settle records. A buyer at 20 gets no action.
                if (status == 20 && !buyer) {
                    showWritting(3, "2");
                } else if (status >= 30) {
                    showRecords("2");
                }
                break;
            case R.id.tv_quotation_watch:
            case R.id.iv_watch_right_quotation:
                showRecords("1");
                break;
            case R.id.tv_flag_open_close:
                // Toggles the explanation block from its current visibility and sets the label to
                // match.
                boolean open = rl_shuoming_txt.getVisibility() != View.VISIBLE;
                rl_shuoming_txt.setVisibility(open ? View.VISIBLE : View.GONE);
                tvFlagOpenClose.setText(open ? "收起" : "展开");
                break;
            case R.id.ll_contact_phone:
                // The buyer calls the store's phone; the store side calls the car owner's mobile.
                ShowContactTell.showContact(getContext(), buyer ? mDetail.getStorePhone() : mDetail.getUserMobile());
                break;
            case R.id.ll_contact_online:
                // The chat partner is the store user for a buyer and the order's user otherwise.
                // The same id gives the chat its name and its portrait URL.
                Long userId = buyer ? mDetail.getStoreUserId() : mDetail.getUserId();
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", String.valueOf(userId))
                        .putExtra("nickName", buyer ? mDetail.getStoreName() : mDetail.getUserName())
                        .putExtra("imgUrl", MonkeyApi.getUserPortraitImgUrl(userId, false)));
                break;
            case R.id.btn_cancel:
                DialogHelp.getConfirmDialog(getContext(), "提示", "确定取消该订单?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Runs only after the dialog is confirmed; it sends "0" for this order id,
                        // and the result goes to mCancelHandler.
                        MonkeyApi.updateServiceOrder(String.valueOf(mDetailId), "0", mCancelHandler);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /** 填写报价单（action 1，type "1"）或结算单（action 3，type "2"） */
    private void showWritting(int action, String type) {
        // The form gets the order number as "orderId" and the whole order as "serviceOrder", while
        // showRecords passes the numeric id as "orderId".
        Bundle b = new Bundle();
        b.putInt("action", action);
        b.putString("type", type);
        b.putString("orderId", mDetail.getOrderNo());
        b.putSerializable("serviceOrder", mDetail);
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.QUOTATION_WRITTING, b);
    }

    /** 报价记录（type "1"）或结算记录（type "2"） */
    private void showRecords(String type) {
        Bundle b = new Bundle();
        b.putString("orderId", String.valueOf(mDetailId));
        b.putString("type", type);
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SERVICE_ORDER_RECORDS, b);
    }

    /**
     * On success it reloads the detail, so the new status goes through executeOnLoadDataSuccess
     * and can be sent back to the list. A reply whose code is not 1 reuses onFailure with a null
     * throwable, so both paths show the same toast.
     */
    private final TextHttpResponseHandler mCancelHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            ResultBean resultBean = AppContext.createGson().fromJson(responseString, ResultBean.class);
            if (resultBean != null && resultBean.getCode() == 1) {
                AppContext.showToast("操作成功!");
                sendRequestDataForNet();
            } else {
                onFailure(statusCode, headers, responseString, null);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            AppContext.showToast("操作失败!");
        }
    };

    @Override
    public void onRefreshing() {
        // A pull-to-refresh reloads the whole order, and the result again goes through the status
        // comparison.
        sendRequestDataForNet();
    }

    /**
     * A single order has no more pages, so loading more does nothing.
     */
    @Override
    public void onLoadMore() {
    }
}
