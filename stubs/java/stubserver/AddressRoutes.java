package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the backend's address book: each logged-in user's delivery addresses (table
 * "addresses"), listed default first then newest first; a new default clears the others' flag.
 */
public class AddressRoutes {
    /** The phone rule of the backend; a phone it rejects answers code 1001200. */
    private static final String MOBILE = "1[356789]\\d{9}";
    private static final String[] FIELDS = {"addressInfo", "addressMobile", "addressTelephone", "addressTruename", "addressZip", "areaId"};

    static void register(StubServer s) {
        s.route("api/address/list", c -> {
            List<JsonObject> mine = mine(c);
            mine.sort(Comparator.comparing((JsonObject a) -> !"1".equals(a.get("daddress").getAsString()))
                    .thenComparing(a -> -a.get("id").getAsLong()));
            return Db.page(mine, 1, Math.max(1, mine.size()));
        });
        s.route("api/address/item", c -> find(c));
        s.route("api/address/add", c -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", c.db().nextId());
            a.add("userId", c.user().get("id"));
            save(c, a);
            c.db().table("addresses").add(a);
            return a;
        });
        s.route("api/address/edit", c -> save(c, find(c)));
        s.route("api/address/delete", c -> {
            c.db().table("addresses").remove(find(c));
            return null;
        });
    }

    /** The logged-in user's addresses. */
    private static List<JsonObject> mine(Call c) {
        String userId = c.user().get("id").getAsString();
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject a : c.db().table("addresses")) {
            if (a.get("userId").getAsString().equals(userId)) mine.add(a);
        }
        return mine;
    }

    /** The logged-in user's address named by the "id" parameter. */
    private static JsonObject find(Call c) {
        for (JsonObject a : mine(c)) {
            if (a.get("id").getAsString().equals(c.param("id"))) return a;
        }
        throw new ApiError(2, "收货地址不存在");
    }

    /** Checks the phone, copies the sent fields onto the address and keeps one default per user. */
    private static JsonObject save(Call c, JsonObject a) {
        if (c.param("addressMobile") == null || !c.param("addressMobile").matches(MOBILE)) {
            throw new ApiError(1001200, "手机号格式错误");
        }
        for (String f : FIELDS) a.addProperty(f, c.param(f));
        a.addProperty("daddress", "1".equals(c.param("daddress")) ? "1" : "0");
        if ("1".equals(c.param("daddress"))) {
            for (JsonObject other : mine(c)) {
                if (other != a) other.addProperty("daddress", "0");
            }
        }
        return a;
    }
}
