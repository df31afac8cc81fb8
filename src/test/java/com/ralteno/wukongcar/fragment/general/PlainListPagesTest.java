/*
 * Robolectric tests that open each list page through TestSupport.openPage against the stub server,
 * wait until the adapter holds the expected number of rows, and then read text, visibility and
 * child adapters out of the row views. The rows helper builds every row with a null convertView,
 * so those checks see freshly bound rows. The recycling test instead walks the list with
 * TestSupport.scrollThrough and compares each row with its own item. The order-fill test logs in
 * before opening its page; the other tests start the server first.
 */
package com.ralteno.wukongcar.fragment.general;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.Garage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.ralteno.wukongcar.TestSupport.text;
import static org.junit.Assert.assertEquals;

/** The list pages opened through the page host, each showing the stub server's rows. */
@RunWith(RobolectricTestRunner.class)
public class PlainListPagesTest {

    /** Opens the page and returns its rows once the server's page has arrived. */
    private View[] rows(SimpleBackPage page, int count) {
        // The page comes back as a GeneralListFragment, and its list view is read directly through
        // the mListView field.
        GeneralListFragment<?> fragment = TestSupport.openPage(page, null);
        ListView list = fragment.mListView;
        // The server answers asynchronously, so rows read before the count matches would come from
        // an empty or partial adapter.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == count);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter inflate a new row each time, so no row can
            // carry state left by another.
            rows[i] = list.getAdapter().getView(i, null, list);
        }
        return rows;
    }

    @Test
    public void garagesShowDistanceLevelRatingAndBrands() {
        TestSupport.startServer();
        View[] rows = rows(SimpleBackPage.GARAGE_LIST, 2);
        assertEquals("城东汽修店", text(rows[0], R.id.tv_field_item_name));
        assertEquals("850m", text(rows[0], R.id.tv_tech_item_distance));
        assertEquals("区域店", text(rows[0], R.id.btn_tech_item_level));
        assertEquals("4.5分", text(rows[0], R.id.btn_tech_item_score));
        // The rating bar must hold the same score that the score label prints, within 0.01.
        assertEquals(4.5f, ((RatingBar) rows[0].findViewById(R.id.rb_tech_item_rating)).getRating(), 0.01);
        // The brand grid's own adapter counts two brands for the first garage and one for the
        // second; when brands are present, the no-brand label is gone.
        assertEquals(2, ((GridView) rows[0].findViewById(R.id.garage_brand_name)).getAdapter().getCount());
        assertEquals(View.GONE, rows[0].findViewById(R.id.tv_carbrand_invisiable).getVisibility());
        assertEquals("2.5km", text(rows[1], R.id.tv_tech_item_distance));
        assertEquals("社区店", text(rows[1], R.id.btn_tech_item_level));
        assertEquals("5.0分", text(rows[1], R.id.btn_tech_item_score));
        assertEquals(1, ((GridView) rows[1].findViewById(R.id.garage_brand_name)).getAdapter().getCount());
    }

    @Test
    public void reusedGarageRowsShowTheirOwnLevelAndBrands() {
        TestSupport.startServer();
        List<JsonObject> stores = TestSupport.server().db().table("stores");
        for (int i = 0; i < 8; i++) {
            // Each extra store is a deep copy of the second seeded store, so changing the copy
            // leaves the seeded row untouched.
            JsonObject store = stores.get(1).deepCopy();
            store.addProperty("id", 200 + i);
            store.addProperty("dist", String.valueOf(3000 + i));
            // Copies 0 to 4 get no level and an empty brand list, and copies 5 to 7 get level "0"
            // and brand "5". With the two seeded stores that makes the ten rows waited for below.
            store.addProperty("storeTechnicianLevel", i < 5 ? null : "0");
            store.addProperty("storeBrandIds", i < 5 ? "" : "5");
            stores.add(store);
        }
        GeneralListFragment<?> fragment = TestSupport.openPage(SimpleBackPage.GARAGE_LIST, null);
        ListView list = fragment.mListView;
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 10);
        // Each row view is checked against the item it shows. A view reused from a ranked garage
        // for an unranked one, or the reverse, must have its level button and no-brand label
        // reset.
        TestSupport.scrollThrough(list, (row, item) -> {
            boolean ranked = ((Garage) item).getStoreTechnicianLevel() != null;
            assertEquals(ranked ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.btn_tech_item_level).getVisibility());
            assertEquals(ranked ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_carbrand_invisiable).getVisibility());
        });
    }

    @Test
    public void goodsShowNamePriceRatingAndSales() {
        TestSupport.startServer();
        View[] rows = rows(SimpleBackPage.GOODS_LIST, 3);
        assertEquals("机油滤清器", text(rows[0], R.id.tv_field_item_name1));
        assertEquals("￥45.00", text(rows[0], R.id.tv_price));
        assertEquals("4.8分", text(rows[0], R.id.btn_tech_item_score));
        assertEquals("已售126", text(rows[0], R.id.tv_sale_num));
        assertEquals("5.0分", text(rows[2], R.id.btn_tech_item_score));
    }

    @Test
    public void goodsStoresShowAddressAndPhone() {
        TestSupport.startServer();
        View[] rows = rows(SimpleBackPage.GOODS_STORE_LIST, 2);
        assertEquals("城东汽修店", text(rows[0], R.id.tv_store_item_name));
        assertEquals("4.5分", text(rows[0], R.id.btn_tech_item_score));
        assertEquals("广东省 广州市 天河区天河路88号", text(rows[0], R.id.tv_goods_area));
        assertEquals("02088886666", text(rows[0], R.id.tv_goods_phone));
    }

    @Test
    public void orderFillStoresShowTitleAndInvoiceToggle() {
        TestSupport.login("owner");
        View row = rows(SimpleBackPage.ORDER_FILL_STORE_LIST, 2)[0];
        assertEquals("城东汽修店", text(row, R.id.title));
        EditText invoice = (EditText) row.findViewById(R.id.order_invoice);
        // The first click on the default toggle shows the invoice label and input and hides the
        // choose prompt.
        row.findViewById(R.id.user_default).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.tv_invoice_choose).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_invoice).getVisibility());
        assertEquals(View.VISIBLE, invoice.getVisibility());
        // Text is typed before the second click, so the checks below show that turning invoicing
        // off also clears what was entered.
        invoice.setText("某某公司");
        row.findViewById(R.id.user_default).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_invoice_choose).getVisibility());
        assertEquals(View.GONE, invoice.getVisibility());
        assertEquals("", invoice.getText().toString());
    }
}
