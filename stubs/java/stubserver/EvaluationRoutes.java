package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Db.text;

/**
 * Stands in for the backend's evaluation endpoints: owners rate their service, field and goods orders
 * (with pictures), stores list and answer the evaluations of their orders, anyone lists a goods' or
 * store's evaluations by score. Rows live in the "evaluations" table (fields as the app's Evaluate and
 * GoodsEvaluate beans, plus storeId, userId, goodsId and evaluateType "service"/"field"/"goods").
 */
public class EvaluationRoutes {

    private static final String[][] ORDER_TABLES = {{"serviceOrders", "service"}, {"fieldOrders", "field"}, {"goodsOrders", "goods"}};

    static void register(StubServer s) {
        s.route("api/evaluate/carOwnerEvaluateOrder", c -> {
            JsonObject user = c.user();
            String orderId = c.param("orderId");
            JsonObject order = null;
            String type = null;
            for (String[] t : ORDER_TABLES) {
                order = CoreRoutes.find(c.db(), t[0], orderId);
                if (order != null) {
                    type = t[1];
                    break;
                }
            }
            if (order == null || !text(order, "userId").equals(text(user, "id"))) throw new ApiError(2, "订单不存在");
            if ("50".equals(text(order, "orderStatus"))) throw new ApiError(2, "该订单已评价");
            JsonArray items = JsonParser.parseString(c.param("evaluateJson")).getAsJsonArray();
            if (items.size() == 0) throw new ApiError(2, "请完成评价");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement el : items) {
                JsonObject item = el.getAsJsonObject();
                int point = Integer.parseInt(text(item, "evaluatePoint"));
                if (point < 1 || point > 5) throw new ApiError(2, "评分应为1到5分");
                String goodsId = text(item, "goodsId");
                JsonObject e = new JsonObject();
                e.addProperty("eid", c.db().nextId());
                e.addProperty("evaluateType", type);
                e.addProperty("orderId", Long.valueOf(orderId));
                e.add("storeId", order.get("storeId"));
                e.add("userId", user.get("id"));
                e.addProperty("userMobile", order.has("userMobile") ? text(order, "userMobile")
                        : order.has("userName") ? text(order, "userName") : text(user, "userName"));
                e.addProperty("evaluatePoint", point);
                e.add("evaluateInfo", item.get("evaluateInfo"));
                e.addProperty("evaluateAddTime", System.currentTimeMillis());
                e.addProperty("evaluateStatus", 1);
                e.addProperty("orderTotalprice", number(order, "orderTotalprice"));
                e.add("storeSerivceType", order.get("storeSerivceType"));
                e.add("orderMsg", order.get("orderMsg"));
                if (!goodsId.isEmpty()) {
                    e.addProperty("goodsId", goodsId);
                    for (JsonElement g : order.has("items") ? order.getAsJsonArray("items") : new JsonArray()) {
                        JsonObject goods = g.getAsJsonObject();
                        if (goodsId.equals(text(goods, "goodsId"))) {
                            e.add("goodsName", goods.get("goodsName"));
                            e.addProperty("goodsPrice", number(goods, "goodscartPrice"));
                            e.add("goodsPhoto", goods.get("goodsPhoto"));
                        }
                    }
                }
                // the pictures come under the goods id, or under the order id for a service or field order
                List<String> imgs = new ArrayList<String>();
                for (byte[] bytes : c.files(goodsId.isEmpty() ? orderId : goodsId)) imgs.add(c.db().putImage(bytes));
                if (!imgs.isEmpty()) e.addProperty("evaluateDescriptionImgs", String.join(",", imgs));
                rows.add(e);
            }
            c.db().table("evaluations").addAll(rows);
            if (order.get("orderStatus").getAsJsonPrimitive().isString()) order.addProperty("orderStatus", "50");
            else order.addProperty("orderStatus", 50);
            return null;
        });
        s.route("api/evaluate/viewEvaluatePointNum", c -> {
            int[] counts = new int[6];
            for (JsonObject e : matching(c, null)) {
                counts[0]++;
                int point = e.get("evaluatePoint").getAsInt();
                if (point > 0) counts[point]++; // 0: not rated
            }
            JsonObject r = new JsonObject();
            r.addProperty("all", counts[0]);
            for (int p = 5; p >= 1; p--) r.addProperty("point" + p, counts[p]);
            return r;
        });
        s.route("api/evaluate/evaluateListForView", c -> page(c, matching(c, c.param("evaluatePoint"))));
        s.route("api/evaluate/evaluateView", c -> {
            JsonObject e = find(c.db(), c.param("evaluateId"));
            if (e == null) throw new ApiError(2, "评价不存在");
            return e;
        });
        s.route("api/evaluate/sellerEvaluateList", c -> {
            String storeId = text(c.user(), "userStoreId");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject e : c.db().table("evaluations")) {
                if (text(e, "storeId").equals(storeId)) rows.add(e);
            }
            return page(c, rows);
        });
        s.route("api/evaluate/sellerEvaluateOrder", c -> {
            JsonObject user = c.user();
            JsonObject e = find(c.db(), c.param("evaluateId"));
            String reply = c.param("respondInfo");
            if (e == null || !text(e, "storeId").equals(text(user, "userStoreId"))) throw new ApiError(2, "只能回复本店的评价");
            if (e.has("evaluateSellerRespondTime") && !e.get("evaluateSellerRespondTime").isJsonNull()) throw new ApiError(2, "该评价已回复");
            if (reply == null || reply.trim().isEmpty()) throw new ApiError(2, "请输入回复文字！");
            e.addProperty("evaluateSellerRespondInfo", reply);
            e.addProperty("evaluateSellerRespondTime", System.currentTimeMillis());
            e.addProperty("evaluateStatus", 2);
            return e;
        });
        s.route("api/evaluate/orderGoodsEvaluateList", c -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject e : c.db().table("evaluations")) {
                if (text(e, "orderId").equals(c.param("orderId")) && !text(e, "goodsId").isEmpty()) rows.add(e);
            }
            return page(c, rows);
        });
        s.route("api/evaluate/placeViewDetail", c -> {
            JsonObject user = c.user();
            JsonObject order = CoreRoutes.find(c.db(), "fieldOrders", c.param("orderId"));
            if (order == null || !(text(order, "userId").equals(text(user, "id")) || text(order, "storeId").equals(text(user, "userStoreId")))) {
                throw new ApiError(2, "订单不存在");
            }
            return order;
        });
    }

    /** The evaluations of the goods / store / type asked for (each filter only when given), with the score if given. */
    private static List<JsonObject> matching(Call c, String point) {
        String storeId = "0".equals(c.param("storeId")) ? null : c.param("storeId");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject e : c.db().table("evaluations")) {
            if (matches(e, "goodsId", c.param("goodsId")) && matches(e, "storeId", storeId)
                    && matches(e, "evaluateType", c.param("evaluateType")) && matches(e, "evaluatePoint", point)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private static boolean matches(JsonObject e, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || text(e, key).equals(wanted);
    }

    /** The page asked for (pageNum, pageSize; default 1 and 10), newest first. */
    private static JsonObject page(Call c, List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(b.get("evaluateAddTime").getAsLong(), a.get("evaluateAddTime").getAsLong()));
        return Db.page(rows, c.number("pageNum", 1), c.number("pageSize", 10));
    }

    private static JsonObject find(Db db, String eid) {
        for (JsonObject e : db.table("evaluations")) {
            if (text(e, "eid").equals(eid)) return e;
        }
        return null;
    }

    private static double number(JsonObject o, String key) {
        String v = text(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
