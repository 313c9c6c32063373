// Part of the backend stand-in (stubs/server): book-keeping of workers' work and wages, and their settlement.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Table "bookkeeping": {id, uid (the boss), foremanId (the worker, as the app names it),
 * foremanName, foremanPhone, bookDate, unitPrice, workingHours, workSite, quantity, unit,
 * accountType (1 by day, 2 by quantity), totalWage, settled}; the fields of the other way of
 * booking are absent, as the app leaves them out (its list reads workingHours as a number). Table "settlements": {uid,
 * foremanId, settlementAmount, settlementType (1 by hand, 2 from the balance), createTime (ms)}.
 * What a worker is still owed = his book-keeping total - his settlements; when it reaches 0 his
 * records are marked settled.
 */
final class SalaryApi extends Api {

    SalaryApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        String s = "cydetecCHome/salary/";
        m.put(s + "querySettlementRecordList", this::settledWorkers);
        m.put(s + "queryForemanSettlementDetail", this::pendingDetail);
        m.put(s + "updateAmountSettledById", this::settleByHand);
        m.put(s + "querySiteList", this::siteWorkers);
        m.put(s + "addAndUpdateBookKeeping", this::saveRecord);
        m.put(s + "deleteBookKeeping", this::deleteRecord);
        m.put(s + "queryForemanAlreadySettlementDetail", this::settledDetail);
        m.put(s + "queryBookKeepingDetail", this::record);
        m.put(s + "queryBookKeepingList", this::dayList);
        String a = "lianjiaaccount/androidMember/";
        m.put(a + "queryForemanBalance", this::balance);
        m.put(a + "queryPersonalTransfer", this::transfers);
        m.put(a + "queryPendingWorkersList", this::pendingWorkers);
    }

    static double owed(State st, int uid, int worker) {
        double sum = 0;
        for (JsonObject b : st.where("bookkeeping", "uid", uid, "foremanId", worker)) {
            sum += J.d(b, "totalWage");
        }
        for (JsonObject p : st.where("settlements", "uid", uid, "foremanId", worker)) {
            sum -= J.d(p, "settlementAmount");
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** Records a settlement and marks the worker's records settled once nothing is owed. */
    static void settle(State st, int uid, int worker, String name, String phone, double amount, int type) {
        st.insert("settlements", J.o("uid", uid, "foremanId", worker, "foremanName", name, "foremanPhone", phone,
                "settlementAmount", amount, "settlementType", type, "createTime", System.currentTimeMillis()));
        if (owed(st, uid, worker) <= 0) {
            for (JsonObject b : st.where("bookkeeping", "uid", uid, "foremanId", worker)) {
                J.put(b, "settled", 1);
            }
        }
    }

    private JsonElement saveRecord(Req r) {
        if (r.i("foremanId") == 0) {
            return fail("请选择工人");
        }
        if (r.d("totalWage") <= 0) {
            return fail("请输入正确的工资");
        }
        JsonObject b;
        if (r.i("id") != 0) {
            b = st.find("bookkeeping", r.i("id"));
            if (b == null) {
                return fail("记录不存在");
            }
        } else {
            b = st.insert("bookkeeping", J.o("uid", r.i("uid"), "settled", 0, "createTime", State.now()));
        }
        J.put(b, "foremanId", r.i("foremanId"), "foremanName", r.str("foremanName"), "foremanPhone", r.str("foremanPhone"),
                "bookDate", r.str("bookDate"), "unitPrice", r.str("unitPrice"), "workingHours", r.s("workingHours"),
                "workSite", r.str("workSite"), "quantity", r.s("quantity"), "unit", r.s("unit"),
                "accountType", r.i("accountType"), "totalWage", r.d("totalWage"));
        return ok();
    }

    private JsonElement deleteRecord(Req r) {
        JsonObject b = st.find("bookkeeping", r.i("bId"));
        if (b == null) {
            return fail("记录不存在");
        }
        if (J.i(b, "settled") == 1) {
            return fail("已结算的记录不能删除");
        }
        st.delete("bookkeeping", b);
        return ok();
    }

    private JsonElement record(Req r) {
        JsonObject b = st.find("bookkeeping", r.i("bId"));
        return b == null ? fail("记录不存在") : ok(obj(b.deepCopy()));
    }

    /** The records of bookDate, the count of workers booked on each day of its month, and what is still owed in all. */
    private JsonElement dayList(Req r) {
        int uid = r.i("uid");
        String date = r.str("bookDate");
        String month = date.length() >= 7 ? date.substring(0, 7) : date;
        Map<String, Set<Integer>> perDay = new TreeMap<>();
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject b : st.where("bookkeeping", "uid", uid)) {
            String d = J.s(b, "bookDate");
            if (d != null && d.startsWith(month)) {
                perDay.computeIfAbsent(d, k -> new HashSet<>()).add(J.i(b, "foremanId"));
            }
            if (date.equals(d)) {
                day.add(b);
            }
        }
        List<JsonObject> counts = new ArrayList<>();
        for (Map.Entry<String, Set<Integer>> e : perDay.entrySet()) {
            counts.add(J.o("createTime", e.getKey(), "num", e.getValue().size()));
        }
        double owed = 0;
        for (int worker : workers(uid).keySet()) {
            owed += owed(st, uid, worker);
        }
        return ok(J.o("amountSettled", Math.round(owed * 100) / 100.0, "countList", J.arr(counts),
                "list", copies(page(newestFirst(day), r.i("pageNum", 1), r.i("pageSize", PAGE_SIZE)))));
    }

    /** Worker id -> his last record, for every worker the boss keeps books for. */
    private Map<Integer, JsonObject> workers(int uid) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject b : st.where("bookkeeping", "uid", uid)) {
            out.put(J.i(b, "foremanId"), b);
        }
        return out;
    }

    /** The workers still owed something, with the amounts, and the salt for the pay checksum. */
    private JsonElement pendingWorkers(Req r) {
        int uid = r.i("userId");
        JsonObject boss = st.user(uid);
        JsonArray l = new JsonArray();
        double total = 0;
        for (Map.Entry<Integer, JsonObject> e : workers(uid).entrySet()) {
            double owed = owed(st, uid, e.getKey());
            if (owed > 0) {
                total += owed;
                l.add(J.o("id", e.getKey(), "uid", uid, "foremanId", e.getKey(), "foremanName", J.s(e.getValue(), "foremanName"),
                        "foremanPhone", J.s(e.getValue(), "foremanPhone"), "amountSettled", owed));
            }
        }
        return ok(J.o("amountSettled", Math.round(total * 100) / 100.0, "salt", boss == null ? "" : J.s(boss, "salt"),
                "bookKeepingDtoList", l));
    }

    /** A worker's unsettled records of a month ("yyyy-MM"), createTime being the book date. */
    private JsonElement pendingDetail(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject b : newestFirst(st.where("bookkeeping", "uid", r.i("userId"), "foremanId", r.i("foremanId"), "settled", 0))) {
            if (J.s(b, "bookDate").startsWith(r.str("createTime"))) {
                l.add(J.o("uid", J.i(b, "uid"), "foremanId", J.i(b, "foremanId"), "foremanName", J.s(b, "foremanName"),
                        "foremanPhone", J.s(b, "foremanPhone"), "settlementAmount", String.valueOf(J.d(b, "totalWage")),
                        "settlementType", "0", "workSite", J.s(b, "workSite"), "accountType", String.valueOf(J.i(b, "accountType")),
                        "workingHours", J.s(b, "workingHours"), "createTime", J.s(b, "bookDate")));
            }
        }
        return ok(J.o("list", l, "createTime", r.str("createTime")));
    }

    /** Settles settlementAmount by hand; amountSettled is what the app expects to remain. */
    private JsonElement settleByHand(Req r) {
        int uid = r.i("uid");
        int worker = r.i("foremanId");
        double amount = r.d("settlementAmount");
        if (amount <= 0) {
            return fail("请输入结算金额");
        }
        if (amount > owed(st, uid, worker)) {
            return fail("结算金额不能大于待结算金额");
        }
        settle(st, uid, worker, r.str("foremanName"), r.str("foremanPhone"), amount, r.i("settlementType", 1));
        return ok();
    }

    /** Per worker: settlement count and total. */
    private JsonElement settledWorkers(Req r) {
        Map<Integer, JsonObject> per = new LinkedHashMap<>();
        for (JsonObject p : st.where("settlements", "uid", r.i("userId"))) {
            JsonObject w = per.computeIfAbsent(J.i(p, "foremanId"), k -> J.o("uid", J.i(p, "uid"), "foremanId", k,
                    "foremanName", J.s(p, "foremanName"), "foremanPhone", J.s(p, "foremanPhone"), "n", 0, "sum", 0.0));
            J.put(w, "n", J.i(w, "n") + 1, "sum", J.d(w, "sum") + J.d(p, "settlementAmount"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : per.values()) {
            out.add(J.put(w, "settlementCount", String.valueOf(J.i(w, "n")),
                    "totalSettlementAmount", String.valueOf(J.d(w, "sum")), "n", null, "sum", null));
        }
        return ok(list(out));
    }

    /** A worker's settlements, createTime in ms; createTime narrows to its month when given. */
    private JsonElement settledDetail(Req r) {
        String t = r.str("createTime").replace("-", "");
        String month = t.length() >= 6 ? t.substring(0, 6) : "";
        JsonArray l = new JsonArray();
        for (JsonObject p : st.where("settlements", "uid", r.i("userId"), "foremanId", r.i("foremanId"))) {
            String ym = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date(J.l(p, "createTime")));
            if (month.isEmpty() || month.equals(ym)) {
                JsonObject v = p.deepCopy();
                v.addProperty("createTime", String.valueOf(J.l(p, "createTime")));
                l.add(v);
            }
        }
        return ok(J.o("list", l, "createTime", r.str("createTime")));
    }

    /** The boss's sites with their members, to pick a worker from. */
    private JsonElement siteWorkers(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : SiteApi.sitesOf(st, r.i("userId"))) {
            JsonArray members = new JsonArray();
            for (JsonObject m : st.where("siteMembers", "siteId", J.i(s, "id"))) {
                members.add(J.pick(m, "memberName", "memberPhone", "userId"));
            }
            out.add(J.o("siteName", J.s(s, "siteName"), "siteMemberList", members));
        }
        return ok(list(out));
    }

    private JsonElement balance(Req r) {
        JsonObject u = st.user(r.i("foremanId"));
        return u == null ? fail("用户不存在") : ok(obj(J.o("balance", J.d(u, "balance"))));
    }

    /** Transfers the boss made to a worker from the balance. */
    private JsonElement transfers(Req r) {
        return ok(list(newestFirst(st.where("transfers", "uid", r.i("userId"), "foremanId", r.i("foremanId")))));
    }
}
