/*
 * Robolectric tests for the evaluation pages, run as the store, technician or owner account, or
 * against a freshly started stub server. Pages are opened with TestSupport.openPage, and their
 * arguments are built by args from key and value strings. Results are read from the host
 * activity's shadow once it is finishing. What the server stored is read back through MonkeyApi
 * with fetch. Several tests change the stub database before opening a page, and some run steps
 * while holding its lock, so that replies arrive only after those steps. The recycling checks walk
 * a list with scrollThrough and compare each row with its own item.
 */
package com.ralteno.wukongcar.fragment.master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.adapter.general.GoodsOrderBuyerEvaluateListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Evaluate;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.meidia.ImageGalleryActivity;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.ui.MainActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;
import com.ralteno.wukongcar.widget.SuperRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import cz.msebera.android.httpclient.Header;
import stubserver.StubServer;

import static com.ralteno.wukongcar.TestSupport.pickPicture;
import static com.ralteno.wukongcar.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Evaluations: manage and reply, view one, rate service / field / goods orders, public and goods lists. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {

    /**
     * Keys and values alternate. An odd count throws ArrayIndexOutOfBoundsException, because the
     * last key has no value.
     */
    private static Bundle args(String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) b.putString(keyValues[i], keyValues[i + 1]);
        return b;
    }

    /** Calls the API directly and returns the evaluations of the page it answers. */
    private static List<Evaluate> fetch(Consumer<TextHttpResponseHandler> call) {
        // A one-element array holds the body, because the anonymous handler can only write to an
        // effectively final local through it.
        String[] body = new String[1];
        call.accept(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, String s) {
                body[0] = s;
            }

            @Override
            public void onFailure(int status, Header[] headers, String s, Throwable t) {
                // The failure body is kept as well, so the parse below also runs on an answer the
                // server refused.
                body[0] = s;
            }
        });
        TestSupport.waitFor(() -> body[0] != null);
        // The TypeToken subclass keeps the nested generic type, which Gson needs to build
        // PageBean<Evaluate> items instead of untyped maps.
        ResultBean<PageBean<Evaluate>> r = new Gson().fromJson(body[0], new TypeToken<ResultBean<PageBean<Evaluate>>>() {}.getType());
        return r.getResult().getItems();
    }

    private static void assertResult(Activity page, int code, String key, int value) {
        // The result code and extras are read only once the page is finishing.
        TestSupport.waitFor(page::isFinishing);
        ShadowActivity shadow = shadowOf(page);
        assertEquals(code, shadow.getResultCode());
        // getIntExtra falls back to 0 when the key is missing, so only a non-zero expected value
        // proves that the extra was set.
        assertEquals(value, shadow.getResultIntent().getIntExtra(key, 0));
    }

    @Test
    public void storeManagesEvaluationsAndRepliesFromTheList() {
        // the manage list from the "me" page, its reply page, and the row after the reply
        TestSupport.login("store");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.me_evaluate_manage).performClick();
        // openStarted returns the fragment the click started, and its list view is looked up by id
        // within that fragment's view.
        Fragment list = TestSupport.openStarted(main);
        Activity host = list.getActivity();
        ListView lv = (ListView) list.getView().findViewById(R.id.listView);
        // The store's list holds three evaluations. The first is unanswered and has two pictures;
        // the second is already answered, so its reply button is hidden.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 3);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("车主：13800001111", text(row, R.id.tv_store_name));
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.rb_tech_item_rating)).getRating(), 0);
        assertEquals("文字评价：师傅很专业，轮胎换得很快", text(row, R.id.tv_evaluate_write));
        assertEquals("未回复", text(row, R.id.tv_order_status));
        assertEquals(2, ((GridView) row.findViewById(R.id.gView)).getAdapter().getCount());
        View answered = lv.getAdapter().getView(1, null, lv);
        assertEquals("抱歉让您久等了，我们会改进", text(answered, R.id.order_amount));
        assertEquals(View.GONE, answered.findViewById(R.id.btn_operate).getVisibility());

        row.findViewById(R.id.btn_operate).performClick();
        // The reply page is started for a result. Its intent carries the reply page's value and
        // evaluation id 51 from the first row.
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SimpleBackPage.EVALUATE_REPLAY.getValue(), open.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("51", open.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("evaluateId"));
        Activity replyPage = TestSupport.open(open).getActivity();
        assertEquals(View.VISIBLE, replyPage.findViewById(R.id.ll_imgs).getVisibility());
        ((EditText) replyPage.findViewById(R.id.ev_store_replay)).setText("感谢您的好评");
        replyPage.findViewById(R.id.btn_replay).performClick();
        // A sent reply finishes the page with result code 11 and evaluateStatus 2.
        assertResult(replyPage, 11, "evaluateStatus", 2);

        // Handing that result to the list with request code 1 must refresh the first row so it
        // shows the reply text and the replied status.
        list.onActivityResult(1, 11, shadowOf(replyPage).getResultIntent());
        TestSupport.waitFor(() -> "感谢您的好评".equals(text(lv.getAdapter().getView(0, null, lv), R.id.order_amount)));
        assertEquals("已回复", text(lv.getAdapter().getView(0, null, lv), R.id.tv_order_status));
    }

    @Test
    public void reusedManageRowsShowTheirOwnReplyStateAndRating() {
        TestSupport.login("store");
        List<JsonObject> evaluations = TestSupport.server().db().table("evaluations");
        JsonObject answered = evaluations.get(1);
        JsonObject unanswered = evaluations.get(2);
        for (int i = 0; i < 7; i++) {
            // i / 2 % 2 picks the answered source for i = 0, 1, 4 and 5, and the unanswered one
            // for 2, 3 and 6.
            JsonObject e = (i / 2 % 2 == 0 ? answered : unanswered).deepCopy();
            e.addProperty("eid", 300 + i);
            e.addProperty("evaluateAddTime", 1524000000000L - i);
            // i % 3 == 0 clears the rating and service type of copies 0, 3 and 6, so these mix
            // with both reply states.
            if (i % 3 == 0) { // not rated, no service type
                e.addProperty("evaluatePoint", 0);
                e.remove("storeSerivceType");
            }
            evaluations.add(e);
        }
        Fragment list = TestSupport.openPage(SimpleBackPage.TECHNICIAN_EVALUATE_MANAGE, null);
        ListView lv = (ListView) list.getView().findViewById(R.id.listView);
        // The three seeded evaluations plus seven copies give the ten rows waited for.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 10);
        // Every expectation comes from the item bound to the row. A view reused across answered
        // and unanswered, or rated and unrated, items must switch each of these parts back.
        TestSupport.scrollThrough(lv, (row, item) -> {
            boolean replied = ((Evaluate) item).getEvaluateSellerRespondTime() != null;
            assertEquals(replied ? View.GONE : View.VISIBLE, row.findViewById(R.id.btn_operate).getVisibility());
            assertEquals(replied ? View.VISIBLE : View.GONE, row.findViewById(R.id.order_amount).getVisibility());
            assertEquals(replied ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_replay_time).getVisibility());
            boolean rated = ((Evaluate) item).getEvaluatePoint() > 0;
            assertEquals(rated ? View.VISIBLE : View.GONE, row.findViewById(R.id.rb_tech_item_rating).getVisibility());
            assertEquals(rated, !text(row, R.id.btn_tech_item_score).isEmpty());
            boolean typed = ((Evaluate) item).getStoreSerivceType() != null;
            assertEquals(typed ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_service_type).getVisibility());
        });
    }

    @Test
    public void reusedViewRowsShowTheirOwnScoreAndText() {
        StubServer server = TestSupport.startServer();
        for (int i = 0; i < 10; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("eid", 80 + i);
            e.addProperty("storeId", 1);
            // Even i gives a score of 0 and no text, and odd i a score of 5 with text, so
            // neighbouring rows alternate.
            e.addProperty("evaluatePoint", i % 2 * 5);
            if (i % 2 == 1) e.addProperty("evaluateInfo", "好评" + i);
            e.addProperty("evaluateAddTime", 1530000000000L - i);
            server.db().table("evaluations").add(e);
        }
        Bundle b = new Bundle();
        // The store id is passed as a long under "id".
        b.putLong("id", 1);
        Fragment page = TestSupport.openPage(SimpleBackPage.EVALUATION_DETAIL_LIST, b);
        ListView lv = (ListView) page.getView().findViewById(R.id.listView);
        // Ten rows is one page. The store's seeded evaluations bring the total above that, so only
        // the first page is waited for.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 10);
        TestSupport.scrollThrough(lv, (row, item) -> {
            Evaluate e = (Evaluate) item;
            assertEquals(e.getEvaluatePoint(), ((RatingBar) row.findViewById(R.id.rb_rating)).getRating(), 0);
            assertEquals(e.getEvaluatePoint() > 0, !text(row, R.id.btn_field_item_score).isEmpty());
            // A missing text must show as an empty string, not as the text of the view's earlier
            // row.
            assertEquals(e.getEvaluateInfo() == null ? "" : e.getEvaluateInfo(), text(row, R.id.tv_evaluation_text));
        });
    }

    @Test
    public void oneEvaluationShowsPicturesAndTakesAReply() {
        TestSupport.login("tech");
        // The technician account opens evaluation 54, which is not yet replied to, so the reply
        // form is offered.
        Fragment page = TestSupport.openPage(SimpleBackPage.EVALUATE_WATCH_DETAIL, args("evaluateId", "54"));
        View v = page.getView();
        // The details arrive from the server, so the buyer line is the wait condition before the
        // other fields are read.
        TestSupport.waitFor(() -> "车主：13800001111".equals(text(v, R.id.tv_store_name)));
        assertEquals("场地干净，设备齐全", text(v, R.id.tv_evaluate_write));
        assertEquals(5f, ((RatingBar) v.findViewById(R.id.rb_tech_item_rating)).getRating(), 0);
        assertFalse(text(v, R.id.tv_order_time).isEmpty());
        // Pictures load asynchronously. The third slot getting a bitmap while the fourth stays
        // empty shows that exactly three slots are used.
        TestSupport.waitFor(() -> ((ImageView) v.findViewById(R.id.goods_id_third)).getDrawable() instanceof BitmapDrawable);
        assertNull(((ImageView) v.findViewById(R.id.goods_id_fourth)).getDrawable());
        // Clicking the second picture opens the gallery at index 1 with all three image paths.
        v.findViewById(R.id.goods_id_second).performClick();
        Intent gallery = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("index", -1));
        assertEquals(3, gallery.getStringArrayExtra("images").length);

        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_operate).getVisibility());
        ((EditText) v.findViewById(R.id.ev_store_replay)).setText("欢迎再来");
        v.findViewById(R.id.btn_operate).performClick();
        // The reply time appears only after the server accepts the reply, so it serves as the wait
        // condition. The field then locks and the button hides.
        TestSupport.waitFor(() -> v.findViewById(R.id.tv_replay_time).getVisibility() == View.VISIBLE);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("欢迎再来", text(v, R.id.ev_store_replay));
        assertFalse(v.findViewById(R.id.ev_store_replay).isEnabled());
        assertEquals(View.GONE, v.findViewById(R.id.btn_operate).getVisibility());
        // After the reply, the host activity's result code is 11 even though the page has not been
        // left.
        assertEquals(11, shadowOf(page.getActivity()).getResultCode());
    }

    @Test
    public void ownerRatesAServiceOrderWithAPicture() throws Exception {
        TestSupport.login("owner");
        Fragment page = TestSupport.openPage(SimpleBackPage.SERVICE_BUYER_EVALUATIONS,
                args("orderId", "15", "serviceType", "MAINTENANCE,CREPAIRS", "serviceTime", "1525485600000", "techName", "城东汽修店"));
        View v = page.getView();
        assertEquals("技师/快修站：城东汽修店", text(v, R.id.tv_goods_item_name));
        assertEquals("服务类别：保养修护 汽车维修", text(v, R.id.tv_goods_item_type));
        ((RatingBar) v.findViewById(R.id.rb_tech_item_rating)).setRating(4);
        // The label follows the rating at once, before anything is sent.
        assertEquals("满意", text(v, R.id.btn_item_score));
        ((EditText) v.findViewById(R.id.et_evaluate_text)).setText("洗得很干净");
        pickPicture(v.findViewById(R.id.upload_img));
        assertEquals(1, ((TweetPicturesPreviewer) v.findViewById(R.id.recycler_images)).getPaths().length);
        v.findViewById(R.id.btn_publish_evaluation).performClick();
        // Publishing finishes the page with result code 12 and updateOrderStatus 50.
        assertResult(page.getActivity(), 12, "updateOrderStatus", 50);

        // Reading the evaluation back through the API shows that both the text and a picture list
        // were stored.
        Evaluate stored = fetch(h -> MonkeyApi.evaluateListForView(null, "1", "service", "4", 1, 10, h)).get(0);
        assertEquals("洗得很干净", stored.getEvaluateInfo());
        assertNotNull(stored.getEvaluateDescriptionImgs());
        // the order is rated now: a second rating shows the server's message
        Fragment again = TestSupport.openPage(SimpleBackPage.SERVICE_BUYER_EVALUATIONS, args("orderId", "15", "techName", "城东汽修店"));
        again.getView().findViewById(R.id.btn_publish_evaluation).performClick();
        TestSupport.waitFor(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.getActivity().isFinishing());
    }

    @Test
    public void ownerRatesAFieldOrder() {
        TestSupport.login("owner");
        Bundle b = new Bundle();
        b.putLong("id", 41);
        Fragment page = TestSupport.openPage(SimpleBackPage.FIELD_BUYER_EVALUATE, b);
        View v = page.getView();
        // Order 41 is loaded from the server, so its name is the wait condition before the price
        // and description are checked.
        TestSupport.waitFor(() -> "城东汽修店".equals(text(v, R.id.tv_name)));
        assertEquals("￥50.00", text(v, R.id.tv_order_totla_price_text));
        assertEquals("借用举升机一小时", text(v, R.id.tv_demand_desc));
        ((EditText) v.findViewById(R.id.et_evaluate_text)).setText("举升机好用");
        v.findViewById(R.id.btn_publish_evaluation).performClick();
        // The field form finishes with result code 2, where the service form used 12, and the same
        // updateOrderStatus 50.
        assertResult(page.getActivity(), 2, "updateOrderStatus", 50);
        assertEquals("评价完成！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerRatesEachGoodsOfAnOrderInOneRequest() throws Exception {
        TestSupport.login("owner");
        List<ShoppingCar> goods = new Gson().fromJson("[{goodsId:'31',goodsName:'机油滤清器'},{goodsId:'32',goodsName:'雨刮片'}]",
                new TypeToken<List<ShoppingCar>>() {}.getType());
        // The goods list goes in as the only element of a raw ArrayList, which lets a List be
        // stored under "list" where Parcelable elements are declared.
        ArrayList wrapped = new ArrayList();
        wrapped.add(goods);
        Bundle b = args("orderId", "21");
        b.putParcelableArrayList("list", wrapped);
        Fragment page = TestSupport.openPage(SimpleBackPage.GOODS_BUYER_EVALUATE_LIST, b);
        ListView lv = (ListView) page.getView().findViewById(R.id.listView);
        // Only the first goods' form is filled in; the second is left as the page built it.
        View first = ((GoodsOrderBuyerEvaluateListAdapter) lv.getAdapter()).getItemView(0);
        assertEquals("机油滤清器", text(first, R.id.tv_goods_item_name));
        ((RatingBar) first.findViewById(R.id.rb_tech_item_rating)).setRating(3);
        ((EditText) first.findViewById(R.id.et_evaluate_text)).setText("滤芯正品");
        pickPicture(first.findViewById(R.id.upload_img));
        // One publish click sends both goods, and the page finishes with result code 21 and
        // orderStatus 50.
        page.getView().findViewById(R.id.btn_publish_evaluation).performClick();
        assertResult(page.getActivity(), 21, "orderStatus", 50);

        List<Evaluate> stored = fetch(h -> MonkeyApi.orderGoodsEvaluateList("21", 1, 10, h));
        assertEquals(2, stored.size());
        // The order the server returns is not assumed, so the filter's evaluation is found by its
        // text.
        Evaluate filter = "滤芯正品".equals(stored.get(0).getEvaluateInfo()) ? stored.get(0) : stored.get(1);
        Evaluate wiper = stored.get(0) == filter ? stored.get(1) : stored.get(0);
        assertEquals(3, filter.getEvaluatePoint());
        assertNotNull(filter.getEvaluateDescriptionImgs());
        // The untouched second goods is stored with a score of 5 and no pictures.
        assertEquals(5, wiper.getEvaluatePoint());
        assertNull(wiper.getEvaluateDescriptionImgs());
    }

    @Test
    public void storeEvaluationListPagesPerScoreTabAndShowsCacheOffline() {
        StubServer server = TestSupport.startServer();
        for (int i = 0; i < 10; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("eid", 60 + i);
            e.addProperty("storeId", 1);
            e.addProperty("evaluatePoint", 5);
            // Ten extra five-point evaluations join store 1's three seeded ones, making thirteen.
            e.addProperty("evaluateAddTime", 1520000000000L + i);
            server.db().table("evaluations").add(e);
        }
        Bundle b = new Bundle();
        b.putLong("id", 1);
        Fragment page = TestSupport.openPage(SimpleBackPage.EVALUATION_DETAIL_LIST, b);
        GridView tabs = (GridView) page.getView().findViewById(R.id.gv_view_evaluations);
        ListView lv = (ListView) page.getView().findViewById(R.id.listView);
        TestSupport.waitFor(() -> tabs.getAdapter() != null && lv.getAdapter().getCount() == 10);
        // The tab labels carry counts from the server: thirteen overall and eleven at the top
        // score.
        assertEquals("全部\n(13)", tabs.getAdapter().getItem(0));
        assertEquals("很满意\n(11)", tabs.getAdapter().getItem(1));
        ((SuperRefreshLayout) page.getView().findViewById(R.id.superRefreshLayout)).onScroll(lv, 0, 10, 10);
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 13);

        tabs.performItemClick(null, 2, 2);
        // Tab 2 holds a single evaluation.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("价格公道", text(lv.getAdapter().getView(0, null, lv), R.id.tv_evaluation_text));
        tabs.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 10);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, switching tabs must show what each tab loaded before.
        shadowOf(cm).setActiveNetworkInfo(null);
        tabs.performItemClick(null, 2, 2);
        // Tab 2's earlier page is back at once, without waiting for any request.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("价格公道", text(lv.getAdapter().getView(0, null, lv), R.id.tv_evaluation_text));
        tabs.performItemClick(null, 5, 5); // never loaded: nothing cached to show
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test
    public void garageEvaluationToastsItsRating() {
        Fragment page = TestSupport.openPage(SimpleBackPage.GARAGE_EVALUATE_DETAIL, null);
        ((RatingBar) page.getView().findViewById(R.id.rb_tech_item_rating)).setRating(3);
        assertEquals("评价了3.0星", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsEvaluationsOfAnOrderAreListed() {
        StubServer server = TestSupport.startServer();
        JsonObject second = server.db().table("evaluations").get(4).deepCopy();
        second.addProperty("eid", 56);
        // The copy becomes a second goods evaluation for the same order, with its own photo id 6
        // and a later add time.
        second.addProperty("goodsPhoto", 6);
        second.addProperty("evaluateAddTime", 1524700000000L);
        server.db().table("evaluations").add(second);
        // Answers for photo 5 are held back about half a second, so they come after the row has
        // been reused.
        server.route("api/img", c -> { // photo 5, the first row's, comes late
            if ("5".equals(c.param("id"))) c.db().wait(500);
            return c.db().image(c.param("id"));
        });
        Fragment page = TestSupport.openPage(SimpleBackPage.GOODS_EVALUATE_WATCH_LIST, args("orderId", "20"));
        ListView lv = (ListView) page.getView().findViewById(R.id.listView);
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("火花塞", text(row, R.id.tv_name));
        assertEquals("￥35.00", text(row, R.id.tv_goods_item_amount));
        assertEquals("发货有点慢", text(row, R.id.et_evaluate_text));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_layout).getVisibility());
        // The row shows the seller's reply in its reply section.
        assertEquals("已提醒仓库加快发货", text(row, R.id.tv_reply));
        // the row is reused for the second goods before its first photo arrives: it keeps photo 6
        lv.getAdapter().getView(1, row, lv);
        ImageView icon = row.findViewById(R.id.iv_goods_item_icon);
        TestSupport.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
        // A further second lets the delayed photo 5 come in before the pixel is read.
        long late = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > late);
        assertEquals(0xFF6D4C41, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void repliesTheServerRefusesOrThatFailAreShownAndKeepThePage() {
        TestSupport.login("store");
        // Evaluation 52 is already answered on the server, which refuses the reply, and the page
        // stays open.
        Fragment reply = TestSupport.openPage(SimpleBackPage.EVALUATE_REPLAY, args("evaluateId", "52", "point", "3"));
        ((EditText) reply.getView().findViewById(R.id.ev_store_replay)).setText("谢谢");
        reply.getView().findViewById(R.id.btn_replay).performClick();
        TestSupport.waitFor(() -> "该评价已回复".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reply.getActivity().isFinishing());

        Fragment watch = TestSupport.openPage(SimpleBackPage.EVALUATE_WATCH_DETAIL, args("evaluateId", "53"));
        View button = watch.getView().findViewById(R.id.btn_operate);
        TestSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        synchronized (TestSupport.server().db()) { // answered meanwhile from elsewhere
            // The third stored evaluation is marked as answered after the page has loaded it but
            // before the reply is sent.
            TestSupport.server().db().table("evaluations").get(2).addProperty("evaluateSellerRespondTime", 1525000000000L);
        }
        ((EditText) watch.getView().findViewById(R.id.ev_store_replay)).setText("谢谢");
        button.performClick();
        TestSupport.waitFor(() -> "该评价已回复".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button remains and the result stays cancelled, so the caller is
        // not told of a reply.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(watch.getActivity()).getResultCode());

        // With the server stopped, the send fails outright and shows the failure toast, again
        // without finishing.
        TestSupport.server().stop();
        reply.getView().findViewById(R.id.btn_replay).performClick();
        TestSupport.waitFor(() -> "回复失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reply.getActivity().isFinishing());
    }

    @Test
    public void pagesLeftBeforeTheirRepliesArriveStayQuiet() {
        TestSupport.login("store");
        StubServer server = TestSupport.server();
        Bundle b = new Bundle();
        b.putLong("id", 1);
        synchronized (server.db()) { // no reply arrives before the page is left
            // The list page is removed while its first request is still unanswered.
            leave(TestSupport.openPage(SimpleBackPage.EVALUATION_DETAIL_LIST, b));
        }
        Fragment watch = TestSupport.openPage(SimpleBackPage.EVALUATE_WATCH_DETAIL, args("evaluateId", "53"));
        TestSupport.waitFor(() -> watch.getView().findViewById(R.id.btn_operate).getVisibility() == View.VISIBLE);
        Fragment reply = TestSupport.openPage(SimpleBackPage.EVALUATE_REPLAY, args("evaluateId", "51", "point", "5"));
        // Both replies are sent, and both pages removed, within one hold of the lock, so both
        // answers come back to pages that are gone.
        synchronized (server.db()) {
            ((EditText) watch.getView().findViewById(R.id.ev_store_replay)).setText("欢迎再来");
            watch.getView().findViewById(R.id.btn_operate).performClick();
            leave(watch);
            ((EditText) reply.getView().findViewById(R.id.ev_store_replay)).setText("感谢您的好评");
            reply.getView().findViewById(R.id.btn_replay).performClick();
            leave(reply);
        }
        // After a second both answers have arrived. The stored rows show that leaving a page did
        // not stop its reply from being saved.
        long arrived = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > arrived);
        assertEquals("欢迎再来", server.db().table("evaluations").get(2).get("evaluateSellerRespondInfo").getAsString());
        assertEquals("感谢您的好评", server.db().table("evaluations").get(0).get("evaluateSellerRespondInfo").getAsString());
    }

    private static void leave(Fragment page) {
        // commitNow removes the page at once instead of on a later main-loop pass, so it is gone
        // before the lock is released.
        page.getFragmentManager().beginTransaction().remove(page).commitNow();
    }

    @Test
    public void replyFormsRefuseEmptyTextAndOwnersCannotReply() {
        TestSupport.login("store");
        Fragment reply = TestSupport.openPage(SimpleBackPage.EVALUATE_REPLAY, args("evaluateId", "53", "point", "4", "name", "13700003333"));
        // Opened directly with these arguments, the reply page shows no picture row, unlike the
        // one opened from the manage list.
        assertEquals(View.GONE, reply.getView().findViewById(R.id.ll_imgs).getVisibility());
        // An empty reply is refused before any request, first on the reply page and then on the
        // detail page.
        reply.getView().findViewById(R.id.btn_replay).performClick();
        assertEquals("请输入回复文字！", ShadowToast.getTextOfLatestToast());
        Fragment watch = TestSupport.openPage(SimpleBackPage.EVALUATE_WATCH_DETAIL, args("evaluateId", "53"));
        TestSupport.waitFor(() -> watch.getView().findViewById(R.id.btn_operate).getVisibility() == View.VISIBLE);
        ShadowToast.reset();
        watch.getView().findViewById(R.id.btn_operate).performClick();
        assertEquals("请输入回复文字！", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.getActivity().isFinishing());
        // Fetching through the API confirms that the evaluation still has no reply time.
        Evaluate unanswered = fetch(h -> MonkeyApi.evaluateListForView(null, "1", null, "4", 1, 10, h)).get(0);
        assertEquals("价格公道", unanswered.getEvaluateInfo());
        assertNull(unanswered.getEvaluateSellerRespondTime());

        TestSupport.login("owner");
        Fragment owner = TestSupport.openPage(SimpleBackPage.EVALUATE_WATCH_DETAIL, args("evaluateId", "53"));
        // For an owner, the reply field and button are hidden once the evaluation has loaded.
        TestSupport.waitFor(() -> owner.getView().findViewById(R.id.ev_store_replay).getVisibility() == View.GONE);
        assertEquals(View.GONE, owner.getView().findViewById(R.id.btn_operate).getVisibility());
    }

    @Test
    public void ratingBarsKeepScoresInOneToFive() {
        // out of range: the service form keeps the last score, the field form and the goods rows send 5
        TestSupport.login("owner");
        Fragment service = TestSupport.openPage(SimpleBackPage.SERVICE_BUYER_EVALUATIONS, args("orderId", "14", "techName", "城东汽修店"));
        RatingBar bar = (RatingBar) service.getView().findViewById(R.id.rb_tech_item_rating);
        bar.setRating(2);
        assertEquals("不满意", text(service.getView(), R.id.btn_item_score));
        // Zero is outside one to five. The label shows the top level, yet the score sent stays 2,
        // as the last check confirms.
        bar.setRating(0);
        assertEquals("非常满意", text(service.getView(), R.id.btn_item_score));
        service.getView().findViewById(R.id.btn_publish_evaluation).performClick();
        TestSupport.waitFor(() -> service.getActivity().isFinishing());

        Bundle b = new Bundle();
        b.putLong("id", 41);
        Fragment field = TestSupport.openPage(SimpleBackPage.FIELD_BUYER_EVALUATE, b);
        RatingBar fieldBar = (RatingBar) field.getView().findViewById(R.id.rb_rating);
        fieldBar.setRating(2);
        // After the same 2 then 0, the field form sends 5.
        fieldBar.setRating(0);
        field.getView().findViewById(R.id.btn_publish_evaluation).performClick();
        TestSupport.waitFor(() -> field.getActivity().isFinishing());

        // The two newest evaluations are read newest first: the field rating, then the service
        // rating.
        List<Evaluate> newest = fetch(h -> MonkeyApi.evaluateListForView(null, "1", null, null, 1, 2, h));
        assertEquals(5, newest.get(0).getEvaluatePoint());
        assertEquals(2, newest.get(1).getEvaluatePoint());
    }
}
