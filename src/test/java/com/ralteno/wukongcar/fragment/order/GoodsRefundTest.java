/*
 * Covers goods refunds: the owner's refund list from the "me" page with its tracking-number
 * dialog, the refund detail, the screen for choosing which parts of an order to refund, the
 * application form, and a read-only parts view. Pages that need an order get orderArgs, built from
 * goods order 21 in the stub server's database so the parts match what the server holds. row reads
 * server rows back, so a test can check what a submission stored. Asynchronous results are awaited
 * with TestSupport.waitFor on toasts, view text or the activity finishing.
 */
package com.ralteno.wukongcar.fragment.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.ui.MainActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


import static com.ralteno.wukongcar.TestSupport.pickPicture;
import static com.ralteno.wukongcar.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods refunds: the list and tracking number, the detail, choosing parts, the application form, the parts view. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRefundTest {

    private static JsonObject row(String table, long id) throws Exception {
        // Scans one table of the stub server's database for the matching numeric id and returns
        // null when none matches.
        for (JsonObject o : TestSupport.server().db().table(table)) {
            if (o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    /** The arguments a goods order page gives: the order's parts wrapped as element 0 of "list". */
    @SuppressWarnings("unchecked")
    private static Bundle orderArgs(String type) throws Exception {
        // The parts are parsed from the stored order's "items" JSON with the app's own Gson, so
        // the fields map as they do in the app.
        List<ShoppingCar> parts = AppContext.createGson().fromJson(row("goodsOrders", 21).get("items"),
                new TypeToken<List<ShoppingCar>>() {}.getType());
        // The raw list holds the whole parts list as its single element, which is why pages read
        // element 0 of "list".
        ArrayList wrap = new ArrayList();
        wrap.add(parts);
        Bundle b = new Bundle();
        b.putString("id", "21");
        b.putString("orderId", "G20180502001");
        b.putString("storeName", "城东汽修店");
        b.putString("type", type);
        b.putString("GoodsPrice", "158.0");
        // 158.0 and 3 are the order's total price and part count, the values the refund screens
        // start from.
        b.putLong("mNumber", 3);
        b.putParcelableArrayList("list", wrap);
        return b;
    }

    private static <V extends View> V find(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static View item(ListView list, int i) {
        // Passing no convert view builds a fresh row from the adapter's current items, not the one
        // drawn on screen.
        return list.getAdapter().getView(i, null, list);
    }

    private static Bundle args(Intent i, SimpleBackPage page) {
        // The page is asserted before the args are returned, so a wrong destination fails here
        // rather than on a missing argument.
        assertEquals(page.getValue(), i.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        return i.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS);
    }

    /** Opens the refund list from the "me" page as the owner and waits for its rows. */
    private static ListView openList() {
        TestSupport.login("owner");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_me_refund).performClick();
        ListView list = TestSupport.openStarted(main).getView().findViewById(R.id.listView);
        // The owner has two refunds on the server; the list fills asynchronously.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    @Test
    public void refundListShowsEachRefundAndOpensItsDetail() {
        ListView list = openList();
        // Row 0 is a refund in progress and offers the tracking-number button; row 1 is pending
        // and hides it.
        View refunding = item(list, 0);
        assertEquals("李师傅快修", text(refunding, R.id.store_name));
        assertEquals("共4件商品合计￥140.00", text(refunding, R.id.order_amount));
        assertEquals("退款中", text(refunding, R.id.order_status));
        assertEquals(View.VISIBLE, refunding.findViewById(R.id.btn_cancel).getVisibility());
        View pending = item(list, 1);
        assertEquals("待处理", text(pending, R.id.order_status));
        assertEquals(View.GONE, pending.findViewById(R.id.btn_cancel).getVisibility());
        ListView parts = pending.findViewById(R.id.listView);
        assertEquals("机油滤清器", text(item(parts, 0), R.id.goods_name));

        // The pending row's button opens the detail page with that refund's id.
        pending.findViewById(R.id.btn_submit).performClick();
        Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals("51", args(detail, SimpleBackPage.GOODS_REFUND_WATCH).getString("id"));
    }

    @Test
    public void trackingNumberIsRequiredThenStored() throws Exception {
        ListView list = openList();
        item(list, 0).findViewById(R.id.btn_cancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty number only toasts and leaves the dialog open, so its input is filled and
        // confirmed again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入物流单号！", ShadowToast.getTextOfLatestToast());
        // The dialog's input is found by a walk through the decor view instead of by id.
        EditText input = firstEditText((ViewGroup) dialog.getWindow().getDecorView());
        input.setText("9876543210");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "填写物流单号成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0 is refund 52 on the server, so its stored expressCode shows the number reached the
        // server.
        assertEquals("9876543210", row("refunds", 52).get("expressCode").getAsString());

        // The row is changed while holding the database's monitor.
        synchronized (TestSupport.server().db()) { // refunded meanwhile: the server refuses a number, with no result
            row("refunds", 52).addProperty("status", 2);
        }
        sendTrackingNumber(list);
        TestSupport.waitFor(() -> "物流单号输入错误！".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped the request itself fails, which shows a different toast from the
        // refusal just above.
        TestSupport.server().stop();
        sendTrackingNumber(list);
        TestSupport.waitFor(() -> "填写物流单号失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void sendTrackingNumber(ListView list) {
        // Each call reopens the dialog from row 0 and sends a fixed number.
        item(list, 0).findViewById(R.id.btn_cancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText((ViewGroup) dialog.getWindow().getDecorView()).setText("1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first in child order; returns the first EditText found, or null when the tree has
     * none.
     */
    private static EditText firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            EditText found = v instanceof EditText ? (EditText) v
                    : v instanceof ViewGroup ? firstEditText((ViewGroup) v) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void refundDetailShowsTheServersRefund() {
        TestSupport.login("owner");
        Bundle b = new Bundle();
        b.putString("id", "52");
        // Only the id is passed; everything else on the page comes from the server.
        GoodsRefundWatchFragment f = TestSupport.openPage(SimpleBackPage.GOODS_REFUND_WATCH, b);
        TextView time = find(f, R.id.refund_time);
        // The time is set when the server reply arrives, so its text marks the load as done.
        TestSupport.waitFor(() -> time.getText().length() > 0);
        assertEquals("2018-05-04 12:00:00", time.getText().toString());
        assertEquals("G20180502002", text(find(f, R.id.goods_name)));
        assertEquals("退款中", text(find(f, R.id.tv_service_order_stat)));
        assertEquals("4", text(find(f, R.id.refund_number)));
        // The refund shows four parts and the amount with two decimals.
        assertEquals("￥140.00", text(find(f, R.id.refund_money)));
    }

    @Test
    public void choosePartsThenContinueAndCloseWhenTheFormSucceeds() throws Exception {
        TestSupport.login("owner");
        // type "1" is passed through unchanged to the form this screen opens.
        Fragment f = TestSupport.openPage(SimpleBackPage.GOODS_REFUND_CAR, orderArgs("1"));
        ListView list = find(f, R.id.listView);
        CheckBox all = find(f, R.id.cb4);
        assertEquals("城东汽修店", text(find(f, R.id.store_name)));
        // No part starts ticked, so ticking part 0 selects only it: 45.00 × 2 gives GoodsPrice
        // "90.0" and mNumber 2, and select-all stays off.
        item(list, 0).findViewById(R.id.cb_goods).performClick();
        assertFalse(all.isChecked());
        find(f, R.id.btn_save).performClick();
        Bundle form = args(shadowOf(f.getActivity()).getNextStartedActivity(), SimpleBackPage.GOODS_REFUND_DETAIL);
        assertEquals("90.0", form.getString("GoodsPrice"));
        assertEquals(2, form.getLong("mNumber"));
        assertEquals("1", form.getString("type"));
        assertEquals(1, ((List<?>) form.getParcelableArrayList("list").get(0)).size());

        item(list, 1).findViewById(R.id.cb_goods).performClick();
        // With both parts ticked, select-all turns on by itself.
        assertTrue(all.isChecked());
        // Select-all toggles every part: the first tap clears both, the second ticks both.
        all.performClick();
        assertFalse(((CheckBox) item(list, 0).findViewById(R.id.cb_goods)).isChecked());
        all.performClick();
        assertTrue(((CheckBox) item(list, 1).findViewById(R.id.cb_goods)).isChecked());
        item(list, 0).findViewById(R.id.cb_goods).performClick(); // one part off: select-all goes off, the other part stays
        assertFalse(all.isChecked());
        assertTrue(((CheckBox) item(list, 1).findViewById(R.id.cb_goods)).isChecked());

        // Request code 3 with "success" is the reply the form sends back; on it this screen closes
        // with RESULT_OK and catalog "4".
        f.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data_return", "success"));
        assertTrue(f.getActivity().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(f.getActivity()).getResultCode());
        assertEquals("4", shadowOf(f.getActivity()).getResultIntent().getStringExtra("catalog"));
    }

    @Test
    public void applyForReturnAndRefundWithAPicture() throws Exception {
        TestSupport.login("owner");
        GoodsRefundDetailFragment f = TestSupport.openPage(SimpleBackPage.GOODS_REFUND_DETAIL, orderArgs("1"));
        // The amount shown is not GoodsPrice itself, yet the refund stored below is 158.0.
        assertEquals("￥161.16", text(find(f, R.id.et_refund_money)));
        assertEquals("退货数量: 3", text(find(f, R.id.tv_master_technician_number)));
        assertEquals(View.VISIBLE, find(f, R.id.rl_item_number).getVisibility());

        find(f, R.id.lv_evaluate_edit).performClick();
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Type "1" offers five reasons; tapping position 1 copies that reason into the reason
        // field.
        assertEquals(5, reasons.getCount());
        reasons.performItemClick(null, 1, 1);
        assertEquals("配件做工粗糙/有瑕疵", text(find(f, R.id.et_evaluate_text)));

        pickPicture(find(f, R.id.upload_img));

        find(f, R.id.tv_invoice_number).performClick();
        // The invoice row opens the parts view with type "2", the read-only mode tested last.
        Bundle watch = args(shadowOf(f.getActivity()).getNextStartedActivity(), SimpleBackPage.GOODS_REFUND_WATCH_CAR);
        assertEquals("2", watch.getString("type"));

        ((EditText) find(f, R.id.et_refund_instruction)).setText("外壳开裂");
        find(f, R.id.btn_appointment).performClick();
        // The form finishes only after the server accepts the application.
        TestSupport.waitFor(() -> f.getActivity().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(f.getActivity()).getResultCode());
        assertEquals("success", shadowOf(f.getActivity()).getResultIntent().getStringExtra("data_return"));
        List<JsonObject> refunds = TestSupport.server().db().table("refunds");
        // The new application is the last row of the refunds table.
        JsonObject applied = refunds.get(refunds.size() - 1);
        assertEquals("配件做工粗糙/有瑕疵", applied.get("reason").getAsString());
        assertEquals("外壳开裂", applied.get("instruction").getAsString());
        assertEquals(158.0, applied.get("refund").getAsDouble(), 0);
        // Both parts of the order are stored, along with the one picked picture and status 0.
        assertEquals(2, applied.getAsJsonArray("items").size());
        assertEquals(1, applied.getAsJsonArray("images").size());
        assertEquals(0, applied.get("status").getAsInt());
    }

    @Test
    public void refundOnlyFormNeedsAReasonAndReportsARefusal() throws Exception {
        TestSupport.login("tech");
        GoodsRefundDetailFragment f = TestSupport.openPage(SimpleBackPage.GOODS_REFUND_DETAIL, orderArgs("0"));
        assertEquals("￥161.16", text(find(f, R.id.et_refund_money)));
        // Type "0" hides both quantity rows.
        assertEquals(View.GONE, find(f, R.id.rl_item_number).getVisibility());
        assertEquals(View.GONE, find(f, R.id.lv_refund_number).getVisibility());
        // Submitting without a reason is refused on the device with a toast, before any request.
        find(f, R.id.btn_appointment).performClick();
        assertEquals("请输入退款原因!", ShadowToast.getTextOfLatestToast());

        find(f, R.id.lv_evaluate_edit).performClick();
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Type "0" offers three reasons instead of five.
        assertEquals(3, reasons.getCount());
        reasons.performItemClick(null, 2, 2);
        assertEquals("其他原因", text(find(f, R.id.et_evaluate_text)));
        // the order is the owner's, so the server refuses the technician's application
        find(f, R.id.btn_appointment).performClick();
        TestSupport.waitFor(() -> "申请失败！".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the form stays open so the user can try again.
        assertFalse(f.getActivity().isFinishing());
    }

    @Test
    public void partsViewShowsPictureNamePriceAndCount() throws Exception {
        TestSupport.login("owner");
        Fragment f = TestSupport.openPage(SimpleBackPage.GOODS_REFUND_WATCH_CAR, orderArgs("2"));
        // In type "2" the save bar and select-all are hidden, leaving the list for viewing only.
        assertEquals(View.GONE, find(f, R.id.ll_btn_save).getVisibility());
        assertEquals(View.GONE, find(f, R.id.cb4).getVisibility());
        View part = item((ListView) find(f, R.id.listView), 0);
        assertEquals("机油滤清器", text(part, R.id.goods_name));
        assertEquals("￥45.00", text(part, R.id.goods_price));
        // Price is per unit and the count is that part's quantity, so this row is worth 90.00 of
        // the order.
        assertEquals("2", text(part, R.id.goods_count));
        ImageView picture = part.findViewById(R.id.goods_image);
        // The picture loads asynchronously, so the test waits until a bitmap is set.
        TestSupport.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
    }
}
