package stubserver;

import com.google.gson.JsonObject;

/**
 * Stands in for the backend's login, avatar and image endpoints.
 */
public class CoreRoutes {

    static void register(StubServer s) {
        s.route("api/user/login", c -> {
            String account = c.param("account");
            String password = c.param("password");
            for (JsonObject u : c.db().table("users")) {
                if (u.get("userName").getAsString().equals(account) && u.get("password").getAsString().equals(password)) {
                    JsonObject user = new JsonObject();
                    for (String key : new String[]{"id", "userName", "userRealname", "userStoreId"}) {
                        user.add(key, u.get(key));
                    }
                    JsonObject result = new JsonObject();
                    result.add("user", user);
                    result.add("role", u.get("role"));
                    result.addProperty("token", c.db().newSession(u));
                    return result;
                }
            }
            throw new ApiError(2, "用户名或密码错误");
        });
        s.route("api/user/head", c -> {
            c.user();
            JsonObject u = find(c.db(), "users", c.param("userId"));
            byte[] img = u == null || !u.has("avatar") ? null : c.db().image(u.get("avatar").getAsString());
            if (img == null) throw new ApiError(404, "头像不存在");
            return img;
        });
        s.route("api/img", c -> {
            byte[] img = c.db().image(c.param("id"));
            if (img == null) throw new ApiError(404, "图片不存在");
            return img;
        });
    }

    /** The row of the table whose id equals the given id (compared as text), or null. */
    static JsonObject find(Db db, String table, String id) {
        for (JsonObject row : db.table(table)) {
            if (row.has("id") && row.get("id").getAsString().equals(id)) return row;
        }
        return null;
    }
}
