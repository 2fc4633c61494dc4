// Stand-in for the platform server: its data. A store of collections keyed by entity, read from
// seed.json, that one small dispatcher reads, adds to, updates and deletes from for every generic path of the api.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Store {

    private static final List<String> ADD = Arrays.asList("add", "new", "create", "insert", "upload");
    private static final List<String> UPDATE = Arrays.asList("upd", "update", "edit", "send", "set", "modify", "audit", "bind",
            "unbind", "store", "rank");
    private static final List<String> DELETE = Arrays.asList("del", "delete", "remove", "off");
    private static final List<String> READ = Arrays.asList("get", "query", "read");
    /**
     * Words after the entity's own in an act, such as "team_list_by_station" or "station_info". Statistics
     * ("work_order_number_by_status") keep their words, so they name a record of their own, not the entity's list.
     */
    private static final List<String> AFTER_ENTITY = Arrays.asList("list", "info", "by", "of", "tree");
    /** Request parameters that never name a field. */
    private static final List<String> NOT_FIELDS = Arrays.asList("act", "fields", "apptype", "includeSub", "page",
            "size", "pageSize", "pageNo", "limit", "offset");

    /** Each entity's collection (an array), or a single record (an object) that is answered as it is. */
    private final JsonObject mData;

    Store(JsonObject seed) {
        mData = seed;
    }

    /** The user of the "user" collection whose account or phone this is. */
    synchronized JsonObject user(String account) {
        for (JsonElement user : mData.getAsJsonArray("user")) {
            JsonObject u = user.getAsJsonObject();
            if (matches(u.get("account"), account) || matches(u.get("phone"), account)) {
                return u;
            }
        }
        return null;
    }

    synchronized JsonObject userById(String id) {
        for (JsonElement user : mData.getAsJsonArray("user")) {
            if (matches(user.getAsJsonObject().get("id"), id)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Reads, adds, updates or deletes in the collection that the path (or its act) names. The entity is the act's
     * leading words less a verb ("add_work_order" and "work_order_list" both name "workorder"), or for a path without
     * an act its first segment after "v2" ("v2/maintenance/{id}" names "maintenance"). Numeric path segments and a
     * parameter named after the entity (or "id") pick a record; other parameters that name a field filter the list.
     */
    synchronized JsonElement handle(String method, String path, Map<String, String> params, JsonElement body) {
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        segments.remove("v2");
        String act = params.get("act");
        List<String> words = new ArrayList<>();
        String id = null;
        if (act != null) {
            words.addAll(Arrays.asList(act.split("_")));
        } else {
            for (String segment : segments.subList(1, segments.size())) {
                if (segment.matches("-?\\d+")) {
                    id = segment;
                } else {
                    words.addAll(Arrays.asList(segment.split("_")));
                }
            }
        }
        char op = "DELETE".equals(method) ? 'D' : act != null ? 'R' : "PUT".equals(method) ? 'U' : "POST".equals(method) ? 'A' : 'R';
        for (String word : act != null ? words.subList(0, 1) : words) {
            op = ADD.contains(word) ? 'A' : UPDATE.contains(word) ? 'U' : DELETE.contains(word) ? 'D' : op;
        }
        StringBuilder entity = new StringBuilder();
        if (act != null) {
            for (String word : words) {
                if (AFTER_ENTITY.contains(word)) {
                    break;
                }
                if (!(entity.length() == 0 && (ADD.contains(word) || UPDATE.contains(word) || DELETE.contains(word)
                        || READ.contains(word)))) {
                    entity.append(word);
                }
            }
        }
        String name = collection(entity.length() == 0 ? segments.get(0) : entity.toString());
        if (name == null && op == 'R' && !words.contains("list")) {
            // An act that names no collection of its own ("phynode?act=allNodes") reads the path's.
            name = collection(segments.get(0));
        }
        if (params.containsKey(name)) {
            id = params.get(name);
        } else if (params.containsKey("id")) {
            id = params.get("id");
        }
        JsonElement data = name == null ? null : mData.get(name);
        if (op == 'R') {
            boolean one = id != null && !words.contains("list") || words.contains("info") && !words.contains("list");
            if (data == null || data.isJsonObject()) {
                return data == null && words.contains("list") ? new JsonArray() : data;
            }
            JsonArray found = new JsonArray();
            for (JsonElement item : data.getAsJsonArray()) {
                if (filter(item.getAsJsonObject(), name, id, params)) {
                    found.add(item);
                }
            }
            if (one) {
                return found.size() == 0 ? null : found.get(0);
            }
            // A few lists come inside an object, such as WorkOrderResponse's {"data": [...]}; the seed names them.
            if (mData.getAsJsonArray("_wrapped").contains(new JsonPrimitive(path + (act == null ? "" : "?act=" + act)))) {
                JsonObject wrapped = new JsonObject();
                wrapped.add("data", found);
                return wrapped;
            }
            return found;
        }
        JsonObject record = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (body == null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (!param.getKey().equals("act")) {
                    String value = param.getValue();
                    record.add(param.getKey(), value.matches("-?\\d+(\\.\\d+)?") ? new JsonPrimitive(new BigDecimal(value)) : new JsonPrimitive(value));
                }
            }
        }
        if (record.has("id")) {
            id = record.get("id").getAsString();
        }
        if (name == null) {
            name = entity.length() == 0 ? segments.get(0) : entity.toString();
        }
        if (data != null && data.isJsonObject()) {
            merge(data.getAsJsonObject(), record);
            return data;
        }
        if (data == null) {
            data = new JsonArray();
            mData.add(name, data);
        }
        JsonArray list = data.getAsJsonArray();
        for (Iterator<JsonElement> it = list.iterator(); op != 'A' && id != null && it.hasNext(); ) {
            JsonObject item = it.next().getAsJsonObject();
            if (matches(item.get("id"), id)) {
                if (op == 'D') {
                    it.remove();
                    return new JsonPrimitive(true);
                }
                merge(item, record);
                return item;
            }
        }
        if (op == 'D') {
            throw new IllegalArgumentException("不存在: " + name + " " + id);
        }
        if (op == 'A') {
            // An add makes a new record with a new id, whatever id the body names.
            record.remove("id");
        }
        return add(list, record);
    }

    /**
     * The plugin market and the user's own plugins (v2/plugins/market, v2/plugins/mine). The user's choice is kept in
     * "pluginofuser" in the user's order: a POST adds a plugin, a DELETE removes it, a PUT ranks them ("3,7,2").
     * The market marks the user's plugins with status 1.
     */
    synchronized JsonElement plugins(String method, String which, Map<String, String> params, JsonElement body) {
        JsonObject args = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String user = params.containsKey("user") ? params.get("user") : args.get("user").getAsString();
        JsonArray rels = mData.getAsJsonArray("pluginofuser");
        List<String> own = new ArrayList<>();
        for (Iterator<JsonElement> it = rels.iterator(); it.hasNext(); ) {
            JsonObject rel = it.next().getAsJsonObject();
            if (matches(rel.get("user"), user)) {
                own.add(rel.get("plugin").getAsString());
                if ("PUT".equals(method) || "DELETE".equals(method) && matches(rel.get("plugin"), args.get("plugin").getAsString())) {
                    it.remove();
                }
            }
        }
        List<String> ranked = "PUT".equals(method) ? Arrays.asList(params.get("plugins").split(","))
                : "POST".equals(method) ? Arrays.asList(args.get("plugin").getAsString()) : new ArrayList<String>();
        for (String plugin : ranked) {
            JsonObject rel = new JsonObject();
            rel.addProperty("user", new BigDecimal(user));
            rel.addProperty("plugin", new BigDecimal(plugin));
            rels.add(rel);
        }
        if (!"GET".equals(method)) {
            return new JsonPrimitive(true);
        }
        JsonArray found = new JsonArray();
        for (String id : which.equals("mine") ? own : new ArrayList<String>()) {
            for (JsonElement plugin : mData.getAsJsonArray("plugin")) {
                if (matches(plugin.getAsJsonObject().get("id"), id)) {
                    found.add(plugin);
                }
            }
        }
        for (JsonElement plugin : which.equals("market") ? mData.getAsJsonArray("plugin") : new JsonArray()) {
            JsonObject marked = plugin.getAsJsonObject().deepCopy();
            marked.addProperty("status", own.contains(marked.get("id").getAsString()) ? 1 : 0);
            found.add(marked);
        }
        return found;
    }

    /** A new feedback entry (feedback?act=feedback), listed with its sender's name and phone and company's name. */
    synchronized JsonElement feedback(JsonObject entry) {
        JsonObject user = userById(entry.get("user").getAsString());
        entry.add("username", user.get("name"));
        entry.add("phone", user.get("phone"));
        for (JsonElement company : mData.getAsJsonArray("company")) {
            if (matches(company.getAsJsonObject().get("id"), entry.get("company").getAsString())) {
                entry.add("companyname", company.getAsJsonObject().get("name"));
            }
        }
        entry.addProperty("last_modified", System.currentTimeMillis() / 1000);
        add(mData.getAsJsonArray("feedback"), entry);
        return new JsonPrimitive(true);
    }

    /**
     * The company reads of "sysman" that no single collection answers: a company's structure (its owner, the first
     * owner among its users, and its teams), its service phone, an employee, the teams a user belongs to, the users
     * of a company and the members of a team with their roles.
     * Null for the other acts.
     */
    synchronized JsonElement sysman(String act, Map<String, String> params) {
        String company = params.get("company");
        if ("employ_info".equals(act)) {
            return userById(params.get("user"));
        }
        if ("company_service_tel".equals(act)) {
            for (JsonElement found : mData.getAsJsonArray("company")) {
                if (matches(found.getAsJsonObject().get("id"), company) && found.getAsJsonObject().has("service_tel")) {
                    return found.getAsJsonObject().get("service_tel");
                }
            }
            return new JsonPrimitive("");
        }
        JsonArray teams = new JsonArray();
        for (JsonElement team : mData.getAsJsonArray("team")) {
            JsonObject t = team.getAsJsonObject();
            if (matches(t.get("company"), company) && (!"team_list_of_user".equals(act) || matches(t.get("member"), params.get("user")))) {
                teams.add(t);
            }
        }
        if ("team_list_of_user".equals(act)) {
            return teams;
        }
        if ("user_list_of_company".equals(act)) {
            // The users who belong to the company.
            JsonArray members = new JsonArray();
            for (JsonElement user : users()) {
                for (JsonElement rel : user.getAsJsonObject().getAsJsonArray("companies")) {
                    if (matches(rel.getAsJsonObject().get("company"), company)) {
                        members.add(user);
                        break;
                    }
                }
            }
            return members;
        }
        if ("user_list_of_team".equals(act)) {
            // The team's members, each with the roles it holds in the company.
            JsonArray members = new JsonArray();
            for (JsonElement team : teams) {
                if (!matches(team.getAsJsonObject().get("id"), params.get("team"))) {
                    continue;
                }
                for (JsonElement user : users()) {
                    if (matches(team.getAsJsonObject().get("member"), user.getAsJsonObject().get("id").getAsString())) {
                        JsonObject member = user.getAsJsonObject().deepCopy();
                        JsonArray roles = new JsonArray();
                        for (JsonElement role : mData.getAsJsonArray("role")) {
                            if (matches(role.getAsJsonObject().get("company"), company)
                                    && matches(role.getAsJsonObject().get("user"), member.get("id").getAsString())) {
                                roles.add(role);
                            }
                        }
                        member.add("roles", roles);
                        members.add(member);
                    }
                }
            }
            return members;
        }
        if (!"children_of_company".equals(act)) {
            return null;
        }
        JsonObject structure = new JsonObject();
        structure.addProperty("owner", 0);
        for (JsonElement user : users()) {
            for (JsonElement rel : user.getAsJsonObject().getAsJsonArray("companies")) {
                if (matches(rel.getAsJsonObject().get("company"), company) && rel.getAsJsonObject().get("isowner").getAsInt() == 1
                        && structure.get("owner").getAsLong() == 0) {
                    structure.add("owner", user.getAsJsonObject().get("id"));
                }
            }
        }
        structure.add("teams", teams);
        return structure;
    }

    /**
     * Who belongs to a company and its teams (sysman): add_company keeps the company with its creator ("user") as its
     * owner and admin, holding the codes the owners of the other companies hold; invite_member makes each invited
     * person (a new account where the phone is new) a member of the company and of the team named (none for 0);
     * del_user_from_company takes the user out of the company and its teams; add_user_to_team and del_user_from_team
     * put each {team, user} of the body in or out of its team.
     */
    synchronized JsonElement members(String act, Map<String, String> params, JsonElement body) {
        String company = params.get("company");
        if ("add_company".equals(act)) {
            JsonObject added = add(mData.getAsJsonArray("company"), body.getAsJsonObject());
            JsonArray codes = new JsonArray();
            for (JsonElement user : users()) {
                for (JsonElement rel : user.getAsJsonObject().getAsJsonArray("companies")) {
                    for (JsonElement code : rel.getAsJsonObject().get("isowner").getAsInt() == 1 ? rel.getAsJsonObject().getAsJsonArray("permissions") : new JsonArray()) {
                        if (!codes.contains(code)) {
                            codes.add(code);
                        }
                    }
                }
            }
            JsonObject owner = join(userById(params.get("user")), added.get("id").getAsString());
            owner.addProperty("isadmin", 1);
            owner.addProperty("isowner", 1);
            owner.add("permissions", codes);
            return added;
        }
        if ("invite_member".equals(act)) {
            for (JsonElement invited : body.getAsJsonObject().getAsJsonArray("users")) {
                JsonObject person = invited.getAsJsonObject();
                JsonObject user = user(person.get("phone").getAsString());
                if (user == null) {
                    user = person.deepCopy();
                    user.add("companies", new JsonArray());
                    add(users(), user);
                }
                join(user, company);
                team(params.get("team"), user.get("id").getAsString(), true);
            }
            return new JsonPrimitive(true);
        }
        if ("del_user_from_company".equals(act)) {
            JsonObject user = userById(params.get("user"));
            for (Iterator<JsonElement> it = user.getAsJsonArray("companies").iterator(); it.hasNext(); ) {
                if (matches(it.next().getAsJsonObject().get("company"), company)) {
                    it.remove();
                }
            }
            for (JsonElement team : mData.getAsJsonArray("team")) {
                if (matches(team.getAsJsonObject().get("company"), company)) {
                    team(team.getAsJsonObject().get("id").getAsString(), params.get("user"), false);
                }
            }
            return new JsonPrimitive(true);
        }
        for (JsonElement member : body.getAsJsonArray()) {
            team(member.getAsJsonObject().get("team").getAsString(), member.getAsJsonObject().get("user").getAsString(),
                    "add_user_to_team".equals(act));
        }
        return new JsonPrimitive(true);
    }

    /** The user's relation to the company, made (a plain member's, with no codes) where it has none. */
    private JsonObject join(JsonObject user, String company) {
        for (JsonElement rel : user.getAsJsonArray("companies")) {
            if (matches(rel.getAsJsonObject().get("company"), company)) {
                return rel.getAsJsonObject();
            }
        }
        JsonObject rel = new JsonObject();
        rel.add("user", user.get("id"));
        rel.addProperty("company", new BigDecimal(company));
        int stations = 0;
        for (JsonElement station : mData.getAsJsonArray("station")) {
            stations += matches(station.getAsJsonObject().get("company"), company) ? 1 : 0;
        }
        for (JsonElement found : mData.getAsJsonArray("company")) {
            if (matches(found.getAsJsonObject().get("id"), company)) {
                rel.add("companyname", found.getAsJsonObject().get("name"));
            }
        }
        rel.addProperty("isadmin", 0);
        rel.addProperty("isowner", 0);
        rel.addProperty("station_count", stations);
        rel.add("permissions", new JsonArray());
        user.getAsJsonArray("companies").add(rel);
        return rel;
    }

    /** Puts the user in (or takes it out of) the team's members ("member", and "users" that the team lists read). */
    private void team(String team, String user, boolean in) {
        for (JsonElement found : mData.getAsJsonArray("team")) {
            if (!matches(found.getAsJsonObject().get("id"), team)) {
                continue;
            }
            for (String field : new String[]{"member", "users"}) {
                JsonArray members = new JsonArray();
                for (JsonElement member : found.getAsJsonObject().getAsJsonArray(field)) {
                    if (!matches(member, user)) {
                        members.add(member);
                    }
                }
                if (in) {
                    members.add(new BigDecimal(user));
                }
                found.getAsJsonObject().add(field, members);
            }
        }
    }

    /**
     * What a user holds in a company: set_role_of_user puts the user in the "user" list of each role of the company
     * named in "roles" ("1,2") and takes it out of the others; set_user_scheme replaces the user's schemes
     * ("userscheme") with the body's list.
     */
    synchronized JsonElement assign(String act, Map<String, String> params, JsonElement body) {
        String company = params.get("company");
        String user = params.get("user");
        if ("set_role_of_user".equals(act)) {
            List<String> roles = Arrays.asList(params.get("roles").split(","));
            for (JsonElement role : mData.getAsJsonArray("role")) {
                JsonObject r = role.getAsJsonObject();
                if (!matches(r.get("company"), company)) {
                    continue;
                }
                JsonArray users = new JsonArray();
                for (JsonElement held : r.has("user") ? r.getAsJsonArray("user") : new JsonArray()) {
                    if (!matches(held, user)) {
                        users.add(held);
                    }
                }
                if (roles.contains(r.get("id").getAsString())) {
                    users.add(new BigDecimal(user));
                }
                r.add("user", users);
            }
            return new JsonPrimitive(true);
        }
        JsonArray schemes = mData.getAsJsonArray("userscheme");
        for (Iterator<JsonElement> it = schemes.iterator(); it.hasNext(); ) {
            JsonObject scheme = it.next().getAsJsonObject();
            if (matches(scheme.get("company"), company) && matches(scheme.get("user"), user)) {
                it.remove();
            }
        }
        for (JsonElement scheme : body.getAsJsonArray()) {
            JsonObject s = scheme.getAsJsonObject().deepCopy();
            s.addProperty("company", new BigDecimal(company));
            s.addProperty("user", new BigDecimal(user));
            schemes.add(s);
        }
        return new JsonPrimitive(true);
    }

    /**
     * The "event" path's own acts on the events of "hisevent": new processing statuses (each kept in "eventrecord"
     * with its user and time), an event's status and records (the event at that object and time), and the number of a
     * station's events still to free (procstatus bit 4 set, bit 8 not).
     */
    synchronized JsonElement event(String act, Map<String, String> params, JsonElement body) {
        JsonArray events = mData.getAsJsonArray("hisevent");
        if ("update_status".equals(act)) {
            JsonObject user = userById(body.getAsJsonObject().get("user").getAsString());
            for (JsonElement update : body.getAsJsonObject().getAsJsonArray("events")) {
                for (JsonElement event : events) {
                    if (matches(event.getAsJsonObject().get("id"), update.getAsJsonObject().get("id").getAsString())) {
                        int status = update.getAsJsonObject().get("procstatus").getAsInt();
                        event.getAsJsonObject().addProperty("procstatus", status);
                        JsonObject record = new JsonObject();
                        record.add("task_id", event.getAsJsonObject().get("id"));
                        record.addProperty("update_code", status);
                        record.addProperty("update_code_hidden", (status & 2) != 0 ? "确认" : "解除");
                        record.add("update_user", user.get("id"));
                        record.add("update_username", user.get("name"));
                        record.addProperty("update_date", String.valueOf(System.currentTimeMillis() / 1000));
                        mData.getAsJsonArray("eventrecord").add(record);
                    }
                }
            }
            return new JsonPrimitive(true);
        }
        int count = 0;
        for (JsonElement item : events) {
            JsonObject event = item.getAsJsonObject();
            int status = event.get("procstatus").getAsInt();
            if ("unfree_count".equals(act)) {
                count += matches(event.get("substation"), body.getAsJsonObject().get("station").getAsString())
                        && (status & 4) != 0 && (status & 8) == 0 ? 1 : 0;
            } else if (matches(event.get("objtype"), params.get("objtype")) && matches(event.get("objid"), params.get("objid"))
                    && matches(event.get("ymd"), params.get("ymd")) && matches(event.get("hms"), params.get("hms"))) {
                JsonObject found = new JsonObject();
                found.addProperty("status", status);
                JsonArray records = new JsonArray();
                for (JsonElement record : mData.getAsJsonArray("eventrecord")) {
                    if (matches(record.getAsJsonObject().get("task_id"), event.get("id").getAsString())) {
                        records.add(record);
                    }
                }
                found.add("records", records);
                return found;
            }
        }
        return "unfree_count".equals(act) ? new JsonPrimitive(count) : null;
    }

    /**
     * The counts by station (hisdata?act=hisevt_stat) of the events of "hisevent" between start_ymd and end_ymd, of
     * the types asked for (all when none) and of the station asked for (all when 0): all of them ("total"), those
     * still to free ("unfree") and those still to confirm ("unconfirm").
     */
    synchronized JsonElement hisevtStat(JsonObject ask) {
        JsonObject stat = new JsonObject();
        for (String kind : new String[]{"total", "unfree", "unconfirm"}) {
            JsonArray counts = new JsonArray();
            for (JsonElement station : mData.getAsJsonArray("station")) {
                String id = station.getAsJsonObject().get("id").getAsString();
                int count = 0;
                for (JsonElement item : mData.getAsJsonArray("hisevent")) {
                    JsonObject event = item.getAsJsonObject();
                    int ymd = event.get("ymd").getAsInt();
                    int status = event.get("procstatus").getAsInt();
                    JsonArray types = ask.has("event_types") ? ask.getAsJsonArray("event_types") : new JsonArray();
                    count += matches(event.get("substation"), id) && ymd >= ask.get("start_ymd").getAsInt()
                            && ymd <= ask.get("end_ymd").getAsInt() && (types.size() == 0 || types.contains(event.get("event_type")))
                            && (kind.equals("total") || kind.equals("unfree") && (status & 12) == 4 || kind.equals("unconfirm") && (status & 3) == 1) ? 1 : 0;
                }
                if (count > 0 && (ask.get("station").getAsInt() == 0 || matches(station.getAsJsonObject().get("id"), ask.get("station").getAsString()))) {
                    JsonObject number = new JsonObject();
                    number.addProperty("id", new BigDecimal(id));
                    number.add("name", station.getAsJsonObject().get("name"));
                    number.addProperty("count", count);
                    counts.add(number);
                }
            }
            stat.add(kind, counts);
        }
        return stat;
    }

    /**
     * The counts by event type (hisdata?act=hisevt_stat_of_month) of the events of "hisevent" in the month asked for
     * (yyyyMM), of the types asked for (all when none) and of the station asked for (all when 0): {"evttype": [...]}.
     */
    synchronized JsonElement hisevtStatOfMonth(JsonObject ask) {
        JsonObject byType = new JsonObject();
        JsonArray types = ask.has("event_types") ? ask.getAsJsonArray("event_types") : new JsonArray();
        for (JsonElement item : mData.getAsJsonArray("hisevent")) {
            JsonObject event = item.getAsJsonObject();
            String type = event.get("event_type").getAsString();
            if (event.get("ymd").getAsInt() / 100 == ask.get("month").getAsInt()
                    && (types.size() == 0 || types.contains(event.get("event_type")))
                    && (ask.get("station").getAsInt() == 0 || matches(event.get("substation"), ask.get("station").getAsString()))) {
                JsonObject number = byType.has(type) ? byType.getAsJsonObject(type) : new JsonObject();
                number.addProperty("id", new BigDecimal(type));
                number.addProperty("count", number.has("count") ? number.get("count").getAsInt() + 1 : 1);
                byType.add(type, number);
            }
        }
        JsonArray evttype = new JsonArray();
        for (Map.Entry<String, JsonElement> number : byType.entrySet()) {
            evttype.add(number.getValue());
        }
        JsonObject stat = new JsonObject();
        stat.add("evttype", evttype);
        return stat;
    }

    /** Adds a record to a collection, with the next free id unless it names one. */
    synchronized JsonObject add(JsonArray list, JsonObject record) {
        if (!record.has("id") || record.get("id").getAsLong() == 0) {
            long next = 0;
            for (JsonElement item : list) {
                next = Math.max(next, item.getAsJsonObject().has("id") ? item.getAsJsonObject().get("id").getAsLong() : 0);
            }
            record.addProperty("id", next + 1);
        }
        list.add(record);
        return record;
    }

    synchronized JsonArray users() {
        return mData.getAsJsonArray("user");
    }

    /** The seed's key for an entity: the name itself, or the first key that starts (or ends) with it ("dev" finds "device"). */
    private String collection(String entity) {
        String key = entity.toLowerCase();
        if (mData.has(key)) {
            return key;
        }
        for (String name : mData.keySet()) {
            if (name.startsWith(key)) {
                return name;
            }
        }
        // Or the first key that ends with it ("checkin" finds "tourcheckin").
        for (String name : mData.keySet()) {
            if (name.endsWith(key)) {
                return name;
            }
        }
        return null;
    }

    /** True when the item has the id asked for and each parameter naming one of its fields matches that field. */
    private static boolean filter(JsonObject item, String name, String id, Map<String, String> params) {
        if (id != null && !matches(item.get("id"), id)) {
            return false;
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            String value = param.getValue();
            if (NOT_FIELDS.contains(param.getKey()) || param.getKey().equals(name) || value.isEmpty()
                    || value.equals("0") || value.equals("-1")) {
                continue;
            }
            if (name.equals("tourcheckin") && (param.getKey().equals("start") || param.getKey().equals("end"))) {
                // Check-ins read by time keep those made in [start, end) (seconds).
                long made = item.get("create_date").getAsLong();
                if (param.getKey().equals("start") ? made < Long.parseLong(value) : made >= Long.parseLong(value)) {
                    return false;
                }
                continue;
            }
            if (param.getKey().equals("users") && item.has("user")) {
                // A read by users ("1,2") keeps the items of one of them.
                boolean any = false;
                for (String one : value.split(",")) {
                    any |= matches(item.get("user"), one.trim());
                }
                if (!any) {
                    return false;
                }
                continue;
            }
            if (param.getKey().equals("ids")) {
                // A read by ids ("1,3") keeps the items with one of them.
                boolean any = false;
                for (String one : value.split(",")) {
                    any |= matches(item.get("id"), one.trim());
                }
                if (!any) {
                    return false;
                }
                continue;
            }
            JsonElement field = item.get(param.getKey());
            if (field != null && value.contains(",")) {
                // A list of codes ("0,1", a defect query's statuses) keeps the items with one of them.
                boolean any = false;
                for (String one : value.split(",")) {
                    any |= matches(field, one.trim());
                }
                if (!any) {
                    return false;
                }
                continue;
            }
            if (field != null && !matches(field, value)) {
                return false;
            }
        }
        return true;
    }

    /** A field equals the value, as a number where both are numbers; an array field matches any of its elements. */
    private static boolean matches(JsonElement field, String value) {
        if (field == null || field.isJsonNull() || value == null) {
            return false;
        }
        if (field.isJsonArray()) {
            for (JsonElement element : field.getAsJsonArray()) {
                if (matches(element, value)) {
                    return true;
                }
            }
            return false;
        }
        if (!field.isJsonPrimitive()) {
            return false;
        }
        try {
            return new BigDecimal(field.getAsString()).compareTo(new BigDecimal(value)) == 0;
        } catch (NumberFormatException e) {
            return field.getAsString().equals(value);
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> field : from.entrySet()) {
            into.add(field.getKey(), field.getValue());
        }
    }
}
