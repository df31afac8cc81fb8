package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the backend's goods-refund endpoints: apply for a refund of a goods order's parts,
 * list and view the user's refunds, record the tracking number of a refund in status 1.
 * Refund status: 0 pending, 1 refunding (goods to be sent back), 2 refunded, 3 refused.
 */
public class RefundRoutes {

    static void register(StubServer s) {
        s.route("api/refund/apply", c -> {
            JsonObject user = c.user();
            JsonObject order = CoreRoutes.find(c.db(), "goodsOrders", c.param("id"));
            if (order == null || !order.get("userId").equals(user.get("id"))) throw new ApiError(2, "订单不存在");
            if (c.param("reason") == null || c.param("reason").isEmpty()) throw new ApiError(2, "请选择退款原因");
            JsonArray items = new JsonArray();
            int count = 0;
            for (JsonElement e : JsonParser.parseString(c.param("returnJson")).getAsJsonObject().getAsJsonArray("returnJson")) {
                String goodsId = e.getAsJsonObject().get("goodsId").getAsString();
                String n = e.getAsJsonObject().get("count").getAsString();
                for (JsonElement it : order.getAsJsonArray("items")) {
                    if (it.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                        JsonObject part = it.getAsJsonObject().deepCopy();
                        part.addProperty("goodscartCount", n);
                        items.add(part);
                        count += Integer.parseInt(n);
                    }
                }
            }
            if (items.size() == 0) throw new ApiError(2, "请选择退货配件");
            JsonArray images = new JsonArray();
            for (byte[] img : c.files("imgs")) images.add(c.db().putImage(img));
            JsonObject refund = new JsonObject();
            refund.addProperty("id", c.db().nextId());
            refund.add("userId", user.get("id"));
            refund.add("goodsOrderId", order.get("id"));
            for (String key : new String[]{"orderNo", "storeName", "orderStatus", "transPrices"}) refund.add(key, order.get(key));
            for (String key : new String[]{"type", "reason", "instruction", "number"}) refund.addProperty(key, c.param(key));
            refund.addProperty("refund", Double.parseDouble(c.param("refund")));
            refund.addProperty("count", String.valueOf(count));
            refund.addProperty("returnNum", count);
            refund.add("items", items);
            refund.add("images", images);
            refund.addProperty("status", 0);
            refund.addProperty("returnAddtime", System.currentTimeMillis());
            c.db().table("refunds").add(refund);
            return view(refund);
        });
        s.route("api/refund/list", c -> {
            JsonObject user = c.user();
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonObject r : c.db().table("refunds")) {
                if (r.get("userId").equals(user.get("id"))) mine.add(view(r));
            }
            Collections.reverse(mine);
            return Db.page(mine, c.number("pageNum", 1), 10);
        });
        s.route("api/refund/view", c -> view(mine(c)));
        s.route("api/refund/express", c -> {
            JsonObject refund = mine(c);
            String code = c.param("expressCode");
            if (code == null || code.isEmpty()) throw new ApiError(2, "请输入物流单号");
            if (refund.get("status").getAsInt() != 1) throw new ApiError(2, "该退款不需要填写物流单号");
            refund.addProperty("expressCode", code);
            return view(refund);
        });
    }

    /** The logged-in user's refund named by the returnId parameter. */
    private static JsonObject mine(Call c) {
        JsonObject user = c.user();
        JsonObject refund = CoreRoutes.find(c.db(), "refunds", c.param("returnId"));
        if (refund == null || !refund.get("userId").equals(user.get("id"))) throw new ApiError(2, "退款不存在");
        return refund;
    }

    /** A refund as the app reads it: the list reads returnStatus, the detail status. */
    private static JsonObject view(JsonObject refund) {
        JsonObject v = refund.deepCopy();
        v.add("returnId", refund.get("id"));
        v.add("returnStatus", refund.get("status"));
        return v;
    }
}
