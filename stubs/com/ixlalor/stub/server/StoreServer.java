// Stand-in for the store's API server, which cannot be had here: a JDK HTTP server on loopback at
// a free port. Each area's routes (a StoreRoutes class listed in Routes) compute their answers
// from the data files under stubs/data (class path /stubdata/) and the request.
package com.ixlalor.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StoreServer {

    /** The setting RetrofitManager's base URL comes from (see OnePlusHardcodeUtils). */
    public static final String BASE_URL_PROPERTY = "mall.base.url";

    /** Computes the `data` of one endpoint's answer; a byte[] is sent as it is (a media file). */
    public interface Handler {
        Object answer(StoreRequest request);
    }

    /** Where a StoreRoutes class registers its endpoints. */
    public static final class Router {
        private final Map<String, Handler> handlers = new HashMap<>();

        public void on(String path, Handler handler) {
            handlers.put(path, handler);
        }
    }

    /** Thrown by a handler to answer with a failure code and message instead of data. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private StoreServer() {
    }

    /**
     * Starts the server once per JVM and returns its base URL, also set as the system property
     * {@link #BASE_URL_PROPERTY}. A property set before (e.g. by the build) names the port to use.
     */
    public static synchronized String start() throws IOException {
        String preset = System.getProperty(BASE_URL_PROPERTY);
        if (server != null) {
            return preset;
        }
        int port = preset == null ? 0 : URI.create(preset).getPort();
        Router router = new Router();
        for (StoreRoutes routes : Routes.ALL) {
            routes.addTo(router);
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            // Already served in this JVM, from another class loader (a Robolectric sandbox).
            return preset;
        }
        server.createContext("/", exchange -> serve(router, exchange));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "store-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(Router router, HttpExchange exchange) throws IOException {
        Handler handler = router.handlers.get(exchange.getRequestURI().getPath());
        int status = HttpURLConnection.HTTP_OK;
        byte[] file = null;
        JsonObject envelope = new JsonObject();
        if (handler == null) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            envelope.addProperty("code", HttpURLConnection.HTTP_NOT_FOUND);
            envelope.addProperty("msg", "no such endpoint");
        } else {
            try {
                Object data = handler.answer(new StoreRequest(exchange));
                file = data instanceof byte[] ? (byte[]) data : null;
                envelope.addProperty("code", HttpURLConnection.HTTP_OK);
                envelope.addProperty("msg", "success");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (Failure failure) {
                envelope.addProperty("code", failure.code);
                envelope.addProperty("msg", failure.getMessage());
            } catch (RuntimeException e) {
                status = HttpURLConnection.HTTP_INTERNAL_ERROR;
                envelope.addProperty("code", HttpURLConnection.HTTP_INTERNAL_ERROR);
                envelope.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] body = file != null ? file : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
