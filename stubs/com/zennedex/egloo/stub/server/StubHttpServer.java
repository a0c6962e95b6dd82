/*
 * Stand-in (not the real service): the shared plumbing of the two in-memory stand-in servers,
 * AccpStubServer (account server) and SvcpStubServer (camera-service server). It runs the JDK's
 * com.sun.net.httpserver.HttpServer on 127.0.0.1 (port 0: the system picks a free port), writes
 * JSON with Gson's default settings (as the app reads it: nulls left out), an Html page, a Raw body
 * as it is written (text, a media stream) or a byte[] body with its length (a file), keeps issued
 * tokens with their expiry, pages lists in the app's MList envelope and answers unknown paths with 404.
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class StubHttpServer {
    /** The servers' date format (core/util/DateUtils.FMT_SERVER): yyyyMMdd'T'HHmmss in UTC. */
    public static final DateTimeFormatter SERVER_TIME =
            DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss").withZone(ZoneOffset.UTC);

    protected final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    /** One request as the handlers see it. */
    protected static final class Req {
        public final String method, path, body;
        public final byte[] bytes;
        public final Map<String, String> query;
        final HttpExchange exchange;

        Req(HttpExchange ex, byte[] bytes) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public int intParam(String name, int fallback) {
            try { return Integer.parseInt(query.get(name)); } catch (RuntimeException e) { return fallback; }
        }
    }

    /** A reply: HTTP status and the object written as the JSON body. */
    protected record Reply(int status, Object body) {
        static Reply ok(Object body) { return new Reply(200, body); }
    }

    /** A reply body sent as it is written (text, a media stream), not as JSON. */
    protected interface Raw {
        void write(OutputStream out) throws IOException;
    }

    /** A reply body sent as an HTML page rather than as JSON. */
    protected record Html(String text) {}

    /** Answers one request; null means "no such endpoint" (404). */
    protected abstract Reply handle(Req req) throws Exception;

    /** One area's endpoints, kept in a file of its own; null means "not one of mine". */
    protected interface Routes {
        Reply handle(Req req) throws Exception;
    }

    private final List<Routes> routes = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds an area's endpoints, asked after handle(); returns them for the caller to keep. */
    protected <R extends Routes> R add(R area) {
        routes.add(area);
        return area;
    }

    public synchronized StubHttpServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** The bound port (after start()). */
    public int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    protected String origin() { return "http://127.0.0.1:" + port(); }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex, ex.getRequestBody().readAllBytes());
            reply = handle(req);
            for (int i = 0; reply == null && i < routes.size(); i++) reply = routes.get(i).handle(req);
            if (reply == null) reply = error(404, "no stand-in endpoint for " + req.method + " " + req.path);
            if (reply.body() instanceof Html page) {
                send(ex, reply.status(), "text/html; charset=utf-8", page.text().getBytes(StandardCharsets.UTF_8));
                return;
            }
        } catch (Exception e) {
            reply = error(400, "bad request: " + e);
        }
        if (reply.body() instanceof byte[] file) {
            ex.sendResponseHeaders(reply.status(), file.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(file); } catch (IOException e) { /* the client left */ }
            return;
        }
        if (reply.body() instanceof Raw raw) {
            ex.sendResponseHeaders(reply.status(), 0);
            try (OutputStream os = ex.getResponseBody()) { raw.write(os); } catch (IOException e) { /* the client left */ }
            return;
        }
        // A null body (204 No Content) is sent as no body at all.
        byte[] out = reply.body() == null ? new byte[0] : gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    protected static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return new Reply(status, o);
    }

    /**
     * The tokens a request presents. The header that carries the token is set in code that is not
     * written yet (AccpImpl, EglooServerGenerator), so for now any of these counts: Authorization
     * (with or without a scheme word such as "Bearer"), X-Auth-Token, or a key= query parameter.
     * Point this one method at the final header once that code lands.
     */
    protected static List<String> presentedTokens(Req req) {
        List<String> out = new ArrayList<>();
        String auth = req.header("Authorization");
        if (auth != null && !auth.isBlank()) {
            String[] parts = auth.trim().split("\\s+");
            out.add(parts[parts.length - 1]);
        }
        String x = req.header("X-Auth-Token");
        if (x != null && !x.isBlank()) out.add(x.trim());
        String key = req.query.get("key");
        if (key != null && !key.isBlank()) out.add(key.trim());
        return out;
    }

    /** Issued tokens with their owner and expiry; a token is valid until its expiry. */
    public static final class Tokens {
        public record Issued(String token, String owner, long expiresAtMillis) {
            public String expire() { return SERVER_TIME.format(Instant.ofEpochMilli(expiresAtMillis)); }
        }

        private static final SecureRandom RANDOM = new SecureRandom();
        private final Map<String, Issued> issued = new ConcurrentHashMap<>();
        private final String prefix;
        /** How long a new token lives; tests may shorten it. */
        public volatile long lifetimeMillis = 60 * 60 * 1000L;

        public Tokens(String prefix) { this.prefix = prefix; }

        /** A new token for owner; its expiry (whole seconds) is later than that of previous. */
        public Issued issue(String owner, Issued previous) {
            long expires = (System.currentTimeMillis() + lifetimeMillis) / 1000 * 1000;
            if (previous != null && expires <= previous.expiresAtMillis()) expires = previous.expiresAtMillis() + 1000;
            byte[] b = new byte[16];
            RANDOM.nextBytes(b);
            StringBuilder sb = new StringBuilder(prefix);
            for (byte v : b) sb.append(String.format("%02x", v));
            Issued t = new Issued(sb.toString(), owner, expires);
            issued.put(t.token(), t);
            return t;
        }

        /** The valid (issued, unexpired) token among the presented ones, or null. */
        public Issued check(List<String> presented) {
            long now = System.currentTimeMillis();
            for (String p : presented) {
                Issued t = issued.get(p);
                if (t != null && t.expiresAtMillis() > now) return t;
            }
            return null;
        }

        public void revokeAll(String owner) { issued.values().removeIf(t -> t.owner().equals(owner)); }
    }

    /**
     * One page of items in the MList envelope of AccpResponse/SvcpResponse:
     * {meta:{next, prev, total, limit, offset}, object:[...]}, paged with ?limit=&offset=. next and
     * prev are absolute URLs (Meta.nextOffset parses next with java.net.URL), null at either end.
     * limit and offset are extra meta fields for callers that page by them.
     */
    protected JsonObject page(Req req, List<?> all, int defaultLimit) {
        int limit = Math.max(1, req.intParam("limit", defaultLimit));
        int offset = Math.max(0, req.intParam("offset", 0));
        int total = all.size();
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(total, offset + limit); i++) items.add(gson.toJsonTree(all.get(i)));
        JsonObject meta = new JsonObject();
        String self = origin() + req.path + "?limit=" + limit + "&offset=";
        meta.addProperty("next", offset + limit < total ? self + (offset + limit) : null);
        meta.addProperty("prev", offset > 0 ? self + Math.max(0, offset - limit) : null);
        meta.addProperty("total", total);
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        o.add("object", items);
        return o;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }
}
