/*
 * Backend stand-in: the one server the app talks to, which cannot be had here. A small working
 * replacement on com.sun.net.httpserver and Gson: state in memory, seeded from seed.json beside
 * this file, every answer in the app's envelope {"code":..,"message":..,"data":..}.
 * Run alone: java -cp <test class path> backend.Backend 8080; tests call start(0) and stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** Code the app reads as an expired or unknown token. */
    public static final int TOKEN_EXPIRED = 2001;
    public static final int BAD_REQUEST = 400;

    private static final Gson GSON = new Gson();

    /** A refusal: answered as the envelope with this code and message. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What an endpoint does: returns the envelope's data for code 200, or throws a Refusal. */
    public interface Endpoint {
        Object answer(Call call) throws Refusal;
    }

    /** One request as an endpoint sees it. */
    public static class Call {
        public final String method;
        public final Map<String, String> query;
        public final JsonObject body;
        public final List<String> pathParams;
        /** Multipart parts by field name. */
        public Map<String, List<Upload>> uploads;
        /** The signed-in user, for a protected endpoint. */
        public JsonObject user;
        /** A cover picture the envelope carries as "logo". */
        public String logo;

        Call(String method, Map<String, String> query, JsonObject body, List<String> pathParams) {
            this.method = method;
            this.query = query;
            this.body = body;
            this.pathParams = pathParams;
        }

        /** A value from the query or, failing that, the JSON body. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public String required(String name, String message) throws Refusal {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(BAD_REQUEST, message);
            }
            return value;
        }

        public int pathInt(int index) throws Refusal {
            try {
                return Integer.parseInt(pathParams.get(index));
            } catch (NumberFormatException e) {
                throw new Refusal(BAD_REQUEST, "参数错误");
            }
        }
    }

    /** One part of a multipart body. */
    public static class Upload {
        public final String fileName;
        public final byte[] content;

        Upload(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean signedIn;
        final Endpoint endpoint;
        /** A path without {} parts, which wins over a pattern that also matches. */
        final boolean literal;

        Route(String method, String path, boolean signedIn, Endpoint endpoint) {
            this.literal = !path.contains("{}");
            this.method = method;
            this.path = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.signedIn = signedIn;
            this.endpoint = endpoint;
        }
    }

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final List<JsonObject> users;
    /** Uploaded files by name, served at /files/{name}. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String name : seed.keySet()) {
            for (JsonElement row : seed.getAsJsonArray(name)) {
                table(name).add(row.getAsJsonObject());
            }
        }
        users = table("users");
        UserEndpoints.register(this);
        ContentEndpoints.register(this);
        StudyEndpoints.register(this);
        PayEndpoints.register(this);
        CourseEndpoints.register(this);
        PracticeEndpoints.register(this);
        // Literal paths first; the sort is stable, so each kind keeps its registration order.
        routes.sort((a, b) -> Boolean.compare(b.literal, a.literal));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + backend.baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS code sent to this phone, as the user would read it off the message. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row of this table whose idField is id, or a refusal. */
    JsonObject find(String table, String idField, int id) throws Refusal {
        for (JsonObject row : table(table)) {
            if (row.has(idField) && row.get(idField).getAsInt() == id) {
                return row;
            }
        }
        throw new Refusal(BAD_REQUEST, "记录不存在");
    }

    int nextId(String table, String idField) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, row.has(idField) ? row.get(idField).getAsInt() : 0);
        }
        return max + 1;
    }

    /** One page of rows as {currentPage, pageSize, totalPage, list}, by currentPage and pageSize. */
    static JsonObject page(List<JsonObject> rows, Call call) {
        int pageSize = call.query.containsKey("pageSize") ? Integer.parseInt(call.query.get("pageSize")) : 10;
        int currentPage = call.query.containsKey("currentPage") ? Integer.parseInt(call.query.get("currentPage")) : 1;
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", currentPage);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(rows.size(), currentPage * pageSize); i++) {
            list.add(rows.get(i));
        }
        page.add("list", list);
        return page;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Keeps an uploaded file and returns the URL it is served at (tests may store one too). */
    public String storeFile(String name, byte[] content) {
        String stored = UUID.randomUUID().toString().replace("-", "") + "_" + name.replaceAll("[^\\w.]", "");
        files.put(stored, content);
        return baseUrl() + "/files/" + stored;
    }

    /** The settings row with this key, or a refusal. */
    JsonObject setting(String key) throws Refusal {
        for (JsonObject row : table("settings")) {
            if (row.get("key").getAsString().equals(key)) {
                return row;
            }
        }
        throw new Refusal(BAD_REQUEST, "内容不存在");
    }

    /** For tests: the payment of this apply went through, as the payment provider would report. */
    public void markPaid(int arId) throws Refusal {
        PayEndpoints.markPaid(this, arId);
    }

    /** For tests: staff decide a user's enrol check (1 approved, 2 rejected with the reason). */
    public void decideEnrollCheck(String phone, int erId, int status, String failReason) {
        JsonObject check = row("enrollChecks", phone, erId);
        check.addProperty("status", status);
        check.addProperty("failReason", failReason);
    }

    /** For tests: staff decide a user's real-name check (2 approved, 3 rejected with the reason). */
    public void decideAuth(String phone, int status, String failReason) {
        PracticeEndpoints.decideAuth(userByPhone(phone), status, failReason);
    }

    /** For tests: staff decide a user's expert application (2 approved, 3 rejected). */
    public void decideExpert(String phone, int status) {
        JsonObject user = userByPhone(phone);
        user.addProperty("expertStatus", status);
        user.addProperty("isExpert", status == 2);
    }

    /** For tests: how the pay-way setting routes payments (paraValue 1 mini program / QR, 0 app pay). */
    public void setPayWay(int paraValue) throws Refusal {
        setting("payWay").addProperty("paraValue", paraValue);
    }

    /** The user's row of a per-user table (applies, invoices, enrollChecks) for this exam, or null. */
    JsonObject row(String table, JsonObject user, int erId) {
        for (JsonObject row : rows(table, user)) {
            if (row.get("erId").getAsInt() == erId) {
                return row;
            }
        }
        return null;
    }

    /** For tests: the row of a per-user table for the user with this phone and this exam, or null. */
    public JsonObject row(String table, String phone, int erId) {
        return row(table, userByPhone(phone), erId);
    }

    /** The rows of a per-user table that belong to the user. */
    List<JsonObject> rows(String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.get("userId").equals(user.get("userId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** For tests: the rows of a per-user table that belong to the user with this phone. */
    public List<JsonObject> rows(String table, String phone) {
        return rows(table, userByPhone(phone));
    }

    /** A token for the user with this phone, as a sign-in would give; for tests. */
    public String signIn(String phone) {
        return issueToken(userByPhone(phone));
    }

    /** The user with this phone, or null. */
    public JsonObject user(String phone) {
        return userByPhone(phone);
    }

    void on(String method, String path, boolean signedIn, Endpoint endpoint) {
        routes.add(new Route(method, path, signedIn, endpoint));
    }

    /** Makes, keeps and returns a new six-digit code for this phone. */
    String sendSms(String phone) {
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks and uses up the code last sent to this phone. */
    void checkSms(String phone, String code) throws Refusal {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Refusal(BAD_REQUEST, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsInt());
        return token;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject user : users) {
            if (phone != null && phone.equals(user.get("phone").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userByToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        if (userId != null) {
            for (JsonObject user : users) {
                if (user.get("userId").getAsInt() == userId) {
                    return user;
                }
            }
        }
        return null;
    }

    private final ThreadLocal<Call> current = new ThreadLocal<>();

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] content = files.get(path.substring("/files/".length()));
            exchange.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (content != null) {
                    out.write(content);
                }
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        current.remove();
        try {
            JsonElement data = GSON.toJsonTree(dispatch(exchange));
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "成功");
            envelope.add("data", data);
            if (current.get() != null && current.get().logo != null) {
                envelope.addProperty("logo", current.get().logo);
            }
        } catch (Refusal refusal) {
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("message", refusal.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("message", "服务器错误：" + e);
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException, Refusal {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        JsonObject body = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        Map<String, String> headers = new HashMap<>();
        for (String name : exchange.getRequestHeaders().keySet()) {
            headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
        }
        Map<String, List<Upload>> uploads = new HashMap<>();
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), uploads);
        }
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(method) || !matcher.matches()) {
                continue;
            }
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= matcher.groupCount(); i++) {
                params.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
            }
            Call call = new Call(method, query, body, params);
            call.uploads = uploads;
            current.set(call);
            if (route.signedIn) {
                String token = headers.containsKey("token") ? headers.get("token") : query.get("token");
                call.user = userByToken(token);
                if (call.user == null) {
                    throw new Refusal(TOKEN_EXPIRED, "登录已过期，请重新登录");
                }
            }
            return route.endpoint.answer(call);
        }
        throw new Refusal(404, "接口不存在：" + method + " " + path);
    }

    /** Splits a multipart/form-data body into its parts' contents by field name. */
    private static void parseMultipart(byte[] raw, String boundary, Map<String, List<Upload>> uploads) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            String content = part.substring(split + 4, part.length() - 2);
            uploads.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                    .add(new Upload(file.find() ? file.group(1) : "", content.getBytes(StandardCharsets.ISO_8859_1)));
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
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
