/*
 * Drives the service-order screens under Robolectric against the server that TestSupport runs.
 * Each test logs a seed account in, opens a page with TestSupport.openPage, open or openStarted,
 * and waits with TestSupport.waitFor until server data has reached the views. It then clicks rows,
 * buttons and dialogs and checks texts, toasts, statuses and started intents. The helpers keep no
 * state of their own; the login lives in AppContext, so a test that switches accounts goes through
 * login, which logs the old user out first. Clicks that go through ButterKnife use click, which
 * idles the main looper so the next click is taken.
 */
package com.ralteno.wukongcar.fragment.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.ServicesOrder;
import com.ralteno.wukongcar.bean.user.ServicesOrderDetail;
import com.ralteno.wukongcar.ui.LoginActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralteno.wukongcar.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service orders: the list by role, row actions, the order detail with quotation and settlement, viewing them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    /**
     * Builds a Bundle from alternating key/value pairs: a Long goes in with putLong, an Integer
     * with putInt, and anything else is cast to String. So args("id", 11L, "operateRole", "1")
     * gives a long id and a string role. An odd number of arguments throws on the missing value,
     * and a value of any other type throws ClassCastException.
     */
    private static Bundle args(Object... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof Long) b.putLong((String) keysAndValues[i], (Long) v);
            else if (v instanceof Integer) b.putInt((String) keysAndValues[i], (Integer) v);
            else b.putString((String) keysAndValues[i], (String) v);
        }
        return b;
    }

    /** Logs the seed user in; another user is logged out first (TestSupport.login waits only for some login). */
    private static void login(String account) {
        // The isLogin guard means logoutOperation runs only when someone is logged in, so the
        // first login of a run skips it.
        if (AppContext.getInstance().isLogin()) {
            AppContext.getInstance().logoutOperation();
        }
        TestSupport.login(account);
    }

    /** The list page as the order menu opens it, once its first page has arrived. */
    private static Fragment openList(String account, Bundle args) {
        login(account);
        Fragment f = TestSupport.openPage(SimpleBackPage.SERVICE_ORDER, args);
        // The wait is on the adapter count because the rows arrive from the server after the page
        // is created, so openList only suits accounts whose list has at least one order.
        TestSupport.waitFor(() -> listOf(f).getAdapter().getCount() > 0);
        return f;
    }

    private static ListView listOf(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.listView);
    }

    /**
     * Asks the adapter for a row with no view to reuse, so each call binds the item at that
     * position as it is now; tests call it again after a change instead of keeping an old row.
     */
    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    /**
     * The item object behind a row, which the tests poll for the status and id that server replies
     * write into it.
     */
    private static ServicesOrder order(ListView lv, int position) {
        return (ServicesOrder) lv.getAdapter().getItem(position);
    }

    /** A click through a ButterKnife listener, which takes no other click until the main looper runs. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the dialog shown most recently, so the action that opens the
     * confirm dialog must come first; the cast fails if that dialog is of another type.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Asserts the page and an argument of the page the activity started; returns the started intent. */
    private static Intent started(Activity a, SimpleBackPage page, String key, Object value) {
        // Each call takes one intent off the shadow's queue, so consecutive calls check starts in
        // the order they happened; with nothing started the intent is null and the next line
        // throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(page.getValue(), i.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // Compared with equals on the boxed value, so the type must match too: 14L matches a long
        // extra, but 14 or "14" would not.
        assertEquals(value, i.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).get(key));
        return i;
    }

    /**
     * Polls until the image view holds a bitmap whose pixel (1,1) has the given ARGB colour, which
     * tells apart the icons shown on owner rows and store rows.
     */
    private static void waitForPixel(ImageView iv, int color) {
        TestSupport.waitFor(() -> iv.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(1, 1) == color);
    }

    @Test
    public void listShowsOrdersByRole() {
        // As owner with operateRole "1" the list has seven orders; row 2 carries the store name, a
        // status drawn in 0xFFF57C00 and the refuse button, while row 0 has no total yet.
        ListView owner = listOf(openList("owner", args("operateRole", "1")));
        assertEquals(7, owner.getAdapter().getCount());
        View r = row(owner, 2);
        assertEquals("城东汽修店", text(r, R.id.tv_store_name));
        assertEquals("待确认报价", text(r, R.id.tv_order_status));
        assertEquals(0xFFF57C00, ((TextView) r.findViewById(R.id.tv_order_status)).getCurrentTextColor());
        assertEquals("服务订单总价：￥320.00", text(r, R.id.tv_order_total_price));
        assertTrue(text(r, R.id.tv_order_appointment).startsWith("预约时间：2018-05-0"));
        assertEquals("拒 绝", text(r, R.id.btn_operate));
        assertEquals("服务订单总价：暂无", text(row(owner, 0), R.id.tv_order_total_price));
        // The icon is checked by polling because it arrives after the row is bound.
        waitForPixel((ImageView) r.findViewById(R.id.iv_field_item_icon), 0xFF8E24AA);

        // The store account sees six orders, and its rows name the owner by phone number and hide
        // the action button; INVISIBLE keeps the button's space in the row.
        ListView store = listOf(openList("store", args("operateRole", "3")));
        assertEquals(6, store.getAdapter().getCount());
        View s = row(store, 2);
        assertEquals("13800001111", text(s, R.id.tv_store_name));
        assertEquals(View.INVISIBLE, s.findViewById(R.id.btn_operate).getVisibility());
        waitForPixel((ImageView) s.findViewById(R.id.iv_field_item_icon), 0xFF1E88E5);

        // after a WeChat payment the page opens with mCatalog 4 only: the user's own role decides
        assertEquals(1, listOf(openList("tech", args("mCatalog", 4))).getAdapter().getCount());
    }

    @Test
    public void rowActionsConfirmChangeStatusAndOpenPages() {
        // Each action opens a confirm dialog, and the request goes out only after confirm; the
        // waits then poll until the reply has changed the list.
        Fragment f = openList("owner", args("operateRole", "1"));
        ListView lv = listOf(f);

        // Deleting order 17 in row 6, the last row, first keeps positions 0 to 5 pointing at
        // orders 11 to 16 for the steps below.
        row(lv, 6).findViewById(R.id.btn_operate).performClick(); // 17 cancelled: delete
        confirm();
        // The count drops only when the reply arrives, so the toast is read after the wait.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 6);
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());

        row(lv, 0).findViewById(R.id.btn_operate).performClick(); // 11 waiting for payment: cancel
        confirm();
        // Cancelling sets status 0, and the row's label and button follow it: a cancelled order
        // offers delete, as order 17 did.
        TestSupport.waitFor(() -> order(lv, 0).getOrderStatus() == 0);
        assertEquals("已取消", text(row(lv, 0), R.id.tv_order_status));
        assertEquals("删 除", text(row(lv, 0), R.id.btn_operate));

        // Refusing the quotation moves order 13 to status 40 and starts the evaluation page with
        // orderId as the String "13", and the row's button changes to the evaluate label.
        row(lv, 2).findViewById(R.id.btn_operate).performClick(); // 13 quoted: refuse, then evaluate
        confirm();
        TestSupport.waitFor(() -> order(lv, 2).getOrderStatus() == 40);
        started(f.getActivity(), SimpleBackPage.SERVICE_BUYER_EVALUATIONS, "orderId", "13");
        assertEquals("去评价", text(row(lv, 2), R.id.btn_operate));

        row(lv, 3).findViewById(R.id.btn_operate).performClick(); // 14 settled: the detail
        // The detail gets id as a long (14L), while evaluation pages get orderId as a String;
        // started checks both types.
        started(f.getActivity(), SimpleBackPage.SERVICE_ORDER_DETAIL, "id", 14L);
        row(lv, 4).findViewById(R.id.btn_operate).performClick(); // 15: evaluate
        Intent eval = started(f.getActivity(), SimpleBackPage.SERVICE_BUYER_EVALUATIONS, "orderId", "15");
        // techName carries the row's store name over to the evaluation page.
        assertEquals("城东汽修店", eval.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("techName"));

        // a status handed back under request 151 reloads the rows from the server
        order(lv, 5).setOrderStatus(99);
        // The status is overwritten locally first, so the wait below passes only once the row's
        // status has been set again after this result.
        f.onActivityResult(151, 12, new Intent().putExtra("updateOrderStatus", 50));
        TestSupport.waitFor(() -> order(lv, 5).getOrderStatus() == 50);
    }

    @Test
    public void twoRowActionsInFlightEachChangeTheirOwnRow() {
        // Two row actions are sent at once to check that each reply updates the order it was sent
        // for and not the row touched last.
        ListView lv = listOf(openList("owner", args("operateRole", "1")));
        synchronized (TestSupport.server().db()) { // both requests are sent before either reply
            row(lv, 0).findViewById(R.id.btn_operate).performClick(); // 11 waiting for payment: cancel
            confirm();
            // Idling after each confirm runs the tasks it posted on the main thread before the
            // next row is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            row(lv, 6).findViewById(R.id.btn_operate).performClick(); // 17 cancelled: delete
            confirm();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both outcomes are awaited together: order 11 cancelled at position 0, and order 17 gone,
        // which leaves six rows.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 6 && order(lv, 0).getOrderStatus() == 0);
        // Position 5 holding order 16 shows that the delete removed order 17 and no other row.
        assertEquals(16, order(lv, 5).getId());
    }

    /** The store fills the form opened from the detail, then confirms it on the next page. */
    private static void writeAndConfirm(Activity detail, String total) {
        // The detail has just started the quotation form; openStarted brings up that started
        // activity and returns its fragment.
        QuotationWrittingFragment q = TestSupport.openStarted(detail);
        Activity w = q.getActivity();
        click(q.ll_add_work_items);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // One work item: 120.5 × 2 = 241 in parts, plus 60 for hours, plus 20 and 10 in the two
        // fee fields set below, gives the 331.00 total checked on the confirm page.
        String[] values = {"更换刹车片", "刹车片", "120.5", "2", "60"};
        // The ids follow the dialog's field order of item, part name, unit price, quantity and
        // hours fee, the same order as the toasts in quotationFormChecksFieldsAndAmounts.
        int[] ids = {R.id.reg_user_name, R.id.reg_password, R.id.reg_password_confirm, R.id.reg_number_confirm, R.id.reg_working_money};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        q.et_order_parts_amount.setText("20");
        q.et_material_amount.setText("10");
        // Submitting finishes the form and starts a confirm page, which is opened next; its total
        // and single item row are checked before it is confirmed.
        click(q.mBtnSubmitReport);
        assertTrue(w.isFinishing());
        Activity a = TestSupport.openStarted(w).getActivity();
        assertEquals(total, text(a.findViewById(R.id.tv_order_price)));
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_add_items)).getAdapter().getCount());
        a.findViewById(R.id.btn_submit_report).performClick();
        // Waiting for the confirm page to finish lets the caller refresh the detail afterwards.
        TestSupport.waitFor(a::isFinishing);
    }

    @Test
    public void detailShowsOrderCancelsAndStoreWritesQuotationAndSettlement() {
        TestSupport.login("owner");
        ServiceOrderDetailFragment d = TestSupport.openPage(SimpleBackPage.SERVICE_ORDER_DETAIL, args("id", 11L, "operateRole", "1"));
        // Any status text means the detail reply has been bound to the views.
        TestSupport.waitFor(() -> d.tvServiceOrderStat.getText().length() > 0);
        assertEquals("订单号：S20180501001", d.mTvOrderId.getText().toString());
        assertEquals("技师/快修站：城东汽修店", d.mTvStoreName.getText().toString());
        // rl_tech_name is visible to the owner, and for the store below it is GONE.
        assertEquals(View.VISIBLE, d.rl_tech_name.getVisibility());
        d.mLlContactPhone.performClick();
        // Tapping the contact row starts an intent whose data is a tel: URI with the store's
        // number.
        assertEquals("tel:027-88886666", shadowOf(d.getActivity()).getNextStartedActivity().getDataString());
        d.btn_cancel.performClick();
        confirm();
        TestSupport.waitFor(() -> "已取消".equals(d.tvServiceOrderStat.getText().toString()));
        // The cancel reports RESULT_OK with updateOrderStatus 0, the same extra the list test
        // passes to onActivityResult.
        assertEquals(Activity.RESULT_OK, shadowOf(d.getActivity()).getResultCode());
        assertEquals(0, shadowOf(d.getActivity()).getResultIntent().getIntExtra("updateOrderStatus", -1));

        // login logs the owner out before the store signs in; the TestSupport.login call at the
        // start of this test does not.
        login("store");
        ServiceOrderDetailFragment s = TestSupport.openPage(SimpleBackPage.SERVICE_ORDER_DETAIL, args("id", 12L, "operateRole", "3"));
        TestSupport.waitFor(() -> "待报价".equals(s.tvServiceOrderStat.getText().toString()));
        assertEquals("车主：王车主 13800001111", s.mTvUserName.getText().toString());
        assertEquals(View.GONE, s.rl_tech_name.getVisibility());
        // The quotation row starts the form that writeAndConfirm fills.
        s.mRlOrderQuotation.performClick();
        writeAndConfirm(s.getActivity(), "合计：￥331.00");
        // onRefreshing reloads the detail so the status and amounts of the confirmed quotation
        // appear.
        s.onRefreshing();
        TestSupport.waitFor(() -> "待确认报价".equals(s.tvServiceOrderStat.getText().toString()));
        assertEquals("合计：￥331.00", s.mTvOrderAmountPrice.getText().toString());
        // The parts price is 120.5 × 2 = 241, from the one item that writeAndConfirm adds.
        assertEquals("配件费：￥241.00", s.mTvOrderGoodsPrice.getText().toString());

        // The settlement goes through the same form and confirm page, with the same item and
        // total.
        s.mRlOrderSettle.performClick();
        writeAndConfirm(s.getActivity(), "合计：￥331.00");
        s.onRefreshing();
        TestSupport.waitFor(() -> "去结算".equals(s.tvServiceOrderStat.getText().toString()));
        // After settlement the detail hands status 30 back in its result intent.
        assertEquals(30, shadowOf(s.getActivity()).getResultIntent().getIntExtra("updateOrderStatus", -1));
    }

    @Test
    public void quotationFormChecksFieldsAndAmounts() {
        TestSupport.login("store");
        // The form takes the order from the serviceOrder extra; this JSON sets only id, number and
        // the two statuses, and every other field keeps its Gson default.
        ServicesOrderDetail detail = AppContext.createGson().fromJson(
                "{\"id\":12,\"orderNo\":\"S20180501002\",\"orderStatus\":10,\"photoStatus\":0}", ServicesOrderDetail.class);
        // action 1 opens the form for writing; the same Bundle, switched to action 0, opens it for
        // viewing at the end.
        Bundle b = args("action", 1, "type", "1", "orderId", "S20180501002");
        b.putSerializable("serviceOrder", detail);
        QuotationWrittingFragment q = TestSupport.openPage(SimpleBackPage.QUOTATION_WRITTING, b);
        assertEquals("S20180501002", q.mTvOrderId.getText().toString());

        // Each empty requirement stops the submit with its own toast, in a fixed order: the first
        // fee, then the second fee, then a missing work item.
        click(q.mBtnSubmitReport);
        assertEquals("请输入工位费！", ShadowToast.getTextOfLatestToast());
        q.et_order_parts_amount.setText("20");
        click(q.mBtnSubmitReport);
        assertEquals("请输入辅料费！", ShadowToast.getTextOfLatestToast());
        q.et_material_amount.setText("10");
        click(q.mBtnSubmitReport);
        assertEquals("请添加作业项目！", ShadowToast.getTextOfLatestToast());

        click(q.ll_add_work_items);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int[] ids = {R.id.reg_user_name, R.id.reg_password, R.id.reg_password_confirm, R.id.reg_number_confirm, R.id.reg_working_money};
        String[] toasts = {"请输入作业项目！", "请输入配件名称！", "请输入配件单价！", "请输入配件数量！", "请输入工时费！"};
        // Each field is left empty while the dialog is confirmed, so its toast appears and the
        // dialog stays open; the field is then set to "1" so the next check is reached.
        for (int i = 0; i < ids.length; i++) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            if (i == 2 || i == 4) { // a lone decimal point is no price or fee
                ((EditText) dialog.findViewById(ids[i])).setText(".");
                // The toast is reset so the assertion sees a toast from this click, not the one
                // left by the previous click.
                ShadowToast.reset();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            }
            ((EditText) dialog.findViewById(ids[i])).setText("1");
        }
        // With all five fields set, the dialog closes and one item row is added.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, q.ll_add_work_item.getChildCount());

        // amounts take at most two decimals
        for (char c : "12.345".toCharArray()) {
            // Appending one character at a time mirrors typing, so the two-decimal limit applies
            // to each keystroke and the final 5 is dropped.
            q.mEtPartsAmount.getText().append(c);
        }
        assertEquals("12.34", q.mEtPartsAmount.getText().toString());

        // action 0 only shows the order: its fields are read-only and no wait dialog stays up
        b.putInt("action", 0);
        // A second form is opened on the same order with action 0.
        QuotationWrittingFragment view = TestSupport.openPage(SimpleBackPage.QUOTATION_WRITTING, b);
        assertFalse(view.mEtPartsAmount.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void quotationViewShowsItemsAndLogsOutWithoutSession() {
        TestSupport.login("owner");
        // recordId 53 with type "2" gives the title checked below, and a set adapter means the
        // record has loaded.
        QuotationWatchFragment w = TestSupport.openPage(SimpleBackPage.QUOTATION_WATCH, args("recordId", "53", "type", "2"));
        TestSupport.waitFor(() -> w.mListView.getAdapter() != null);
        assertEquals("S20180501004", w.tv_order_id.getText().toString());
        // The two fees show a ￥ sign and two decimals, while the item's amount shows as a bare
        // 300.00.
        assertEquals("￥30.00", w.et_order_parts_amount.getText().toString());
        assertEquals("￥20.00", w.et_material_amount.getText().toString());
        assertEquals("查看结算单", ((SimpleBackActivity) w.getActivity()).getSupportActionBar().getTitle().toString());
        View item = w.mListView.getAdapter().getView(0, null, w.mListView);
        assertEquals("全合成机油", text(item, R.id.et_working_amount));
        assertEquals("300.00", text(item, R.id.et_accessory_money));

        TestSupport.startServer(); // a new server knows no session
        QuotationWatchFragment again = TestSupport.openPage(SimpleBackPage.QUOTATION_WATCH, args("recordId", "52", "type", "1"));
        // The request made without a valid session logs the user out and starts LoginActivity from
        // the page.
        TestSupport.waitFor(() -> !AppContext.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsOfAnOrderOpenEachRecord() {
        TestSupport.login("owner");
        // Order 14 is the settled order whose detail links to its records.
        ServiceOrderDetailFragment d = TestSupport.openPage(SimpleBackPage.SERVICE_ORDER_DETAIL, args("id", 14L, "operateRole", "1"));
        TestSupport.waitFor(() -> d.tvServiceOrderStat.getText().length() > 0);
        // The link starts the records page with type "1", and TestSupport.open brings that page
        // up.
        d.tv_quotation_watch.performClick();
        Activity records = TestSupport.open(started(d.getActivity(), SimpleBackPage.SERVICE_ORDER_RECORDS, "type", "1")).getActivity();
        ListView lv = (ListView) records.findViewById(R.id.listView);
        TestSupport.waitFor(() -> lv.getAdapter() != null);
        // This order has a single record, and its row shows the amount 450.00.
        assertEquals(1, lv.getAdapter().getCount());
        View r = row(lv, 0);
        assertEquals("450.00", text(r, R.id.tv_service_order_number));
        // Clicking the row starts the watch page with the record id as the String "52" and passes
        // type "1" through.
        lv.performItemClick(r, 0, 0);
        Intent watch = started(records, SimpleBackPage.QUOTATION_WATCH, "recordId", "52");
        assertEquals("1", watch.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("type"));
    }
}
