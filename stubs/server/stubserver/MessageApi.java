// Part of the backend stand-in (stubs/server): messages (system, community, deal, order) with unread flags, and order notices.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Table "messages": {id, foremanId, type (1 system, 2 community, 3 deal, 4 order), isRead,
 * createTime, pushTitle, pushDescription, pushText, ...} with the field names of the app's
 * MessageSystemListBean.ListBean.
 */
final class MessageApi extends Api {

    static final int SYSTEM = 1;
    static final int COMMUNITY = 2;
    static final int DEAL = 3;
    static final int ORDER = 4;

    MessageApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("lianjiaaccount/androidMember/querySystemMessage", this::byType);
        m.put("lianjiaaccount/androidMember/queryMessage", this::summary);
        m.put("lianjiaaccount/androidMember/updateMessage", this::markRead);
        m.put("cydetecCHome/notice/foremanNotice", this::notices);
    }

    /** Adds a message for the user (used by other areas when something happens to them). */
    static void post(State st, int foremanId, int type, String title, String description, Object... extra) {
        JsonObject msg = J.o("foremanId", foremanId, "uid", foremanId, "type", type, "isRead", 0,
                "createTime", State.now(), "pushTitle", title, "pushDescription", description, "deleteFlag", 0);
        J.put(msg, extra);
        st.insert("messages", msg);
    }

    private JsonElement byType(Req r) {
        return ok(list(newestFirst(st.where("messages", "foremanId", r.i("foremanId"), "type", r.i("type")))));
    }

    /** Per type: the unread count and the newest message's text and time. */
    private JsonElement summary(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (int type = SYSTEM; type <= ORDER; type++) {
            List<JsonObject> l = newestFirst(st.where("messages", "foremanId", r.i("foremanId"), "type", type));
            int unread = 0;
            for (JsonObject m : l) {
                unread += J.i(m, "isRead") == 0 ? 1 : 0;
            }
            JsonObject s = J.o("type", type, "count", unread);
            if (!l.isEmpty()) {
                JsonObject newest = l.get(0);
                String text = J.s(newest, "pushTitle");
                J.put(s, "content", text != null ? text : J.s(newest, "pushDescription"),
                        "createTime", J.s(newest, "createTime"));
            }
            out.add(s);
        }
        return ok(list(out));
    }

    private JsonElement markRead(Req r) {
        JsonObject m = st.find("messages", r.i("messageId"));
        if (m == null) {
            return fail("消息不存在");
        }
        J.put(m, "isRead", 1);
        return ok();
    }

    /** The operation log of the foreman's orders, newest first. */
    private JsonElement notices(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : st.where("orders", "foremanId", r.i("foremanUid"))) {
            for (JsonObject op : st.where("orderOps", "ownerOrderId", J.i(o, "id"))) {
                items.add(J.o("id", J.i(op, "id"), "detailAddress", J.s(o, "detailAddress"),
                        "operateTime", J.s(op, "operateTime"), "resultName", J.s(op, "resultName")));
            }
        }
        newestFirst(items);
        int size = r.i("pageSize", PAGE_SIZE);
        int pageNum = r.i("pageNum", 1);
        return paged(list(page(items, pageNum, size)), pageNum, pages(items.size(), size));
    }
}
