// Stands in for the app's server (ApiService paths, forum, downloads, uploads and web pages).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement server: a JDK HttpServer with one router. POST paths of ApiService answer in the
 * BaseResponse envelope, the forum paths in their own envelopes, GET paths serve images, uploads,
 * APKs, videos and web pages. Paths are matched on their last segments, so any base path works.
 */
public final class GameServer {
    public static final int DEFAULT_PORT = 8089;

    /** A handler whose result is the data of a BaseResponse. */
    interface Api {
        Object handle(Req r);
    }

    /** A handler that writes its own answer. */
    interface Raw {
        void handle(Req r) throws IOException;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Map<String, Api> api = new HashMap<>();
    final Map<String, Raw> raw = new HashMap<>();
    private final java.util.Queue<String> served = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private final java.util.Queue<String> received = new java.util.concurrent.ConcurrentLinkedQueue<>();

    private GameServer(int port, Store store) throws IOException {
        this.store = store;
        AccountRoutes.register(this);
        GameRoutes.register(this);
        TradeRoutes.register(this);
        ForumRoutes.register(this);
        WebPages.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 picks a free one) with the data of the seed file. */
    public static GameServer start(int port) throws IOException {
        return new GameServer(port, Store.load());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's setting takes, e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The server's live data as seeded (config, version, ...), for a caller in the same process to change. */
    public JsonObject seed() {
        return store.seed;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        GameServer server = start(port);
        System.out.println("Game server listening on " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        String asked = "/" + ex.getRequestURI().getPath().replaceFirst("^/+", "");
        received.add(asked);
        try {
            Req r = new Req(ex, store);
            String[] seg = r.path.isEmpty() ? new String[0] : r.path.split("/");
            // Try the whole path, then drop leading segments (a base path of the client).
            for (int from = 0; from < seg.length; from++) {
                String key = String.join("/", java.util.Arrays.copyOfRange(seg, from, seg.length));
                Raw handler = raw.get(key);
                if (handler != null) {
                    synchronized (store) {
                        handler.handle(r);
                    }
                    return;
                }
                Api a = api.get(key);
                if (a != null) {
                    JsonObject env;
                    synchronized (store) {
                        env = envelope(a, r);
                    }
                    send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (!WebPages.serveFile(this, r)) {
                send(ex, 404, "text/html; charset=utf-8", WebPages.page("404", "<p>没有这个页面：/" + Store.esc(r.path) + "</p>").getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            served.add(asked);
        }
    }

    /** How many answered requests had a path ending in the given one (for a caller waiting on the app). */
    public int requests(String pathEnd) {
        return (int) served.stream().filter(p -> p.endsWith("/" + pathEnd)).count();
    }

    /** How many requests with a path ending in the given one came in, answered or not yet. */
    public int received(String pathEnd) {
        return (int) received.stream().filter(p -> p.endsWith("/" + pathEnd)).count();
    }

    /** The verify code last sent to a mobile and not used yet, as its owner would read it in the message. */
    public String lastCode(String mobile) {
        synchronized (store) {
            String[] c = store.codes.get(mobile);
            return c == null ? null : c[0];
        }
    }

    private static JsonObject envelope(Api a, Req r) {
        JsonObject status = new JsonObject();
        JsonElement data = JsonNull.INSTANCE;
        try {
            data = Store.tree(a.handle(r));
            status.addProperty("succeed", 1);
            status.addProperty("error_code", 0);
            status.addProperty("error_desc", "");
        } catch (Fail f) {
            status.addProperty("succeed", 0);
            status.addProperty("error_code", f.code);
            status.addProperty("error_desc", f.getMessage());
        }
        JsonObject env = new JsonObject();
        env.add("status", status);
        env.add("data", data);
        return env;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A refused request: succeed 0 with this error code and description. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }

        Fail(String desc) {
            this(1001, desc);
        }
    }
}
