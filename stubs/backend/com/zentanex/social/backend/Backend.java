package com.zentanex.social.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on loopback that
 * answers the endpoints the app calls from the state it keeps and the request it gets. Tests and the
 * start command run it ({@link #get()}); it sets the system property {@code yehi.server}, the setting
 * from which {@code URLs} takes the base address. Each area's endpoints are a class named in {@link #APIS}.
 * Answers have the shape the app's {@code BaseBean} parses: {@code code} (1 = ok), {@code success},
 * {@code msg}, {@code data} ({@code rows} for {@code BaseListBean}).
 * Every {@link #route} checks the signature {@code Tools.getSign} adds ({@code timestamp}, {@code sign}:
 * MD5 of the other fields sorted by name as {@code k=v&...&key=<the app's key>}) and refuses a request
 * without a right one; {@link #openRoute} is for clients that don't sign. A signed request names its
 * user by {@code token} ({@link #login}, {@link #userOf}).
 */
public final class Backend {
    /** One area's endpoints: registers its routes and keeps its state. */
    public interface Api {
        void register(Backend backend);
    }

    /** Answers one request: a {@link Reply}, or any other object sent as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final String[] APIS = {
            "com.zentanex.social.backend.UsersAndRoomsApi",
            "com.zentanex.social.backend.LeaveRoomAndPushIdApi",
            "com.zentanex.social.backend.ProfileSetupAndPayApi",
            "com.zentanex.social.backend.BannersApi",
            "com.zentanex.social.backend.SkillsAndSquareApi",
            "com.zentanex.social.backend.UploadsAndSearchApi",
            "com.zentanex.social.backend.DynamicsAndReportsApi",
            "com.zentanex.social.backend.MusicAndRechargeApi",
    };

    private static Backend instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final String SIGN_KEY = "zentanex-yehi-2019";
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Set<String> open = ConcurrentHashMap.newKeySet();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<Class<?>, Api> apis = new LinkedHashMap<>();
    private final HttpServer server;
    private final String url;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("yehi.server", url);
    }

    /** The running server, started on first use. */
    public static synchronized Backend get() {
        if (instance == null) {
            try {
                instance = new Backend();
                String host = (String) Class.forName("com.zentanex.social.yehi.common.api.URLs").getField("HOST").get(null);
                if (!host.equals(instance.url)) {
                    throw new IllegalStateException("URLs was read before the backend stand-in started: start it first");
                }
                for (String name : APIS) {
                    Api api = (Api) Class.forName(name).getDeclaredConstructor().newInstance();
                    instance.apis.put(api.getClass(), api);
                    api.register(instance);
                }
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        // Each Robolectric sandbox runs its own server: the setting names the one of the running test.
        System.setProperty("yehi.server", instance.url);
        return instance;
    }

    /** The state of one area's endpoints, for tests that set it up or look at it. */
    public static <T extends Api> T api(Class<T> type) {
        return type.cast(get().apis.get(type));
    }

    public String url() {
        return url;
    }

    /** Routes a path, given as the app's full URL constant or as the path under the base address; signed requests only. */
    public void route(String path, Handler handler) {
        routes.put(path.startsWith(url) ? path.substring(url.length()) : path.replaceFirst("^/", ""), handler);
    }

    /** Routes a path whose client doesn't sign. */
    public void openRoute(String path, Handler handler) {
        route(path, handler);
        open.add(path.startsWith(url) ? path.substring(url.length()) : path.replaceFirst("^/", ""));
    }

    /** Logs a user in: the token the app keeps (pref {@code token}; its first 8 characters are the 8-character user id). */
    public String login(String userId) {
        String token = userId + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user a request's token names, or null. */
    public String userOf(Request request) {
        String token = request.param("token");
        return token == null ? null : tokens.get(token);
    }

    private static boolean signed(Request request) {
        String sign = request.params.get("sign");
        if (sign == null || request.params.get("timestamp") == null) return false;
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(request.params).entrySet()) {
            if (!e.getKey().equals("sign")) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        b.append("key=").append(SIGN_KEY);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
            return sign.equals(String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> ok(Object data) {
        return answer(1, "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return answer(0, msg, null);
    }

    /** An answer with a list, in {@code BaseListBean}'s shape. */
    public static Map<String, Object> okRows(List<?> rows) {
        Map<String, Object> m = answer(1, "成功", null);
        m.put("rows", rows);
        return m;
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("success", code == 1);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** A reply other than JSON (a file, an error status). */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A request: its form fields (query, url-encoded or multipart), its uploaded files and raw body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange, String path) throws IOException {
            this.method = exchange.getRequestMethod();
            this.path = path;
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            body = readAll(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String otherwise) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? otherwise : v;
        }

        public int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, start);
                if (headerEnd < 0 || next < 0) break;
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String name = between(head, "name=\"", "\"");
                if (name != null) {
                    if (head.contains("filename=\"")) files.put(name, content);
                    else params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String between(String s, String from, String to) {
            int a = s.indexOf(from);
            if (a < 0) return null;
            a += from.length();
            return s.substring(a, s.indexOf(to, a));
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            outer:
            for (int i = from; i <= data.length - part.length; i++) {
                for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            Handler handler = routes.get(path);
            Object result;
            if (handler == null) {
                result = new Reply(404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                try {
                    Request request = new Request(exchange, path);
                    result = open.contains(path) || signed(request) ? handler.handle(request) : fail("签名错误");
                } catch (Exception e) {
                    result = fail(String.valueOf(e.getMessage()));
                }
            }
            Reply reply = result instanceof Reply ? (Reply) result
                    : new Reply(200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
