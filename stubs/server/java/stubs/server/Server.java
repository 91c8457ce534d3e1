package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's own HTTP server, for running and testing the app here (the real one
 * can't be reached). It answers the routes the app calls (api/v1..v5/..., see
 * shared/survey/backend.md) with the app's envelopes ({"data": ...} on success,
 * {"error": {"code", "message", "action", ...}} with a proper HTTP status on failure), checks the
 * "Authorization: Bearer" token on the routes that need a user, and reads TP-Country/TP-Locale.
 * It also answers the search engine the session config names (a Meilisearch-compatible
 * POST /indexes/{uid}/search) from the same products, and the few web pages the app opens.
 *
 * State is in memory, seeded at start from one JSON file: -Dstub.seed=PATH, default
 * stubs/server/seed.json relative to the working directory (else /stubs/server/seed.json on the
 * classpath). Strings in it may use {{base}} for this server's base URL.
 *
 * Stand-in-only routes live under /__stub/: GET /__stub/otp?phone=... (or &country_code=, or
 * ?email=) gives the last one-time code sent (also printed on stdout), GET /__stub/routes lists
 * the routes. Everything runs on the JDK's com.sun.net.httpserver plus Gson.
 *
 * Start: Server.start(0) (0 = a free loopback port), then port() / baseUrl(); stop() ends it.
 * From the command line: java -cp <classes>:<gson.jar> stubs.server.Server [port] prints the base
 * URL on its first line of output.
 */
public final class Server {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final Store store;
    private final boolean log;

    private Server(HttpServer http, Store store, boolean log) {
        this.http = http;
        this.store = store;
        this.log = log;
        AuthApi.register(router);
        CatalogApi.register(router);
        CartApi.register(router);
        BidApi.register(router);
        AccountApi.register(router);
        ContentApi.register(router);
        PaymentApi.register(router);
        StubPages.register(router, router);
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:port (0 = any free port), seeded from the seed file. */
    public static Server start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Store store;
        try {
            store = new Store(base, Store.readSeed());
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        Server server = new Server(http, store, Boolean.getBoolean("stub.log"));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": the app's API base URL (paths such as api/v5/info follow it). */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("stub.log") == null)
            System.setProperty("stub.log", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 0);
        Server server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** The path without the leading/trailing slashes, with runs of "/" made one ("//ticket" is sent by the app). */
    static String normalise(String rawPath) {
        String path = URLDecoder.decode(rawPath == null ? "" : rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        return path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;
        Map<String, String> extraHeaders = Map.of();
        String method = exchange.getRequestMethod().toUpperCase();
        URI uri = exchange.getRequestURI();
        String path = normalise(uri.getRawPath());
        try {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet())
                if (!h.getValue().isEmpty())
                    headers.put(h.getKey(), h.getValue().get(0));
            Object result;
            synchronized (store) {
                Req req = new Req(method, path, uri.getRawQuery(), body, headers, store);
                Router.Handler handler = router.find(req);
                if (handler == null)
                    throw new ApiException(404, "No route for " + method + " /" + path + ".");
                result = handler.handle(req);
            }
            if (result instanceof Router.Raw) {
                Router.Raw raw = (Router.Raw) result;
                status = raw.status;
                contentType = raw.contentType;
                bytes = raw.body;
                extraHeaders = raw.headers;
            } else {
                JsonObject envelope = new JsonObject();
                envelope.add("data", result instanceof JsonElement ? (JsonElement) result : Json.of(result));
                status = 200;
                bytes = Json.write(envelope).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiException e) {
            status = e.status;
            bytes = Json.write(e.toJson()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            bytes = Json.write(new ApiException(500, "Server error: " + e).toJson()).getBytes(StandardCharsets.UTF_8);
        }
        if (log) {
            System.out.println("[stub-server] " + method + " /" + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + " -> " + status);
            System.out.flush();
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        for (Map.Entry<String, String> h : extraHeaders.entrySet())
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean noBody = method.equals("HEAD") || status == 204 || status == 304;
        exchange.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody)
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        exchange.close();
    }
}
