// Part of the backend stand-in (stubs/server): base of the per-area handlers, with the response envelopes the app reads.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One envelope serves the app's three readers: BaseResult {code, msg, resultFlag, data},
 * BaseBean (the same plus pageNum/totalPages) and the legacy beans {resultFlag, msg, data}.
 * Success is code 0 with resultFlag true; an error is code 1, resultFlag false and a short msg
 * that the app shows.
 */
abstract class Api {

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    static final int PAGE_SIZE = 10;

    final State st;
    final Crypto crypto;

    Api(State st, Crypto crypto) {
        this.st = st;
        this.crypto = crypto;
    }

    /** Adds this area's paths (relative to the root, no leading slash). */
    abstract void routes(Map<String, Handler> m);

    static JsonObject ok(Object data) {
        return J.o("code", 0, "msg", "操作成功", "resultFlag", true, "data", data);
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String msg) {
        return J.o("code", 1, "msg", msg, "resultFlag", false);
    }

    /** BaseBean / legacy list envelope with paging figures. */
    static JsonObject paged(Object data, int pageNum, int totalPages) {
        JsonObject o = ok(data);
        o.addProperty("pageNum", pageNum);
        o.addProperty("totalPages", totalPages);
        return o;
    }

    /** {"obj": v} */
    static JsonObject obj(Object v) {
        return J.o("obj", v);
    }

    /** {"list": [...]} */
    static JsonObject list(List<?> items) {
        return J.o("list", J.arr(items));
    }

    /** The 1-based page of items (PAGE_SIZE when size is 0). */
    static <T> List<T> page(List<T> all, int pageNum, int size) {
        int n = size <= 0 ? PAGE_SIZE : size;
        int from = Math.max(0, (Math.max(1, pageNum) - 1) * n);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    static int pages(int count, int size) {
        int n = size <= 0 ? PAGE_SIZE : size;
        return (count + n - 1) / n;
    }

    /** Newest first: by createTime where both have one, else by id. */
    static List<JsonObject> newestFirst(List<JsonObject> l) {
        l.sort((a, b) -> {
            String ta = J.s(a, "createTime");
            String tb = J.s(b, "createTime");
            int c = ta != null && tb != null ? tb.compareTo(ta) : 0;
            return c != 0 ? c : Integer.compare(J.i(b, "id"), J.i(a, "id"));
        });
        return l;
    }

    static JsonArray copies(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(o.deepCopy());
        }
        return a;
    }

    /** The user the request's rememberToken (or token) belongs to, or null. */
    JsonObject caller(Req r) {
        JsonObject u = st.userByToken(r.s("rememberToken"));
        return u != null ? u : st.userByToken(r.s("token"));
    }

    static final String NOT_LOGGED_IN = "登录已过期，请重新登录";
}
