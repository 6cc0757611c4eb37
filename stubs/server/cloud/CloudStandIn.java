// Stand-in for the app's cloud (stubs/server): an HTTP server over in-memory state seeded from seed.json, answering in the app's BaseData envelope.
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Start with {@link #start(int, String)} (port 0 picks a free port). The seed is read from the file named by the
 * system property cloud.seed, else stubs/server/seed.json, else the class path resource /seed.json.
 */
public class CloudStandIn {
    /** One route: returns the envelope's data, or a byte[] served as a file. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** An answer with a non-zero code, as the cloud gives for refused requests. */
    public static class Fail extends RuntimeException {
        final int code; final Object data;
        public Fail(int code, String msg) { this(code, msg, null); }
        public Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    public static class Req {
        public final Map<String, String> q = new HashMap<>(), p = new HashMap<>();
        public JsonObject body = new JsonObject();
        /** The request body as sent, and its Content-Type (for multipart uploads). */
        public byte[] raw;
        public String type;
        public JsonObject user;
        public String token;

        /** A query, path or body value as text, or null. */
        public String s(String k) {
            if (q.containsKey(k)) return q.get(k);
            if (p.containsKey(k)) return p.get(k);
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String s(String k, String def) { String v = s(k); return v == null || v.isEmpty() ? def : v; }

        public int i(String k, int def) { String v = s(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }

        public String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new Fail(1, "缺少参数 " + k);
            return v;
        }
    }

    static final Gson GSON = new Gson();
    final JsonObject db;
    final Map<String, Object[]> routes = new LinkedHashMap<>();
    final Map<String, Object[]> tokens = new HashMap<>();
    final Map<String, long[]> codes = new HashMap<>();
    final Map<String, String> inbox = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random rnd = new Random();
    final HttpServer http;
    final String mqttUrl;
    MqttClient mqtt;
    long seq = 900000;

    CloudStandIn(int port, String mqttBrokerUrl, JsonObject seed) throws IOException {
        db = seed;
        mqttUrl = mqttBrokerUrl;
        Account.install(this);
        Home.install(this);
        Devices.install(this);
        Sharing.install(this);
        Energy.install(this);
        Timings.install(this);
        Scenes.install(this);
        Voice.install(this);
        Binding.install(this);
        Remote.install(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", x -> { try { serve(x); } finally { x.close(); } });
        http.start();
    }

    public static CloudStandIn start(int port, String mqttBrokerUrl) throws IOException {
        String name = System.getProperty("cloud.seed", "stubs/server/seed.json");
        InputStream in = Files.exists(Path.of(name)) ? Files.newInputStream(Path.of(name)) : CloudStandIn.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("cloud seed not found: " + name);
        try (in) { return new CloudStandIn(port, mqttBrokerUrl, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()); }
    }

    /** Base URL with a trailing slash, as the app's Retrofit wants it. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        try { if (mqtt != null) { if (mqtt.isConnected()) mqtt.disconnect(); mqtt.close(); } } catch (MqttException ignored) { }
    }

    /** Adds a route such as "GET /api/news/alarm/info/{id}" that needs a valid token. */
    void on(String key, Handler h) { routes.put(key, new Object[]{false, h}); }

    /** Adds a route that answers without a token. */
    void open(String key, Handler h) { routes.put(key, new Object[]{true, h}); }

    private void serve(HttpExchange x) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        String path = x.getRequestURI().getRawPath();
        try {
            Req r = new Req();
            split(x.getRequestURI().getRawQuery(), r.q);
            byte[] raw = r.raw = x.getRequestBody().readAllBytes();
            r.type = x.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            else if (text.contains("=") && !text.contains("\n")) split(text, r.q);
            Object[] route = match(x.getRequestMethod() + " " + path, r.p);
            if (route == null) throw new Fail(404, "no route " + x.getRequestMethod() + " " + path);
            String auth = x.getRequestHeaders().getFirst("Authorization");
            r.token = auth == null ? "" : auth.replaceFirst("(?i)^bearer\\s*", "");
            Object data;
            synchronized (db) {
                if (!(Boolean) route[0]) r.user = user(r.token);
                data = ((Handler) route[1]).handle(r);
            }
            if (data instanceof byte[] b) {
                out = b;
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            } else out = envelope(0, "success", data);
        } catch (Fail f) {
            if (f.code == 404) { status = 404; System.out.println("[cloud] " + f.getMessage()); }
            out = envelope(f.code, f.getMessage(), f.data);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(500, "服务器开小差了：" + e, null);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void split(String query, Map<String, String> into) {
        if (query == null) return;
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private Object[] match(String key, Map<String, String> params) {
        String[] want = key.split("/");
        for (Map.Entry<String, Object[]> e : routes.entrySet()) {
            String[] have = e.getKey().split("/");
            if (have.length != want.length) continue;
            Map<String, String> got = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < have.length && ok; i++) {
                if (have[i].startsWith("{")) got.put(have[i].substring(1, have[i].length() - 1), dec(want[i]));
                else ok = have[i].equals(want[i]);
            }
            if (ok) { params.putAll(got); return e.getValue(); }
        }
        return null;
    }

    // ---- state ----

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** Rows whose field equals value; all rows when field is null. */
    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) if (field == null || value != null && value.equals(str(e.getAsJsonObject(), field))) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject one(String table, String field, String value) {
        List<JsonObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) { String v = str(o, k); return v == null ? 0 : Integer.parseInt(v); }

    String nextId() { return String.valueOf(++seq); }

    /** A page in the BaseListWrapper form (records, total, size, current, pages). */
    static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.i("size", 10)), cur = Math.max(1, r.i("current", 1));
        JsonArray recs = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(all.size(), cur * size); i++) recs.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("records", recs);
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", cur);
        o.addProperty("pages", Math.max(1, (all.size() + size - 1) / size));
        return o;
    }

    // ---- tokens ----

    String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Object[]{str(user, "id"), System.currentTimeMillis() + 1000L * tokenSeconds()});
        return t;
    }

    /** Ends every session as if its lifetime (settings.tokenSeconds) had passed. */
    public void expireSessions() { synchronized (db) { for (Object[] t : tokens.values()) t[1] = 0L; } }

    int tokenSeconds() { return num(db.getAsJsonObject("settings"), "tokenSeconds"); }

    private JsonObject user(String token) {
        Object[] t = tokens.get(token);
        if (t != null && (Long) t[1] < System.currentTimeMillis()) tokens.remove(token);
        JsonObject u = t == null ? null : one("users", "id", (String) t[0]);
        if (u == null || !tokens.containsKey(token)) throw new Fail(5, "登录已过期，请重新登录");
        return u;
    }

    // ---- SMS gateway ----

    /** Sends a fresh code for phone and purpose; registered TRUE/FALSE requires the phone to be (not) registered. */
    String sendCode(String phone, String purpose, Boolean registered) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        boolean known = one("users", "phone", phone) != null;
        if (registered == Boolean.TRUE && !known) throw new Fail(1, "该手机号未注册");
        if (registered == Boolean.FALSE && known) throw new Fail(1, "该手机号已注册");
        long now = System.currentTimeMillis();
        long[] last = codes.get(purpose + phone);
        if (last != null && now - last[1] < 60_000) throw new Fail(1, "验证码发送过于频繁，请稍后再试");
        int code = rnd.nextInt(1_000_000);
        codes.put(purpose + phone, new long[]{code, now});
        inbox.put(phone, String.format("%06d", code));
        // No text message is sent here: the code is only printed to standard output and kept in
        // inbox for lastCode to read back, whereas an SMS gateway delivers it to the phone.
        System.out.printf("[SMS to %s] %s您的验证码是%06d，5分钟内有效，请勿泄露。%n", phone, str(db.getAsJsonObject("settings"), "smsSign"), code);
        return "验证码已发送";
    }

    /** The code in the last message sent to phone, as its owner reads it; null when none came. */
    public String lastCode(String phone) { synchronized (db) { return inbox.get(phone); } }

    void checkCode(String phone, String purpose, String code) {
        long[] c = codes.get(purpose + phone);
        if (c == null || code == null || System.currentTimeMillis() - c[1] > 300_000 || !code.equals(String.format("%06d", c[0])))
            throw new Fail(1, "验证码错误或已过期");
        codes.remove(purpose + phone);
    }

    // ---- MQTT ----

    /** Publishes a JSON payload (QoS 1) to the broker given at start; nothing when none was given. */
    void publish(String topic, JsonObject payload) {
        if (mqttUrl == null || mqttUrl.isEmpty()) return;
        try {
            if (mqtt == null) mqtt = new MqttClient(mqttUrl, "cloud-" + UUID.randomUUID().toString().substring(0, 8), new MemoryPersistence());
            if (!mqtt.isConnected()) {
                MqttConnectOptions o = new MqttConnectOptions();
                o.setCleanSession(true);
                mqtt.connect(o);
            }
            mqtt.publish(topic, payload.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            System.out.println("[cloud] MQTT publish to " + topic + " failed: " + e);
        }
    }
}
