/*
 * Starts WXPayEntryActivity as WeChat would after a payment, with the result code set on the
 * WeChat API factory beforehand, and checks the status text, the toasts and what the finish button
 * starts. What the button starts depends on whether the payment succeeded and on
 * AppContext.toWeChatPay, a static that each case sets before paying. The field-order case also
 * opens the started list and checks its rows.
 */
package com.ralteno.wukongcar.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.SimpleBackActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.ralteno.wukongcar.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat-pay result page: the result by code, and where its finish button goes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Started as WeChat starts it, WeChat answering with the code. */
    private WXPayEntryActivity pay(int code) {
        // The code is set before the activity is built and set up, so the page created here gets
        // it.
        WXAPIFactory.setNextPayResult(code);
        return Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
    }

    private String status(WXPayEntryActivity page) {
        return text(page.findViewById(R.id.tv_finish));
    }

    /** Finishes the page and returns what it started (null when it only closed). */
    private Intent finish(WXPayEntryActivity page) {
        // The page must be finishing after the click, and whether it started another page is read
        // from the shadow's queue.
        page.findViewById(R.id.btn_my_financial_center_recharge_finish).performClick();
        assertTrue(page.isFinishing());
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void showsTheResultByCode() {
        // Code -2 shows the cancelled status and hides the account type, amount and divider rows.
        WXPayEntryActivity cancelled = pay(-2);
        assertEquals("支付取消", status(cancelled));
        for (int id : new int[]{R.id.tv_recharge_account_type, R.id.tv_recharge_amount, R.id.line2}) {
            assertEquals(View.GONE, cancelled.findViewById(id).getVisibility());
        }
        assertEquals("支付成功", status(pay(0)));
        assertEquals("支付失败", status(pay(-1)));
        // Codes -3, -4 and -5 each show the failed status, with the toast at the same index in
        // this array.
        String[] toasts = {"微信支付发送失败！", "微信支付未授权！", "不支持微信支付！"};
        for (int i = 0; i < toasts.length; i++) {
            assertEquals("支付失败", status(pay(-3 - i)));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void finishOpensTheNamedOrderListOnlyAfterSuccess() {
        TestSupport.login("owner");
        // toWeChatPay is static and keeps its value from one payment to the next, so each case
        // sets it before paying.
        AppContext.toWeChatPay = "fieldOrder";
        // A failed payment only closes the page, even with an order list named.
        assertNull(finish(pay(-1)));
        Intent field = finish(pay(0));
        assertEquals(SimpleBackPage.FIELD_ORDER.getValue(), field.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // The field-order list is opened with mCatalog 3, and its two rows load from the server
        // once the page is open.
        assertEquals(3, field.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getInt("mCatalog"));
        ListView records = TestSupport.open(field).getView().findViewById(R.id.listView);
        TestSupport.waitFor(() -> records.getAdapter().getCount() == 2);
        View row = records.getAdapter().getView(0, null, records);
        // The user's phone number comes back with its four middle digits masked.
        assertEquals("138****1111", text(row, R.id.tv_user_name));
        assertEquals("需求描述：借用举升机一小时", text(row, R.id.tv_demand_desc));
        // The expected time is formatted from 1525744800000 ms in the default time zone, so it
        // matches a row that is formatted in the same zone.
        assertEquals("预约时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1525744800000L)),
                text(row, R.id.tv_service_desc));

        AppContext.toWeChatPay = "serviceOrder";
        Intent service = finish(pay(0));
        assertEquals(SimpleBackPage.SERVICE_ORDER.getValue(), service.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // Service orders get mCatalog 4, the argument that listShowsOrdersByRole also opens the
        // list with.
        assertEquals(4, service.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getInt("mCatalog"));

        AppContext.toWeChatPay = "goodsOrder";
        Intent goods = finish(pay(0));
        assertEquals(SimpleBackPage.GOODS_ORDER.getValue(), goods.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // Goods orders get catalog as the String "2", not as an int.
        assertEquals("2", goods.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("catalog"));

        AppContext.toWeChatPay = "rechargeOrder";
        // A successful recharge starts nothing and only closes the page.
        assertNull(finish(pay(0)));
    }
}
