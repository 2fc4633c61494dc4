// Stand-in for the platform server (GUIDE decision 7): not the real server, which signs users in and commands
// station devices, but a plain server on the host and port of src/main/assets/app_config.json. It answers the
// app's Retrofit paths in the CommonResponse shape from the collections of seed.json (see Store), signs the seed
// user in, hands out SMS codes, keeps uploaded files and accepts the "msg" WebSocket with its pings.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend {

    /** mockwebserver logs each request; kept here so that its level stays set. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private static MockWebServer sServer;
    private static Backend sBackend;

    private final JsonObject mConfig;
    private final String mBase;
    private final Store mStore;
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, String> mSafeCodes = new HashMap<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Random mRandom = new Random();
    private final Set<WebSocket> mSockets = new HashSet<>();

    private Backend(JsonObject config) throws IOException {
        mConfig = config;
        mBase = "http://" + config.get("host").getAsString() + ":" + config.get("port").getAsInt() + "/";
        try (Reader seed = new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            mStore = new Store(new JsonParser().parse(seed).getAsJsonObject());
        }
    }

    /**
     * Starts the stand-in (with a fresh copy of the seed) on the host and port that app_config.json names, unless it
     * runs already, and returns its base URL. The start command and the tests share this call.
     */
    public static synchronized String start() throws IOException {
        if (sServer == null) {
            LOG.setLevel(Level.WARNING);
            final Backend backend = new Backend(readConfig());
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return backend.answer(request);
                }
            });
            server.start(InetAddress.getByName(backend.mConfig.get("host").getAsString()),
                    backend.mConfig.get("port").getAsInt());
            sServer = server;
            sBackend = backend;
        }
        return sBackend.mBase;
    }

    /** Stops the stand-in started by {@link #start()}; what the app stored is dropped. */
    public static synchronized void stop() throws IOException {
        if (sServer != null) {
            try {
                synchronized (sBackend.mSockets) {
                    for (WebSocket socket : sBackend.mSockets) {
                        socket.close(1001, "stopped");
                    }
                }
                sServer.shutdown();
            } finally {
                sServer = null;
                sBackend = null;
            }
        }
    }

    /** The app's server settings: src/main/assets/app_config.json, found from the project root or a module below it. */
    static JsonObject readConfig() throws IOException {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "src/main/assets/app_config.json");
            if (file.isFile()) {
                try (Reader reader = new FileReader(file)) {
                    return new JsonParser().parse(reader).getAsJsonObject();
                }
            }
        }
        throw new IOException("src/main/assets/app_config.json not found above " + System.getProperty("user.dir"));
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = String.join("/", url.pathSegments());
        try {
            if (path.startsWith(mConfig.get("msg_url").getAsString())) {
                return new MockResponse().withWebSocketUpgrade(new MsgSocket());
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            Map<String, byte[]> files = new LinkedHashMap<>();
            JsonElement body = readBody(request, params, files);
            String resUrl = mConfig.get("res_url").getAsString();
            if (path.startsWith(resUrl) && "GET".equals(request.getMethod())) {
                byte[] file;
                synchronized (mFiles) {
                    file = mFiles.get(path.substring(resUrl.length()));
                }
                return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(file));
            }
            if (path.equals("upload")) {
                // The Qiniu stand-in's upload: the key it names, or one made from the file's MD5.
                byte[] file = files.values().iterator().next();
                String hash = md5(file);
                String key = params.containsKey("key") && !params.get("key").isEmpty() ? params.get("key") : hash;
                keep(key, file);
                JsonObject reply = new JsonObject();
                reply.addProperty("key", key);
                reply.addProperty("hash", hash);
                return json(reply);
            }
            String apiUrl = mConfig.get("api_url").getAsString();
            return json(api(request.getMethod(), path.startsWith(apiUrl) ? path.substring(apiUrl.length()) : path,
                    params, body, files));
        } catch (Exception e) {
            return json(fail(e.toString()));
        }
    }

    private JsonObject api(String method, String path, Map<String, String> params, JsonElement body,
                           Map<String, byte[]> files) {
        String act = params.get("act");
        if (path.equals("main") && "login2".equals(act)) {
            JsonObject user = mStore.user(params.get("account"));
            String pwd = params.get("pwd");
            if (user == null || pwd == null || !pwd.equalsIgnoreCase(user.get("pwd").getAsString())) {
                return fail("账号或密码错误");
            }
            return ok(user);
        }
        if (path.equals("main") && "login2Code".equals(act)) {
            String code;
            synchronized (mSmsCodes) {
                code = mSmsCodes.remove(params.get("account"));
            }
            JsonObject user = mStore.user(params.get("account"));
            if (user == null || code == null || !code.equals(params.get("verifyCode"))) {
                return fail("验证码错误");
            }
            return ok(user);
        }
        if (path.equals("main") && "roles".equals(act)) {
            JsonObject user = mStore.userById(params.get("user"));
            return ok(user == null ? new JsonArray() : user.get("companies"));
        }
        if (path.equals("sysman") && "employ_info".equals(act)) {
            return ok(mStore.userById(params.get("user")));
        }
        if (path.equals("tourcheckin") && "add_tour_check_in".equals(act)) {
            // A new check-in is answered with its id.
            return ok(mStore.handle(method, path, params, body).getAsJsonObject().get("id"));
        }
        if (path.equals("schedule") && "update_check_in_schedule".equals(act)) {
            // A duty check-in is kept as a check-in and answered with its id.
            Map<String, String> add = new HashMap<>();
            add.put("act", "add_tour_check_in");
            return ok(mStore.handle(method, "tourcheckin", add, body.getAsJsonObject().get("check_in")).getAsJsonObject().get("id"));
        }
        if (path.equals("device") && "add_dev_maint_log".equals(act)) {
            // A device's new maintenance log is answered with whether it was kept.
            mStore.handle(method, path, params, body);
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("v2/maintenance/add") || path.equals("v2/maintenance/update")) {
            // A maintenance plan added or edited is answered with whether it was kept.
            mStore.handle(method, path, params, body);
            return ok(new Gson().toJsonTree(true));
        }
        if (path.startsWith("v2/maintenance/list/")) {
            // The plans of the company that the path names (list/{apptype}/{company}/{user}).
            params.put("company", path.split("/")[4]);
            JsonArray plans = new JsonArray();
            for (JsonElement plan : mStore.handle("GET", "maintenance", params, null).getAsJsonArray()) {
                // A device's plans (devid) are those that name it among their devices.
                boolean kept = "0".equals(params.getOrDefault("devid", "0"));
                for (JsonElement device : plan.getAsJsonObject().has("devices") ? plan.getAsJsonObject().getAsJsonArray("devices") : new JsonArray()) {
                    kept |= device.getAsJsonObject().get("objId").getAsString().equals(params.get("devid"));
                }
                if (kept) {
                    plans.add(plan);
                }
            }
            return ok(plans);
        }
        if (path.equals("hisdata") && "val_of_points".equals(act)) {
            // The positions (x, y) that points of a type (rdptype, ids) recorded from day start to day end (yyyymmdd).
            JsonObject ask = body.getAsJsonObject();
            JsonArray positions = new JsonArray();
            for (JsonElement found : mStore.handle("GET", "gpspoint", new HashMap<String, String>(), null).getAsJsonArray()) {
                JsonObject point = found.getAsJsonObject();
                long ymd = point.get("ymd").getAsLong();
                if (point.get("rdptype").getAsInt() == ask.get("rdptype").getAsInt() && ask.getAsJsonArray("ids").contains(point.get("rdpid"))
                        && ymd >= ask.get("start").getAsLong() && ymd <= ask.get("end").getAsLong()) {
                    positions.add(point);
                }
            }
            return ok(positions);
        }
        if (path.equals("dataset") && "child_objects".equals(act)) {
            // The objects of a type under a station (ptype 1), as {id, name}.
            Map<String, String> query = new HashMap<>();
            query.put("station", params.get("pid"));
            query.put("type", params.get("objtype"));
            return ok(mStore.handle("GET", "device", query, null));
        }
        if (path.equals("v2/device/tree") || path.equals("device") && ("dev_tree_station".equals(act) || "mcu_tree_station".equals(act))) {
            // A station's circuits with their devices ("children"), or its MCUs as one group ("mcus").
            String station = params.containsKey("id") ? params.get("id") : params.get("station");
            Map<String, String> query = new HashMap<>();
            query.put("station", station);
            JsonArray tree = new JsonArray();
            if ("mcu_tree_station".equals(act)) {
                JsonObject group = new JsonObject();
                group.addProperty("id", Long.parseLong(station));
                group.addProperty("name", "采集装置");
                group.add("mcus", mStore.handle("GET", "mcu", query, null));
                tree.add(group);
                return ok(tree);
            }
            for (JsonElement found : mStore.handle("GET", "circuit", query, null).getAsJsonArray()) {
                JsonObject circuit = found.getAsJsonObject().deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement id : circuit.remove("devices").getAsJsonArray()) {
                    Map<String, String> device = new HashMap<>();
                    device.put("id", id.getAsString());
                    children.add(mStore.handle("GET", "device", device, null));
                }
                circuit.add("children", children);
                tree.add(circuit);
            }
            return ok(tree);
        }
        if (path.equals("v2/checkStationDat/ignore")) {
            // Ignoring (PUT) moves the object's station data errors to the ignored list, DELETE moves them back.
            JsonObject errors = mStore.handle("GET", "checkStationDat", new HashMap<String, String>(), null).getAsJsonObject();
            JsonArray from = errors.getAsJsonArray(method.equals("PUT") ? "dataList" : "ignoreList");
            JsonArray to = errors.getAsJsonArray(method.equals("PUT") ? "ignoreList" : "dataList");
            JsonObject object = body.getAsJsonObject();
            for (int i = from.size() - 1; i >= 0; i--) {
                JsonObject error = from.get(i).getAsJsonObject();
                boolean point = error.get("pt_objid").getAsLong() > 0;
                if (error.get(point ? "pt_objtype" : "objtype").equals(object.get("objtype"))
                        && error.get(point ? "pt_objid" : "objid").equals(object.get("objid"))) {
                    to.add(from.remove(i));
                }
            }
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("tourcheckin") && "check_in_list_of_station".equals(act)) {
            // The check-ins at a station, as {"checkin": [{"lat", "lon", "time", ...}]}.
            JsonArray points = new JsonArray();
            for (JsonElement found : mStore.handle(method, path, params, body).getAsJsonArray()) {
                JsonObject checkIn = found.getAsJsonObject();
                JsonObject point = new JsonObject();
                point.add("lat", checkIn.get("latitude"));
                point.add("lon", checkIn.get("logitude"));
                point.add("time", checkIn.get("create_date"));
                point.add("location_name", checkIn.get("address"));
                point.add("address", checkIn.get("address"));
                point.add("station_name", checkIn.get("station_name"));
                point.add("user_name", checkIn.get("user_name"));
                points.add(point);
            }
            JsonObject station = new JsonObject();
            station.add("checkin", points);
            return ok(station);
        }
        if ("register".equals(act) || "change_password".equals(act)) {
            // Sign-up and a new password need the SMS code last handed out for the account.
            String account = params.get("account");
            synchronized (mSmsCodes) {
                String code = mSmsCodes.get(account);
                if (code == null || !code.equals(params.get("code"))) {
                    return fail("验证码错误");
                }
                mSmsCodes.remove(account);
            }
            synchronized (mStore) {
                JsonObject user = mStore.user(account);
                if ("register".equals(act)) {
                    if (user != null) {
                        return fail("账号已注册");
                    }
                    user = new JsonObject();
                    user.addProperty("account", account);
                    user.addProperty("phone", account);
                    user.addProperty("name", params.get("name"));
                    user.add("companies", new JsonArray());
                    mStore.add(mStore.users(), user);
                } else if (user == null) {
                    return fail("账号不存在");
                }
                user.addProperty("pwd", params.get("pwd"));
            }
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("sms/safe_code")) {
            String token = Long.toHexString(mRandom.nextLong());
            synchronized (mSmsCodes) {
                mSafeCodes.put(params.get("phone"), token);
            }
            return ok(new Gson().toJsonTree(token));
        }
        if (path.startsWith("sms/get_code")) {
            // The app sends MD5(safe code + phone), under "code" or under "phone": find the phone it was made for.
            String hash = params.containsKey("code") ? params.get("code") : params.get("phone");
            synchronized (mSmsCodes) {
                for (Map.Entry<String, String> safe : mSafeCodes.entrySet()) {
                    if (md5(safe.getValue() + safe.getKey()).equalsIgnoreCase(hash)) {
                        String code = String.format("%06d", mRandom.nextInt(1000000));
                        mSmsCodes.put(safe.getKey(), code);
                        mSafeCodes.remove(safe.getKey());
                        return ok(new Gson().toJsonTree(code));
                    }
                }
            }
            return fail("安全码无效");
        }
        if (path.equals("sms/verify")) {
            synchronized (mSmsCodes) {
                String code = mSmsCodes.get(params.get("phone"));
                return code != null && code.equals(params.get("code")) ? ok(new Gson().toJsonTree(true)) : fail("验证码错误");
            }
        }
        if (path.equals("main") && "banner".equals(act)) {
            // The operation tab's banners: their image and page lie on this server.
            JsonArray banners = mStore.handle(method, path, params, body).getAsJsonArray().deepCopy();
            for (JsonElement banner : banners) {
                banner.getAsJsonObject().addProperty("image", mBase + banner.getAsJsonObject().get("image").getAsString());
                banner.getAsJsonObject().addProperty("intent", mBase + banner.getAsJsonObject().get("intent").getAsString());
            }
            return ok(banners);
        }
        if (path.equals("res/weather")) {
            // The weather service of the map tab: the seed's weather record.
            return ok(mStore.handle(method, "weather", params, body));
        }
        if (path.equals("v2/statistic/byCompany")) {
            // The company statistics of the monitor tab, counted from the company's stations, devices and teams.
            JsonArray statistics = new JsonArray();
            String[][] kinds = {{"station", "站点", "座", "#1E88E5"}, {"device", "设备", "台", "#43A047"}, {"team", "班组", "个", "#FB8C00"}};
            for (String[] kind : kinds) {
                Map<String, String> filter = new LinkedHashMap<>();
                filter.put("company", params.get("company"));
                JsonObject statistic = new JsonObject();
                statistic.addProperty("title", kind[1]);
                statistic.addProperty("value", String.valueOf(mStore.handle("GET", kind[0], filter, null).getAsJsonArray().size()));
                statistic.addProperty("unit", kind[2]);
                statistic.addProperty("backgroundColor", kind[3]);
                statistics.add(statistic);
            }
            return ok(statistics);
        }
        if (path.equals("res/upload_token")) {
            return ok(new Gson().toJsonTree(mBase + "upload"));
        }
        if (path.equals("res/domain")) {
            String res = mConfig.get("res_url").getAsString();
            return ok(new Gson().toJsonTree(mBase.substring("http://".length()) + res.substring(0, res.length() - 1)));
        }
        if (!files.isEmpty()) {
            // A multipart upload on the api (res/{source}/{client_id}): keep each file and answer where it lies.
            JsonObject saved = null;
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                String key = md5(file.getValue()) + "/" + file.getKey();
                keep(key, file.getValue());
                saved = new JsonObject();
                saved.addProperty("name", file.getKey());
                saved.addProperty("uri", key);
                saved.addProperty("url", mBase + mConfig.get("res_url").getAsString() + key);
                saved.addProperty("size", String.valueOf(file.getValue().length));
            }
            return ok(saved);
        }
        if ("read_table".equals(act)) {
            // A dictionary table (db?act=read_table): the collection of its name, less the "sys_" prefix.
            return ok(mStore.handle("GET", params.get("table").replace("sys_", ""), new HashMap<String, String>(), null));
        }
        if (path.equals("auth") && "add_role".equals(act)) {
            // A new role belongs to the company of the query.
            body.getAsJsonObject().addProperty("company", Long.parseLong(params.get("company")));
        }
        if (path.equals("auth") && "set_role_of_user".equals(act) || path.equals("sysman") && "set_user_scheme".equals(act)) {
            return ok(mStore.assign(act, params, body));
        }
        JsonElement company = path.equals("sysman") ? mStore.sysman(act, params) : null;
        if (company != null) {
            return ok(company);
        }
        if (path.startsWith("v2/plugins/")) {
            return ok(mStore.plugins(method, path.substring("v2/plugins/".length()), params, body));
        }
        if (path.equals("feedback") && "feedback".equals(act)) {
            return ok(mStore.feedback(body.getAsJsonObject()));
        }
        if ("readRecorder".equals(act)) {
            // One row of the table the app names (tableInfo), picked by its condition "id=N".
            Map<String, String> where = new HashMap<>();
            where.put("id", params.get("where").replace("id=", ""));
            JsonArray rows = new JsonArray();
            JsonElement row = mStore.handle("GET", params.get("tableInfo"), where, null);
            if (row != null) {
                rows.add(row);
            }
            return ok(rows);
        }
        if (path.equals("electest") && "query".equals(act)) {
            // A station's electrical test: its open electrical-test work order (task type 5) and its history.
            JsonObject info = new JsonObject();
            Map<String, String> query = new HashMap<>();
            query.put("station", params.get("station"));
            query.put("task_type", "5");
            JsonElement orders = mStore.handle("GET", "workorder", query, null);
            for (JsonElement order : orders != null && orders.isJsonArray() ? orders.getAsJsonArray() : new JsonArray()) {
                JsonObject o = order.getAsJsonObject();
                if (o.has("task_type") && o.get("task_type").getAsInt() == 5 && (!o.has("status") || o.get("status").getAsInt() != 3)) {
                    info.add("work_order", order);
                }
            }
            info.add("records", new JsonArray());
            return ok(info);
        }
        if (path.equals("electest") && "upd".equals(act)) {
            // A new test period (and last test date) of the station.
            Map<String, String> station = new HashMap<>();
            station.put("id", params.get("station"));
            station.put("electtest_period", params.get("period"));
            station.put("lastelecttest_date", params.get("last_date"));
            mStore.handle("PUT", "station", station, null);
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("electest/record") && body != null && body.isJsonObject() && body.getAsJsonObject().has("record")) {
            // The record travels as {"record": {...}}; an added one belongs to the station of the query, with no work order.
            body = body.getAsJsonObject().get("record");
            if ("add".equals(act)) {
                body.getAsJsonObject().addProperty("station", Long.parseLong(params.get("station")));
                body.getAsJsonObject().addProperty("company", Long.parseLong(params.get("company")));
                body.getAsJsonObject().addProperty("work_order_code", "");
            }
            mStore.handle("POST".equals(method) && "add".equals(act) ? "POST" : "PUT", "electestrecord",
                    "add".equals(act) ? new HashMap<String, String>() : params, body);
            return ok(new Gson().toJsonTree(true));
        }
        if (path.startsWith("sms/") || (path.equals("main") && "logout".equals(act))) {
            return ok(new Gson().toJsonTree(true));
        }
        try {
            return ok(mStore.handle(method, path, params, body));
        } catch (IllegalArgumentException e) {
            return fail(e.getMessage());
        }
    }

    private void keep(String key, byte[] file) {
        synchronized (mFiles) {
            mFiles.put(key, file);
        }
    }

    /** Fills params from a form or JSON object body and files from a multipart one; returns the JSON body. */
    private static JsonElement readBody(RecordedRequest request, Map<String, String> params, Map<String, byte[]> files) {
        String type = request.getHeader("Content-Type");
        byte[] bytes = request.getBody().readByteArray();
        if (type == null || bytes.length == 0) {
            return null;
        }
        if (type.startsWith("application/json")) {
            JsonElement body = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        params.put(field.getKey(), field.getValue().getAsString());
                    }
                }
            }
            return body;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.parse("http://form/?" + new String(bytes, StandardCharsets.UTF_8));
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
            return null;
        }
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String partName = part.substring(name + 6, part.indexOf('"', name + 6));
                String content = part.substring(split + 4, part.length() - 2);
                if (part.substring(0, split).contains("filename=")) {
                    files.put(partName, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(partName, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
        return null;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        response.addProperty("code", 0);
        response.add("data", data);
        response.addProperty("msg", "ok");
        return response;
    }

    private static JsonObject fail(String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("success", false);
        response.addProperty("code", 1);
        response.addProperty("errcode", 1);
        response.addProperty("msg", msg);
        return response;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** The "msg" socket: answers the app's ping with a pong and any other command ("resumePushMessage") with its "res..." answer. */
    private final class MsgSocket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (mSockets) {
                mSockets.add(webSocket);
            }
            webSocket.send("{\"cmd\":\"resOnOpen\",\"success\":true,\"msgNo\":0}");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = new JsonParser().parse(text).getAsJsonObject();
            String cmd = message.has("cmd") ? message.get("cmd").getAsString() : "";
            if (cmd.equals("ping")) {
                webSocket.send("{\"cmd\":\"pong\"}");
            } else if (!cmd.isEmpty()) {
                webSocket.send("{\"cmd\":\"res" + Character.toUpperCase(cmd.charAt(0)) + cmd.substring(1) + "\",\"success\":true}");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
            synchronized (mSockets) {
                mSockets.remove(webSocket);
            }
        }
    }
}
