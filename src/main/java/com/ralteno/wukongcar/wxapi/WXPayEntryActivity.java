/*
 * Shows the outcome of a WeChat payment. On creation and on each new intent, the intent goes to
 * the WeChat API, which reports the result through onResp. onResp sets the status image and text
 * and records success in isSuccess. The finish button closes the screen. Only after a success does
 * it open the order list in SimpleBackActivity that matches AppContext.toWeChatPay.
 */
package com.ralteno.wukongcar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.SimpleBackActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调页面
 *
 */
 public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";
    /**
     * Written only by the three result views and read by the finish button.
     */
    private boolean isSuccess = false;
    ImageView iv_finish;
    TextView tv_finish;
	private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_my_financial_center_recharge_finish);
        initView();
		// Must be created before handleIntent here and in onNewIntent, so the result carried by
		// the launching intent reaches onResp.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    private void initView(){
        iv_finish = (ImageView)findViewById(R.id.iv_finish);
        tv_finish = (TextView)findViewById(R.id.tv_finish);
        TextView  mRechargeAccountType = (TextView)findViewById(R.id.tv_recharge_account_type);
        TextView mRechargeAmount = (TextView)findViewById(R.id.tv_recharge_amount);
        View mLine2 = findViewById(R.id.line2);
        Button btn_finish = (Button)findViewById(R.id.btn_my_financial_center_recharge_finish);

        // Account type, amount and the second divider never get values on this screen, so they are
        // hidden.
        mRechargeAccountType.setVisibility(View.GONE);
        mRechargeAmount.setVisibility(View.GONE);
        mLine2.setVisibility(View.GONE);

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() does not return early; the code below still runs and starts the next
                // screen from the finishing activity.
                finish();
                if(isSuccess){
                    // A null toWeChatPay would throw here, so it must be set before a successful
                    // payment. Field orders pass int mCatalog 3 and service orders pass 4, while
                    // goods orders pass catalog "2" as a string.
                    switch (AppContext.toWeChatPay){
                        case "fieldOrder":
                            Bundle b1 = new Bundle();
                            b1.putInt("mCatalog", 3);
                            Intent intentForFieldOrder = new Intent(WXPayEntryActivity.this, SimpleBackActivity.class);
                            // CLEAR_TOP closes any screens above an existing SimpleBackActivity in
                            // the task, so the order list ends up on top.
                            intentForFieldOrder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentForFieldOrder.putExtra("BUNDLE_KEY_ARGS", b1);
                            intentForFieldOrder.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.FIELD_ORDER.getValue());
                            startActivity(intentForFieldOrder);
                            break;
                        case "goodsOrder":
                            Bundle b2 = new Bundle();
                            b2.putString("catalog", "2");
                            Intent intentForGoodsOrder = new Intent(WXPayEntryActivity.this, SimpleBackActivity.class);
                            intentForGoodsOrder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentForGoodsOrder.putExtra("BUNDLE_KEY_ARGS", b2);
                            intentForGoodsOrder.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.GOODS_ORDER.getValue());
                            startActivity(intentForGoodsOrder);
                            break;
                        // A recharge order opens no further screen; closing is enough.
                        case "rechargeOrder":

                            break;
                        case "serviceOrder":
                            Bundle b4 = new Bundle();
                            b4.putInt("mCatalog", 4);
                            Intent intentForServiceOrder = new Intent(WXPayEntryActivity.this, SimpleBackActivity.class);
                            intentForServiceOrder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentForServiceOrder.putExtra("BUNDLE_KEY_ARGS", b4);
                            intentForServiceOrder.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SERVICE_ORDER.getValue());
                            startActivity(intentForServiceOrder);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() consistent with the result now being
        // handled.
        setIntent(intent);
        // A result sent to the already running activity is handled the same way as in onCreate.
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		// 5: 微信支付结果
		if (resp.getType() == 5) {
            // For example, errCode 0 shows success and -2 shows the cancel view. Codes -1, -3, -4
            // and -5 show failure, and the last three also show a toast. Any other code changes
            // nothing.
            switch (resp.errCode) {
            case -5:
                initFailureView();
                AppContext.showToastShort("不支持微信支付！");
                break;
            case -4:
                initFailureView();
                AppContext.showToastShort("微信支付未授权！");
                break;
            case -3:
                initFailureView();
                AppContext.showToastShort("微信支付发送失败！");
                break;
            case -2:
                initCancelView();
                break;
            case -1:
                initFailureView();
                break;
            case 0:
                initSuccessView();
                break;
            }
        }
    }

    /**
     * Setting isSuccess lets the finish button go on to an order screen.
     */
    public void initSuccessView(){
        iv_finish.setImageResource(R.drawable.finish);
        tv_finish.setText("支付成功");
        isSuccess = true;
    }
    /**
     * Clearing isSuccess means a later failure overrides an earlier success.
     */
    public void initFailureView(){
        iv_finish.setImageResource(R.drawable.icon_record_delete);
        tv_finish.setText("支付失败");
        isSuccess = false;
    }
    /**
     * Uses the failure image with its own text, and also clears isSuccess.
     */
    public void initCancelView(){
        iv_finish.setImageResource(R.drawable.icon_record_delete);
        tv_finish.setText("支付取消");
        isSuccess = false;
    }
}
