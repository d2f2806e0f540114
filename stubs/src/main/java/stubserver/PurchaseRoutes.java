package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import static stubserver.Store.str;

/** Stand-in paths of purchases, quotes and stock-in. */
class PurchaseRoutes {

    private static final Map<String, String[]> TEXTS = new HashMap<>();

    static {
        String[][] t = {{"COMPLETED", "已完成", "Completed"}, {"REJECTED", "已拒绝", "Rejected"}, {"APPROVED", "已通过", "Approved"}};
        for (String[] s : t) {
            TEXTS.put(s[0], s);
        }
    }

    static void register(final StubServer s) {
        final Store db = s.store;
        // shipId absent = all ships, 0 = onshore
        s.route("GET", "v1/app/purchase", r -> {
            user(r);
            return Store.page(db.where("purchases", p -> Store.is(p, "shipId", r.q("shipId"))
                    && Store.is(p.getAsJsonObject("purchaseStatus"), "name", r.q("purchaseStatus"))
                    && Store.is(p.getAsJsonObject("applicationDpt"), "name", r.q("shipDepartment"))), r);
        });
        s.route("GET", "app/purchase/(\\d+)", r -> {
            user(r);
            return db.find("purchases", "purchaseId", r.pathId(1));
        });
        // pass (approve / complete: to the next step) or end (ACCEPTING -> COMPLETED, the body has endTime)
        s.route("PUT", "app/purchase/approved/(\\d+)", r -> {
            JsonObject p = purchase(db, r, r.pathId(1)), b = r.json();
            if (b.has("endTime")) {
                want(p, "ACCEPTING");
            } else if (!"APPROVING".equals(state(p))) {
                want(p, "EXECUTING");
            }
            version(p, b);
            p.add("endTime", b.get("endTime"));
            JsonArray steps = p.getAsJsonArray("nextSteps");
            move(p, r, "APPROVED", steps.size() > 0 ? steps.remove(0).getAsJsonObject() : null);
            return null;
        });
        s.route("PUT", "app/purchase/rejected/(\\d+)", r -> {
            JsonObject p = purchase(db, r, r.pathId(1));
            want(p, "APPROVING");
            version(p, r.json());
            move(p, r, "REJECTED", null);
            p.add("nextSteps", new JsonArray());
            return null;
        });

        s.route("GET", "app/purchaseQuotation", r -> {
            user(r);
            return db.where("quotations", q -> Store.is(q, "purchaseId", r.q("purchaseId")) && Store.is(q, "extId", r.q("extId")));
        });
        s.route("POST", "app/purchaseQuotation", r -> {
            JsonObject b = r.json(), q = new JsonObject();
            want(purchase(db, r, b.get("purchaseId").getAsLong()), "APPROVING");
            q.addProperty("id", db.nextId("quotations", "id"));
            q.add("purchaseId", b.get("purchaseId"));
            q.add("extId", b.get("extId"));
            db.table("quotations").add(plan(db, q, b));
            return null;
        });
        s.route("PUT", "app/purchaseQuotation/(\\d+)", r -> {
            JsonObject q = db.find("quotations", "id", r.pathId(1));
            want(purchase(db, r, q.get("purchaseId").getAsLong()), "APPROVING");
            plan(db, q, r.json());
            return null;
        });
        s.route("DELETE", "app/purchaseQuotation/(\\d+)", r -> {
            JsonObject q = db.find("quotations", "id", r.pathId(1));
            want(purchase(db, r, q.get("purchaseId").getAsLong()), "APPROVING");
            db.table("quotations").remove(q);
            return null;
        });
        // the approved quantity and the chosen quote of an item
        s.route("PUT", "app/purchaseItem/(\\d+)", r -> {
            JsonObject b = r.json();
            user(r);
            for (JsonObject p : db.table("purchases")) {
                for (JsonElement e : p.getAsJsonArray("purchaseItemList")) {
                    JsonObject i = e.getAsJsonObject();
                    if (i.get("id").getAsLong() == r.pathId(1)) {
                        want(p, "APPROVING");
                        version(i, b);
                        for (String f : new String[]{"approvedQty", "supplier", "supplyPrice", "supplyRemark"}) {
                            i.add(f, b.get(f));
                        }
                        double total = 0;
                        for (JsonElement x : p.getAsJsonArray("purchaseItemList")) {
                            total += num(x.getAsJsonObject(), "approvedQty") * num(x.getAsJsonObject(), "supplyPrice");
                        }
                        p.addProperty("totalPrice", total);
                        return null;
                    }
                }
            }
            throw new StubServer.Fail("404", "purchase item " + r.pathId(1) + " not found");
        });

        // one stockIns row per item (J14's in-storage history); the item's received quantity and the ship's stock grow
        s.route("POST", "app/stockIn", r -> {
            JsonObject b = r.json(), u = user(r), p = purchase(db, r, b.get("purchaseId").getAsLong());
            want(p, "ACCEPTING");
            JsonArray lines = b.getAsJsonArray("stockInItemList"), files = files(db, b);
            for (JsonElement e : lines) {
                double qty = 0;
                for (JsonElement x : lines) {
                    qty += x.getAsJsonObject().get("extId").equals(e.getAsJsonObject().get("extId")) ? num(x.getAsJsonObject(), "qty") : 0;
                }
                JsonObject item = item(p, e.getAsJsonObject());
                if (num(item, "receivedQty") + qty > num(item, "approvedQty")) {
                    throw new StubServer.Fail("4020", "the quantity exceeds the approved quantity");
                }
            }
            for (JsonElement e : lines) {
                JsonObject in = e.getAsJsonObject().deepCopy(), item = item(p, in);
                double qty = num(in, "qty");
                item.addProperty("receivedQty", num(item, "receivedQty") + qty);
                item.addProperty("stockQty", num(item, "stockQty") + qty);
                for (JsonObject x : db.where("stock", k -> Store.is(k, "shipId", str(b, "shipId")) && Store.is(k, "stockType", str(b, "stockType"))
                        && Store.is(k, "extId", str(in, "extId")))) {
                    x.addProperty("currentStock", num(x, "currentStock") + qty);
                }
                in.addProperty("stockInItemId", db.nextId("stockIns", "stockInItemId"));
                in.addProperty("code", "SI" + in.get("stockInItemId"));
                for (String f : new String[]{"purchaseId", "shipId", "stockType", "shipDepartment", "stockInType", "stockInPlace", "remark"}) {
                    in.add(f, b.get(f));
                }
                for (String f : new String[]{"spareParts", "shipStores", "components"}) {
                    in.add(f, item.get(f));
                }
                in.add("shipName", p.get("shipName"));
                in.add("purchaseOrderNo", p.get("orderNo"));
                in.addProperty("remainQty", qty);
                in.addProperty("stockPlace", str(in, "stockPlace") != null ? str(in, "stockPlace") : str(b, "stockInPlace"));
                in.addProperty("stockInDate", str(in, "supplyDate"));
                in.addProperty("operatorName", str(u, "name"));
                in.addProperty("operateTime", AccountRoutes.now());
                in.add("fileDataList", files);
                db.table("stockIns").add(in);
            }
            return null;
        });
        s.route("GET", "app/stockIn/purchaseItem", r -> {
            user(r);
            return db.where("stockIns", x -> Store.is(x, "purchaseId", r.q("purchaseId")) && Store.is(x, "extId", r.q("extId")));
        });
    }

    /** The signed-in user; "403" without the purchase permission. */
    static JsonObject user(StubServer.Req r) {
        JsonObject u = r.user();
        if (!u.getAsJsonArray("permissions").contains(new JsonPrimitive("CUSTOMER::PURCHASE::RETRIEVE"))) {
            throw new StubServer.Fail("403", "no permission");
        }
        return u;
    }

    static JsonObject purchase(Store db, StubServer.Req r, long id) {
        user(r);
        return db.find("purchases", "purchaseId", id);
    }

    /** The purchase's item of a stock-in line (same extId). */
    static JsonObject item(JsonObject p, JsonObject line) {
        for (JsonElement x : p.getAsJsonArray("purchaseItemList")) {
            if (x.getAsJsonObject().get("extId").equals(line.get("extId"))) {
                return x.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("404", "no item " + line.get("extId") + " in this purchase");
    }

    static String state(JsonObject p) {
        return str(p.getAsJsonObject("purchaseStatus"), "name");
    }

    static void want(JsonObject p, String state) {
        if (!state.equals(state(p))) {
            throw new StubServer.Fail("400", "purchase is " + state(p));
        }
    }

    /** "409" when the request's version is not the record's; otherwise the version goes up. */
    static void version(JsonObject row, JsonObject body) {
        if (body.get("version").getAsInt() != row.get("version").getAsInt()) {
            throw new StubServer.Fail("409", "changed by someone else, reload");
        }
        row.addProperty("version", row.get("version").getAsInt() + 1);
    }

    /** Records the current step in the history with the request's remark and goes on to next (none: COMPLETED, or REJECTED when refused). */
    static void move(JsonObject p, StubServer.Req r, String result, JsonObject next) {
        JsonObject b = r.json(), u = r.user(), h = new JsonObject(), who = new JsonObject(), step = p.getAsJsonObject("approvalProcess");
        h.addProperty("createTime", AccountRoutes.now());
        h.addProperty("remark", str(b, "remark"));
        h.add("roleName", step.get("roleName"));
        who.add("userName", u.get("name"));
        who.add("userPhoto", u.get("photo"));
        who.add("rankName", u.get("rankName"));
        h.add("userInfo", who);
        h.add("processStatus", step.get("processStatus"));
        h.add("approveStatus", status(result));
        p.getAsJsonArray("approvalHistoryList").add(h);
        p.add("approvalProcess", next);
        p.add("purchaseStatus", next != null ? next.get("processStatus") : status("REJECTED".equals(result) ? result : "COMPLETED"));
    }

    /** Sets a quote plan's fields from the request. */
    static JsonObject plan(Store db, JsonObject q, JsonObject b) {
        for (String f : new String[]{"supplier", "supplyPrice", "remark"}) {
            q.add(f, b.get(f));
        }
        q.add("fileDataList", files(db, b));
        return q;
    }

    /** The uploaded files of the request's fileDataList [{fileId}], as the app reads them. */
    static JsonArray files(Store db, JsonObject b) {
        JsonArray out = new JsonArray();
        if (b.has("fileDataList") && b.get("fileDataList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("fileDataList")) {
                long id = e.getAsJsonObject().get("fileId").getAsLong();
                Object[] f = db.files.get(id);
                if (f == null) {
                    throw new StubServer.Fail("404", "no such file " + id);
                }
                JsonObject o = new JsonObject();
                o.addProperty("fileId", id);
                o.addProperty("fileName", (String) f[0]);
                o.addProperty("fileUrl", "/" + id + "/" + f[0]);
                o.addProperty("fileSizeDisplay", ((byte[]) f[1]).length / 1024 + "KB");
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject status(String name) {
        String[] t = TEXTS.get(name);
        JsonObject o = new JsonObject();
        o.addProperty("name", t[0]);
        o.addProperty("text", t[1]);
        o.addProperty("textEn", t[2]);
        return o;
    }

    static double num(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsDouble() : 0;
    }
}
