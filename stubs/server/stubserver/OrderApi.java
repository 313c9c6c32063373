// Part of the backend stand-in (stubs/server): work orders through their stages, appointments, schedule, acceptance, logs, evaluations.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Table "orders": one record per work order with the field names of the app's order models, and
 * its "stage": 1 waiting for a foreman, 2 accepted (appointment to make), 3 appointment made
 * (bill of quantities to upload), 4 quote submitted (owner to confirm), 5 to be constructed,
 * 6 under construction, 8 construction done (owner to accept), 9 completed. An order in stage 1
 * with foremanId 0 is open to every foreman. "orderOps" is each order's operation log,
 * "acceptances" the stage acceptances the foreman submitted.
 */
final class OrderApi extends Api {

    static final int WAITING = 1;
    static final int ACCEPTED = 2;
    static final int APPOINTED = 3;
    static final int QUOTED = 4;
    static final int TO_BUILD = 5;
    static final int BUILDING = 6;
    static final int BUILT = 8;
    static final int DONE = 9;

    /** Acceptance phases in their order: code, planned-time field, name. */
    private static final String[][] PHASES = {{"2", "waterPowerEndTime", "水电"}, {"1", "waterProofEndTime", "防水"},
            {"3", "mudWorkerEndTime", "泥工"}, {"4", "carpentryEndTime", "木工"}, {"5", "paintEndTime", "油漆"},
            {"6", "completionTime", "竣工"}};

    OrderApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        String f = "cydetecCHome/foremanorder/";
        m.put(f + "queryForemanOrderCompletedList", this::completed);
        m.put(f + "queryForemanRobbingList/v1.1.0", this::waiting);
        m.put(f + "updateOrderStatusById", this::accept);
        m.put(f + "insertMakeAppointment", this::appointment);
        m.put(f + "insertAcceptancePhaseOne/v1.1.0", this::submitAcceptance);
        m.put(f + "selectAcceptancePhaseOne/v1.1.0", this::nextAcceptance);
        m.put(f + "findOperationLogListById", this::operationLog);
        m.put(f + "findOrderConstructionLogListById", this::buildingLogs);
        m.put(f + "findOrderDetailById", this::detail);
        m.put(f + "findConstructionLogListById", this::doneLogs);
        m.put(f + "queryForemanToConstructedList", this::toBuild);
        m.put(f + "queryForemanConstructionList", this::building);
        m.put(f + "queryForemanToDoorList/v1.1.0", this::toDoor);
        m.put("cydetecCHome/order/findOrderEvaluationById", this::evaluation);
        m.put(f + "updateAcceptanceTimeOneById/v1.1.0", this::schedule);
        m.put(f + "confirmedStart", this::start);
        m.put(f + "submitReasonExtension", this::delayedStart);
        m.put(f + "selectOrderTemp/v1.1.0", this::totalDays);
    }

    static void log(State st, int orderId, String what) {
        st.insert("orderOps", J.o("ownerOrderId", orderId, "logType", "1", "logShowMark", "1",
                "operateTime", State.now(), "resultName", what));
    }

    private List<JsonObject> mine(int foremanId, int... stages) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(st.where("orders", "foremanId", foremanId))) {
            for (int s : stages) {
                if (J.i(o, "stage") == s) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private JsonObject pageEnvelope(List<JsonObject> all, Req r, String... fields) {
        int pageNum = r.i("pageNum", 1);
        int size = r.i("pageSize", PAGE_SIZE);
        JsonArray l = new JsonArray();
        for (JsonObject o : page(all, pageNum, size)) {
            l.add(J.pick(o, fields));
        }
        return paged(J.o("list", l), pageNum, pages(all.size(), size));
    }

    /** Orders dispatched to the foreman and open orders, waiting to be taken: type "1" shows the accept button. */
    private JsonElement waiting(Req r) {
        int uid = r.i("id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : newestFirst(st.where("orders", "stage", WAITING))) {
            if (J.i(o, "foremanId") == uid || J.i(o, "foremanId") == 0) {
                JsonObject v = o.deepCopy();
                v.addProperty("type", "1");
                l.add(v);
            }
        }
        return pageEnvelope(l, r, "id", "decorationType", "reformUnit", "homeTime", "constructionArea", "detailAddress",
                "quotationDetails", "type", "source");
    }

    private JsonElement accept(Req r) {
        JsonObject o = st.find("orders", r.i("orderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        int uid = r.i("commonId");
        if (J.i(o, "stage") != WAITING || (J.i(o, "foremanId") != 0 && J.i(o, "foremanId") != uid)) {
            return fail("该订单已被接走");
        }
        JsonObject u = st.user(uid);
        if (u == null || J.i(u, "accountStatus") != 1) {
            return fail("当前账号状态不能接单");
        }
        J.put(o, "stage", ACCEPTED, "foremanId", uid, "display", 2);
        log(st, J.i(o, "id"), r.str("commonName") + "已接单");
        return ok();
    }

    /** The to-door list: accepted, appointed and quoted orders, status as text, display as the action. */
    private JsonElement toDoor(Req r) {
        List<JsonObject> all = mine(r.i("foremanId"), ACCEPTED, APPOINTED, QUOTED);
        int pageNum = r.i("pageNum", 1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : page(all, pageNum, PAGE_SIZE)) {
            JsonObject v = J.pick(o, "id", "truename", "phone", "detailAddress", "constructionArea", "decorationType",
                    "newDecorationType", "quoteType", "quotePackageId", "packageName", "projectAmount", "usersId", "doorTime",
                    "reformUnit", "undertake", "source", "quotationDetails", "homeTime");
            int stage = J.i(o, "stage");
            int display = stage == APPOINTED ? 1 : stage == QUOTED ? 0 : J.i(o, "display") == 0 ? 2 : J.i(o, "display");
            J.put(v, "display", display, "status", stage == ACCEPTED ? (display == 3 ? "预约失败" : display == 4 ? "延期上门" : "待预约")
                    : stage == APPOINTED ? "待上传清单" : "待业主确认");
            l.add(v);
        }
        return paged(list(l), pageNum, pages(all.size(), PAGE_SIZE));
    }

    /** reservationType 1: appointment made for doorTimeStr; 2: failed (causeFailure); 3: put off to deferredTimeStr. */
    private JsonElement appointment(Req r) {
        JsonObject o = st.find("orders", r.i("ownerOrderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (J.i(o, "stage") != ACCEPTED) {
            return fail("订单状态已变更");
        }
        String type = r.has("reservationType") ? r.str("reservationType") : r.str("status");
        if ("1".equals(type)) {
            if (!r.has("doorTimeStr")) {
                return fail("请选择上门时间");
            }
            J.put(o, "stage", APPOINTED, "doorTime", r.s("doorTimeStr"), "homeTime", r.s("doorTimeStr"), "display", 1);
            log(st, J.i(o, "id"), "预约成功，上门时间" + r.s("doorTimeStr"));
        } else if ("2".equals(type)) {
            J.put(o, "display", 3, "causeFailure", r.str("causeFailure"));
            log(st, J.i(o, "id"), "预约失败");
        } else if ("3".equals(type)) {
            String next = r.has("deferredTimeStr") ? r.s("deferredTimeStr") : r.s("doorTimeStr");
            if (next == null || next.isEmpty()) {
                return fail("请选择下次预约时间");
            }
            J.put(o, "display", 4, "homeTime", next);
            log(st, J.i(o, "id"), "延期上门至" + next);
        } else {
            return fail("您未选择预约结果！");
        }
        return ok("");
    }

    /** Stage 5; display "1" while the schedule is unset, "0" once set; bulletBox 1 when the planned start has passed. */
    private JsonElement toBuild(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject o : mine(r.i("id"), TO_BUILD)) {
            JsonObject v = J.pick(o, "id", "detailAddress", "truename", "renovationPermit", "phone", "usersId",
                    "newDecorationType", "source");
            boolean set = J.b(o, "scheduleSet");
            J.put(v, "display", set ? "0" : "1",
                    "bulletBox", set && State.today().compareTo(J.s(o, "expectedStartDate")) > 0 ? 1 : 0);
            l.add(v);
        }
        return ok(J.o("list", l));
    }

    private JsonElement building(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : mine(r.i("id"), BUILDING, BUILT)) {
            JsonObject v = o.deepCopy();
            v.addProperty("status", String.valueOf(J.i(o, "stage")));
            l.add(v);
        }
        return pageEnvelope(l, r, "id", "usersId", "decorationType", "detailAddress", "expectedStartDate",
                "expectedCompletionDate", "waterProofEndTime", "waterPowerEndTime", "mudWorkerEndTime", "carpentryEndTime",
                "paintEndTime", "completionTime", "status", "source");
    }

    private JsonElement completed(Req r) {
        return pageEnvelope(mine(r.i("id"), DONE), r, "id", "decorationType", "projectAmount", "acceptanceTime", "evaluate",
                "constructionArea", "detailAddress", "source");
    }

    private JsonElement detail(Req r) {
        JsonObject o = st.find("orders", r.i("id"));
        return o == null ? fail("订单不存在") : ok(J.o("orderDetailDto", o.deepCopy()));
    }

    private JsonElement operationLog(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject op : newestFirst(st.where("orderOps", "ownerOrderId", r.i("id")))) {
            l.add(J.pick(op, "id", "logType", "logShowMark", "operateTime", "resultName"));
        }
        return ok(J.o("operationLogDtoList", l));
    }

    private JsonArray logTimes(int orderId) {
        JsonArray l = new JsonArray();
        for (JsonObject g : newestFirst(st.where("logs", "ownerOrderId", orderId))) {
            l.add(J.o("id", J.i(g, "id"), "ownerOrderId", orderId, "logSubTime", J.s(g, "logSubTime"),
                    "createTime", J.s(g, "createTime"), "logUploadDetail", J.s(g, "logContent")));
        }
        return l;
    }

    private JsonElement buildingLogs(Req r) {
        JsonObject o = st.find("orders", r.i("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        return ok(J.o("foremanConstrucTime", J.pick(o, "id", "waterProofEndTime", "waterPowerEndTime", "mudWorkerEndTime",
                "carpentryEndTime", "paintEndTime", "expectedCompletionDate", "expectedStartDate", "completionTime"),
                "logTimeList", logTimes(J.i(o, "id"))));
    }

    private JsonElement doneLogs(Req r) {
        return st.find("orders", r.i("id")) == null ? fail("订单不存在") : ok(J.o("constructionLogTimeList", logTimes(r.i("id"))));
    }

    private JsonElement evaluation(Req r) {
        JsonObject o = st.find("orders", r.l("ownerOrderId"));
        if (o == null || !o.has("evaluation")) {
            return fail("业主暂未评价");
        }
        JsonObject foreman = st.user(J.i(o, "foremanId"));
        JsonObject e = o.getAsJsonObject("evaluation").deepCopy();
        J.put(e, "community", J.s(o, "community"), "acceptanceTime", J.s(o, "acceptanceTime"),
                "photo", foreman == null ? "" : J.s(foreman, "avatar"), "teamName", foreman == null ? "" : J.s(foreman, "teamName"));
        return ok(J.o("orderEvalForemanName", e));
    }

    /** SubmitTimeBean: the planned start, end and phase end dates, sent with the order's client (usersId). */
    private JsonElement schedule(Req r) {
        JsonObject o = st.find("orders", J.l(r.json, "ownerOrderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (J.i(o, "stage") != TO_BUILD) {
            return fail("订单状态已变更");
        }
        if (J.l(r.json, "usersId") != J.l(o, "usersId")) {
            return fail("客户信息有误");
        }
        String start = J.s(r.json, "expectedStartTime");
        String end = J.s(r.json, "expectedCompletionTime");
        if (start == null || start.isEmpty() || end == null || end.isEmpty() || start.compareTo(end) > 0) {
            return fail("请选择正确的开工和竣工时间");
        }
        J.put(o, "expectedStartDate", start, "expectedCompletionDate", end, "scheduleSet", true);
        for (String[] p : PHASES) {
            J.put(o, p[1], J.s(r.json, p[1]));
        }
        log(st, J.i(o, "id"), "工长已设置施工时间");
        return ok();
    }

    private JsonElement start(Req r) {
        JsonObject o = st.find("orders", r.i("ownerOrderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (J.i(o, "stage") != TO_BUILD || !J.b(o, "scheduleSet")) {
            return fail(J.i(o, "stage") != TO_BUILD ? "订单状态已变更" : "请先设置施工时间");
        }
        J.put(o, "stage", BUILDING, "startTime", State.now());
        log(st, J.i(o, "id"), "已开工");
        MessageApi.post(st, J.i(o, "foremanId"), MessageApi.ORDER, "订单已开工", J.s(o, "detailAddress"),
                "orderId", J.i(o, "id"), "orderStatus", BUILDING, "orderCode", J.s(o, "orderCode"));
        return ok("");
    }

    /** A start after the planned date: the reason is kept and construction starts. */
    private JsonElement delayedStart(Req r) {
        JsonObject o = st.find("orders", r.i("ownerOrderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!r.has("reasonDelay")) {
            return fail("请选择延期原因");
        }
        J.put(o, "reasonDelay", r.s("reasonDelay"), "deferredNote", r.s("deferredNote"));
        log(st, J.i(o, "id"), "延期开工：" + r.s("reasonDelay"));
        return start(r);
    }

    private JsonElement totalDays(Req r) {
        JsonObject o = st.find("orders", r.l("ownerOrderId"));
        return o == null ? fail("订单不存在") : ok(J.o("totalDuration", J.i(o, "totalDuration")));
    }

    /** The next phase to submit: phaseName = its code, name = its label, type 2 (submittable) while one is left. */
    private JsonElement nextAcceptance(Req r) {
        JsonObject o = st.find("orders", r.i("ownerOrderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        for (String[] p : PHASES) {
            if (st.first("acceptances", "ownerOrderId", J.i(o, "id"), "phaseName", p[0]) == null) {
                return ok(J.o("phaseName", p[0], "name", p[2] + "阶段待验收", "type", 2));
            }
        }
        return ok(J.o("phaseName", "", "name", "已全部验收", "type", 0));
    }

    /** Submits the phase; the last one (竣工) ends construction and the owner is to accept. */
    private JsonElement submitAcceptance(Req r) {
        JsonObject o = st.find("orders", r.i("ownerOrderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (J.i(o, "stage") != BUILDING) {
            return fail("订单不在施工中");
        }
        if (!r.has("stageCompletionTime")) {
            return fail("请选择完成时间");
        }
        String phase = r.str("phaseName");
        String label = null;
        for (String[] p : PHASES) {
            if (p[0].equals(phase)) {
                label = p[2];
            }
        }
        if (label == null) {
            return fail("没有待验收的阶段");
        }
        if (st.first("acceptances", "ownerOrderId", J.i(o, "id"), "phaseName", phase) != null) {
            return fail("该阶段已提交验收");
        }
        st.insert("acceptances", J.o("ownerOrderId", J.i(o, "id"), "phaseName", phase, "foremanId", r.i("foremanId"),
                "stageCompletionTime", r.s("stageCompletionTime"), "createTime", State.now()));
        log(st, J.i(o, "id"), label + "阶段已提交验收");
        if ("6".equals(phase)) {
            J.put(o, "stage", BUILT);
        }
        return ok();
    }
}
