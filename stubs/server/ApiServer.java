/*
 * Stand-in for the app's API server, its sign-in service and the IM's chat service, which cannot
 * be had here: a small HTTP server on 127.0.0.1 that keeps its data in memory, seeded from
 * server/data.json. It answers each path in the shape the app's response classes parse, takes the
 * request's fields into account, stores what the app writes, and prints each verify code it
 * issues to its log.
 *
 * Run alone: mvn -q compile exec:java -Dexec.mainClass=server.ApiServer [-Dserver.port=PORT]
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** What a path does with the request's fields; its result is written as JSON. */
    public interface Handler {
        Object handle(Request request);
    }

    /** One request: its path and its fields, from a JSON or a form body. */
    public static class Request {
        public final String path;
        public final JSONObject params;

        Request(String path, JSONObject params) {
            this.path = path;
            this.params = params;
        }

        public String string(String key) {
            return params.getString(key);
        }

        public long number(String key, long fallback) {
            Long value = params.getLong(key);
            return value != null ? value : fallback;
        }
    }

    /** The seeded data, changed by what the app writes. */
    public final JSONObject data;

    /** Session tokens of the sign-in service and identity keys of the app's API, to user ids. */
    public final Map<String, Long> sessions = new HashMap<>();
    public final Map<String, Long> identities = new HashMap<>();
    /** Login-protection tokens to user ids, and third-party binding tokens to open ids. */
    public final Map<String, Long> secureTokens = new HashMap<>();
    public final Map<String, String> bindTokens = new HashMap<>();
    /** The verify code last issued for each purpose and phone ("login:138..."). */
    public final Map<String, String> codes = new HashMap<>();

    private final Map<String, Handler> routes = new HashMap<>();
    /** Requests being answered, and when the last one came or went. */
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastRequest;
    private final HttpServer http;

    public ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/data.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        AppApi.register(this);
        IndexApi.register(this);
        WorkbenchApi.register(this);
        LoginService.register(this);
        OrderApi.register(this);
        ChatService.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
    }

    /** The base URL, for the app.server setting: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Whether no request has come or been answered for the given time. */
    public boolean quiet(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastRequest >= millis;
    }

    public void stop() {
        http.stop(0);
    }

    /** The text with each "{server}" made this server's URL, for the images it serves. */
    public String withUrls(String text) {
        return text.replace("{server}", url());
    }

    /** A file of the stand-in's class path, answered as it is. */
    public byte[] resource(String name) {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.getInteger("server.port", 0));
        log("listening on " + server.url());
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    // ---- the app API's envelope

    public static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("errCode", 0);
        answer.put("errMsg", "");
        answer.put("success", true);
        answer.put("data", data);
        return answer;
    }

    public static JSONObject fail(int code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("errCode", code);
        answer.put("errMsg", message);
        answer.put("success", false);
        return answer;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user whose identity key (or session token) the request carries, or null. */
    public JSONObject user(Request request) {
        Long id = identities.get(request.string("identityKey"));
        if (id == null) {
            id = sessions.get(request.string("userKey"));
        }
        return id != null ? find("users", "userId", id) : null;
    }

    /** The row of a seeded list whose field equals the value, or null. */
    public JSONObject find(String list, String field, Object value) {
        JSONArray rows = data.getJSONArray(list);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            Object v = rows.getJSONObject(i).get(field);
            if (v != null && String.valueOf(v).equals(String.valueOf(value))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        lastRequest = System.currentTimeMillis();
        try {
            answer(exchange);
        } finally {
            lastRequest = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        Object answer;
        try {
            Request request = new Request(path, parse(body));
            Handler handler = path.startsWith("img/") ? r -> resource("/server/" + r.path) : routes.get(path);
            log(exchange.getRequestMethod() + " /" + path + (handler == null ? " (unknown path)" : ""));
            answer = handler != null ? handler.handle(request) : fail(404, "接口不存在: " + path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail(500, "服务器错误");
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        if (text.startsWith("{")) {
            return JSON.parseObject(text);
        }
        JSONObject form = new JSONObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
