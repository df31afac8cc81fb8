/*
 * Shows one goods refund record: the record id comes from the fragment arguments, the request goes
 * through the shared detail handler, and the parsed GoodsOrder fills five text views. A single
 * flag gates network loads. Refreshing turns it on, and onComplete turns it off, so extra
 * load-more calls after a finished load send nothing.
 */
package com.ralteno.wukongcar.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.GoodsOrder;
import com.ralteno.wukongcar.widget.SuperRefreshLayout;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 商品退款详情
 */
public class GoodsRefundWatchFragment extends BaseDetailFragment<GoodsOrder> implements View.OnClickListener, SuperRefreshLayout.SuperRefreshLayoutListener{

	public static final int OPEN_EVALUATE_PAGE = 1;
	public static final int BACK_TO_ORDER_LIST = 2;

	@Bind(R.id.refund_time) TextView refund_time;
	@Bind(R.id.goods_name) TextView goods_name;
	@Bind(R.id.tv_service_order_stat) TextView tv_service_order_stat;
	@Bind(R.id.refund_number) TextView refund_number;
	@Bind(R.id.refund_money) TextView refund_money;

	private Long returnAddtime;
	private int returnNum;
	private int status;
	private String time;
	private double refund;

	/**
	 * Starts true so the first sendRequestDataForNet call reaches the network.
	 */
	private boolean mIsRefresh = true;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void initView(View view) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_refund_watch_detail;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 软键盘弹出时平移窗口内容
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}


	@Override
	protected String getCacheKey() {
		// Cache entries are keyed per record id, under the same prefix that QuotationWatchFragment
		// uses.
		return "goodsOrderDetailFragment" + mId;
	}

	@Override
	protected void sendRequestDataForNet() {
		// Only the "id" argument is read, so callers must put it in the arguments bundle.
		if (mIsRefresh) {
			Bundle bundle = getArguments();
			String id = bundle.getString("id");
			MonkeyApi.getReturnView(id, mDetailHandler);
		}
	}

	/**
	 * After this runs, no request is sent until onRefreshing sets the flag again.
	 */
	protected void onComplete() {
		mIsRefresh = false;
	}


	@Override
	protected Type getType() {
		return new TypeToken<ResultBean<GoodsOrder>>() {}.getType();
	}

	@Override
	protected void executeOnLoadDataSuccess(GoodsOrder detail) {
		super.executeOnLoadDataSuccess(detail);


		returnAddtime = detail.getReturnAddtime();
		// Converts the epoch milliseconds once and keeps the text for the refund time view.
		time = transferLongToDate(returnAddtime);
		status = detail.getStatus();
		returnNum = detail.getReturnNum();
		refund = detail.getRefund();

		refund_time.setText(time);
		goods_name.setText(detail.getOrderNo());
		// Maps status codes 0–3 to pending, refunding, refunded and rejected. Any other value
		// leaves whatever text the view already had.
		if(status==0){
			tv_service_order_stat.setText("待处理");
		}else if(status==1){
			tv_service_order_stat.setText("退款中");
		}else if(status==2){
			tv_service_order_stat.setText("已退款");
		}else if(status==3){
			tv_service_order_stat.setText("已拒绝");
		}
		refund_number.setText(String.valueOf(returnNum));
		// The refund amount is passed as a double into the order_taking_price format string.
		refund_money.setText(String.format(getString(R.string.order_taking_price), refund));

	}

    /**
     * Formats fixed to Shanghai time, whatever the device zone is. For example, 0 gives
     * "1970-01-01 08:00:00". The Long is unboxed, so it must not be null.
     */
    private static String transferLongToDate(Long millSec){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date= new Date(millSec);
        return sdf.format(date);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			default:
				break;
		}
	}

	protected Type getGoodsOrderType() {
		return new TypeToken<ResultBean<GoodsOrder>>() {
		}.getType();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onRefreshing() {
		// Sets the flag before calling, so a pull-to-refresh always sends a request.
		mIsRefresh = true;
		sendRequestDataForNet();
	}

	@Override
	public void onLoadMore() {
		// Unlike a refresh, this leaves the flag alone, so it sends a request only while the flag
		// is still true.
		sendRequestDataForNet();
	}
}
