package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stub backend's data, in memory: tables seeded from stubs/seed.json, images and sessions.
 */
public class Db {
    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    private final AtomicLong ids = new AtomicLong(100);

    /** Loads the seed file stubs/seed.json. */
    Db() throws IOException {
        File file = new File("stubs/seed.json");
        JsonObject seed;
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                rows.add(o);
                if (o.has("id") && o.get("id").getAsString().matches("\\d+")) {
                    ids.set(Math.max(ids.get(), o.get("id").getAsLong()));
                }
            }
        }
        for (JsonObject img : table("images")) {
            images.put(img.get("id").getAsString(), solidPng(Integer.decode(img.get("color").getAsString())));
        }
    }

    /** The rows of a table; a table not in the seed starts empty. */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new ArrayList<JsonObject>());
        return rows;
    }

    /** A new id, above every numeric id of the seed. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Keeps the bytes of an uploaded image and returns its new id. */
    public synchronized String putImage(byte[] bytes) {
        String id = String.valueOf(nextId());
        images.put(id, bytes);
        return id;
    }

    public synchronized byte[] image(String id) {
        return id == null ? null : images.get(id);
    }

    /** Starts a session for the user and returns its token. */
    public synchronized String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    public synchronized JsonObject session(String token) {
        return sessions.get(token);
    }

    /** One page (1-based) of the items as {items, pageNum}. */
    public static JsonObject page(List<?> items, int pageNum, int pageSize) {
        int from = Math.min(items.size(), Math.max(0, (pageNum - 1) * pageSize));
        int to = Math.min(items.size(), from + pageSize);
        JsonObject page = new JsonObject();
        page.add("items", StubServer.GSON.toJsonTree(new ArrayList<Object>(items.subList(from, to))));
        page.addProperty("pageNum", pageNum);
        return page;
    }

    /** The field as text; "" when missing or null. */
    public static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Whether both values are present and have the same text. */
    public static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && !b.isJsonNull() && a.getAsString().equals(b.getAsString());
    }

    /** The server's placeholder art: a 48x48 PNG of one colour. */
    private static byte[] solidPng(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
