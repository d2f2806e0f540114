package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the company server that the app talks to (it can't be had here). It answers the
 * paths under /platform/ on 127.0.0.1 in the envelope the app reads ({"code","message","data"}),
 * from an in-memory Store loaded from stubs/seed/*.json. Writes change the store.
 * Run: StubServer.start(port) (0 = any free port), or its main with the port as argument.
 */
public class StubServer {

    public static final String PREFIX = "/platform/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with a code other than "200". */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body that is sent as it is (file downloads). */
    public static class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    public static class Req {
        public String method, path, contentType;
        public byte[] body;
        public final Map<String, String> query = new HashMap<>();
        public Matcher match;
        String session;
        String setSession;
        StubServer server;

        public String q(String name) {
            return query.get(name);
        }

        public long pathId(int group) {
            return Long.parseLong(match.group(group));
        }

        public JsonObject json() {
            String s = new String(body, StandardCharsets.UTF_8);
            return s.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }

        /** The signed-in user of this request's session cookie. */
        public JsonObject user() {
            Long id = session == null ? null : server.sessions.get(session);
            if (id == null) {
                throw new Fail("401", "not signed in");
            }
            return server.store.find("users", "userId", id);
        }

        /** Opens a session for the user; the answer carries its cookie. */
        public void signIn(long userId) {
            setSession = UUID.randomUUID().toString();
            server.sessions.put(setSession, userId);
        }

        public void signOut() {
            if (session != null) {
                server.sessions.remove(session);
            }
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public final Store store;
    final Map<String, Long> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        TaskRoutes.register(this);
        PurchaseRoutes.register(this);
        FileRoutes.register(this);
        NoticeRoutes.register(this);
        FleetRoutes.register(this);
        CrewRoutes.register(this);
        VoyageRoutes.register(this);
        MineRoutes.register(this);
    }

    /** path is relative to /platform/ and may hold regex groups, e.g. "app/ship/(\\d+)". */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer(Store.load());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) {
        try {
            Req req = new Req();
            req.server = this;
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath().substring(PREFIX.length());
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            req.body = readAll(ex.getRequestBody());
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        req.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                Matcher m = Pattern.compile("SESSION=([\\w-]+)").matcher(cookie);
                req.session = m.find() ? m.group(1) : null;
            }
            Object data = null;
            String code = "200", message = "success";
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(req.path);
                if (r.method.equals(req.method) && m.matches()) {
                    req.match = m;
                    route = r;
                    break;
                }
            }
            if (route == null) {
                code = "404";
                message = "no such path: " + req.method + " " + req.path;
            } else {
                try {
                    synchronized (this) {
                        data = route.handler.handle(req);
                    }
                } catch (Fail f) {
                    code = f.code;
                    message = f.getMessage();
                }
            }
            if (req.setSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + req.setSession + "; Path=/");
            }
            byte[] out;
            if (data instanceof Raw) {
                out = ((Raw) data).bytes;
                ex.getResponseHeaders().add("Content-Type", ((Raw) data).type);
            } else {
                JsonObject envelope = new JsonObject();
                envelope.addProperty("code", code);
                envelope.addProperty("message", message);
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) throws Exception {
        return URLDecoder.decode(s, "UTF-8");
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.baseUrl());
    }
}
