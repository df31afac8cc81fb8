package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.same;
import static stubserver.Db.text;

/**
 * Stands in for the backend's plain lists: the user's field-order records, the stores near the user,
 * goods, goods stores and the stores of the order the user is filling in; 10 rows a page.
 */
public class ListRoutes {
    static final int PAGE_SIZE = 10;
    /** The store keys that the store lists show. */
    private static final String[] STORE_ROW = {"id", "storeName", "storeLogoId", "storeTechnicianLevel", "storePoint",
            "dist", "brandIcon", "storeTelephone"};

    static void register(StubServer s) {
        // The records the user booked and those booked at the user's store; every catalog lists them all.
        s.route("api/fieldOrder/list", c -> {
            JsonObject user = c.user();
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject o : c.db().table("fieldOrders")) {
                if (same(o.get("userId"), user.get("id")) || same(o.get("storeId"), user.get("userStoreId"))) rows.add(o);
            }
            return Db.page(rows, c.number("pageNum", 1), PAGE_SIZE);
        });
        // Nearest first, by each store's distance from the user in metres.
        s.route("api/garage/list", c -> {
            List<JsonObject> rows = storeRows(c.db());
            rows.sort(Comparator.comparingDouble(r -> Double.parseDouble(text(r, "dist"))));
            return Db.page(rows, c.number("pageNum", 1), PAGE_SIZE);
        });
        s.route("api/goods/list", c -> Db.page(c.db().table("goods"), c.number("pageNum", 1), PAGE_SIZE));
        s.route("api/goodsStore/list", c -> Db.page(storeRows(c.db()), c.number("pageNum", 1), PAGE_SIZE));
        s.route("api/orderFill/stores", c -> {
            JsonObject user = c.user();
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject o : c.db().table("shoppingStores")) {
                if (same(o.get("userId"), user.get("id"))) rows.add(o);
            }
            return Db.page(rows, c.number("pageNum", 1), PAGE_SIZE);
        });
    }

    /** The stores as their settings keep them, with their brand icons and address (area + location). */
    private static List<JsonObject> storeRows(Db db) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject store : db.table("stores")) {
            JsonObject full = StoreRoutes.withBrands(db, store);
            JsonObject row = new JsonObject();
            for (String key : STORE_ROW) row.add(key, full.get(key));
            row.addProperty("storeAddress", text(store, "storeArea") + text(store, "storeLocation"));
            rows.add(row);
        }
        return rows;
    }
}
