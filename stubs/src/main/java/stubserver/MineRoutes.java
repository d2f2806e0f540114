package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/** Stand-in paths of my applied and handled tasks, and offline maintenance. */
class MineRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
        String[] paths = {"maintainTask", "repairTask", "purchase", "fileModify", "correction"}; // in the order of TaskRoutes.TODO
        for (int i = 0; i < paths.length; i++) {
            final String[] t = TaskRoutes.TODO[i];
            s.route("GET", "v1/app/" + paths[i] + "/mine/(applicant|handler)", r -> {
                JsonObject u = r.user();
                boolean applicant = r.match.group(1).equals("applicant");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject row : db.table(t[1])) {
                    JsonObject dept = TaskRoutes.dept(row);
                    long ship = row.has("shipId") && !row.get("shipId").isJsonNull() ? row.get("shipId").getAsLong() : 0;
                    if ((applicant ? applicant(row, u) : handler(row, u)) && (r.q("shipId") == null || r.q("shipId").equals(String.valueOf(ship)))
                            && (r.q("shipDepartment") == null || dept != null && r.q("shipDepartment").equals(str(dept, "name")))
                            && TaskRoutes.is(row, "correctionType", r.q("correctionType")) && TaskRoutes.is(row, t[2], r.q("status"))) {
                        JsonObject todo = row.deepCopy();
                        todo.add("todoType", TaskRoutes.status(t[0]));
                        todo.add("shipDepartment", dept);
                        out.add(todo);
                    }
                }
                return Store.page(out, r);
            });
        }
        s.route("GET", "v1/app/maintainTask/download", r -> {
            String start = r.q("startDate"), end = r.q("endDate");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject plan : db.where("maintainPlans", p -> r.q("shipId").equals(str(p, "shipId")) && TaskRoutes.is(p, "responsibleDpt", r.q("shipDepartment")))) {
                for (YearMonth m = YearMonth.parse(start.substring(0, 7)); !m.isAfter(YearMonth.parse(end.substring(0, 7))); m = m.plusMonths(1)) {
                    String date = m + str(plan, "planStartDate").substring(7);
                    if (due(plan, m) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                        out.add(item(db, plan, m));
                    }
                }
            }
            return out;
        });
        s.route("POST", "v1/app/maintainTask/upload", r -> {
            List<JsonObject[]> done = new ArrayList<>();
            for (JsonElement e : r.json().getAsJsonArray("maintainVOList")) {
                JsonObject vo = e.getAsJsonObject();
                long id = vo.get("id").getAsLong();
                JsonObject plan = db.find("maintainPlans", "maintainPlanId", id / 1000000);
                YearMonth m = YearMonth.of((int) (id % 1000000 / 100), (int) (id % 100));
                if (!due(plan, m)) {
                    throw new StubServer.Fail("404", "item " + id + " not found");
                }
                JsonObject item = item(db, plan, m);
                if (item.get("version").getAsInt() != vo.get("version").getAsInt()) {
                    throw new StubServer.Fail("409", "item " + id + " was changed meanwhile");
                }
                if (str(vo, "actualMaintainDate") == null || str(vo, "actualMaintainDate").compareTo(AccountRoutes.now()) > 0) {
                    throw new StubServer.Fail("400", "completion date after today");
                }
                done.add(new JsonObject[]{item, vo});
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject[] d : done) {
                d[0].add("actualMaintainDate", d[1].get("actualMaintainDate"));
                d[0].add("completeInfo", d[1].get("completeInfo"));
                d[0].add("maintainItemStatus", TaskRoutes.status("FINISHED"));
                d[0].addProperty("version", d[0].get("version").getAsInt() + 1);
                out.add(d[0]);
            }
            return out;
        });
    }

    /** The user applied for the record (a check: raised it). */
    static boolean applicant(JsonObject row, JsonObject u) {
        return named(row.get("applicantInfo"), u) || named(row.get("uploaderInfo"), u);
    }

    static boolean named(JsonElement info, JsonObject u) {
        return info != null && info.isJsonObject() && Store.is(info.getAsJsonObject(), "userName", str(u, "name"));
    }

    /** The user has taken a step of the record (a check: is responsible for it), or its current step waits on the user's rank. */
    static boolean handler(JsonObject row, JsonObject u) {
        for (String list : new String[]{"approvalHistoryList", "responsibleList"}) {
            if (row.has(list) && row.get(list).isJsonArray()) {
                for (JsonElement h : row.getAsJsonArray(list)) {
                    if (named(h.getAsJsonObject().get("userInfo"), u)) {
                        return true;
                    }
                }
            }
        }
        return row.has("approvalProcess") && row.get("approvalProcess").isJsonObject() && Store.is(row.getAsJsonObject("approvalProcess"), "roleName", str(u, "rankName"));
    }

    /** Whether the plan falls due in month m: every `period` months from its planStartDate. */
    static boolean due(JsonObject plan, YearMonth m) {
        long n = YearMonth.parse(str(plan, "planStartDate").substring(0, 7)).until(m, ChronoUnit.MONTHS);
        return n >= 0 && n % plan.get("period").getAsInt() == 0;
    }

    /** The plan's item of month m (id = maintainPlanId * 1000000 + yyyyMM), stored when first asked for. */
    static JsonObject item(Store db, JsonObject plan, YearMonth m) {
        long id = plan.get("maintainPlanId").getAsLong() * 1000000 + m.getYear() * 100 + m.getMonthValue();
        for (JsonObject row : db.table("maintainPlanItems")) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        JsonObject item = plan.deepCopy();
        item.remove("planStartDate");
        item.addProperty("id", id);
        item.addProperty("version", 1);
        item.addProperty("planMaintainDate", m + str(plan, "planStartDate").substring(7));
        item.add("maintainItemStatus", TaskRoutes.status("UNFINISHED"));
        db.table("maintainPlanItems").add(item);
        return item;
    }
}
