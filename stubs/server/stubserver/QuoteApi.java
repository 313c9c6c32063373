// Part of the backend stand-in (stubs/server): bills of quantities of orders, packages, supplementary projects, and the stand-alone quote tool.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Rooms ({id, name, type 1 bedroom .. 6 entrance, area, perimeter, height}) are kept on the order
 * ("rooms") or on the quote (table "quotes"). Priced items come from the catalog table
 * "projectItems" {id, projectName, unit, quotation, locationType (1 ground, 2 wall, 3 top,
 * 4 other, 5 comprehensive, 6 soft), basicItem ("0" base, "1" supplement, as the app's ProjectItem), roomTypes}; an item's
 * quantity follows its room (floor and top: area, wall: perimeter x height; comprehensive: the
 * house area). A bill of quantities is the rooms with their items; its total is what the quote
 * costs. Table "supplements": projects added to an order {ownerOrderId, plfId (room), itemId,
 * num, submitted}.
 */
final class QuoteApi extends Api {

    private static final String[] ROOM_NAMES = {"", "卧室", "客厅", "厨房", "卫生间", "阳台", "玄关"};

    QuoteApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        String f = "cydetecCHome/foremanorder/";
        m.put(f + "toAddData", this::orderRooms);
        m.put(f + "addDecorationData", this::saveOrderRooms);
        m.put(f + "selectQuotePackage", this::packagePage);
        m.put(f + "findPackageIntroduce", this::packageIntro);
        m.put("cydetecCHome/order/toAddOrderSecond/v1.0.1", this::combos);
        m.put(f + "addOrderSecond", this::choosePackage);
        m.put(f + "sitetChooseQuote", this::chooseOnSite);
        m.put(f + "productChooseQuote", this::chooseProduct);
        m.put(f + "toProductChooseQuote", this::productQuote);
        m.put(f + "selelctQuoteItem", r -> withOwner(r, o -> ok(J.o("list", manifest(rooms(o), r.str("type"))))));
        m.put(f + "selelctComprehensivePro", r -> withOwner(r, o -> ok(J.o("list", others(o, "13".equals(r.str("type")) ? "6" : "5")))));
        m.put(f + "selelctSoftDressPro", r -> ok(J.o("list", others(order(r), "6"))));
        m.put(f + "selectionProject", this::catalog);
        m.put(f + "toEditingProject", this::editItem);
        m.put(f + "adjustmentProject", this::adjust);
        m.put(f + "adjustmentProjectRenovation", this::submitRenovation);
        m.put(f + "submitProjectList/v1.1.0", this::submitQuote);
        m.put(f + "submitProjectList", this::submitQuote);
        m.put(f + "uploadProject", this::uploadPaperQuote);
        m.put(f + "selectProjectAmount/v1.2.0", this::amount);
        m.put(f + "projectListPage", r -> withOrder(r, o -> ok(J.o("display", J.i(o, "stage") == OrderApi.APPOINTED ? 1 : 0))));
        m.put(f + "setMealConfiguration/v1.1.0", r -> withOrder(r, o -> ok(manifestModel(o, false))));
        m.put(f + "ownerIntention", r -> withOrder(r, o -> ok(manifestModel(o, false))));
        m.put(f + "constructionPro", r -> withOrder(r, o -> ok(manifestModel(o, true))));
        m.put(f + "findOrderProjectListById", r -> withId(r, o -> ok(manifestModel(o, true))));
        m.put(f + "findVolumeDataById", r -> withId(r, o -> {
            JsonArray rooms = new JsonArray();
            for (JsonElement e : rooms(o)) {
                rooms.add(roomItem(e.getAsJsonObject()));
            }
            return ok(J.o("projectList", rooms));
        }));
        m.put(f + "toEditForemanSupplementProject", this::supplementForm);
        m.put(f + "switchRoomEvents", this::switchRoom);
        m.put(f + "switchProjectEvents", this::switchItem);
        m.put(f + "addForemanSupplementProject", this::saveSupplement);
        m.put(f + "addConsForemanSupplementProject", this::saveSupplement);
        m.put(f + "deleteSupplementaryProjectForeman", this::deleteSupplement);
        m.put(f + "submitSupplementaryProjectAdd", this::submitSupplements);
        m.put(f + "updateReformType", this::updateReformType);
        m.put(f + "queryReformTypeById", r -> withOrder(r, o -> ok(obj(J.pick(o, "id", "reformTypeRoom", "reformTypeHall",
                "reformTypeKitchen", "reformTypeGuard", "reformTypeBalcony")))));
        String q = "cydetecCHome/quote/";
        m.put(q + "addquote", this::saveQuote);
        m.put(q + "addquotationvolumedata", this::saveQuoteRooms);
        m.put(q + "deletequote", this::deleteQuote);
        m.put(q + "selectquotebyid", this::quote);
        m.put(q + "toquoteadddata", r -> withQuote(r, x -> ok(roomsForm(x, x.getAsJsonArray("rooms")))));
        m.put(q + "selectvolumedata", r -> withQuote(r, x -> ok(roomsForm(x, x.getAsJsonArray("rooms")))));
        m.put(q + "costadjustment", this::adjustQuote);
        m.put(q + "selectcompreprojectquotation", r -> withQuote(r, x -> ok(J.o("list", others(x, "13".equals(r.str("type")) ? "6" : "5")))));
        m.put(q + "selectprojectquotation", r -> withQuote(r, x -> ok(J.o("list", manifest(rooms(x), r.str("type"))))));
        m.put(q + "queryquotelist", this::quotes);
        m.put(q + "queryprojectquotation", this::quoteStatistic);
    }

    private interface Body {
        JsonElement with(JsonObject rec) throws Exception;
    }

    private JsonObject order(Req r) {
        return st.find("orders", r.has("ownerOrderId") ? r.l("ownerOrderId") : J.l(r.json, "ownerOrderId"));
    }

    private JsonElement withOrder(Req r, Body b) throws Exception {
        JsonObject o = order(r);
        return o == null ? fail("订单不存在") : b.with(o);
    }

    /** Legacy calls name the order "id". */
    private JsonElement withId(Req r, Body b) throws Exception {
        JsonObject o = st.find("orders", r.l("id"));
        return o == null ? fail("订单不存在") : b.with(o);
    }

    /** The manifest pages name their owner "ownerOrderId": a quote of the quote tool (moduleType 1) or an order. */
    private JsonElement withOwner(Req r, Body b) throws Exception {
        if (r.i("moduleType") == 1) {
            JsonObject q = st.find("quotes", r.i("ownerOrderId"));
            return q == null ? fail("报价不存在") : b.with(q);
        }
        return withOrder(r, b);
    }

    private JsonElement withQuote(Req r, Body b) throws Exception {
        JsonObject q = st.find("quotes", r.i(r.has("quoteId") ? "quoteId" : "id"));
        return q == null ? fail("报价不存在") : b.with(q);
    }

    private static JsonArray rooms(JsonObject owner) {
        if (!owner.has("rooms")) {
            owner.add("rooms", new JsonArray());
        }
        return owner.getAsJsonArray("rooms");
    }

    private JsonArray orderRooms(int orderId) {
        JsonObject o = st.find("orders", orderId);
        return o == null ? new JsonArray() : rooms(o);
    }

    /** Empty rooms from the reform counts (bedrooms, halls, kitchens, bathrooms, balconies). */
    private static JsonArray template(JsonObject owner) {
        String[] keys = {"", "reformTypeRoom", "reformTypeHall", "reformTypeKitchen", "reformTypeGuard", "reformTypeBalcony"};
        JsonArray out = new JsonArray();
        for (int type = 1; type <= 5; type++) {
            int n = J.i(owner, keys[type]);
            for (int k = 1; k <= n; k++) {
                out.add(J.o("id", out.size() + 1, "type", String.valueOf(type), "name", ROOM_NAMES[type] + (n > 1 ? k : ""),
                        "area", 0, "perimeter", 0, "height", 2.8));
            }
        }
        return out;
    }

    private static JsonObject roomsForm(JsonObject owner, JsonArray rooms) {
        return J.o("quotePackageId", J.i(owner, "quotePackageId"), "reformUnit", J.s(owner, "reformUnit"),
                "list", rooms == null || rooms.size() == 0 ? template(owner) : rooms);
    }

    /**
     * Saves rooms sent as {id, name, type, area, height, perimeter}; the owner's own room ids are
     * kept, other rooms get new ids, numbered across all owners of the table as one room table would.
     */
    private JsonArray keepRooms(String table, JsonObject owner, JsonArray sent) {
        List<Integer> own = new ArrayList<>();
        for (JsonElement e : rooms(owner)) {
            own.add(J.i(e.getAsJsonObject(), "id"));
        }
        int next = 0;
        for (JsonObject o : st.rows(table)) {
            for (JsonElement e : o.has("rooms") ? o.getAsJsonArray("rooms") : new JsonArray()) {
                next = Math.max(next, J.i(e.getAsJsonObject(), "id"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            out.add(J.o("id", own.contains(J.i(s, "id")) ? J.i(s, "id") : ++next, "name", J.s(s, "name"), "type", J.s(s, "type"),
                    "area", J.d(s, "area"), "height", J.d(s, "height"), "perimeter", J.d(s, "perimeter")));
        }
        owner.add("rooms", out);
        return out;
    }

    private static double qty(JsonObject item, JsonObject room, double houseArea) {
        switch (J.i(item, "locationType")) {
            case 2:
                return round(J.d(room, "perimeter") * J.d(room, "height"));
            case 5:
                return "㎡".equals(J.s(item, "unit")) ? houseArea : 1;
            case 6:
                return 1;
            default:
                return "㎡".equals(J.s(item, "unit")) ? J.d(room, "area") : 1;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private List<JsonObject> items(String roomType, int location, String basic) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : st.where("projectItems", "locationType", location)) {
            boolean forRoom = roomType == null || ("," + J.s(i, "roomTypes") + ",").contains("," + roomType + ",");
            if (forRoom && (basic == null || basic.equals(J.s(i, "basicItem")))) {
                out.add(i);
            }
        }
        return out;
    }

    /** The catalog item as the app's ProjectItem, with its quantity for the room. */
    private static JsonObject priced(JsonObject item, double num) {
        JsonObject p = J.pick(item, "id", "projectName", "unit", "quotation", "basicItem", "locationType", "remarks");
        J.put(p, "num", num, "defaultValue", num, "display", "1", "checked", true);
        return p;
    }

    private JsonArray list(String roomType, int location, String basic, JsonObject room, double houseArea) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items(roomType, location, basic)) {
            // Supplements are offered unchosen with quantity 0 until the foreman picks and fills one in.
            JsonObject p = priced(i, "1".equals(J.s(i, "basicItem")) ? 0 : qty(i, room, houseArea));
            J.put(p, "checked", !"1".equals(J.s(i, "basicItem")));
            a.add(p);
        }
        return a;
    }

    private static double total(JsonArray items) {
        double t = 0;
        for (JsonElement e : items) {
            t += J.d(e.getAsJsonObject(), "quotation") * J.d(e.getAsJsonObject(), "num");
        }
        return t;
    }

    /** Rooms of the type ("" or "12": all) as ProjectQuoteManifest with base and supplement items. */
    private JsonArray manifest(JsonArray rooms, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            String t = J.s(room, "type");
            if (!type.isEmpty() && !"12".equals(type) && !type.equals(t)) {
                continue;
            }
            JsonObject m = J.pick(room, "id", "name", "area", "height", "perimeter");
            m.addProperty("projectListId", J.i(room, "id"));
            String[][] lists = {{"groundFoundationList", "1", "0"}, {"groundSupplementList", "1", "1"}, {"wallFoundationList", "2", "0"},
                    {"wallSuppleProjectList", "2", "1"}, {"topFoundationList", "3", "0"}, {"topSuppleProjectList", "3", "1"},
                    {"otherSuppleProject", "4", null}};
            double sum = 0;
            for (String[] l : lists) {
                JsonArray a = room.has(l[0]) ? room.getAsJsonArray(l[0]) : list(t, Integer.parseInt(l[1]), l[2], room, 0);
                m.add(l[0], a);
                sum += total(a);
            }
            m.addProperty("total", round(sum));
            out.add(m);
        }
        return out;
    }

    /** Comprehensive (5) or soft (6) projects of the whole house, as ProjectQuoteOther.ListBean. */
    private JsonArray others(JsonObject owner, String location) {
        JsonArray out = new JsonArray();
        if (owner == null) {
            return out;
        }
        double area = J.d(owner, owner.has("houseArea") ? "houseArea" : "constructionArea");
        JsonObject house = J.o("area", area);
        String kept = "5".equals(location) ? "compreList" : "softList";
        JsonArray base = owner.has(kept) ? split(owner.getAsJsonArray(kept), "0") : list(null, Integer.parseInt(location), "0", house, area);
        JsonArray extra = owner.has(kept) ? split(owner.getAsJsonArray(kept), "1") : list(null, Integer.parseInt(location), "1", house, area);
        out.add(J.o("id", 1, "area", area, "quotePackageId", J.i(owner, "quotePackageId"), "total", round(total(base) + total(extra)),
                "complexBasicItemList", base, "complexSupplementList", extra));
        return out;
    }

    /** The kept items that are base ("0") or supplement ("1") items. */
    private static JsonArray split(JsonArray items, String basic) {
        JsonArray out = new JsonArray();
        if (items != null) {
            for (JsonElement e : items) {
                if (basic.equals("1".equals(J.s(e.getAsJsonObject(), "basicItem")) ? "1" : "0")) {
                    out.add(e.deepCopy());
                }
            }
        }
        return out;
    }

    private double amountOf(JsonObject owner) {
        double t = 0;
        for (JsonElement m : manifest(rooms(owner), "")) {
            t += J.d(m.getAsJsonObject(), "total");
        }
        for (String loc : new String[]{"5", "6"}) {
            for (JsonElement x : others(owner, loc)) {
                t += J.d(x.getAsJsonObject(), "total");
            }
        }
        return round(t);
    }

    // ---- order: rooms, package, quote ----

    /** HouseInfoModel / HouseDataInputTwoBean: the measured rooms (or the empty template). */
    private JsonElement orderRooms(Req r) throws Exception {
        return withOrder(r, o -> {
            JsonArray rooms = rooms(o).size() == 0 ? template(o) : rooms(o);
            return ok(J.o("display", rooms(o).size() == 0 ? 0 : 1, "reformUnit", J.s(o, "reformUnit"),
                    "projectListForeman", rooms, "projectList", rooms));
        });
    }

    private JsonElement saveOrderRooms(Req r) throws Exception {
        return withOrder(r, o -> {
            if (!r.json.has("list") || r.json.getAsJsonArray("list").size() == 0) {
                return fail("请填写房屋信息");
            }
            keepRooms("orders", o, r.json.getAsJsonArray("list"));
            return ok();
        });
    }

    private JsonElement packagePage(Req r) {
        JsonObject p = st.find("packages", r.i("quotePackageId"));
        return p == null ? fail("套餐不存在") : ok(J.o("obj", "<h3>" + J.s(p, "packageName") + "</h3><p>" + J.s(p, "context") + "</p>"));
    }

    private JsonElement packageIntro(Req r) {
        JsonObject p = st.find("packages", r.l("quotePackageId"));
        return p == null ? fail("套餐不存在") : ok(obj(J.s(p, "context")));
    }

    /** The packages to pick for the order (ComboModel), the order's own one checked. */
    private JsonElement combos(Req r) {
        JsonObject o = st.find("orders", r.l("id"));
        JsonArray l = new JsonArray();
        for (JsonObject p : st.rows("packages")) {
            l.add(J.o("id", J.i(p, "id"), "packageName", J.s(p, "packageName"), "packagePrice", J.i(p, "packagePrice"),
                    "packageIntroduce", J.s(p, "context"), "checked", o != null && J.i(o, "quotePackageId") == J.i(p, "id")));
        }
        return ok(J.o("list", l));
    }

    private JsonElement choosePackage(Req r) throws Exception {
        return withOrder(r, o -> {
            JsonObject p = st.find("packages", r.l("quotePackageId"));
            if (p == null) {
                return fail("请选择套餐");
            }
            J.put(o, "quoteType", r.str("quoteType"), "quotePackageId", J.i(p, "id"), "packageName", J.s(p, "packageName"),
                    "quotationDetails", J.s(p, "packageName"));
            return ok();
        });
    }

    /** On-site quote with an undertaking way (1 labour only, 2 half, 3 full). */
    private JsonElement chooseOnSite(Req r) throws Exception {
        return withOrder(r, o -> {
            int u = r.i("undertake");
            if (u < 1 || u > 3) {
                return fail("请选择承接方式");
            }
            J.put(o, "quoteType", "3", "undertake", u, "reformUnit", new String[]{"", "清包", "半包", "全包"}[u]);
            return ok("");
        });
    }

    /** Product (package) quote: the package price per square metre over the construction area. */
    private JsonElement chooseProduct(Req r) throws Exception {
        return withOrder(r, o -> {
            if (r.d("constructionArea") <= 0) {
                return fail("请输入施工面积");
            }
            JsonObject p = st.find("packages", J.i(o, "quotePackageId"));
            J.put(o, "quoteType", "1", "constructionArea", r.d("constructionArea"),
                    "projectAmount", round(r.d("constructionArea") * (p == null ? 0 : J.d(p, "packagePrice"))));
            return ok("");
        });
    }

    private JsonElement productQuote(Req r) throws Exception {
        return withOrder(r, o -> {
            JsonObject p = st.find("packages", J.i(o, "quotePackageId"));
            JsonObject d = J.o("id", J.i(o, "id"), "quotePackageId", J.i(o, "quotePackageId"), "quoteType", J.s(o, "quoteType"),
                    "undertake", J.i(o, "undertake"), "undertakeString", J.s(o, "reformUnit"),
                    "constructionArea", J.d(o, "constructionArea"), "packageName", p == null ? "" : J.s(p, "packageName"),
                    "style", p == null ? "" : J.s(p, "style"), "packagePrice", p == null ? 0 : J.d(p, "packagePrice"));
            return ok(J.o("obj", d));
        });
    }

    /**
     * ProjectItemList: catalog items for a room type (projectType 1..6; 12 comprehensive, 13 soft)
     * and location (type 1 ground .. 4 other); itemCategory 0 base, 1 supplement items.
     */
    private JsonElement catalog(Req r) {
        String basic = r.i("itemCategory") == 1 ? "1" : r.i("itemCategory") == 0 ? "0" : null;
        int room = r.i("projectType");
        int loc = room == 12 ? 5 : room == 13 ? 6 : r.i("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items(loc >= 5 || room == 0 ? null : String.valueOf(room), loc, basic)) {
            JsonObject p = priced(i, 0);
            J.put(p, "checked", false, "display", "0");
            out.add(p);
        }
        return ok(J.o("projectItems", J.arr(out)));
    }

    /** EditProjectBean of the catalog item: unit, unit price, default quantity and the items of its location. */
    private JsonElement editItem(Req r) {
        JsonObject i = st.find("projectItems", r.i("itemId"));
        if (i == null) {
            return fail("项目不存在");
        }
        JsonArray alt = new JsonArray();
        for (JsonObject a : st.where("projectItems", "locationType", J.i(i, "locationType"))) {
            alt.add(J.pick(a, "id", "projectName"));
        }
        return ok(obj(J.o("unit", J.s(i, "unit"), "unitPrice", J.d(i, "quotation"), "defaultValue", 1, "list", alt)));
    }

    /**
     * ProjectQuoteManifestUpload, the final quote of an order: per room the item lists as sent
     * ("list"), the fee adjustment ("costAdjustmentDto") and the amount, duration, start date and
     * warranties ("orderTemDto"); the order then goes to the owner to confirm.
     */
    private JsonElement adjust(Req r) {
        if (r.json.has("quotationId")) {
            return adjustQuoteItems(r);
        }
        JsonObject adj = r.json.has("orderTemDto") ? r.json.getAsJsonObject("orderTemDto") : new JsonObject();
        JsonObject o = st.find("orders", J.i(adj, "ownerOrderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (J.i(o, "stage") != OrderApi.APPOINTED) {
            return fail("订单状态已变更");
        }
        if (r.json.has("list") && r.json.get("list").isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray("list")) {
                JsonObject m = e.getAsJsonObject();
                for (JsonElement re : rooms(o)) {
                    if (J.i(re.getAsJsonObject(), "id") == J.i(m, "projectListId")) {
                        for (String k : new String[]{"groundFoundationList", "groundSupplementList", "wallFoundationList",
                                "wallSuppleProjectList", "topFoundationList", "topSuppleProjectList", "otherSuppleProject"}) {
                            if (m.has(k)) {
                                re.getAsJsonObject().add(k, m.get(k).deepCopy());
                            }
                        }
                    }
                }
            }
        }
        if (r.json.has("costAdjustmentDto")) {
            o.add("feeAdjustment", r.json.get("costAdjustmentDto").deepCopy());
        }
        J.put(o, "expectedStartDate", J.s(adj, "expectedStartTime"), "hydropowerWarranty", J.i(adj, "hydropowerWarranty"),
                "otherWarranty", J.i(adj, "other"));
        JsonObject done = submit(o, J.d(adj, "projectAmount"), J.i(adj, "totalDuration"), null);
        // BaseResult<Void>: no data on success.
        return J.b(done, "resultFlag") ? ok() : done;
    }

    /**
     * ProjectQuoteUpload of the quote tool: per room the chosen items of ground, wall, top (base
     * and supplements together) and other; the comprehensive and soft items of the house. The
     * quote is then complete; its amount follows from the items kept.
     */
    private JsonElement adjustQuoteItems(Req r) {
        JsonObject q = st.find("quotes", J.i(r.json, "quotationId"));
        if (q == null) {
            return fail("报价不存在");
        }
        if (r.json.has("list") && r.json.get("list").isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray("list")) {
                JsonObject m = e.getAsJsonObject();
                for (JsonElement re : rooms(q)) {
                    JsonObject room = re.getAsJsonObject();
                    if (J.i(room, "id") != J.i(m, "projectListId")) {
                        continue;
                    }
                    String[][] keys = {{"groundFoundationList", "groundFoundationList", "groundSupplementList"},
                            {"wallFoundationList", "wallFoundationList", "wallSuppleProjectList"},
                            {"topFoundationList", "topFoundationList", "topSuppleProjectList"}};
                    for (String[] k : keys) {
                        JsonArray sent = m.has(k[0]) && m.get(k[0]).isJsonArray() ? m.getAsJsonArray(k[0]) : new JsonArray();
                        room.add(k[1], split(sent, "0"));
                        room.add(k[2], split(sent, "1"));
                    }
                    room.add("otherSuppleProject", m.has("otherSuppleProject") && m.get("otherSuppleProject").isJsonArray()
                            ? m.getAsJsonArray("otherSuppleProject").deepCopy() : new JsonArray());
                }
            }
        }
        JsonObject pq = r.json.has("projectQuotation") ? r.json.getAsJsonObject("projectQuotation") : new JsonObject();
        String[][] others = {{"compreDto", "compreList"}, {"softDto", "softList"}};
        for (String[] k : others) {
            if (pq.has(k[0]) && pq.get(k[0]).isJsonObject() && pq.getAsJsonObject(k[0]).has(k[1])) {
                q.add(k[1], pq.getAsJsonObject(k[0]).getAsJsonArray(k[1]).deepCopy());
            }
        }
        J.put(q, "projectAmount", amountOf(q), "display", 1);
        return ok();
    }

    /** Submits the quote: the order goes to the owner to confirm. */
    private JsonObject submit(JsonObject o, double amount, int days, String by) {
        if (J.i(o, "stage") != OrderApi.APPOINTED) {
            return fail("订单状态已变更");
        }
        if (amount <= 0) {
            return fail("报价金额不能为0");
        }
        J.put(o, "stage", OrderApi.QUOTED, "projectAmount", amount, "totalDuration", days);
        OrderApi.log(st, J.i(o, "id"), (by == null ? "工长" : by) + "已提交报价" + amount + "元");
        return ok("");
    }

    private JsonElement submitQuote(Req r) throws Exception {
        return withOrder(r, o -> submit(o, r.d("projectAmount"), r.i("totalDuration", J.i(o, "totalDuration")), r.s("operatorName")));
    }

    private JsonElement submitRenovation(Req r) throws Exception {
        return withOrder(r, o -> {
            J.put(o, "expectedStartDate", r.s("expectedStartTime"), "hydropowerWarranty", r.i("hydropowerWarranty"),
                    "otherWarranty", r.i("other"));
            return submit(o, r.d("projectAmount"), r.i("totalDuration"), null);
        });
    }

    /** A paper bill of quantities (renovations): picture URLs (comma-joined) and a remark. */
    private JsonElement uploadPaperQuote(Req r) throws Exception {
        return withOrder(r, o -> {
            if (!r.has("picture")) {
                return fail("请上传报价清单");
            }
            if (J.i(o, "stage") != OrderApi.APPOINTED) {
                return fail("订单状态已变更");
            }
            // The amount, duration and warranties follow on the amount screen, which moves the order on.
            J.put(o, "manifestPicture", r.s("picture"), "manifestRemark", r.s("remark"));
            OrderApi.log(st, J.i(o, "id"), "工长已上传报价清单");
            return ok("");
        });
    }

    /** Only a package quote has its price fixed by the platform; for other quotes the amount is the foreman's, answered empty. */
    private JsonElement amount(Req r) throws Exception {
        return withOrder(r, o -> ok(J.o("projectAmount", "1".equals(J.s(o, "quoteType")) && J.d(o, "projectAmount") > 0
                ? String.valueOf(J.d(o, "projectAmount")) : "",
                "disply", J.i(o, "stage") == OrderApi.APPOINTED ? 1 : 0)));
    }

    private static double[] sides(JsonObject room) {
        double a = J.d(room, "area");
        double half = J.d(room, "perimeter") / 2;
        double disc = half * half - 4 * a;
        if (disc < 0 || a <= 0) {
            return new double[]{round(Math.sqrt(a)), round(Math.sqrt(a))};
        }
        double l = (half + Math.sqrt(disc)) / 2;
        return new double[]{round(l), round(half - l)};
    }

    private static JsonObject roomItem(JsonObject room) {
        double[] s = sides(room);
        return J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "type", J.s(room, "type"), "length", s[0], "width", s[1],
                "height", J.d(room, "height"));
    }

    /** ManifestModel: the rooms with their items (with supplements when under construction). */
    private JsonObject manifestModel(JsonObject o, boolean supplements) {
        JsonArray rooms = new JsonArray();
        int count = 0;
        double amount = 0;
        for (JsonElement e : rooms(o)) {
            JsonObject room = e.getAsJsonObject();
            JsonObject v = roomItem(room);
            JsonArray items = new JsonArray();
            double roomAmount = 0;
            if (supplements) {
                for (JsonObject s : st.where("supplements", "ownerOrderId", J.i(o, "id"), "plfId", J.i(room, "id"))) {
                    JsonObject i = st.find("projectItems", J.i(s, "itemId"));
                    items.add(J.o("id", J.i(s, "id"), "projectName", i == null ? "" : J.s(i, "projectName"), "num", J.d(s, "num"),
                            "unit", i == null ? "" : J.s(i, "unit"), "deleteFlag", J.i(s, "submitted") == 1 ? "1" : "0"));
                    roomAmount += J.d(s, "num") * (i == null ? 0 : J.d(i, "quotation"));
                }
            } else {
                for (JsonElement m : manifest(J.arr(List.of(room)), "")) {
                    roomAmount += J.d(m.getAsJsonObject(), "total");
                }
            }
            count += items.size();
            amount += roomAmount;
            v.add("suppleProject", items);
            v.addProperty("amount", String.valueOf(round(roomAmount)));
            rooms.add(v);
        }
        double quoted = J.d(o, "projectAmount") > 0 ? J.d(o, "projectAmount") : amount;
        return J.o("count", count, "projectAmount", String.valueOf(round(supplements ? amount : quoted)),
                "projectList", rooms, "status", String.valueOf(J.i(o, "stage")), "type", J.i(o, "quoteType"));
    }

    /** AddProjectModel: the rooms, the first room's items and the supplement being edited. */
    private JsonElement supplementForm(Req r) throws Exception {
        return withOrder(r, o -> {
            JsonArray rooms = new JsonArray();
            for (JsonElement e : rooms(o)) {
                rooms.add(roomItem(e.getAsJsonObject()));
            }
            if (rooms.size() == 0) {
                return fail("请先填写房屋信息");
            }
            JsonObject s = r.has("supplementProjectId") ? st.find("supplements", r.l("supplementProjectId")) : null;
            String type = J.s(rooms.get(0).getAsJsonObject(), "type");
            JsonObject d = J.o("projectForemanList", rooms, "quotePackageItemList", itemChoices(type), "unit", "", "num", 0, "quotation", 0);
            if (s != null) {
                JsonObject i = st.find("projectItems", J.i(s, "itemId"));
                J.put(d, "supplementaryProjectForeman", s.deepCopy(), "num", J.d(s, "num"),
                        "unit", i == null ? "" : J.s(i, "unit"), "quotation", i == null ? 0 : J.d(i, "quotation"));
            }
            return ok(d);
        });
    }

    private JsonArray itemChoices(String roomType) {
        JsonArray a = new JsonArray();
        for (int loc = 1; loc <= 4; loc++) {
            for (JsonObject i : items(roomType, loc, null)) {
                a.add(J.pick(i, "id", "projectName"));
            }
        }
        return a;
    }

    private JsonElement switchRoom(Req r) throws Exception {
        return withOrder(r, o -> {
            for (JsonElement e : rooms(o)) {
                if (J.i(e.getAsJsonObject(), "id") == r.i("plfId")) {
                    return ok(J.o("projectListForeman", roomItem(e.getAsJsonObject()), "quotePackageItemList", itemChoices(r.str("type")),
                            "unit", "", "num", 0, "quotation", 0));
                }
            }
            return fail("房间不存在");
        });
    }

    /** ChangeProjectModel: the item's quantity for a room of length x width x height. */
    private JsonElement switchItem(Req r) {
        JsonObject i = st.find("projectItems", r.l("id"));
        if (i == null) {
            return fail("项目不存在");
        }
        double l = r.d("length");
        double w = r.d("width");
        JsonObject room = J.o("area", l * w, "perimeter", 2 * (l + w), "height", r.d("height"));
        return ok(J.o("num", qty(i, room, l * w), "unit", J.s(i, "unit")));
    }

    private JsonElement saveSupplement(Req r) {
        JsonObject i = st.find("projectItems", r.l("id"));
        if (i == null) {
            return fail("请选择项目");
        }
        if (r.d("num") <= 0) {
            return fail("请输入数量");
        }
        int orderId = r.i("ownerOrderId");
        if (orderId == 0) {
            for (JsonObject o : st.rows("orders")) {
                for (JsonElement e : rooms(o)) {
                    if (J.i(e.getAsJsonObject(), "id") == r.i("plfId") && J.i(o, "stage") == OrderApi.BUILDING) {
                        orderId = J.i(o, "id");
                    }
                }
            }
        }
        JsonObject s = r.has("supplementaryProjectId") ? st.find("supplements", r.l("supplementaryProjectId")) : null;
        if (s == null) {
            s = st.insert("supplements", J.o("ownerOrderId", orderId, "submitted", 0, "createTime", State.now()));
        }
        J.put(s, "plfId", r.i("plfId"), "itemId", J.i(i, "id"), "num", r.d("num"));
        return ok();
    }

    private JsonElement deleteSupplement(Req r) {
        JsonObject s = st.find("supplements", r.l("id"));
        if (s == null) {
            return fail("项目不存在");
        }
        if (J.i(s, "submitted") == 1) {
            return fail("已提交的项目不能删除");
        }
        st.delete("supplements", s);
        return ok();
    }

    private JsonElement submitSupplements(Req r) throws Exception {
        return withOrder(r, o -> {
            List<JsonObject> open = st.where("supplements", "ownerOrderId", J.i(o, "id"), "submitted", 0);
            if (open.isEmpty()) {
                return fail("没有待提交的增项");
            }
            for (JsonObject s : open) {
                J.put(s, "submitted", 1);
            }
            J.put(o, "supplementAmount", J.d(o, "supplementAmount") + r.d("projectAmount"));
            OrderApi.log(st, J.i(o, "id"), "工长提交增项" + r.d("projectAmount") + "元");
            return ok();
        });
    }

    private JsonElement updateReformType(Req r) {
        JsonObject o = st.find("orders", r.l("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        for (String k : new String[]{"reformTypeRoom", "reformTypeHall", "reformTypeKitchen", "reformTypeGuard", "reformTypeBalcony"}) {
            J.put(o, k, r.i(k));
        }
        if (rooms(o).size() > 0) {
            // Measured rooms of each type are kept up to the new count; the rest come from the template.
            JsonArray kept = new JsonArray();
            int next = 0;
            for (JsonElement e : rooms(o)) {
                next = Math.max(next, J.i(e.getAsJsonObject(), "id"));
            }
            for (JsonElement t : template(o)) {
                String type = J.s(t.getAsJsonObject(), "type");
                int nth = 0;
                for (JsonElement k : kept) {
                    nth += type.equals(J.s(k.getAsJsonObject(), "type")) ? 1 : 0;
                }
                JsonObject room = t.getAsJsonObject();
                room.addProperty("id", ++next);
                for (JsonElement e : rooms(o)) {
                    if (type.equals(J.s(e.getAsJsonObject(), "type")) && nth-- == 0) {
                        room = e.getAsJsonObject();
                    }
                }
                kept.add(room);
            }
            keepRooms("orders", o, kept);
        }
        return ok();
    }

    // ---- the quote tool ----

    private JsonElement saveQuote(Req r) {
        if (!r.has("communityName")) {
            return fail("请输入小区名称");
        }
        if (r.d("houseArea") <= 0) {
            return fail("请输入房屋面积");
        }
        JsonObject q = r.i("id") == 0 ? null : st.find("quotes", r.i("id"));
        if (q == null) {
            q = st.insert("quotes", J.o("uid", r.i("uid"), "createTime", State.now(), "reformUnit", "半包", "display", 0));
        }
        J.put(q, "communityName", r.str("communityName"), "houseArea", r.d("houseArea"));
        for (String k : new String[]{"reformTypeRoom", "reformTypeHall", "reformTypeKitchen", "reformTypeGuard", "reformTypeBalcony"}) {
            J.put(q, k, r.i(k));
        }
        return ok(J.o("obj", J.i(q, "id")));
    }

    private JsonElement saveQuoteRooms(Req r) {
        JsonObject q = st.find("quotes", J.l(r.json, "quoteId"));
        if (q == null) {
            return fail("报价不存在");
        }
        if (!r.json.has("list") || r.json.getAsJsonArray("list").size() == 0) {
            return fail("请填写房屋信息");
        }
        keepRooms("quotes", q, r.json.getAsJsonArray("list"));
        J.put(q, "projectAmount", amountOf(q));
        return ok();
    }

    private JsonElement deleteQuote(Req r) {
        JsonObject q = st.find("quotes", r.i("quoteId"));
        if (q == null) {
            return fail("报价不存在");
        }
        st.delete("quotes", q);
        return ok();
    }

    private JsonElement quote(Req r) throws Exception {
        return withQuote(r, q -> {
            JsonObject d = J.pick(q, "id", "uid", "communityName", "houseArea", "reformTypeRoom", "reformTypeHall", "reformTypeKitchen",
                    "reformTypeGuard", "reformTypeBalcony", "reformUnit", "adjustmentRemark", "createTime");
            J.put(d, "projectAmount", amountOf(q), "actualAmount", q.has("actualAmount") ? J.d(q, "actualAmount") : amountOf(q));
            JsonArray rooms = new JsonArray();
            for (JsonElement m : manifest(rooms(q), "")) {
                rooms.add(J.o("id", J.i(m.getAsJsonObject(), "id"), "quotationId", J.i(q, "id"), "name", J.s(m.getAsJsonObject(), "name"),
                        "communityName", J.s(q, "communityName"), "subtotal", J.d(m.getAsJsonObject(), "total")));
            }
            // The house's comprehensive and soft projects follow the rooms, named as the screen opens their tabs.
            for (String[] x : new String[][]{{"5", "综合"}, {"6", "软装"}}) {
                rooms.add(J.o("quotationId", J.i(q, "id"), "name", x[1], "communityName", J.s(q, "communityName"),
                        "subtotal", J.d(others(q, x[0]).get(0).getAsJsonObject(), "total")));
            }
            return ok(J.o("quotationSystemDetails", d, "quotationInfoList", rooms));
        });
    }

    private JsonElement adjustQuote(Req r) throws Exception {
        return withQuote(r, q -> {
            if (r.d("actualAmount") <= 0) {
                return fail("请输入调整后的金额");
            }
            J.put(q, "actualAmount", r.d("actualAmount"), "adjustmentRemark", r.s("adjustmentRemark"));
            return ok();
        });
    }

    private JsonElement quotes(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject q : page(newestFirst(st.where("quotes", "uid", r.i("userId"))), r.i("pageNum", 1), r.i("pageSize", PAGE_SIZE))) {
            l.add(J.pick(q, "id", "display", "createTime", "communityName"));
        }
        return ok(J.o("quoteList", l));
    }

    private JsonElement quoteStatistic(Req r) throws Exception {
        return withQuote(r, q -> {
            String[] keys = {"", "roomProjectList", "hallProjectList", "kitchenProjectList", "guardProjectList", "balconyProjectList",
                    "hallwayAisleProjectList"};
            JsonObject d = new JsonObject();
            for (int t = 1; t <= 6; t++) {
                d.add(keys[t], manifest(rooms(q), String.valueOf(t)));
            }
            d.add("listSoft", others(q, "6"));
            d.add("listComPre", others(q, "5"));
            return ok(d);
        });
    }
}
