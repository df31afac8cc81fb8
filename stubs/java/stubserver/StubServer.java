package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own HTTP backend: a small JDK HttpServer with in-memory data seeded from
 * stubs/seed.json, answering {code, message, result} JSON (or image bytes) per logged-in user.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final Db db;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private StubServer(int port) throws IOException {
        db = new Db();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        registerRoutes();
    }

    /** The registration list: one line per area. */
    private void registerRoutes() {
        CoreRoutes.register(this);
        AddressRoutes.register(this);
        ServiceOrderRoutes.register(this);
        RefundRoutes.register(this);
        ListRoutes.register(this);
        EvaluationRoutes.register(this);
        StoreRoutes.register(this);
    }

    /** Starts a server on the port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Db db() {
        return db;
    }

    /** Serves the path (without leading slash, e.g. "api/user/login") with the route. */
    public void route(String path, Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Route route = routes.get(ex.getRequestURI().getPath().replaceFirst("^/", ""));
            if (route == null) {
                send(ex, 404, "text/plain;charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(ex, db);
            int status = 200;
            byte[] bytes;
            String type = "application/json;charset=utf-8";
            try {
                synchronized (db) {
                    Object result = route.handle(call);
                    if (result instanceof byte[]) {
                        bytes = (byte[]) result;
                        type = isJpeg(bytes) ? "image/jpeg" : "image/png";
                    } else {
                        bytes = reply(1, "success", result);
                    }
                }
            } catch (ApiError e) {
                status = e.code == 404 ? 404 : 200;
                bytes = reply(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                bytes = reply(500, String.valueOf(e), null);
            }
            send(ex, status, type, bytes);
        } finally {
            ex.close();
        }
    }

    private static byte[] reply(int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("result", GSON.toJsonTree(result));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static boolean isJpeg(byte[] b) {
        return b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Runs the server alone: {@code StubServer [port]} (default 8089). */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server on http://127.0.0.1:" + s.getPort() + "/");
        Thread.currentThread().join();
    }
}
