package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stub backend: its parameters (query, urlencoded form or multipart text),
 * its uploaded files, the logged-in user from the {@code token} header, and the data.
 */
public class Call {
    private final Map<String, List<String>> params = new HashMap<String, List<String>>();
    private final Map<String, List<byte[]>> files = new HashMap<String, List<byte[]>>();
    private final String token;
    private final Db db;

    Call(HttpExchange ex, Db db) throws IOException {
        this.db = db;
        this.token = ex.getRequestHeaders().getFirst("token");
        Forms.parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            Forms.parseMultipart(body, boundary, params, files);
        } else if (body.length > 0) {
            Forms.parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    /** The first value of the parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The parameter as a number; the default when it is missing or not a number. */
    public int number(String name, int otherwise) {
        String p = param(name);
        return p == null || !p.matches("\\d+") ? otherwise : Integer.parseInt(p);
    }

    /** The multipart files sent under this name, in order; empty when none. */
    public List<byte[]> files(String name) {
        List<byte[]> list = files.get(name);
        return list == null ? Collections.<byte[]>emptyList() : list;
    }

    /** The logged-in user; throws ApiError(3) when the token header names no session. */
    public JsonObject user() {
        JsonObject user = token == null ? null : db.session(token);
        if (user == null) throw new ApiError(3, "请先登录");
        return user;
    }

    public Db db() {
        return db;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
