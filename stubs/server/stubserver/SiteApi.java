// Part of the backend stand-in (stubs/server): construction sites, members, site logs, attendance and the team (sub-accounts).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Tables: "sites" {id, userId (owner foreman), siteName, siteAddress, sitePicture, ownerName,
 * ownerPhone, siteArea, longitude, latitude, startDate, endDate, isOpenPunch, createTime (ms)},
 * "siteMembers" {id, siteId, userId, memberName, memberPhone, memberType ("1" team, "2" other),
 * memberPostType (work type code)}, "siteLogs" {id, siteId, userId, construDate, stageType (1..6),
 * construContents, construPic (comma-joined)}, "attendance" {id, siteId, userId, attendanceDate,
 * clockOnTime, clockType ("1" in, "2" out)}. Team members are users with mainAccountId = the
 * foreman's id and a workType code. A site's state follows its dates.
 */
final class SiteApi extends Api {

    static final int NOT_STARTED = 0;
    static final int UNDER_WAY = 1;
    static final int COMPLETE = 2;
    /** Work type codes 1..6 (the app's work_type list starts at 1). */
    static final String[] WORK_TYPES = {"工长", "水电工", "泥工", "木工", "油漆工", "杂工", "其他"};

    SiteApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        String s = "cydetecCHome/sitemanage/";
        m.put(s + "insertconstrulog", this::addLog);
        m.put(s + "addsite", this::saveSite);
        m.put(s + "querymysitelist", this::mySites);
        m.put(s + "construlogdetail", this::logDetail);
        m.put(s + "moreconstruloglist", this::stageLogs);
        m.put(s + "querysitememberlist", this::members);
        m.put(s + "querysitememberifexist", this::memberExists);
        m.put(s + "deletesitemember", this::deleteMember);
        m.put(s + "addsitemember", this::addOtherMember);
        m.put(s + "findsitedetailbyid", this::siteForEdit);
        m.put(s + "batchaddsitemember", this::batchAdd);
        m.put(s + "queryneveraddmemberlist", this::notYetMembers);
        m.put(s + "deletesite", this::deleteSite);
        m.put(s + "sitedetail", this::siteDetail);
        m.put(s + "queryusersitelist", this::allSites);
        m.put(s + "queryclocktimebydate", this::myClock);
        m.put(s + "queryallmembersattendancerecordbysite", this::siteAttendance);
        m.put(s + "queryallmembersattendancerecordbydate", this::dayAttendance);
        m.put(s + "uploadattendancerecord", this::clock);
        String t = "lianjiauser/team/";
        m.put(t + "teaminformation", this::team);
        m.put(t + "getmemberinformation", this::teamMember);
        m.put(t + "updatememberinformation", this::updateTeamMember);
        m.put(t + "addsubaccount", this::addTeamMember);
        m.put(t + "deletemember", this::deleteTeamMember);
        m.put("geocoder/v2/", this::geocode);
    }

    /**
     * The map's reverse geocoder (its web API and the search SDK's stand-in both ask here):
     * location "lat,lng" -> Baidu's {status, result {location, addressComponent, pois}}, the
     * "places" within 2 km nearest first, the district being the nearest place's.
     */
    private JsonElement geocode(Req r) {
        // Only the location parameter is read: any ak key, coordinate type or pois flag in the
        // request is ignored, and pois are always filled. Baidu's geocoder v2 checks the ak key
        // and lists pois only when the request asks for them with pois=1.
        String[] ll = r.str("location").split(",");
        if (ll.length != 2) {
            return J.o("status", 1, "message", "location error");
        }
        double lat = Double.parseDouble(ll[0].trim());
        double lng = Double.parseDouble(ll[1].trim());
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : st.rows("places")) {
            if (metres(lat, lng, J.d(p, "latitude"), J.d(p, "longitude")) <= 2000) {
                near.add(p);
            }
        }
        near.sort((a, b) -> Double.compare(metres(lat, lng, J.d(a, "latitude"), J.d(a, "longitude")),
                metres(lat, lng, J.d(b, "latitude"), J.d(b, "longitude"))));
        JsonArray pois = new JsonArray();
        for (JsonObject p : near) {
            pois.add(J.o("name", J.s(p, "name"), "addr", J.s(p, "address"),
                    "point", J.o("x", J.d(p, "longitude"), "y", J.d(p, "latitude"))));
        }
        JsonObject first = near.isEmpty() ? new JsonObject() : near.get(0);
        // The result holds only location, addressComponent (province, city and district) and pois.
        // Baidu's reply also carries fields such as formatted_address, which this stub leaves out.
        return J.o("status", 0, "result", J.o("location", J.o("lat", lat, "lng", lng),
                "addressComponent", J.pick(first, "province", "city", "district"), "pois", pois));
    }

    /** Distance on the earth's surface in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Sites the user owns, then the sites the user is a member of. */
    static List<JsonObject> sitesOf(State st, int uid) {
        List<JsonObject> out = st.where("sites", "userId", uid);
        for (JsonObject m : st.where("siteMembers", "userId", uid)) {
            JsonObject s = st.find("sites", J.i(m, "siteId"));
            if (s != null && !out.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    static int status(JsonObject site) {
        String today = State.today();
        if (today.compareTo(J.s(site, "startDate")) < 0) {
            return NOT_STARTED;
        }
        return today.compareTo(J.s(site, "endDate")) > 0 ? COMPLETE : UNDER_WAY;
    }

    static String workType(String code) {
        int n = code == null || code.isEmpty() ? -1 : (int) Double.parseDouble(code);
        return n >= 0 && n < WORK_TYPES.length ? WORK_TYPES[n] : "其他";
    }

    private static long days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private JsonObject listInfo(JsonObject s) {
        JsonObject o = J.pick(s, "id", "siteName", "sitePicture", "siteArea", "isOpenPunch");
        String today = State.today();
        J.put(o, "remainingStartUpTime", "距开工" + days(today, J.s(s, "startDate")) + "天",
                "remainingCompletionTime", "距完工" + days(today, J.s(s, "endDate")) + "天");
        return o;
    }

    private JsonElement allSites(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonObject s : newestFirst(sitesOf(st, J.i(u, "id")))) {
            lists[status(s)].add(listInfo(s));
        }
        return ok(J.o("notStartSiteList", lists[NOT_STARTED], "beUnderSiteList", lists[UNDER_WAY],
                "completeSiteList", lists[COMPLETE]));
    }

    private JsonElement mySites(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : page(newestFirst(sitesOf(st, r.i("userId"))), r.i("pageNum", 1), PAGE_SIZE)) {
            JsonObject o = J.pick(s, "id", "siteName", "sitePicture");
            o.addProperty("siteArea", String.valueOf(J.d(s, "siteArea")));
            out.add(o);
        }
        return ok(list(out));
    }

    /** Adds a site, or edits it when the form carries its id. */
    private JsonElement saveSite(Req r) {
        if (!r.has("siteName")) {
            return fail("请输入工地名称");
        }
        if (r.str("startDate").compareTo(r.str("endDate")) > 0) {
            return fail("完工日期不能早于开工日期");
        }
        JsonObject s;
        if (r.i("id") != 0) {
            s = st.find("sites", r.i("id"));
            if (s == null) {
                return fail("工地不存在");
            }
        } else {
            s = st.insert("sites", J.o("userId", r.i("userId"), "createTime", System.currentTimeMillis(), "deleteFlag", "0"));
        }
        J.put(s, "ownerName", r.str("ownerName"), "ownerPhone", r.str("ownerPhone"), "siteName", r.str("siteName"),
                "siteAddress", r.str("siteAddress"), "longitude", r.d("longitude"), "latitude", r.d("latitude"),
                "siteArea", r.d("siteArea"), "sitePicture", r.str("sitePicture"), "startDate", r.str("startDate"),
                "endDate", r.str("endDate"), "isOpenPunch", r.i("isOpenPunch"));
        return ok();
    }

    private JsonElement siteForEdit(Req r) {
        JsonObject s = st.find("sites", r.i("id"));
        return s == null ? fail("工地不存在") : ok(obj(s.deepCopy()));
    }

    private JsonElement deleteSite(Req r) {
        JsonObject s = st.find("sites", r.l("id"));
        if (s == null) {
            return fail("工地不存在");
        }
        if (J.i(s, "userId") != r.i("userId")) {
            return fail("只有创建者可以删除工地");
        }
        st.delete("sites", s);
        for (String t : new String[]{"siteMembers", "siteLogs", "attendance"}) {
            for (JsonObject o : st.where(t, "siteId", J.i(s, "id"))) {
                st.delete(t, o);
            }
        }
        return ok();
    }

    /** The poster's name and role as the site log lists show them. */
    private JsonObject logView(JsonObject g) {
        JsonObject v = J.pick(g, "id", "stageType", "construDate", "construContents", "construPic");
        JsonObject site = st.find("sites", J.i(g, "siteId"));
        JsonObject u = st.user(J.i(g, "userId"));
        JsonObject m = st.first("siteMembers", "siteId", J.i(g, "siteId"), "userId", J.i(g, "userId"));
        boolean owner = site != null && J.i(site, "userId") == J.i(g, "userId");
        J.put(v, "memberName", u != null ? name(u) : m != null ? J.s(m, "memberName") : "",
                "memberType", owner ? "0" : m != null ? J.s(m, "memberType") : "2",
                "memberTypeName", owner ? WORK_TYPES[0] : workType(m != null ? J.s(m, "memberPostType") : null),
                "construPicArray", J.split(J.s(g, "construPic")));
        return v;
    }

    private static String name(JsonObject u) {
        String n = J.s(u, "truename");
        return n == null || n.isEmpty() ? J.s(u, "name") : n;
    }

    private JsonElement siteDetail(Req r) {
        JsonObject s = st.find("sites", r.l("id"));
        if (s == null) {
            return fail("工地不存在");
        }
        JsonArray logs = new JsonArray();
        for (int stage = 1; stage <= 6; stage++) {
            for (JsonObject g : page(newestFirst(st.where("siteLogs", "siteId", J.i(s, "id"), "stageType", String.valueOf(stage))), 1, 3)) {
                logs.add(logView(g));
            }
        }
        return ok(J.o("site", J.pick(s, "id", "userId", "siteArea", "ownerPhone", "ownerName", "siteName", "startDate", "sitePicture"),
                "construLogList", logs));
    }

    private JsonElement stageLogs(Req r) {
        List<JsonObject> all = newestFirst(st.where("siteLogs", "siteId", r.i("id"), "stageType", r.str("stageType")));
        List<JsonObject> out = new ArrayList<>();
        int pageNum = r.i("pageNum", 1);
        for (JsonObject g : page(all, pageNum, PAGE_SIZE)) {
            out.add(logView(g));
        }
        return paged(list(out), pageNum, pages(all.size(), PAGE_SIZE));
    }

    private JsonElement logDetail(Req r) {
        JsonObject g = st.find("siteLogs", r.i("id"));
        if (g == null) {
            return fail("日志不存在");
        }
        return ok(J.o("construContents", J.s(g, "construContents"), "construPicArray", J.split(J.s(g, "construPic"))));
    }

    private JsonElement addLog(Req r) {
        if (st.find("sites", r.i("siteId")) == null) {
            return fail("工地不存在");
        }
        int stage = r.i("stageType");
        if (stage < 1 || stage > 6) {
            return fail("请选择施工阶段");
        }
        if (!r.has("construContents")) {
            return fail("请输入施工内容");
        }
        st.insert("siteLogs", J.o("siteId", r.i("siteId"), "userId", r.i("userId"), "construDate", r.str("construDate"),
                "stageType", String.valueOf(stage), "construContents", r.str("construContents"),
                "construPic", r.str("construPic"), "createTime", State.now()));
        return ok();
    }

    /** Members grouped by their post (work type). */
    private JsonElement members(Req r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject m : st.where("siteMembers", "siteId", r.i("id"))) {
            groups.computeIfAbsent(workType(J.s(m, "memberPostType")), k -> new JsonArray())
                    .add(J.pick(m, "id", "memberName", "memberPhone", "siteId", "userId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            out.add(J.o("memberPostName", e.getKey(), "siteMemberList", e.getValue()));
        }
        return ok(list(out));
    }

    /** obj "0" when the phone is not a member of the site yet, "1" when it is. */
    private JsonElement memberExists(Req r) {
        boolean exists = st.first("siteMembers", "siteId", r.i("siteId"), "memberPhone", r.str("memberPhone")) != null;
        return ok(obj(exists ? "1" : "0"));
    }

    private JsonObject addMember(int siteId, String name, String phone, String postType, String memberType) {
        JsonObject u = st.first("users", "phone", phone);
        if (u == null) {
            u = st.insert("users", J.o("phone", phone, "name", name, "truename", name, "workType", postType,
                    "userType", "2", "accountStatus", 1, "createTime", State.now()));
        }
        return st.insert("siteMembers", J.o("siteId", siteId, "userId", J.i(u, "id"), "memberName", name,
                "memberPhone", phone, "memberType", memberType, "memberPostType", postType,
                "memberPostName", workType(postType), "createTime", State.now()));
    }

    private JsonElement addOtherMember(Req r) {
        if (st.find("sites", r.i("siteId")) == null) {
            return fail("工地不存在");
        }
        if (r.str("memberPhone").length() != 11) {
            return fail("请输入正确的手机号");
        }
        if (st.first("siteMembers", "siteId", r.i("siteId"), "memberPhone", r.str("memberPhone")) != null) {
            return fail("该用户已存在");
        }
        addMember(r.i("siteId"), r.str("memberName"), r.str("memberPhone"), r.str("memberPostType"), "2");
        return ok();
    }

    /** JSON SiteMember {list:[{siteId, userId, memberName, memberPhone, memberPostType, ...}]}. */
    private JsonElement batchAdd(Req r) {
        if (!r.json.has("list") || r.json.getAsJsonArray("list").size() == 0) {
            return fail("请选择成员");
        }
        for (JsonElement e : r.json.getAsJsonArray("list")) {
            JsonObject m = e.getAsJsonObject();
            int siteId = J.i(m, "siteId");
            if (st.find("sites", siteId) == null) {
                return fail("工地不存在");
            }
            if (st.first("siteMembers", "siteId", siteId, "userId", J.i(m, "userId")) == null) {
                JsonObject u = st.user(J.i(m, "userId"));
                String post = J.s(m, "memberPostType") != null ? J.s(m, "memberPostType") : u == null ? "" : J.s(u, "workType");
                st.insert("siteMembers", J.o("siteId", siteId, "userId", J.i(m, "userId"),
                        "memberName", u == null ? J.s(m, "memberName") : name(u),
                        "memberPhone", u == null ? J.s(m, "memberPhone") : J.s(u, "phone"), "memberType", "1",
                        "memberPostType", post, "memberPostName", workType(post), "createTime", State.now()));
            }
        }
        return ok();
    }

    /** The foreman's team members who are not on the site yet, as SiteMember rows. */
    private JsonElement notYetMembers(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.where("users", "mainAccountId", r.i("userId"))) {
            if (st.first("siteMembers", "siteId", r.i("siteId"), "userId", J.i(u, "id")) == null) {
                out.add(J.o("id", J.i(u, "id"), "userId", J.i(u, "id"), "siteId", r.i("siteId"), "memberName", name(u),
                        "memberPhone", J.s(u, "phone"), "memberType", "1", "memberPostType", J.s(u, "workType"),
                        "memberPostName", workType(J.s(u, "workType"))));
            }
        }
        return ok(list(page(out, r.i("pageNum", 1), PAGE_SIZE)));
    }

    private JsonElement deleteMember(Req r) {
        JsonObject m = st.first("siteMembers", "siteId", r.i("siteId"), "userId", r.i("userId"));
        if (m == null) {
            return fail("成员不存在");
        }
        st.delete("siteMembers", m);
        return ok();
    }

    /** The user's own punches at the site that day, newest first. */
    private JsonElement myClock(Req r) {
        JsonObject s = st.find("sites", r.i("siteId"));
        if (s == null) {
            return fail("工地不存在");
        }
        List<JsonObject> recs = newestFirst(st.where("attendance", "siteId", r.i("siteId"), "userId", r.i("userId"),
                "attendanceDate", r.str("attendanceDate")));
        JsonArray l = new JsonArray();
        for (JsonObject a : recs) {
            l.add(J.pick(a, "id", "clockType", "clockOnTime"));
        }
        return ok(J.o("markType", String.valueOf(J.i(s, "isOpenPunch")), "latitude", J.s(s, "latitude"),
                "longitude", J.s(s, "longitude"), "attendanceDate", r.str("attendanceDate"), "attendanceRecordList", l));
    }

    /** clockType 1 clocks in, 2 clocks out, 3 moves the clock-out to now. */
    private JsonElement clock(Req r) {
        JsonObject s = st.find("sites", r.i("siteId"));
        if (s == null) {
            return fail("工地不存在");
        }
        if (J.i(s, "isOpenPunch") == 0) {
            return fail("该工地未开启考勤");
        }
        int uid = r.i("userId");
        if (J.i(s, "userId") != uid && st.first("siteMembers", "siteId", r.i("siteId"), "userId", uid) == null) {
            return fail("您不是该工地成员");
        }
        String time = clockTime(r.str("clockOnTime"));
        String date = time.substring(0, 10);
        String type = r.str("clockType");
        JsonObject in = st.first("attendance", "siteId", r.i("siteId"), "userId", uid, "attendanceDate", date, "clockType", "1");
        JsonObject out = st.first("attendance", "siteId", r.i("siteId"), "userId", uid, "attendanceDate", date, "clockType", "2");
        if ("1".equals(type) && in == null) {
            st.insert("attendance", J.o("siteId", r.i("siteId"), "userId", uid, "attendanceDate", date, "clockOnTime", time, "clockType", "1"));
        } else if (in != null && out == null) {
            st.insert("attendance", J.o("siteId", r.i("siteId"), "userId", uid, "attendanceDate", date, "clockOnTime", time, "clockType", "2"));
        } else if (in != null && "3".equals(type)) {
            J.put(out, "clockOnTime", time);
        } else {
            return fail(in == null ? "请先上班打卡" : "今日已打卡");
        }
        return ok();
    }

    /** The clock time as a date-time column keeps it: the app sends H:m:s unpadded; unreadable is now. */
    private static String clockTime(String sent) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd H:m:s").parse(sent));
        } catch (java.text.ParseException e) {
            return State.now();
        }
    }

    /** Per member: days with a clock-in at the site. */
    private JsonElement siteAttendance(Req r) {
        JsonObject s = st.find("sites", r.i("siteId"));
        if (s == null) {
            return fail("工地不存在");
        }
        JsonArray l = new JsonArray();
        for (JsonObject m : st.where("siteMembers", "siteId", J.i(s, "id"))) {
            Set<String> days = new HashSet<>();
            for (JsonObject a : st.where("attendance", "siteId", J.i(s, "id"), "userId", J.i(m, "userId"), "clockType", "1")) {
                days.add(J.s(a, "attendanceDate"));
            }
            l.add(J.o("id", J.i(m, "userId"), "memberName", J.s(m, "memberName"),
                    "memberPostName", workType(J.s(m, "memberPostType")), "attendanceDayCount", days.size()));
        }
        return ok(J.o("currentDate", State.today(), "attendanceRecordList", l));
    }

    /** Per member: that day's clock-in and clock-out. */
    private JsonElement dayAttendance(Req r) {
        JsonObject s = st.find("sites", r.i("siteId"));
        if (s == null) {
            return fail("工地不存在");
        }
        String date = r.str("attendanceDate");
        JsonArray l = new JsonArray();
        for (JsonObject m : st.where("siteMembers", "siteId", J.i(s, "id"))) {
            JsonObject in = st.first("attendance", "siteId", J.i(s, "id"), "userId", J.i(m, "userId"), "attendanceDate", date, "clockType", "1");
            JsonObject out = st.first("attendance", "siteId", J.i(s, "id"), "userId", J.i(m, "userId"), "attendanceDate", date, "clockType", "2");
            l.add(J.o("id", J.i(m, "userId"), "memberName", J.s(m, "memberName"),
                    "memberPostName", workType(J.s(m, "memberPostType")),
                    "clockOnTime", in == null ? null : J.s(in, "clockOnTime"), "clockOffTime", out == null ? null : J.s(out, "clockOnTime")));
        }
        return ok(J.o("currentDate", date.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : date,
                "attendanceRecordList", l));
    }

    /**
     * The user's own entry as the first group (the screen shows it above the list and drops the
     * rest of that group), then the team members grouped by work type (the "position").
     */
    private JsonElement team(Req r) {
        JsonObject me = st.user(r.i("userId"));
        if (me == null) {
            return fail("用户不存在");
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject u : st.where("users", "mainAccountId", r.i("userId"))) {
            groups.computeIfAbsent(workType(J.s(u, "workType")), k -> new JsonArray()).add(teamEntry(u));
        }
        JsonArray own = new JsonArray();
        own.add(teamEntry(me));
        List<JsonObject> out = new ArrayList<>();
        out.add(J.o("position", WORK_TYPES[0], "list", own));
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            out.add(J.o("position", e.getKey(), "list", e.getValue()));
        }
        return ok(list(out));
    }

    private static JsonObject teamEntry(JsonObject u) {
        return J.o("id", J.i(u, "id"), "name", name(u), "phone", J.s(u, "phone"), "workType", J.s(u, "workType"));
    }

    /** A member, or the user's own entry (the team screen's header). */
    private JsonElement teamMember(Req r) {
        JsonObject u = st.user(r.i("id"));
        if (u == null) {
            return fail("成员不存在");
        }
        return ok(obj(teamEntry(u)));
    }

    private JsonElement updateTeamMember(Req r) {
        JsonObject u = st.user(r.i("id"));
        if (u == null) {
            return fail("成员不存在");
        }
        J.put(u, "name", r.str("name"), "truename", r.str("name"), "workType", r.str("workType"));
        for (JsonObject m : st.where("siteMembers", "userId", r.i("id"))) {
            J.put(m, "memberName", r.str("name"), "memberPostType", r.str("workType"), "memberPostName", workType(r.str("workType")));
        }
        return ok();
    }

    private JsonElement addTeamMember(Req r) {
        if (r.str("phone").length() != 11) {
            return fail("请输入正确的手机号");
        }
        if (st.first("users", "phone", r.str("phone")) != null) {
            return fail("该手机号已注册");
        }
        st.insert("users", J.o("phone", r.str("phone"), "name", r.str("name"), "truename", r.str("name"),
                "workType", r.str("workType"), "mainAccountId", r.i("userId"), "userType", "2", "accountStatus", 1,
                "createTime", State.now()));
        return ok();
    }

    private JsonElement deleteTeamMember(Req r) {
        JsonObject u = st.user(r.i("id"));
        if (u == null || J.i(u, "mainAccountId") == 0) {
            return fail("成员不存在");
        }
        st.delete("users", u);
        for (JsonObject m : st.where("siteMembers", "userId", r.i("id"))) {
            st.delete("siteMembers", m);
        }
        return ok();
    }
}
