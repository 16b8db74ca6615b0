package com.sylevo.cp365.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, used by the tests and the run command only: a small HTTP
 * server on 127.0.0.1 that answers every path AppClient calls from the seed data in
 * stubs/backend/seed and from what the app posted. Each area of the app registers its paths in
 * a Routes class of this package.
 */
public class BackendServer {
    /** Answers one call; the returned object is sent as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One call: its path, query (or form) parameters, headers and raw body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String path, Map<String, String> params, Map<String, String> headers, byte[] body) {
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        /** The parameter, or "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int defValue) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    /** A picture the backend serves under /pic/ and its name. */
    public static class Picture {
        public final String contentType;
        public final byte[] bytes;

        public Picture(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store;
    /** Pictures served at /pic/NAME: those of the seed's pic folder, then the uploaded ones. */
    public final Map<String, Picture> pictures = new HashMap<>();
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();

    public BackendServer(int port) throws IOException {
        store = Store.load("stubs/backend/seed");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        File[] seedPictures = new File("stubs/backend/seed/pic").listFiles();
        for (File file : seedPictures == null ? new File[0] : seedPictures) {
            pictures.put(file.getName(), new Picture("image/png", Files.readAllBytes(file.toPath())));
        }
        CoreRoutes.register(this);

        SignInRoutes.register(this);

        SearchRoutes.register(this);

        BookingRoutes.register(this);

        OrderRoutes.register(this);

        InsuranceRoutes.register(this);

        PersonalRoutes.register(this);

        StartRoutes.register(this);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer(0);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The reply envelope of a success. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "0000");
        reply.put("message", "成功");
        reply.put("data", data);
        return reply;
    }

    /** The reply envelope of a refusal, with its reason. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "0001");
        reply.put("message", message);
        return reply;
    }

    /** Items pageNo (from 1) of pages of pageSize items. */
    public static <T> List<T> page(List<T> items, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        if (from >= items.size() || pageSize <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        String path = exchange.getRequestURI().getPath();
        Picture picture = path.startsWith("/pic/") ? pictures.get(path.substring(5)) : null;
        if (picture != null) {
            exchange.getResponseHeaders().set("Content-Type", picture.contentType);
            exchange.sendResponseHeaders(200, picture.bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(picture.bytes);
            }
            return;
        }
        Handler handler = routes.get(path);
        int status = 200;
        Object reply;
        if (handler == null) {
            status = 404;
            reply = fail("no such path: " + path);
        } else {
            try {
                synchronized (store) {
                    reply = handler.handle(new Request(path, params, headers, body));
                }
            } catch (Exception e) {
                status = 500;
                reply = fail(String.valueOf(e));
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the backend on the port given (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.server.start();
        System.out.println("backend at " + backend.url());
    }
}
