package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

/** Stand-in paths of to-do list, approvals, maintenance and repair tasks. */
class TaskRoutes {

    /** Texts of the status names these paths set. */
    static final Map<String, String[]> TEXTS = new HashMap<>();
    /** To-do types: name, table, status field, permission. */
    static final String[][] TODO = {{"MAINTAIN", "maintainTasks", "maintainStatus", "MAINTAIN_TASK"},
            {"REPAIR", "repairTasks", "repairStatus", "REPAIR_TASK"}, {"PURCHASE", "purchases", "purchaseStatus", "PURCHASE"},
            {"FILE_MODIFY", "fileModifies", "modifyStatus", "FILE_MODIFY"}, {"CORRECTION", "corrections", "correctionStatus", "CORRECTION"}};
    static final List<String> DONE = Arrays.asList("COMPLETED", "FINISHED", "REJECTED");

    static {
        String[][] t = {{"APPROVING", "审批中", "Approving"}, {"EXECUTING", "执行中", "Executing"}, {"ACCEPTING", "验收中", "Accepting"},
                {"COMPLETED", "已完成", "Completed"}, {"REJECTED", "已驳回", "Rejected"}, {"APPROVED", "已同意", "Approved"},
                {"ACCEPTED", "验收通过", "Accepted"}, {"RETURNED", "已退回", "Returned"}, {"FINISHED", "已完成", "Finished"},
                {"UNFINISHED", "未完成", "Unfinished"}, {"MAINTAIN", "保养", "Maintenance"}, {"REPAIR", "修理", "Repair"},
                {"PURCHASE", "采购", "Purchase"}, {"FILE_MODIFY", "文件修改", "File change"}, {"CORRECTION", "整改", "Correction"}};
        for (String[] x : t) {
            TEXTS.put(x[0], new String[]{x[1], x[2]});
        }
    }

    static void register(final StubServer s) {
        final Store db = s.store;
        s.route("GET", "app/todo/all", r -> {
            List<JsonObject> rows = todos(db, r);
            return "true".equals(r.q("showAll")) || rows.size() <= 100 ? rows : rows.subList(0, 100);
        });
        s.route("GET", "app/todo/count", r -> String.valueOf(todos(db, r).size()));
        task(s, db, "maintain", "actualCompleteTime");
        task(s, db, "repair", "repairCompleteTime");
    }

    /** The unfinished tasks of each type the user may retrieve, as ToDoBeans, filtered by the query. */
    static List<JsonObject> todos(Store db, StubServer.Req r) {
        JsonArray perms = r.user().getAsJsonArray("permissions");
        List<JsonObject> out = new ArrayList<>();
        for (String[] t : TODO) {
            if (!perms.contains(new JsonPrimitive("CUSTOMER::" + t[3] + "::RETRIEVE")) || r.q("todoType") != null && !t[0].equals(r.q("todoType"))) {
                continue;
            }
            for (JsonObject row : db.table(t[1])) {
                JsonObject dept = dept(row);
                if (name(row, t[2]) == null || DONE.contains(name(row, t[2])) || !is(row, "correctionType", r.q("correctionType"))
                        || r.q("shipId") != null && !r.q("shipId").equals(String.valueOf(row.has("shipId") && !row.get("shipId").isJsonNull() ? row.get("shipId").getAsLong() : 0))
                        || r.q("shipDepartment") != null && (dept == null || !r.q("shipDepartment").equals(str(dept, "name")))) {
                    continue;
                }
                JsonObject todo = row.deepCopy();
                todo.add("todoType", status(t[0]));
                todo.add("shipDepartment", dept);
                out.add(todo);
            }
        }
        return out;
    }

    static JsonObject dept(JsonObject row) {
        for (String f : new String[]{"shipDepartment", "responsibleDpt", "applicationDpt"}) {
            if (row.has(f) && row.get(f).isJsonObject()) {
                return row.getAsJsonObject(f);
            }
        }
        return null;
    }

    /** List, detail, approve, refuse/return, item detail and item update of maintain or repair tasks. */
    static void task(StubServer s, Store db, String kind, String doneTime) {
        String path = kind + "Task", table = path + "s", id = path + "Id", status = kind + "Status", items = path + "ItemList", itemStatus = kind + "ItemStatus";
        s.route("GET", "v1/app/" + path, r -> {
            // these two lists send shipId 0 for "all ships" (0 means onshore elsewhere)
            String ship = "0".equals(r.q("shipId")) ? null : r.q("shipId");
            return Store.page(db.where(table, t -> Store.is(t, "shipId", ship) && is(t, status, r.q(status)) && is(t, "responsibleDpt", r.q("shipDepartment"))), r);
        });
        s.route("GET", "app/" + path + "/(\\d+)", r -> db.find(table, id, r.pathId(1)));
        s.route("PUT", "app/" + path + "/approved/(\\d+)", r -> {
            JsonObject t = db.find(table, id, r.pathId(1)), b = r.json();
            boolean accept = "ACCEPTING".equals(name(t, status));
            expect(t, status, accept ? "ACCEPTING" : "APPROVING");
            version(t, b);
            history(t, r, b, accept ? "ACCEPTED" : "APPROVED");
            JsonArray steps = t.getAsJsonArray("approvalSteps");
            if (accept) {
                t.addProperty("evaluation", str(b, "remark"));
                move(t, status, "COMPLETED");
            } else if (steps != null && steps.size() > 0) {
                t.getAsJsonObject("approvalProcess").add("roleName", steps.remove(0));
            } else {
                move(t, status, "EXECUTING");
            }
            return null;
        });
        s.route("PUT", "app/" + path + "/rejected/(\\d+)", r -> {
            JsonObject t = db.find(table, id, r.pathId(1)), b = r.json();
            boolean back = b.has(items) && !b.get(items).isJsonNull(); // return of chosen items, otherwise a refusal
            expect(t, status, back ? "ACCEPTING" : "APPROVING");
            version(t, b);
            history(t, r, b, back ? "RETURNED" : "REJECTED");
            if (back) {
                for (JsonElement e : b.getAsJsonArray(items)) {
                    item(db, table, items, e.getAsJsonObject().get("id").getAsLong())[1].add(itemStatus, status(str(e.getAsJsonObject(), itemStatus)));
                }
            }
            move(t, status, back ? "EXECUTING" : "REJECTED");
            return null;
        });
        s.route("GET", "app/" + path + "Item/(\\d+)", r -> item(db, table, items, r.pathId(1))[1]);
        s.route("PUT", "app/" + path + "Item/(\\d+)", r -> {
            JsonObject[] ti = item(db, table, items, r.pathId(1));
            JsonObject t = ti[0], i = ti[1], b = r.json();
            if (b.has("repairCost")) { // price edit while approving
                expect(t, status, "APPROVING");
                if (t.get("canEdit").getAsInt() != 1) {
                    throw new StubServer.Fail("403", "price can't be edited");
                }
                version(i, b);
                i.addProperty("repairCost", b.get("repairCost").getAsDouble());
                i.add(itemStatus, status(str(b, itemStatus)));
                double total = 0;
                for (JsonElement e : t.getAsJsonArray(items)) {
                    JsonElement cost = e.getAsJsonObject().get("repairCost");
                    total += cost == null || cost.isJsonNull() ? 0 : cost.getAsDouble();
                }
                t.addProperty("totalCost", total);
                return null;
            }
            expect(t, status, "EXECUTING");
            String date = str(b, doneTime);
            if (date == null || date.compareTo(AccountRoutes.now()) > 0) {
                throw new StubServer.Fail("400", "completion date after today");
            }
            version(i, b);
            i.addProperty(doneTime, date);
            i.addProperty("completeInfo", str(b, "completeInfo"));
            i.add(itemStatus, status(str(b, itemStatus)));
            JsonArray files = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("fileDataList")) {
                long fileId = e.getAsJsonObject().get("fileId").getAsLong();
                Object[] f = db.files.get(fileId);
                if (f == null) {
                    throw new StubServer.Fail("404", "no such file");
                }
                JsonObject file = new JsonObject();
                file.addProperty("fileId", fileId);
                file.addProperty("fileName", (String) f[0]);
                file.addProperty("fileUrl", "/" + fileId + "/" + f[0]);
                file.addProperty("fileSizeDisplay", (((byte[]) f[1]).length + 1023) / 1024 + "KB");
                files.add(file);
            }
            i.add("fileDataList", files);
            for (JsonElement e : t.getAsJsonArray(items)) {
                if (!"FINISHED".equals(name(e.getAsJsonObject(), itemStatus))) {
                    return null;
                }
            }
            t.addProperty("version", t.get("version").getAsInt() + 1);
            move(t, status, "ACCEPTING");
            return null;
        });
    }

    /** The task holding the item with this id, and the item; "404" when there is none. */
    static JsonObject[] item(Store db, String table, String items, long id) {
        for (JsonObject t : db.table(table)) {
            for (JsonElement e : t.getAsJsonArray(items)) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return new JsonObject[]{t, e.getAsJsonObject()};
                }
            }
        }
        throw new StubServer.Fail("404", "item " + id + " not found");
    }

    static JsonObject status(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("text", TEXTS.get(name)[0]);
        o.addProperty("textEn", TEXTS.get(name)[1]);
        return o;
    }

    /** The name of a status object field, null when there is none. */
    static String name(JsonObject row, String field) {
        return row.has(field) && row.get(field).isJsonObject() ? str(row.getAsJsonObject(field), "name") : null;
    }

    static boolean is(JsonObject row, String field, String value) {
        return value == null || value.equals(name(row, field));
    }

    static void expect(JsonObject t, String field, String value) {
        if (!is(t, field, value)) {
            throw new StubServer.Fail("400", "the task is " + name(t, field) + ", not " + value);
        }
    }

    /** Checks the version the request was made from and counts one more. */
    static void version(JsonObject o, JsonObject body) {
        int v = o.get("version").getAsInt();
        if (!body.has("version") || body.get("version").getAsInt() != v) {
            throw new StubServer.Fail("409", "changed meanwhile, reload");
        }
        o.addProperty("version", v + 1);
    }

    /** Moves the task to a status; only an approving task has a current approval step. */
    static void move(JsonObject t, String field, String name) {
        t.add(field, status(name));
        t.add("approvalProcess", JsonNull.INSTANCE);
    }

    /** Adds the signed-in user's decision to the task's approval history. */
    static void history(JsonObject t, StubServer.Req r, JsonObject body, String action) {
        JsonObject u = r.user(), info = new JsonObject(), h = new JsonObject();
        info.addProperty("userName", str(u, "name"));
        info.addProperty("userPhoto", str(u, "photo"));
        info.addProperty("rankName", str(u, "rankName"));
        boolean step = t.has("approvalProcess") && t.get("approvalProcess").isJsonObject();
        h.addProperty("createTime", AccountRoutes.now());
        h.addProperty("remark", str(body, "remark"));
        h.addProperty("roleName", step ? str(t.getAsJsonObject("approvalProcess"), "roleName") : str(u, "rankName"));
        h.add("userInfo", info);
        h.add("processStatus", status(action));
        h.add("approveStatus", status(action.equals("APPROVED") || action.equals("ACCEPTED") ? "APPROVED" : "REJECTED"));
        t.getAsJsonArray("approvalHistoryList").add(h);
    }
}
