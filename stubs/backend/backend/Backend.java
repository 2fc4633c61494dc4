// Stand-in for the platform server: not the real server, which signs users in and commands
// station devices, but a plain server on the host and port of src/main/assets/app_config.json. It answers the
// app's Retrofit paths in the CommonResponse shape from the collections of seed.json (see Store), signs the seed
// user in, hands out SMS codes, keeps uploaded files and accepts the "msg" WebSocket with its pings.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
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
    /** The user the request's session cookie names (set at sign-in), for the request being answered. */
    private final ThreadLocal<String> mSessionUser = new ThreadLocal<>();

    private Backend(JsonObject config) throws IOException {
        mConfig = config;
        mBase = "http://" + config.get("host").getAsString() + ":" + config.get("port").getAsInt() + "/";
        try (Reader seed = new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            mStore = new Store(moved(new JsonParser().parse(seed)).getAsJsonObject());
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

    /** The day the seed's dates are written for: loading the seed moves them by the days from this day to today. */
    public static final java.time.LocalDate SEED_DAY = java.time.LocalDate.of(2026, 12, 17);

    /** Moves every date in the value (an object's fields and an array's items, at any depth) as moved(long) and moved(String) do. */
    private static JsonElement moved(JsonElement value) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                field.setValue(moved(field.getValue()));
            }
        } else if (value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                value.getAsJsonArray().set(i, moved(value.getAsJsonArray().get(i)));
            }
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() && value.getAsString().matches("\\d+")) {
            return new JsonPrimitive(moved(value.getAsLong()));
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(moved(value.getAsString()));
        }
        return value;
    }

    /**
     * A seed date (a number) moved by the days from SEED_DAY to today, so that it lies as far from today as it lay from
     * SEED_DAY: a day yyyyMMdd (8 digits, a valid date), epoch seconds (10 digits) or epoch milliseconds (13 digits),
     * the last two moved by whole days of the default time zone. Any other number is no date and stays.
     */
    public static long moved(long value) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(SEED_DAY, java.time.LocalDate.now());
        java.time.format.DateTimeFormatter ymd = java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
        if (value >= 10000000L && value < 100000000L) {
            try {
                return Long.parseLong(java.time.LocalDate.parse(String.valueOf(value), ymd).plusDays(days).format(ymd));
            } catch (java.time.format.DateTimeParseException e) {
                return value;
            }
        } else if (value >= 1000000000L && value < 10000000000L) {
            return java.time.Instant.ofEpochSecond(value).atZone(java.time.ZoneId.systemDefault()).plusDays(days).toEpochSecond();
        } else if (value >= 1000000000000L && value < 10000000000000L) {
            return java.time.Instant.ofEpochMilli(value).atZone(java.time.ZoneId.systemDefault()).plusDays(days).toInstant().toEpochMilli();
        }
        return value;
    }

    /**
     * A seed date (a string) moved as moved(long) moves it: epoch seconds written as 10 digits, or a day "yyyy-MM-dd"
     * alone or followed by a time (" HH:mm:ss"). Any other string is no date and stays.
     */
    public static String moved(String value) {
        if (value.matches("\\d{10}")) {
            return String.valueOf(moved(Long.parseLong(value)));
        } else if (value.matches("\\d{4}-\\d\\d-\\d\\d( \\d\\d:\\d\\d:\\d\\d)?")) {
            return String.valueOf(moved(Long.parseLong(value.substring(0, 10).replace("-", "")))).replaceFirst("(\\d{4})(\\d\\d)", "$1-$2-")
                    + value.substring(10);
        }
        return value;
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
            // A file uploaded on the api is also served at api/res/{source}/{uri}.
            String apiRes = mConfig.get("api_url").getAsString() + resUrl;
            boolean apiFile = path.startsWith(apiRes) && path.indexOf('/', apiRes.length()) > 0;
            if ((path.startsWith(resUrl) || apiFile) && "GET".equals(request.getMethod())) {
                byte[] file;
                synchronized (mFiles) {
                    file = mFiles.get(apiFile ? path.substring(path.indexOf('/', apiRes.length()) + 1) : path.substring(resUrl.length()));
                }
                return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(file));
            }
            if (path.startsWith(mConfig.get("api_url").getAsString() + "plugins/") && "GET".equals(request.getMethod())) {
                // A plugin's file (plugins/{type}/{packageName}/{version}.apk) or icon (plugins/icons/...): the files
                // kept beside the stand-in under plugins/.
                String kept = path.substring(mConfig.get("api_url").getAsString().length());
                try (java.io.InputStream file = Backend.class.getResourceAsStream(kept)) {
                    return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().readFrom(file));
                }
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
            String cookie = request.getHeader("Cookie");
            mSessionUser.set(cookie != null && cookie.matches(".*\\buser=\\d+.*") ? cookie.replaceAll(".*\\buser=(\\d+).*", "$1") : null);
            JsonObject answer = api(request.getMethod(), path.startsWith(apiUrl) ? path.substring(apiUrl.length()) : path,
                    params, body, files);
            // The platform's session: a sign-in sets the cookie "user" that names whom the later requests come from.
            boolean signIn = path.endsWith("main") && String.valueOf(params.get("act")).startsWith("login2") && answer.get("success").getAsBoolean();
            return signIn ? json(answer).addHeader("Set-Cookie", "user=" + answer.getAsJsonObject("data").get("id") + "; Path=/") : json(answer);
        } catch (Exception e) {
            return json(fail(e.toString()));
        }
    }

    private JsonObject api(String method, String path, Map<String, String> params, JsonElement body,
                           Map<String, byte[]> files) {
        String act = params.get("act");
        if (path.startsWith("v2/device/mcu/")) {
            // A station's MCUs and an MCU's parameters: the "mcu" collection.
            path = path.replace("device/", "");
        }
        if (path.equals("gdb/world/list")) {
            // The graph database's worlds (a company's geographic map, a station's one-line diagram): the "world" collection.
            path = "world/list";
        }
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
        if (path.equals("inspection") && "add_inspection_plan".equals(act)) {
            // The platform keeps a new plan with the names of its team, executors, creator and route, and plans its days
            // as the month's plan pages read them (inspection_plan_vo_list): each day with the route's stations.
            synchronized (mStore) {
                JsonObject plan = mStore.handle(method, path, params, body).getAsJsonObject();
                JsonObject team = one("team", plan.get("proc_team").getAsString());
                JsonObject route = one("inspectionroute", plan.get("route").getAsString());
                JsonObject creator = mStore.userById(plan.get("create_user").getAsString());
                StringBuilder names = new StringBuilder();
                for (String id : plan.get("proc_user").getAsString().split(",")) {
                    JsonObject user = mStore.userById(id.trim());
                    names.append(user == null ? "" : (names.length() > 0 ? "," : "") + user.get("name").getAsString());
                }
                plan.addProperty("proc_teamname", team == null ? "" : team.get("name").getAsString());
                plan.addProperty("proc_username", names.toString());
                plan.addProperty("create_username", creator == null ? "" : creator.get("name").getAsString());
                if (route != null) {
                    plan.add("route_info", route.deepCopy());
                }
                JsonObject vo = new JsonObject();
                vo.add("planId", plan.get("id"));
                vo.add("company", plan.get("company"));
                vo.add("procTeam", plan.get("proc_team"));
                vo.add("procTeamName", plan.get("proc_teamname"));
                vo.add("procUser", plan.get("proc_user"));
                vo.add("procUsername", plan.get("proc_username"));
                vo.add("createUser", plan.get("create_user"));
                vo.add("createUsername", plan.get("create_username"));
                JsonArray days = new JsonArray();
                for (JsonElement date : plan.getAsJsonArray("proc_date")) {
                    JsonArray stations = new JsonArray();
                    for (JsonElement stop : route == null ? new JsonArray() : route.getAsJsonArray("stations")) {
                        JsonObject station = new JsonObject();
                        station.add("id", stop.getAsJsonObject().get("station"));
                        station.add("name", stop.getAsJsonObject().get("name"));
                        station.addProperty("recordId", -1);
                        station.add("latitude", stop.getAsJsonObject().get("latitude"));
                        station.add("logitude", stop.getAsJsonObject().get("logitude"));
                        stations.add(station);
                    }
                    JsonObject day = new JsonObject();
                    day.add("procDate", date);
                    day.add("stations", stations);
                    days.add(day);
                }
                vo.add("plans", days);
                mStore.handle("POST", "inspectionplanvo", new HashMap<String, String>(), vo);
                return ok(plan.get("id"));
            }
        }
        if (path.equals("tourcheckin") && "add_tour_check_in".equals(act)
                || path.equals("inspection") && ("add_inspection_route".equals(act) || "add_inspection_plan".equals(act))) {
            // A new check-in, inspection route or plan is answered with its id.
            return ok(mStore.handle(method, path, params, body).getAsJsonObject().get("id"));
        }
        if (path.equals("tourcheckin") && "check_in_user_info_by_team_company".equals(act)) {
            // How often each person checked in at the company in [start, end): {"id": user, "name", "count"}.
            Map<String, String> query = new HashMap<>(params);
            query.remove("act");
            Map<String, JsonObject> people = new LinkedHashMap<>();
            for (JsonElement found : mStore.handle("GET", "tourcheckin", query, null).getAsJsonArray()) {
                JsonObject checkIn = found.getAsJsonObject();
                JsonObject person = people.get(checkIn.get("user").getAsString());
                if (person == null) {
                    person = new JsonObject();
                    person.add("id", checkIn.get("user"));
                    person.add("name", checkIn.get("user_name"));
                    person.addProperty("count", 0);
                    people.put(checkIn.get("user").getAsString(), person);
                }
                person.addProperty("count", person.get("count").getAsInt() + 1);
            }
            return ok(new Gson().toJsonTree(people.values()));
        }
        if (path.equals("schedule") && "update_check_in_schedule".equals(act)) {
            // A duty check-in is kept as a check-in and answered with its id.
            JsonElement id = addCheckIn(body.getAsJsonObject().get("check_in")).get("id");
            // and marks the duty checked in at its start (ischeck_on 1) or end (2).
            JsonObject schedule = one("schedule", body.getAsJsonObject().get("schedule_id").getAsString());
            if (schedule != null) schedule.add(body.getAsJsonObject().get("ischeck_on").getAsInt() == 1 ? "check_on" : "check_off", id);
            return ok(id);
        }
        if (path.equals("tourcheckin") && "check_in_track_list".equals(act)) {
            // The user's track of the day (ymd): the check-ins made that day.
            long start = java.time.LocalDate.parse(params.get("ymd"), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            Map<String, String> query = new HashMap<>();
            query.put("act", "check_in_list");
            query.put("user", params.get("user"));
            query.put("start", String.valueOf(start));
            query.put("end", String.valueOf(start + 86400));
            JsonObject track = new JsonObject();
            track.add("track", mStore.handle(method, path, query, body));
            return ok(track);
        }
        if (path.equals("tourcheckin") && "will_check_in_list".equals(act)) {
            // The user's duties of today, each with its team's name and its station's place (none: no list, only the type).
            JsonObject list = mStore.handle(method, path, params, body).getAsJsonObject().deepCopy();
            Map<String, String> today = new HashMap<>();
            today.put("user", params.get("user"));
            today.put("ymd", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            JsonArray checks = new JsonArray();
            for (JsonElement found : mStore.handle("GET", "schedule", today, null).getAsJsonArray()) {
                JsonObject check = found.getAsJsonObject().deepCopy();
                JsonObject team = one("team", check.get("team").getAsString());
                JsonObject station = one("station", check.get("station").getAsString());
                check.add("team_name", team == null ? null : team.get("name"));
                check.add("latitude", station == null ? null : station.get("latitude"));
                check.add("longitude", station == null ? null : station.get("logitude"));
                check.add("area", station == null ? null : station.get("area"));
                checks.add(check);
            }
            if (checks.size() > 0) list.add("scheduleChecks", checks);
            return ok(list);
        }
        if (path.equals("inspection") && "inspection_station_record_details".equals(act)) {
            // A station inspection record by its id; without one, a new record of the station by the session's user, with the devices to inspect.
            Map<String, String> query = new HashMap<>();
            query.put("id", Long.parseLong(params.get("recordId")) > 0 ? params.get("recordId") : params.get("station"));
            if (Long.parseLong(params.get("recordId")) > 0) {
                return ok(mStore.handle("GET", "inspectionstationrecord", query, null));
            }
            JsonObject station = mStore.handle("GET", "station", query, null).getAsJsonObject();
            JsonObject record = new JsonObject();
            for (String[] field : new String[][]{{"station", "id"}, {"station_name", "name"}, {"addr", "addr"}, {"company", "company"}, {"workspace", "workspace"}}) {
                record.add(field[0], station.get(field[1]));
            }
            record.addProperty("create_user", mSessionUser.get() == null ? 0 : Long.parseLong(mSessionUser.get()));
            query.clear();
            query.put("substationId", params.get("station"));
            record.add("device_info", mStore.handle("GET", "inspectiondevice", query, null));
            return ok(record);
        }
        if (path.equals("inspection") && ("start_station_record".equals(act) || "finish_station_record".equals(act))) {
            // A started record is kept (status 1) with its check-in, whose id it answers with; a finished one is updated.
            JsonObject record = body.getAsJsonObject();
            if ("start_station_record".equals(act)) {
                JsonObject checkIn = addCheckIn(record.get("check_in"));
                record = record.getAsJsonObject("record");
                record.addProperty("status", 1);
                record.addProperty("start_date", System.currentTimeMillis() / 1000);
                record.addProperty("create_date", System.currentTimeMillis() / 1000);
                record.add("check_id", checkIn.get("id"));
            }
            Map<String, String> update = new HashMap<>();
            update.put("act", "update_inspection_station_record");
            return ok(mStore.handle(method, path, update, record));
        }
        if (path.equals("inspection") && "inspection_statistic_list".equals(act)) {
            // The month's statistic pages: a collection of its own, not the "inspection_statistic" record.
            return ok(mStore.handle("GET", "inspectionstatisticlist", new HashMap<String, String>(), null));
        }
        if (path.equals("inspection") && ("inspection_plan_date".equals(act) || "inspection_plan_date_by_plan".equals(act))) {
            // The days in the month (year, month) of the route's plans (routeId) or of one plan (planId).
            JsonArray days = new JsonArray();
            for (JsonElement found : mStore.handle("GET", "inspectionplan", new HashMap<String, String>(), null).getAsJsonArray()) {
                JsonObject plan = found.getAsJsonObject();
                boolean ours = params.containsKey("routeId") ? plan.has("route") && plan.get("route").getAsString().equals(params.get("routeId"))
                        : plan.get("id").getAsString().equals(params.get("planId"));
                for (JsonElement date : ours && plan.has("proc_date") ? plan.getAsJsonArray("proc_date") : new JsonArray()) {
                    java.time.ZonedDateTime day = java.time.Instant.ofEpochSecond(date.getAsLong()).atZone(java.time.ZoneId.systemDefault());
                    if (String.valueOf(day.getYear()).equals(params.get("year")) && String.valueOf(day.getMonthValue()).equals(params.get("month"))) {
                        JsonObject planned = new JsonObject();
                        planned.add("plan", plan.get("id"));
                        planned.add("route", plan.get("route"));
                        planned.add("date", date);
                        days.add(planned);
                    }
                }
            }
            return ok(days);
        }
        if (path.equals("inspection") && "inspection_route_id_name_list".equals(act)) {
            // The routes' ids and names: the route list.
            params.put("act", "inspection_route_list");
        }
        if (path.equals("inspection") && (params.containsKey("plan_id") || params.containsKey("route_id"))) {
            // A plan or route is named by plan_id or route_id; its details are its record.
            String kind = params.containsKey("plan_id") ? "plan" : "route";
            params.put("id", params.remove(kind + "_id"));
            if (act.startsWith("inspection_")) {
                Map<String, String> one = new HashMap<>();
                one.put("id", params.get("id"));
                return ok(mStore.handle("GET", "inspection" + kind, one, null));
            }
        }
        if (path.equals("device") && "add_dev_maint_log".equals(act)) {
            // A device's new maintenance log is answered with whether it was kept.
            mStore.handle(method, path, params, body);
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("v2/maintenance/add") || path.equals("v2/maintenance/update")) {
            // A maintenance plan added (not started yet: status 0) or edited is answered with whether it was kept.
            if (path.endsWith("add") && !body.getAsJsonObject().has("status")) {
                body.getAsJsonObject().addProperty("status", 0);
            }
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
        if (path.equals("phynode") && "query_node".equals(act)) {
            // One node by its number.
            params.put("id", params.get("node"));
        }
        if (path.equals("dataset") && "readObject".equals(act)) {
            // A model object by its id (a scanned code's): the stand-in's objects are its devices.
            return ok(mStore.handle("GET", "device", Collections.singletonMap("id", params.get("objid")), null));
        }
        if (path.equals("video") && "get_safe_token".equals(act)) {
            // The camera cloud's access token for the video type.
            return ok(new Gson().toJsonTree("at.standin." + params.get("type")));
        }
        if (path.matches("v2/hik/cam/(preview|control|playback)")) {
            // The camera platform: a camera's stream address, a PTZ command carried out, the recording of the time asked.
            String url = "rtsp://" + mConfig.get("host").getAsString() + "/" + params.get("cameraIndexCode");
            if (!path.endsWith("playback")) {
                return ok(new Gson().toJsonTree(path.endsWith("control") ? params.get("command") : url));
            }
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            JsonObject part = new JsonObject();
            part.addProperty("beginTime", format.format(new java.util.Date(Long.parseLong(params.get("beginTime")))));
            part.addProperty("endTime", format.format(new java.util.Date(Long.parseLong(params.get("endTime")))));
            JsonObject record = new JsonObject();
            record.addProperty("url", url + "/playback");
            record.add("list", new JsonArray());
            record.getAsJsonArray("list").add(part);
            return ok(ok(record));
        }
        if (path.equals("video") && "add_device_by_station".equals(act)) {
            // A camera added to a station is one of its videos, named by its serial number.
            JsonObject video = new JsonObject();
            video.addProperty("station", Long.parseLong(params.get("station")));
            video.addProperty("video_name", params.get("deviceSerial"));
            video.addProperty("video_passwd", params.get("validateCode"));
            video.addProperty("video_type", Integer.parseInt(params.get("type")));
            video.addProperty("video_desc", params.get("deviceName"));
            video.add("video_info_id", mStore.handle("POST", "video", new HashMap<String, String>(), video).getAsJsonObject().get("id"));
            JsonObject added = ok(null);
            added.addProperty("msg", "添加成功");
            return added;
        }
        if (path.equals("video") && "delete_video".equals(act)) {
            params.put("id", params.get("ids"));
        }
        if (path.equals("video") && "update_video_name".equals(act)) {
            // A camera of the station, found by its serial number, takes the name as its description.
            for (JsonElement video : mStore.handle("GET", "video", Collections.singletonMap("station", params.get("station")), null).getAsJsonArray()) {
                if (video.getAsJsonObject().get("video_name").getAsString().equals(params.get("deviceSerial"))) {
                    video.getAsJsonObject().addProperty("video_desc", params.get("deviceName"));
                }
            }
            return ok(new Gson().toJsonTree(true));
        }
        if (path.matches("v2/phynodes/\\d+/(un)?bind/station/\\d+")) {
            // Binding puts the node in use at the station (invalid 0), unbinding takes it back to stock (invalid 1).
            String[] part = path.split("/");
            Map<String, String> node = new HashMap<>();
            node.put("id", part[2]);
            node.put("substation", part[3].equals("bind") ? part[5] : "0");
            node.put("invalid", part[3].equals("bind") ? "0" : "1");
            mStore.handle("PUT", "phynode", node, null);
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("v2/phynodes/unbind/sim")) {
            return ok(mStore.handle("GET", "simcard", new HashMap<String, String>(), null));
        }
        if (path.matches("v2/phynodes/\\d+/store")) {
            // A node put out of the store is kept among the nodes with status 0.
            JsonObject node = body.getAsJsonObject();
            node.addProperty("id", Long.parseLong(path.split("/")[2]));
            node.addProperty("status", 0);
            return ok(mStore.handle("PUT", "phynode", new HashMap<String, String>(), node));
        }
        if (path.equals("v2/phynodes/store")) {
            // The nodes out of the store numbered start to end.
            JsonArray stored = new JsonArray();
            for (JsonElement node : mStore.handle("GET", "phynode", new HashMap<String, String>(), null).getAsJsonArray()) {
                long id = node.getAsJsonObject().get("id").getAsLong();
                if (node.getAsJsonObject().has("status") && id >= Long.parseLong(params.get("start")) && id <= Long.parseLong(params.get("end"))) {
                    stored.add(node);
                }
            }
            return ok(stored);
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
        if (path.equals("realdata") && "querypoints".equals(act)) {
            // The readings of the points asked for ("ids") of one type (500 analog, 501 digital, 502 accumulated).
            Map<String, String> query = new HashMap<>();
            query.put("measclass", params.get("type"));
            query.put("ids", body.getAsJsonObject().get("ids").toString().replaceAll("[\\[\\]]", ""));
            return ok(mStore.handle("GET", "reading", query, null));
        }
        if (path.equals("realdata") && "yk".equals(act)) {
            // A remote command is done when the operator and the checker send their own passwords: the point takes the value.
            for (String man : new String[]{"operman", "checkman"}) {
                JsonObject user = mStore.user(params.get(man));
                if (user == null || !user.get("pwd").getAsString().equalsIgnoreCase(params.get(man + "pwd"))) {
                    return fail("遥控密码错误");
                }
            }
            Map<String, String> point = new HashMap<>();
            point.put("id", params.get("objid"));
            point.put("value", params.get("value"));
            mStore.handle("PUT", "reading", point, null);
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("dataset") && "upd_points_of_mcu".equals(act)) {
            // An MCU's transformer ratios (ct, pt, i0ct) are kept on the MCU.
            Map<String, String> mcu = new HashMap<>();
            mcu.put("id", params.get("mcu"));
            return ok(mStore.handle("PUT", "mcu", mcu, body));
        }
        if (path.equals("v2/device/notification")) {
            // The company's devices with their maintenance and service-life dates.
            Map<String, String> company = new HashMap<>();
            company.put("company", params.get("company"));
            return ok(mStore.handle("GET", "expiredevice", company, null));
        }
        if (path.equals("hisdata") && "update_val".equals(act)) {
            // Corrected historical values: accumulated ones (with a period) or analog ones, each by its id.
            for (JsonElement item : body.getAsJsonObject().getAsJsonArray("items")) {
                Map<String, String> value = new HashMap<>();
                value.put("id", item.getAsJsonObject().get("id").getAsString());
                value.put("value", item.getAsJsonObject().get("value").getAsString());
                mStore.handle("PUT", body.getAsJsonObject().has("period") ? "accvalobj" : "anavalobj", value, null);
            }
            return ok(new Gson().toJsonTree(true));
        }
        if (path.equals("tourcheckin") && "check_in_list_of_station".equals(act)) {
            // The station's place and its check-ins counted by day and user, as {"checkin": [{"ymd", "user", "count", ...}]}.
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonElement found : mStore.handle(method, path, params, body).getAsJsonArray()) {
                JsonObject checkIn = found.getAsJsonObject();
                String ymd = java.time.Instant.ofEpochSecond(checkIn.get("create_date").getAsLong()).atZone(java.time.ZoneId.systemDefault())
                        .toLocalDate().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                JsonObject day = days.computeIfAbsent(ymd + "#" + checkIn.get("user"), key -> new JsonObject());
                day.addProperty("ymd", Integer.parseInt(ymd));
                for (String field : new String[] {"user", "user_name", "station", "station_name", "address"}) day.add(field, checkIn.get(field));
                day.addProperty("count", day.has("count") ? day.get("count").getAsInt() + 1 : 1);
            }
            JsonArray list = new JsonArray();
            days.values().forEach(list::add);
            JsonObject place = one("station", params.get("station"));
            JsonObject station = new JsonObject();
            station.add("checkin", list);
            station.add("station_addr", place == null ? null : place.get("addr"));
            station.add("station_latitude", place == null ? null : place.get("latitude"));
            station.add("station_logitude", place == null ? null : place.get("logitude"));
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
            // As an UploadFile (res/{source}/{client_id}) the file is also the one of its resources.
            JsonArray resources = new JsonArray();
            resources.add(saved.deepCopy());
            saved.add("resources", resources);
            return ok(saved);
        }
        if (path.equals("defect") && ("add_defect".equals(act) || "update_defect".equals(act))) {
            // The platform keeps a defect's processing records: 登记缺陷 by its registrant, then each update's step
            // ("type" 1 编辑缺陷, 2 缺陷审核) with its opinion, by the session's user.
            synchronized (mStore) {
                JsonObject defect = mStore.handle(method, path, params, body).getAsJsonObject();
                boolean add = "add_defect".equals(act);
                JsonObject user = mStore.userById(add ? defect.get("reg_user").getAsString() : mSessionUser.get());
                JsonObject record = new JsonObject();
                record.add("task_id", defect.get("id"));
                record.addProperty("update_code", add ? 0 : Integer.parseInt(params.get("type")));
                record.addProperty("update_code_hidden", add ? "登记缺陷" : "1".equals(params.get("type")) ? "编辑缺陷" : "缺陷审核");
                record.addProperty("update_date", String.valueOf(System.currentTimeMillis() / 1000));
                record.addProperty("remark", add ? "" : defect.has("proc_option") ? defect.get("proc_option").getAsString() : "");
                if (user != null) {
                    record.add("update_user", user.get("id"));
                    record.add("update_username", user.get("name"));
                    record.add("phone", user.get("phone"));
                }
                if (!defect.has("records") || !defect.get("records").isJsonArray()) {
                    defect.add("records", new JsonArray());
                }
                defect.getAsJsonArray("records").add(record);
                return ok(defect);
            }
        }
        if (path.equals("defect") && "defect_level_count_station_by_status".equals(act)) {
            // A station's defects of the status found in [start, end], counted by level (0, 1, 2).
            JsonObject count = new JsonObject();
            String[] levels = {"levelcommon", "leveldanger", "levelserious"};
            for (String level : levels) {
                count.addProperty(level, 0);
            }
            Map<String, String> query = new HashMap<>();
            query.put("station", params.get("station"));
            query.put("status", params.get("status"));
            for (JsonElement found : mStore.handle("GET", "defect", query, null).getAsJsonArray()) {
                JsonObject defect = found.getAsJsonObject();
                long date = defect.get("find_date").getAsLong();
                if (date >= Long.parseLong(params.get("start")) && date <= Long.parseLong(params.get("end"))) {
                    String level = levels[defect.get("level").getAsInt()];
                    count.addProperty(level, count.get(level).getAsInt() + 1);
                }
            }
            return ok(count);
        }
        if ("area_list".equals(act) && "-1".equals(params.get("area"))) {
            // Area -1 asks for every area.
            params.remove("area");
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
        if (path.equals("sysman") && Arrays.asList("add_company", "invite_member", "del_user_from_company", "add_user_to_team",
                "del_user_from_team").contains(act)) {
            return ok(mStore.members(act, params, body));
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
        if (path.equals("station") && "delete_customer".equals(act)) {
            // The station's customer is unlinked from the station; the customer stays, with its other stations.
            Map<String, String> linked = new HashMap<>();
            linked.put("station", params.get("station"));
            JsonArray customers = mStore.handle("GET", "customer", linked, null).getAsJsonArray();
            for (JsonElement customer : customers) {
                JsonElement held = customer.getAsJsonObject().get("station");
                JsonArray stations = new JsonArray();
                for (JsonElement station : held.isJsonArray() ? held.getAsJsonArray() : new JsonArray()) {
                    if (!station.getAsString().equals(params.get("station"))) {
                        stations.add(station);
                    }
                }
                customer.getAsJsonObject().add("station", stations);
            }
            return customers.size() == 0 ? fail("站点没有客户") : ok(new JsonPrimitive(true));
        }
        if (path.equals("station") && "upd_station".equals(act)) {
            // An edit changes what the station's form holds (name, voltage, position, picture, address); the rest stays.
            JsonObject edit = new JsonObject();
            for (String field : new String[]{"id", "name", "volt_code", "logitude", "latitude", "imgurl", "addr"}) {
                if (body.getAsJsonObject().has(field)) {
                    edit.add(field, body.getAsJsonObject().get(field));
                }
            }
            return ok(mStore.handle(method, path, params, edit));
        }
        if (path.equals("station") && "stations_info".equals(act)) {
            // The stations of a list of ids ("1,3").
            Map<String, String> ids = new HashMap<>();
            ids.put("act", "station_list");
            ids.put("ids", params.get("stations"));
            return ok(mStore.handle(method, path, ids, null));
        }
        if (path.equals("inspection") && "batch_add_inspection".equals(act)) {
            // An inspection work order with its plan days: the order is kept with the work orders.
            Map<String, String> add = new HashMap<>();
            add.put("act", "add_work_order");
            return ok(mStore.handle(method, "workorder", add, body.getAsJsonObject().get("order")));
        }
        if (path.equals("hisdata") && "hisevt_stat".equals(act)) {
            return ok(mStore.hisevtStat(body.getAsJsonObject()));
        }
        if (path.equals("hisdata") && "hisevt_stat_of_month".equals(act)) {
            return ok(mStore.hisevtStatOfMonth(body.getAsJsonObject()));
        }
        if (path.equals("event") && ("update_status".equals(act) || "event_record".equals(act) || "unfree_count".equals(act))) {
            return ok(mStore.event(act, params, body));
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
        if (path.equals("ticket/ticket") && ("query".equals(act) || "ticket_info".equals(act))) {
            // Tickets are read with their station's name and their status's text (the dictionary's biz_oper_ticket status).
            JsonElement found = mStore.handle(method, path, params, body);
            JsonArray tickets = new JsonArray();
            for (JsonElement ticket : found == null ? new JsonArray() : found.isJsonArray() ? found.getAsJsonArray() : Collections.singletonList(found)) {
                JsonObject t = ticket.getAsJsonObject().deepCopy();
                JsonObject station = one("station", t.get("station").getAsString());
                t.add("station_name", station == null ? null : station.get("name"));
                Map<String, String> status = new HashMap<>();
                status.put("table", "biz_oper_ticket");
                status.put("field", "status");
                for (JsonElement code : mStore.handle("GET", "codelist", status, null).getAsJsonArray()) {
                    if (code.getAsJsonObject().get("codeValue").equals(t.get("status"))) {
                        t.add("status_hidden", code.getAsJsonObject().get("dispValue"));
                    }
                }
                tickets.add(t);
            }
            return ok(found != null && found.isJsonObject() ? tickets.get(0) : found == null ? null : tickets);
        }
        if (path.equals("workorder") && "add_work_order".equals(act) && body != null && body.isJsonObject() && !body.getAsJsonObject().has("status")) {
            // A new work order is not started yet (status 0); it is added below.
            body.getAsJsonObject().addProperty("status", 0);
        }
        if (path.equals("workorder") && "work_order_list".equals(act) && "GET".equals(method) && params.containsKey("index")) {
            return ok(orderList(params));
        }
        if (path.equals("workorder") && ("work_order_info_by_id".equals(act) || "reply_work_order".equals(act) || "work_order_record_by_id".equals(act))) {
            return ok(orderInfo(act, params));
        }
        if (path.equals("workorder") && act != null && (act.startsWith("work_order_number") || act.equals("work_order_list_by_team_status")
                || act.equals("work_order_overdue_list_by_team") || act.equals("work_order_list_of_today_by_status"))) {
            return ok(orderStatistics(act, params));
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

    /**
     * A person's work orders of the company ({"data": [...]}), those they handle or created: "index" 0 the unfinished
     * ones planned to start by the end of today, 1 those planned later, 2 the finished ones, 4 those they created.
     */
    private JsonElement orderList(Map<String, String> params) {
        Map<String, String> company = new HashMap<>();
        company.put("company", params.get("company"));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        long end = today.getTimeInMillis() / 1000;
        String user = params.get("user");
        int index = Integer.parseInt(params.get("index"));
        JsonArray orders = new JsonArray();
        for (JsonElement found : mStore.handle("GET", "workorder", company, null).getAsJsonArray()) {
            JsonObject o = found.getAsJsonObject();
            boolean mine = o.get("create_user").getAsString().equals(user);
            boolean handles = o.has("proc_user") && Arrays.asList(o.get("proc_user").getAsString().split(",")).contains(user);
            boolean done = o.get("status").getAsInt() == 3;
            long start = o.has("proc_start_date") ? o.get("proc_start_date").getAsLong() : 0;
            if (index == 4 ? mine : (handles || mine) && (index == 2 ? done : !done && (index == 0) == (start <= end))) {
                orders.add(o);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", orders);
        return answer;
    }

    /**
     * A work order with the records of what was done to it and its tasks ({"id"} of a defect, event, trouble, station,
     * ticket or maintenance plan, by its task type) read from their collections, unfinished (status not 3) and
     * finished apart, or its records alone. A reply (the reason given for handing an order back, "text") joins its records.
     */
    private JsonElement orderInfo(String act, Map<String, String> params) {
        synchronized (mStore) {
            JsonElement found = mStore.handle("GET", "workorder", params, null);
            if (found == null || !found.isJsonObject()) {
                return found;
            }
            JsonObject order = found.getAsJsonObject();
            if ("reply_work_order".equals(act)) {
                JsonObject record = new JsonObject();
                record.addProperty("update_code", 2);
                record.addProperty("update_code_hidden", "回复");
                record.addProperty("update_date", String.valueOf(System.currentTimeMillis() / 1000));
                record.addProperty("remark", params.get("text"));
                if (!order.has("records")) {
                    order.add("records", new JsonArray());
                }
                order.getAsJsonArray("records").add(record);
                return new JsonPrimitive(true);
            }
            if ("work_order_record_by_id".equals(act)) {
                return order.has("records") ? order.get("records") : new JsonArray();
            }
            order = order.deepCopy();
            String[] kinds = {"", "defect", "hisevent", "trouble", "station", "station", "", "ticket", "maintenance"};
            int type = order.get("task_type").getAsInt();
            JsonArray unfinished = new JsonArray();
            JsonArray finished = new JsonArray();
            JsonArray tasks = new JsonArray();
            for (JsonElement task : order.has("tasks") ? order.getAsJsonArray("tasks") : new JsonArray()) {
                Map<String, String> id = new HashMap<>();
                id.put("id", task.getAsJsonObject().get("id").getAsString());
                int kind = task.getAsJsonObject().has("task_type") ? task.getAsJsonObject().get("task_type").getAsInt() : type;
                JsonElement item = kind >= kinds.length || kinds[kind].isEmpty() ? null : mStore.handle("GET", kinds[kind], id, null);
                JsonObject full = item != null && item.isJsonObject() ? item.getAsJsonObject().deepCopy() : task.getAsJsonObject().deepCopy();
                full.addProperty("task_type", kind);
                tasks.add(full);
                (full.has("status") && full.get("status").getAsInt() == 3 ? finished : unfinished).add(full);
            }
            if (order.has("tasks")) {
                order.add("tasks", tasks);
                order.add("tasks_unfinished", unfinished);
                order.add("tasks_finished", finished);
            }
            return order;
        }
    }

    /**
     * The work-order statistics and the lists behind them: the company's orders (of one team where "team" names one, in
     * the states of "status") made between "start" and "end" (finished then, for "finish"), or overdue ones (past their
     * planned end unfinished, or finished after it), counted by state, by task type, by team or by month ("mode" 1
     * made, 2 finished, 3 finished share, 4 overdue share), or listed.
     */
    private JsonElement orderStatistics(String act, Map<String, String> params) {
        Map<String, String> company = new HashMap<>();
        company.put("company", params.get("company"));
        long start = params.containsKey("start") ? Long.parseLong(params.get("start")) : 0;
        long end = params.containsKey("end") ? Long.parseLong(params.get("end")) : Long.MAX_VALUE;
        long now = System.currentTimeMillis() / 1000;
        String status = params.containsKey("status") ? "," + params.get("status") + "," : ",-1,";
        boolean rank = act.contains("rank_by_status");
        JsonArray orders = new JsonArray();
        for (JsonElement found : mStore.handle("GET", "workorder", company, null).getAsJsonArray()) {
            JsonObject o = found.getAsJsonObject();
            long made = o.get("create_date").getAsLong();
            long finished = o.has("real_end_date") ? o.get("real_end_date").getAsLong() : 0;
            long planned = o.has("proc_end_date") ? o.get("proc_end_date").getAsLong() : 0;
            boolean done = o.get("status").getAsInt() == 3;
            boolean overdue = planned > 0 && (done ? finished : now) > planned;
            long date = act.contains("finish") ? (done ? finished : -1) : made;
            if ((!params.containsKey("team") || Long.parseLong(params.get("team")) <= 0 || o.get("proc_team").getAsLong() == Long.parseLong(params.get("team")))
                    && (status.equals(",-1,") || status.contains("," + o.get("status").getAsString() + ","))
                    && (rank || date >= start && date <= end) && (!act.contains("overdue") || overdue)) {
                o = o.deepCopy();
                o.addProperty("overdue", overdue);
                orders.add(o);
            }
        }
        if (act.contains("list")) {
            return orders;
        }
        String[] tasks = {"", "countdefect", "countevent", "countrepair", "countpolling", "countelectest"};
        JsonObject counts = new JsonObject();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Calendar month = Calendar.getInstance();
        for (month.setTimeInMillis(start * 1000); rank && month.getTimeInMillis() <= end * 1000; month.add(Calendar.MONTH, 1)) {
            JsonObject group = new JsonObject();
            group.addProperty("month", month.get(Calendar.YEAR) * 100 + month.get(Calendar.MONTH) + 1);
            group.addProperty("count", 0);
            group.addProperty("all", 0);
            groups.put(group.get("month").getAsString(), group);
        }
        for (String name : act.contains("by_status") && !act.contains("task") && !rank ? new String[]{"countnotstart", "countstart", "", "countfinish"} : tasks) {
            if (!name.isEmpty()) {
                counts.addProperty(name, 0);
            }
        }
        int mode = params.containsKey("mode") ? Integer.parseInt(params.get("mode")) : 0;
        for (JsonElement found : orders) {
            JsonObject o = found.getAsJsonObject();
            int task = o.get("task_type").getAsInt();
            String key = act.contains("rank_by") ? o.get("proc_team").getAsString() : null;
            if (rank) {
                month.setTimeInMillis(o.get(mode == 2 && o.has("real_end_date") ? "real_end_date" : "create_date").getAsLong() * 1000);
                key = String.valueOf(month.get(Calendar.YEAR) * 100 + month.get(Calendar.MONTH) + 1);
            }
            if (key == null) {
                String name = counts.has("countfinish") ? new String[]{"countnotstart", "countstart", "", "countfinish"}[o.get("status").getAsInt()]
                        : task < tasks.length ? tasks[task] : "";
                if (!name.isEmpty()) {
                    counts.addProperty(name, counts.get(name).getAsInt() + 1);
                }
                continue;
            }
            JsonObject group = groups.get(key);
            if (group == null && !rank) {
                group = new JsonObject();
                group.add("proc_team", o.get("proc_team"));
                group.add("name", o.get("proc_teamname"));
                group.addProperty("count", 0);
                groups.put(key, group);
            }
            boolean counted = mode == 2 || mode == 3 ? o.get("status").getAsInt() == 3 : mode != 4 || o.get("overdue").getAsBoolean();
            if (group != null && (mode != 2 || o.get("status").getAsInt() == 3)) {
                group.addProperty("count", group.get("count").getAsInt() + (counted ? 1 : 0));
                group.addProperty("all", (group.has("all") ? group.get("all").getAsInt() : 0) + 1);
                group.addProperty("ratio", group.get("count").getAsFloat() / group.get("all").getAsInt());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : groups.values()) {
            list.add(group);
        }
        return act.contains("rank_by") ? list : counts;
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
                int filename = part.indexOf("filename=\"");
                if (filename >= 0 && filename < split) {
                    // A file part is kept under its file name (which the app sends URL-encoded).
                    String fileName = part.substring(filename + 10, part.indexOf('"', filename + 10));
                    files.put(fileName.isEmpty() ? partName : HttpUrl.parse("http://form/?n=" + fileName).queryParameter("n"),
                            content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(partName, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
        return null;
    }

    /** Keeps a check-in that another request carries, as add_tour_check_in does. */
    private JsonObject addCheckIn(JsonElement checkIn) {
        Map<String, String> add = new HashMap<>();
        add.put("act", "add_tour_check_in");
        return mStore.handle("POST", "tourcheckin", add, checkIn).getAsJsonObject();
    }

    /** The record of the collection with that id, or null. */
    private JsonObject one(String collection, String id) {
        Map<String, String> query = new HashMap<>();
        query.put("id", id);
        JsonElement found = mStore.handle("GET", collection, query, null);
        return found == null || !found.isJsonObject() ? null : found.getAsJsonObject();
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
            } else if (cmd.equals("resumePushMessage")) {
                // The messages of the seed's "wspush" (events and notices) from the number asked for on, at most maxRetSize.
                webSocket.send("{\"cmd\":\"resResumePushMessage\",\"success\":true}");
                int left = message.get("maxRetSize").getAsInt();
                for (JsonElement msg : mStore.handle("GET", "wspush", new HashMap<String, String>(), null).getAsJsonArray()) {
                    if (left > 0 && msg.getAsJsonObject().get("no").getAsLong() >= message.get("msgNo").getAsLong()) {
                        left--;
                        JsonObject push = msg.getAsJsonObject().deepCopy();
                        push.addProperty("cmd", "msg");
                        webSocket.send(push.toString());
                    }
                }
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
