// Part of the backend stand-in (stubs/server): the work diary (order construction logs, their comments) and order interaction.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Table "logs": construction logs of an order {id, ownerOrderId, uid, logContent, construPlans
 * (comma-joined photo URLs), logSubTime, createTime, yesOrNo}. Table "logComments": comments on a
 * log {constructionLogId, type ("1" owner, "2" foreman, "3" company staff), speakerId, speakerName,
 * content, createTime, ...}. Table "interactions": messages on an order between owner and foreman.
 * These are legacy endpoints: the envelope's resultFlag is what the app reads.
 */
final class LogApi extends Api {

    LogApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("cydetecCHome/for/diary", this::diary);
        m.put("cydetecCHome/for/didecom", this::detail);
        m.put("cydetecCHome/for/insertComment", this::comment);
        m.put("home/for/uploadLog", this::upload);
        m.put("cydetecCHome/foremanorder/findconstructionLogById", this::checkLog);
        m.put("cydetecCHome/for/orderinter", this::orderInteraction);
        m.put("cydetecCHome/for/insertInter", this::addInteraction);
        m.put("cydetecCHome/for/InInterDetail", this::interactionIndex);
    }

    /** The foreman's orders that have logs, each with its logs (newest first), paged by order. */
    private JsonElement diary(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : newestFirst(st.where("orders", "foremanId", r.i("uid")))) {
            List<JsonObject> logs = newestFirst(st.where("logs", "ownerOrderId", J.i(o, "id")));
            if (logs.isEmpty()) {
                continue;
            }
            JsonArray l = new JsonArray();
            for (JsonObject g : logs) {
                l.add(J.pick(g, "id", "createTime", "yesOrNo"));
            }
            items.add(J.o("id", J.i(o, "id"), "decoration", J.s(o, "detailAddress"), "address", J.s(o, "community"),
                    "projectAmount", J.d(o, "projectAmount"), "list", l));
        }
        int size = r.i("pageSize", PAGE_SIZE);
        return paged(list(page(items, r.i("pageNum", 1), size)), r.i("pageNum", 1), pages(items.size(), size));
    }

    private JsonElement detail(Req r) {
        JsonObject g = st.find("logs", r.i("cid"));
        if (g == null) {
            return fail("日志不存在");
        }
        JsonObject o = st.find("orders", J.i(g, "ownerOrderId"));
        JsonObject foreman = st.user(J.i(g, "uid"));
        JsonObject rec = J.pick(g, "id", "ownerOrderId", "logContent", "construPlans", "logSubTime", "createTime", "yesOrNo", "uid");
        J.put(rec, "oid", J.i(g, "ownerOrderId"), "fid", J.i(g, "uid"),
                "orderCode", o == null ? null : J.s(o, "orderCode"),
                "name", foreman == null ? "" : J.s(foreman, "truename"),
                "teamName", foreman == null ? "" : J.s(foreman, "teamName"));
        JsonArray comments = new JsonArray();
        for (JsonObject c : st.where("logComments", "constructionLogId", J.i(g, "id"))) {
            JsonObject cc = c.deepCopy();
            if (foreman != null) {
                cc.addProperty("foremanPhoto", J.s(foreman, "avatar"));
            }
            comments.add(cc);
        }
        rec.add("constructionLogList", comments);
        return ok(obj(rec));
    }

    private JsonElement comment(Req r) {
        JsonObject g = st.find("logs", r.i("constructionLogId"));
        if (g == null) {
            return fail("日志不存在");
        }
        if (!r.has("content")) {
            return fail("请输入评论内容");
        }
        st.insert("logComments", J.o("constructionLogId", J.i(g, "id"), "ownerOrderId", J.i(g, "ownerOrderId"),
                "speakerId", r.i("speakerId"), "speakerName", r.s("speakerName"), "type", r.str("type"),
                "content", r.s("content"), "createTime", State.now()));
        return ok();
    }

    /** Multipart: uid, ownerOrderId, logSubTime, logContent and N "files" parts. */
    private JsonElement upload(Req r) {
        if (st.find("orders", r.i("ownerOrderId")) == null) {
            return fail("订单不存在");
        }
        List<String> urls = new ArrayList<>();
        for (Req.Part p : r.files) {
            urls.add(UploadApi.store(st, p));
        }
        st.insert("logs", J.o("ownerOrderId", r.i("ownerOrderId"), "uid", r.i("uid"), "logContent", r.str("logContent"),
                "construPlans", String.join(",", urls), "logSubTime", r.str("logSubTime"),
                "createTime", State.now(), "yesOrNo", "未查看"));
        return ok();
    }

    /** CheckLogBean: the log text and its photos. */
    private JsonElement checkLog(Req r) {
        JsonObject g = st.find("logs", r.i("conId"));
        if (g == null) {
            return fail("日志不存在");
        }
        return ok(J.o("journalDto", J.s(g, "logContent"), "list", J.split(J.s(g, "construPlans"))));
    }

    private JsonElement orderInteraction(Req r) {
        JsonObject o = st.find("orders", r.i("oid"));
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject foreman = st.user(J.i(o, "foremanId"));
        JsonArray l = new JsonArray();
        for (JsonObject i : st.where("interactions", "ownerOrderId", J.i(o, "id"))) {
            JsonObject c = J.pick(i, "type", "content", "createTime", "name", "photo");
            c.addProperty("fPhoto", foreman == null ? "" : J.s(foreman, "avatar"));
            l.add(c);
            J.put(i, "read", 1);
        }
        return ok(obj(J.o("propertyAddress", J.s(o, "detailAddress"), "communityDetail", J.s(o, "communityDetail"),
                "orderBastList", l)));
    }

    private JsonElement addInteraction(Req r) {
        if (st.find("orders", r.i("ownerOrderId")) == null) {
            return fail("订单不存在");
        }
        if (!r.has("content")) {
            return fail("请输入内容");
        }
        st.insert("interactions", J.o("ownerOrderId", r.i("ownerOrderId"), "type", r.str("type"),
                "speakerId", r.i("speakerId"), "name", r.s("speakerName"), "content", r.s("content"),
                "createTime", State.now(), "read", 1));
        return ok();
    }

    /** The last owner message of each of the foreman's orders, and the unread count. */
    private JsonElement interactionIndex(Req r) {
        JsonObject foreman = st.user(r.i("uid"));
        JsonArray l = new JsonArray();
        int unread = 0;
        String last = "";
        for (JsonObject o : st.where("orders", "foremanId", r.i("uid"))) {
            List<JsonObject> msgs = newestFirst(st.where("interactions", "ownerOrderId", J.i(o, "id")));
            if (msgs.isEmpty()) {
                continue;
            }
            JsonObject i = msgs.get(0);
            for (JsonObject m : msgs) {
                unread += J.i(m, "read") == 0 ? 1 : 0;
            }
            last = J.s(i, "content");
            l.add(J.o("type", J.s(i, "type"), "content", J.s(i, "content"), "name", J.s(i, "name"),
                    "memberPhoto", J.s(i, "photo"), "foremanPhoto", foreman == null ? "" : J.s(foreman, "avatar"),
                    "propertyName", J.s(o, "community"), "reviewInteraction", J.s(i, "createTime"),
                    "ownerOrderId", J.i(o, "id"), "constructionLogId", ""));
        }
        return ok(J.o("foremanMemberMegsList", l, "notice", J.o("lastNotice", last, "unreadNumber", String.valueOf(unread))));
    }
}
