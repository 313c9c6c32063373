// Part of the backend stand-in (stubs/server): home page, news, almanac, site statistics, product packages, version check.
package stubserver;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

final class HomeApi extends Api {

    HomeApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("lianjiauser/foreman/homepage", this::homePage);
        m.put("lianjiauser/getdecorationguidelist", this::newsPage);
        m.put("cydetecCHome/notice/queryUserSiteCount", this::siteCount);
        m.put("cydetecCHome/sitemanage/queryCalendarRecordByDate", this::almanac);
        m.put("elandlordsvr/packageReading/list", r -> ok(list(st.rows("styles"))));
        m.put("elandlordsvr/packageReading/style", this::packages);
        m.put("elandlordsvr/packageReading/detail", this::packageDetail);
        m.put("cydetecCHome/foremanorder/latestNews", r -> ok(list(page(newestFirst(st.rows("news")), 1, 5))));
        m.put("cydetecCHome/androidForeman/checkVersion", this::version);
        m.put("cydetecCHome/androidForeman/release", this::release);
    }

    private JsonElement homePage(Req r) {
        if (caller(r) == null && st.user(r.i("userId")) == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonObject data = list(page(newestFirst(st.rows("news")), 1, PAGE_SIZE));
        data.add("banner", copies(st.rows("banners")));
        return ok(data);
    }

    private JsonElement newsPage(Req r) {
        return ok(list(page(newestFirst(st.rows("news")), r.i("pageNum", 1), PAGE_SIZE)));
    }

    /**
     * Counts over the caller's sites: status by dates; members of the sites under way and their
     * attendance today (a clock-in by 09:00 is normal, a later one abnormal, none is pending); the
     * unsettled book-keeping by kind (1 hourly, 2 contract).
     */
    private JsonElement siteCount(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        int uid = J.i(u, "id");
        List<JsonObject> sites = SiteApi.sitesOf(st, uid);
        int[] byStatus = new int[3];
        Set<Integer> people = new HashSet<>();
        int normal = 0;
        int abnormal = 0;
        int absent = 0;
        String today = State.today();
        for (JsonObject s : sites) {
            byStatus[SiteApi.status(s)]++;
            if (SiteApi.status(s) != SiteApi.UNDER_WAY) {
                continue;
            }
            for (JsonObject m : st.where("siteMembers", "siteId", J.i(s, "id"))) {
                people.add(J.i(m, "userId"));
                JsonObject in = st.first("attendance", "siteId", J.i(s, "id"), "userId", J.i(m, "userId"),
                        "attendanceDate", today, "clockType", "1");
                if (in == null) {
                    absent++;
                } else if (J.s(in, "clockOnTime").substring(11).compareTo("09:00:00") <= 0) {
                    normal++;
                } else {
                    abnormal++;
                }
            }
        }
        Set<Integer> hourly = new HashSet<>();
        Set<Integer> contract = new HashSet<>();
        double hourlyWage = 0;
        double contractWage = 0;
        for (JsonObject b : st.where("bookkeeping", "uid", uid, "settled", 0)) {
            if (J.i(b, "accountType") == 2) {
                contract.add(J.i(b, "foremanId"));
                contractWage += J.d(b, "totalWage");
            } else {
                hourly.add(J.i(b, "foremanId"));
                hourlyWage += J.d(b, "totalWage");
            }
        }
        JsonObject data = J.o("totalCount", sites.size(), "notStartCount", byStatus[SiteApi.NOT_STARTED],
                "beUnderCount", byStatus[SiteApi.UNDER_WAY], "completeCount", byStatus[SiteApi.COMPLETE],
                "peopleTotal", people.size(), "attendanceNormal", normal, "attendanceAbnormal", abnormal,
                "unAttendance", absent,
                "formeanTotal", J.o("workCount", hourly.size() + contract.size(), "totalWage", (int) (hourlyWage + contractWage)),
                "formeanHourly", J.o("hourlyCount", hourly.size(), "hourlyWage", (int) hourlyWage),
                "formeanContractor", J.o("contractorCount", contract.size(), "contractorWage", (int) contractWage));
        return ok(data);
    }

    /**
     * The record of the date, computed by the lunar library (cn.6tail:lunar); content is the detail
     * as a JSON string, its lists joined by spaces.
     */
    private JsonElement almanac(Req r) {
        String date = r.str("date");
        String[] ymd = date.split("-");
        Lunar l = Solar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).getLunar();
        JsonObject detail = J.o("id", "0", "yangli", date,
                "yinli", l.getYearInGanZhi() + "年" + l.getMonthInChinese() + "月" + l.getDayInChinese(),
                "wuxing", l.getDayNaYin(),
                "chongsha", "冲" + l.getDayChongShengXiao() + "(" + l.getDayChongGan() + l.getDayChong() + ")煞" + l.getDaySha(),
                "baiji", l.getPengZuGan() + " " + l.getPengZuZhi(),
                "jishen", String.join(" ", l.getDayJiShen()), "yi", String.join(" ", l.getDayYi()),
                "xiongshen", String.join(" ", l.getDayXiongSha()), "ji", String.join(" ", l.getDayJi()));
        return ok(obj(J.o("id", 0, "calendarDate", date, "createTime", date + " 00:00:00",
                "content", detail.toString())));
    }

    private JsonElement packages(Req r) {
        int dsId = r.i("dsId");
        return ok(list(dsId == 0 ? st.rows("packages") : st.where("packages", "dsId", dsId)));
    }

    private JsonElement packageDetail(Req r) {
        JsonObject p = st.find("packages", r.i("id"));
        return p == null ? fail("套餐不存在") : ok(obj(p));
    }

    /**
     * The latest release: the last record of "versions" (publishing order), else the seed's
     * appVersion. The app compares "version" with its own versionCode (30).
     */
    private JsonElement version(Req r) {
        List<JsonObject> releases = st.rows("versions");
        if (releases.isEmpty()) {
            int v = st.setting("appVersion");
            return ok(obj(J.o("id", 0, "version", v, "versionCode", v, "versionName", st.db.get("appVersionName").getAsString(),
                    "url", "", "apkUrl", "", "mustUpdate", false, "content", "")));
        }
        return ok(obj(releases.get(releases.size() - 1).deepCopy()));
    }

    /**
     * The back office publishes a version: version (code), versionName, content, mustUpdate and the
     * APK as the file part "apk", which is then served under files/.
     */
    private JsonElement release(Req r) {
        Req.Part apk = r.file("apk");
        if (!r.has("version") || apk == null) {
            return fail("请填写版本号并上传安装包");
        }
        String name = "foreman-" + r.i("version") + ".apk";
        st.files.put(name, apk.bytes);
        String url = st.base + "files/" + name;
        return ok(obj(st.insert("versions", J.o("version", r.i("version"), "versionCode", r.i("version"),
                "versionName", r.str("versionName"), "content", r.str("content"), "mustUpdate", "true".equals(r.s("mustUpdate")),
                "url", url, "apkUrl", url, "createTime", State.now()))));
    }
}
