package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Store.str;

/** Stand-in paths of ship particulars, crew, experience and certificates. */
class FleetRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
        s.route("GET", "app/ship/(\\d+)", r -> {
            JsonObject out = db.find("ships", "shipId", r.pathId(1)).deepCopy();
            for (JsonObject info : db.where("shipInfos", i -> Store.is(i, "shipId", r.match.group(1)))) {
                for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                    out.add(e.getKey(), e.getValue());
                }
            }
            return out;
        });
        s.route("GET", "app/baseData/crewRank", r -> Store.page(db.table("ranks"), r));
        s.route("GET", "app/crew", r -> {
            String ship = r.q("shipId"), kw = r.q("keywords");
            boolean bank = "true".equals(r.q("isBank")) || "0".equals(ship), free = "true".equals(r.q("filterCrewShipPlan"));
            return answer(db.where("crew", c -> (bank ? str(c, "shipId") == null : Store.is(c, "shipId", ship))
                    && Store.is(c, "rankId", r.q("rankId")) && (kw == null || str(c, "crewName").contains(kw))
                    && !(free && !db.where("crewShipPlans", p -> Store.is(p, "crewId", str(c, "crewId"))).isEmpty())), null, r, c -> crew(db, c));
        });
        s.route("GET", "app/crew/(\\d+)", r -> crew(db, db.find("crew", "crewId", r.pathId(1))));
        s.route("GET", "customer/crewExperience", r -> Store.page(db.where("crewExperiences", e -> Store.is(e, "crewId", r.q("crewId"))), r));
        s.route("GET", "v1/app/crewCertificate", r -> answer(db.where("crewCertificates", c -> Store.is(c, "crewId", r.q("crewId"))), null, r, c -> crewCert(db, c)));
        s.route("GET", "v1/app/crewCertificate/expire", r -> {
            String ship = r.q("shipId");
            return answer(db.where("crewCertificates", c -> {
                JsonObject crew = db.find("crew", "crewId", c.get("crewId").getAsLong());
                return "0".equals(ship) ? str(crew, "shipId") == null : Store.is(crew, "shipId", ship);
            }), "remainDays", r, c -> crewCert(db, c));
        });
        s.route("GET", "v1/app/crewCertificate/(\\d+)", r -> crewCert(db, db.find("crewCertificates", "id", r.pathId(1))));
        s.route("PUT", "v1/app/crewCertificate/(\\d+)", r -> {
            need(r, "CREW_CERTIFICATE::UPDATE");
            JsonObject c = db.find("crewCertificates", "id", r.pathId(1)), body = r.json();
            copy(body, c, "certName", "certNo", "issuingAuthority", "issueDate", "expireDate", "warnDays");
            c.add("fileDataList", files(db, body));
            return null;
        });
        s.route("DELETE", "v1/app/crewCertificate/(\\d+)", r -> {
            need(r, "CREW_CERTIFICATE::DELETE");
            db.table("crewCertificates").remove(db.find("crewCertificates", "id", r.pathId(1)));
            return null;
        });
        s.route("GET", "app/shipCertificate", r -> answer(db.where("shipCertificates", c -> Store.is(c, "shipId", r.q("shipId"))), "displayOrder", r, c -> shipCert(db, c)));
        s.route("GET", "app/shipCertificate/expire", r -> {
            String ship = "0".equals(r.q("shipId")) ? null : r.q("shipId");
            return answer(db.where("shipCertificates", c -> Store.is(c, "shipId", ship) && (r.q("certCategory") == null
                    || r.q("certCategory").equals(str(c.getAsJsonObject("certCategory"), "name")))), "remainDays", r, c -> shipCert(db, c));
        });
        s.route("GET", "app/shipCertificate/(\\d+)", r -> shipCert(db, db.find("shipCertificates", "id", r.pathId(1))));
        s.route("PUT", "app/shipCertificate/(\\d+)", r -> {
            need(r, "SHIP_CERTIFICATE::UPDATE");
            JsonObject c = db.find("shipCertificates", "id", r.pathId(1)), body = r.json();
            String category = str(body, "certCategory");
            if (!"SHIP".equals(category) && !"EQUIPMENT".equals(category)) {
                throw new StubServer.Fail("400", "unknown certificate category: " + category);
            }
            JsonObject st = new JsonObject();
            st.addProperty("name", category);
            st.addProperty("text", "SHIP".equals(category) ? "船舶证书" : "设备证书");
            st.addProperty("textEn", "SHIP".equals(category) ? "Ship certificates" : "Equipment certificate");
            c.add("certCategory", st);
            copy(body, c, "certName", "certNo", "certType", "responsibleDpt", "issuingAuthority", "issueDate", "expireDate", "warnDays", "displayOrder", "remark");
            c.add("fileDataList", files(db, body));
            return null;
        });
        s.route("DELETE", "app/shipCertificate/(\\d+)", r -> {
            need(r, "SHIP_CERTIFICATE::DELETE");
            db.table("shipCertificates").remove(db.find("shipCertificates", "id", r.pathId(1)));
            return null;
        });
    }

    /**
     * The page of the rows as answered (out), in store order or by the number field order (rows
     * without it last); ordered by "remainDays", only the certificates due within their warning days.
     */
    static JsonObject answer(List<JsonObject> rows, String order, StubServer.Req r, Function<JsonObject, JsonObject> out) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject o = out.apply(row);
            if (!"remainDays".equals(order) || o.has("remainDays") && o.get("remainDays").getAsInt() <= o.get("warnDays").getAsInt()) {
                list.add(o);
            }
        }
        if (order != null) {
            list.sort(Comparator.comparingDouble(o -> str(o, order) == null ? Double.MAX_VALUE : o.get(order).getAsDouble()));
        }
        return Store.page(list, r);
    }

    /** The crew record with its ship's and rank's names. */
    static JsonObject crew(Store db, JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("shipName", name(db, "ships", "shipId", str(c, "shipId"), "shipName"));
        out.addProperty("rankName", name(db, "ranks", "rankId", str(c, "rankId"), "name"));
        return out;
    }

    static JsonObject crewCert(Store db, JsonObject c) {
        JsonObject out = remain(c);
        JsonObject crew = crew(db, db.find("crew", "crewId", c.get("crewId").getAsLong()));
        out.addProperty("crewName", str(crew, "crewName"));
        out.addProperty("rankName", str(crew, "rankName"));
        return out;
    }

    static JsonObject shipCert(Store db, JsonObject c) {
        JsonObject out = remain(c);
        out.addProperty("shipName", name(db, "ships", "shipId", str(c, "shipId"), "shipName"));
        return out;
    }

    /** A copy with the days from today to the expiry date, when it has one. */
    static JsonObject remain(JsonObject c) {
        JsonObject out = c.deepCopy();
        String due = str(c, "expireDate");
        if (due != null && due.length() >= 10) {
            out.addProperty("remainDays", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(due.substring(0, 10))));
        }
        return out;
    }

    static String name(Store db, String table, String idField, String id, String field) {
        List<JsonObject> rows = id == null ? new ArrayList<>() : db.where(table, row -> Store.is(row, idField, id));
        return rows.isEmpty() ? null : str(rows.get(0), field);
    }

    static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            to.add(f, from.get(f));
        }
    }

    /** The body's fileDataList [{fileId}] as stored files {fileId, fileName, fileUrl, fileSizeDisplay}. */
    static JsonArray files(Store db, JsonObject body) {
        JsonArray out = new JsonArray();
        if (body.has("fileDataList") && body.get("fileDataList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("fileDataList")) {
                long id = e.getAsJsonObject().get("fileId").getAsLong();
                Object[] f = db.files.get(id);
                if (f == null) {
                    throw new StubServer.Fail("404", "file " + id + " not found");
                }
                int size = ((byte[]) f[1]).length;
                JsonObject o = new JsonObject();
                o.addProperty("fileId", id);
                o.addProperty("fileName", (String) f[0]);
                o.addProperty("fileUrl", "/" + id + "/" + f[0]);
                o.addProperty("fileSizeDisplay", size < 1024 ? size + "B" : size / 1024 + "KB");
                out.add(o);
            }
        }
        return out;
    }

    static void need(StubServer.Req r, String permission) {
        if (!r.user().getAsJsonArray("permissions").contains(new JsonPrimitive("CUSTOMER::" + permission))) {
            throw new StubServer.Fail("403", "no permission");
        }
    }
}
