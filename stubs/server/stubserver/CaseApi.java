// Part of the backend stand-in (stubs/server): the foreman's decoration cases.
package stubserver;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Table "cases": {id, foremanId, caseType (1 home, 2 office, 3 partial), address, style (1..6),
 * decorationType (house type 1..8), houseArea, undertake (1 full, 2 half, 3 labour), cost,
 * finishedPicture (comma-joined), caseDescription, source}. Codes follow the app's case lists.
 */
final class CaseApi extends Api {

    private static final String[] STYLES = {"", "现代简约", "新中式", "欧式", "美式", "北欧", "田园"};
    private static final String[] UNDERTAKE = {"", "全包", "半包", "清包"};
    private static final String[] CASE_TYPES = {"", "家装案例", "工装案例", "局部改造"};
    private static final String[] HOUSE_TYPES = {"", "一居", "二居", "三居", "大户型", "复式", "小户型", "别墅", "跃层"};

    CaseApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        String f = "cydetecCHome/foremanorder/";
        m.put(f + "querycase", this::detail);
        m.put(f + "addCase", r -> !r.has("address") ? fail("请输入案例地址")
                : save(r, st.insert("cases", J.o("foremanId", r.i("foremanId"), "source", 1, "createTime", State.now()))));
        m.put(f + "updateCase", r -> {
            JsonObject c = st.find("cases", r.i("caseId"));
            return c == null ? fail("案例不存在") : save(r, c);
        });
        m.put(f + "selectCase", r -> items(st.where("cases", "foremanId", r.i("foremanId"), "caseType", r.i("caseType"))));
        m.put(f + "selectLiteCase", r -> items(st.where("cases", "foremanId", r.i("foremanId"), "source", r.i("source"))));
        m.put(f + "deleteMyCase", this::delete);
        m.put(f + "toUpdateCase", r -> {
            JsonObject c = st.find("cases", r.i("caseId"));
            return c == null ? fail("案例不存在") : ok(obj(editForm(c)));
        });
    }

    private static String name(String[] names, int code) {
        return code > 0 && code < names.length ? names[code] : "";
    }

    /** CommonCaseItem: the list card reads style and undertake as names, decorationType as its code. */
    private static JsonObject item(JsonObject c) {
        JsonArray imgs = J.split(J.s(c, "finishedPicture"));
        return J.o("id", J.i(c, "id"), "foremanId", J.i(c, "foremanId"), "address", J.s(c, "address"),
                "style", name(STYLES, J.i(c, "style")), "caseType", String.valueOf(J.i(c, "caseType")),
                "decorationType", String.valueOf(J.i(c, "decorationType")), "houseArea", J.d(c, "houseArea"),
                "houseAreaString", J.d(c, "houseArea") + "㎡", "undertake", name(UNDERTAKE, J.i(c, "undertake")),
                "cost", J.d(c, "cost"), "caseDescription", J.s(c, "caseDescription"), "list", imgs,
                "finishedPicture", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
    }

    /**
     * The case as the edit form reads it: each coded field as "code.label".
     */
    private static JsonObject editForm(JsonObject c) {
        return J.put(item(c), "caseType", coded(CASE_TYPES, J.i(c, "caseType")), "style", coded(STYLES, J.i(c, "style")),
                "decorationType", coded(HOUSE_TYPES, J.i(c, "decorationType")), "undertake", coded(UNDERTAKE, J.i(c, "undertake")));
    }

    private static String coded(String[] names, int code) {
        return code + "." + name(names, code);
    }

    private JsonElement items(java.util.List<JsonObject> cases) {
        JsonArray a = new JsonArray();
        for (JsonObject c : newestFirst(cases)) {
            a.add(item(c));
        }
        return ok(J.o("list", a));
    }

    private JsonElement save(Req r, JsonObject c) {
        if (!r.has("address")) {
            return fail("请输入案例地址");
        }
        J.put(c, "caseType", r.i("caseType"), "address", r.s("address"), "style", r.i("style"),
                "decorationType", r.i("decorationType"), "houseArea", r.d("houseArea"), "undertake", r.i("undertake"),
                "cost", r.d("cost"), "finishedPicture", r.str("finishedPicture"), "caseDescription", r.str("caseDescription"));
        return ok("");
    }

    private JsonElement delete(Req r) {
        JsonObject c = st.find("cases", r.i("caseId"));
        if (c == null) {
            return fail("案例不存在");
        }
        st.delete("cases", c);
        return ok();
    }

    /** MyCaseDetailBean, coded fields as "code.label": {myCaseDto: {address, style, decorationType, houseAreaString, undertake, cost, caseDescription, list}}. */
    private JsonElement detail(Req r) {
        JsonObject c = st.find("cases", r.i("caseId"));
        if (c == null) {
            return fail("案例不存在");
        }
        return ok(J.o("myCaseDto", J.o("address", J.s(c, "address"), "style", coded(STYLES, J.i(c, "style")),
                "decorationType", coded(HOUSE_TYPES, J.i(c, "decorationType")), "houseAreaString", J.d(c, "houseArea") + "㎡",
                "undertake", coded(UNDERTAKE, J.i(c, "undertake")), "cost", String.valueOf(J.d(c, "cost")),
                "caseDescription", J.s(c, "caseDescription"), "list", J.split(J.s(c, "finishedPicture")))));
    }
}
