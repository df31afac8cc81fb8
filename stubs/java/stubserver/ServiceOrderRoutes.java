package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Db.same;

/**
 * Stands in for the backend's service-order endpoints: the order list by role, the order detail, status changes
 * (cancel 5→0, refuse the quotation 20→40, delete), quotations (order → 20) and settlements (order → 30) kept
 * with their work items in the table serviceQuoteRecords, their records and their detail.
 */
public class ServiceOrderRoutes {

    static void register(StubServer s) {
        s.route("api/serviceOrder/list", c -> {
            JsonObject me = c.user();
            boolean buyer = "1".equals(c.param("operateRole"));
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject o : c.db().table("serviceOrders")) {
                if (buyer ? same(o.get("userId"), me.get("id")) : same(o.get("storeId"), me.get("userStoreId"))) {
                    rows.add(o);
                }
            }
            return Db.page(rows, c.number("pageNum", 1), c.number("pageSize", 10));
        });
        s.route("api/serviceOrder/detail", c -> order(c, c.param("id")));
        s.route("api/serviceOrder/update", c -> {
            JsonObject o = order(c, c.param("id"));
            String status = c.param("status");
            int now = o.get("orderStatus").getAsInt();
            if ("-1".equals(status)) {
                c.db().table("serviceOrders").remove(o);
            } else if ("0".equals(status) && now == 5 || "40".equals(status) && now == 20 && same(o.get("userId"), c.user().get("id"))) {
                o.addProperty("orderStatus", Integer.parseInt(status));
            } else {
                throw new ApiError(2, "订单状态不能改为" + status);
            }
            return null;
        });
        s.route("api/serviceOrder/quote", c -> {
            JsonObject o = order(c, c.param("orderId"));
            if (!same(o.get("storeId"), c.user().get("userStoreId"))) throw new ApiError(2, "只有门店可以填写报价单和结算单");
            String type = c.param("type");
            JsonArray items = JsonParser.parseString(c.param("items")).getAsJsonArray();
            if (items.size() == 0) throw new ApiError(2, "请添加作业项目！");
            double goods = 0, working = 0;
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                double amount = item.get("quoteGoodsPrice").getAsDouble() * item.get("quoteGoodsCount").getAsDouble();
                item.addProperty("id", String.valueOf(c.db().nextId()));
                item.addProperty("quoteGoodsAmount", money(amount));
                goods += amount;
                working += item.get("quoteWorkingAmount").getAsDouble();
            }
            double place = Double.parseDouble(c.param("placeAmount"));
            double accessories = Double.parseDouble(c.param("accessoriesAmount"));
            JsonObject r = new JsonObject();
            r.addProperty("id", c.db().nextId());
            r.add("orderId", o.get("id"));
            r.addProperty("type", type);
            r.addProperty("placeAmount", money(place));
            r.addProperty("accessoriesAmount", money(accessories));
            r.addProperty("recordAmount", money(goods + working + place + accessories));
            r.addProperty("recordTime", String.valueOf(System.currentTimeMillis()));
            r.add("items", items);
            c.db().table("serviceQuoteRecords").add(r);
            o.addProperty("orderStatus", "2".equals(type) ? 30 : 20);
            o.addProperty("goodsAmount", money(goods));
            o.addProperty("workingAmount", money(working));
            o.add("placeAmount", r.get("placeAmount"));
            o.add("accessoriesAmount", r.get("accessoriesAmount"));
            o.add("orderTotalprice", r.get("recordAmount"));
            return r.get("id");
        });
        s.route("api/serviceOrder/records", c -> {
            JsonObject o = order(c, c.param("orderId"));
            JsonArray list = new JsonArray();
            for (JsonObject r : c.db().table("serviceQuoteRecords")) {
                if (same(r.get("orderId"), o.get("id")) && r.get("type").getAsString().equals(c.param("type"))) {
                    JsonObject record = new JsonObject();
                    record.addProperty("recordId", r.get("id").getAsString());
                    record.add("recordAmount", r.get("recordAmount"));
                    record.add("recordTime", r.get("recordTime"));
                    list.add(record);
                }
            }
            return list;
        });
        s.route("api/serviceOrder/quoteDetail", c -> {
            c.user();
            JsonObject r = CoreRoutes.find(c.db(), "serviceQuoteRecords", c.param("recordId"));
            if (r == null || !r.get("type").getAsString().equals(c.param("type"))) throw new ApiError(2, "单据不存在");
            JsonObject o = order(c, r.get("orderId").getAsString());
            JsonObject quote = new JsonObject();
            quote.add("orderNo", o.get("orderNo"));
            quote.add("placeAmount", r.get("placeAmount"));
            quote.add("accessoriesAmount", r.get("accessoriesAmount"));
            JsonArray items = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.add("orderNo", o.get("orderNo"));
                item.addProperty("orderId", o.get("id").getAsString());
                items.add(item);
            }
            quote.add("items", items);
            return quote;
        });
    }

    /** The order with this id when the logged-in user bought it or it belongs to the user's store. */
    private static JsonObject order(Call c, String id) {
        JsonObject me = c.user();
        JsonObject o = CoreRoutes.find(c.db(), "serviceOrders", id);
        if (o == null || !same(o.get("userId"), me.get("id")) && !same(o.get("storeId"), me.get("userStoreId"))) {
            throw new ApiError(2, "订单不存在");
        }
        return o;
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }
}
