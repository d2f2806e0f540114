package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Store.str;
import static stubserver.TaskRoutes.name;
import static stubserver.TaskRoutes.status;

/** Stand-in paths of system files, file changes, technology files and system checks. */
class FileRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
        s.route("GET", "app/systemFile", r -> {
            FleetRoutes.need(r, "SYSTEM_FILE::RETRIEVE");
            return Store.page(db.where("systemFiles", f -> TaskRoutes.is(f, "systemFileType", r.q("systemFileType")) && has(f, "fileName", r.q("fileName"))), r);
        });
        s.route("GET", "app/systemFile/(\\d+)", r -> db.find("systemFiles", "systemFileId", r.pathId(1)));
        s.route("GET", "app/techFile", r -> {
            FleetRoutes.need(r, "TECH_FILE::RETRIEVE");
            return Store.page(db.where("techFiles", f -> Store.is(f, "shipId", r.q("shipId")) && TaskRoutes.is(f, "techFileType", r.q("techFileType"))
                    && TaskRoutes.is(f, "techFileCategory", r.q("techFileCategory")) && has(f, "fileName", r.q("fileName"))), r);
        });
        s.route("GET", "app/fileModify", r -> {
            FleetRoutes.need(r, "FILE_MODIFY::RETRIEVE");
            // keywords: the change's number or the name or number of a file it changes
            return Store.page(db.where("fileModifies", m -> has(m, "modifyNo", r.q("keywords")) || anyItem(m, r.q("keywords"))), r);
        });
        s.route("GET", "app/fileModify/(\\d+)", r -> {
            FleetRoutes.need(r, "FILE_MODIFY::RETRIEVE");
            return db.find("fileModifies", "modifyId", r.pathId(1));
        });
        s.route("PUT", "app/fileModify/(approved|rejected)/(\\d+)", r -> {
            FleetRoutes.need(r, "FILE_MODIFY::RETRIEVE");
            JsonObject m = db.find("fileModifies", "modifyId", r.pathId(2)), b = r.json();
            boolean ok = "approved".equals(r.match.group(1));
            TaskRoutes.expect(m, "modifyStatus", "APPROVING");
            TaskRoutes.version(m, b);
            TaskRoutes.history(m, r, b, ok ? "APPROVED" : "REJECTED");
            JsonArray steps = m.getAsJsonArray("approvalSteps");
            if (ok && steps.size() > 0) {
                m.getAsJsonObject("approvalProcess").add("roleName", steps.remove(0));
                return null;
            }
            TaskRoutes.move(m, "modifyStatus", ok ? "COMPLETED" : "REJECTED");
            // an approved change replaces the system file it names, or adds a new one
            for (JsonElement e : ok ? m.getAsJsonArray("fileModifyItemList") : new JsonArray()) {
                JsonObject i = e.getAsJsonObject(), f = new JsonObject();
                long id = i.get("systemFileId").getAsLong();
                if (id > 0) {
                    f = db.find("systemFiles", "systemFileId", id);
                } else {
                    f.addProperty("systemFileId", db.nextId("systemFiles", "systemFileId"));
                    f.add("appendices", new JsonArray());
                    db.table("systemFiles").add(f);
                }
                for (String k : new String[]{"fileName", "fileNo", "effectiveDate", "remark", "responsibleDpt", "systemFileType", "fileData"}) {
                    f.add(k, i.get(k));
                }
            }
            return null;
        });
        s.route("GET", "app/correction", r -> {
            FleetRoutes.need(r, "CORRECTION::RETRIEVE");
            // shipId absent = all ships, 0 = onshore
            return Store.page(db.where("corrections", c -> Store.is(c, "shipId", r.q("shipId")) && TaskRoutes.is(c, "correctionStatus", r.q("correctionStatus"))
                    && TaskRoutes.is(c, "correctionType", r.q("correctionType"))), r);
        });
        s.route("GET", "app/correction/(\\d+)", r -> {
            FleetRoutes.need(r, "CORRECTION::RETRIEVE");
            return db.find("corrections", "correctionId", r.pathId(1));
        });
        s.route("PUT", "app/correction/approved/(\\d+)", r -> {
            JsonObject c = accepting(db, r), b = r.json();
            c.addProperty("finishRemark", str(b, "finishRemark"));
            c.addProperty("finishDate", AccountRoutes.now().substring(0, 10));
            c.add("correctionStatus", status("FINISHED"));
            return null;
        });
        s.route("PUT", "app/correction/rejected/(\\d+)", r -> {
            JsonObject c = accepting(db, r), b = r.json();
            JsonArray chosen = b.getAsJsonArray("correctionItemList");
            if (chosen == null || chosen.size() == 0) {
                throw new StubServer.Fail("400", "no item to return");
            }
            for (JsonElement e : chosen) {
                item(db, e.getAsJsonObject().get("correctionItemId").getAsLong())[1].add("correctionItemStatus", status("UNFINISHED"));
            }
            c.addProperty("returnReason", str(b, "returnReason"));
            c.add("correctionStatus", status("EXECUTING"));
            return null;
        });
        s.route("PUT", "app/correctionItem/(\\d+)", r -> {
            FleetRoutes.need(r, "CORRECTION::RETRIEVE");
            JsonObject[] ci = item(db, r.pathId(1));
            JsonObject c = ci[0], i = ci[1], b = r.json(), u = r.user();
            TaskRoutes.expect(c, "correctionStatus", "EXECUTING");
            TaskRoutes.expect(i, "correctionItemStatus", "UNFINISHED");
            String date = str(b, "finishDate");
            if (date == null || date.compareTo(AccountRoutes.now().substring(0, 10)) > 0) {
                throw new StubServer.Fail("400", "completion date after today");
            }
            TaskRoutes.version(i, b);
            JsonObject files = new JsonObject(), handler = new JsonObject();
            files.add("fileDataList", b.get("correctionFileDataList"));
            handler.addProperty("userName", str(u, "name"));
            handler.addProperty("userPhoto", str(u, "photo"));
            handler.addProperty("rankName", str(u, "rankName"));
            i.addProperty("finishDate", date);
            i.addProperty("completeRemark", str(b, "completeRemark"));
            i.add("handlerInfo", handler);
            i.add("correctionFileDataList", FleetRoutes.files(db, files));
            i.add("correctionItemStatus", status("FINISHED"));
            for (JsonElement e : c.getAsJsonArray("correctionItemList")) {
                if (!"FINISHED".equals(name(e.getAsJsonObject(), "correctionItemStatus"))) {
                    return null;
                }
            }
            // all items done: the check waits for acceptance
            c.addProperty("version", c.get("version").getAsInt() + 1);
            c.addProperty("handleDate", date);
            c.add("correctionStatus", status("ACCEPTING"));
            return null;
        });
    }

    /** The correction of the path, checked to be accepting and at the request's version (counted one more). */
    static JsonObject accepting(Store db, StubServer.Req r) {
        FleetRoutes.need(r, "CORRECTION::RETRIEVE");
        JsonObject c = db.find("corrections", "correctionId", r.pathId(1));
        TaskRoutes.expect(c, "correctionStatus", "ACCEPTING");
        TaskRoutes.version(c, r.json());
        return c;
    }

    /** The correction holding the item with this id, and the item; "404" when there is none. */
    static JsonObject[] item(Store db, long id) {
        for (JsonObject c : db.table("corrections")) {
            for (JsonElement e : c.getAsJsonArray("correctionItemList")) {
                if (e.getAsJsonObject().get("correctionItemId").getAsLong() == id) {
                    return new JsonObject[]{c, e.getAsJsonObject()};
                }
            }
        }
        throw new StubServer.Fail("404", "correction item " + id + " not found");
    }

    /** Whether the string field holds the text (any case); an empty or absent text matches all. */
    static boolean has(JsonObject row, String field, String text) {
        return text == null || text.isEmpty() || str(row, field) != null && str(row, field).toLowerCase().contains(text.toLowerCase());
    }

    static boolean anyItem(JsonObject m, String text) {
        for (JsonElement e : m.getAsJsonArray("fileModifyItemList")) {
            if (has(e.getAsJsonObject(), "fileName", text) || has(e.getAsJsonObject(), "fileNo", text)) {
                return true;
            }
        }
        return false;
    }
}
