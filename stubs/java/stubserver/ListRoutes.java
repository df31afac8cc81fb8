package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the backend's plain lists: the user's field-order records, the stores near the user,
 * goods, goods stores and the stores of the order the user is filling in; 10 rows a page.
 */
public class ListRoutes {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // The records the user booked and those booked at the user's store; every catalog lists them all.
        s.route("api/fieldOrder/list", c -> {
            JsonObject user = c.user();
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject o : c.db().table("fieldOrders")) {
                if (same(o, "userId", user.get("id")) || same(o, "storeId", user.get("userStoreId"))) rows.add(o);
            }
            return Db.page(rows, pageNum(c), PAGE_SIZE);
        });
        // Seeded nearest first, with each store's distance from the user in metres.
        s.route("api/garage/list", c -> Db.page(c.db().table("garages"), pageNum(c), PAGE_SIZE));
        s.route("api/goods/list", c -> Db.page(c.db().table("goods"), pageNum(c), PAGE_SIZE));
        s.route("api/goodsStore/list", c -> Db.page(c.db().table("goodsStores"), pageNum(c), PAGE_SIZE));
        s.route("api/orderFill/stores", c -> {
            JsonObject user = c.user();
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject o : c.db().table("shoppingStores")) {
                if (same(o, "userId", user.get("id"))) rows.add(o);
            }
            return Db.page(rows, pageNum(c), PAGE_SIZE);
        });
    }

    static int pageNum(Call c) {
        String p = c.param("pageNum");
        return p == null || !p.matches("\\d+") ? 1 : Integer.parseInt(p);
    }

    static boolean same(JsonObject row, String key, JsonElement value) {
        return value != null && !value.isJsonNull() && row.has(key) && !row.get(key).isJsonNull()
                && row.get(key).getAsString().equals(value.getAsString());
    }
}
