package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

/** Stand-in paths of stock, voyages, business and engine reports. */
class VoyageRoutes {

    /** Consumption figures of a voyage (and of an engine report), sent as text, stored as numbers. */
    private static final String[] OIL = {"meHSFO", "meLSFO", "meMDO", "meLSMDO", "geHSFO", "geLSFO", "geLMDO", "geLSMDO",
            "boilerHSFO", "boilerLSFO", "boilerMDO", "boilerLSMDO", "othersHSFO", "othersLSFO", "othersMDO", "othersLSMDO",
            "consumptionMELO", "consumptionGELO", "consumptionCYLO", "consumptionFW"};
    private static final String[] ENGINE_MORE = {"remainingMELO", "remainingGELO", "remainingCYLO", "generantFW", "remainingFW"};
    private static final String[] REPORT = {"readTime", "estimateArriveTime", "nextPort", "worldTime", "position", "lat", "lng",
            "distanceFromLast", "averageSpeedFromLast", "timeFromLast", "weather", "seaState", "windSpeed", "windDirection",
            "bowDraft", "sternDraft", "remark", "ballastWaterWeight", "unit", "todayDoneQty", "totalDoneQty", "startTime", "departedTime"};
    private static final Map<String, String[]> TEXTS = new HashMap<>();

    static {
        String[][] t = {{"NOT_START", "未开始", "Not started"}, {"UNDERWAY", "航行中", "Underway"}, {"FINISHED", "已结束", "Ended"},
                {"WAITING", "等待", "Waiting"}, {"IN_PORT", "在港", "In port"}, {"LOAD", "装货", "Load"}, {"UNLOAD", "卸货", "Unload"},
                {"DECK", "船吊", "Ship crane"}, {"WHARF", "岸吊", "Shore crane"}};
        for (String[] s : t) {
            TEXTS.put(s[0], s);
        }
    }

    static void register(final StubServer s) {
        final Store db = s.store;
        s.route("GET", "app/shipStock", r -> {
            String kw = r.q("keywords") == null ? "" : r.q("keywords").toLowerCase();
            return Store.page(db.where("stock", x -> Store.is(x, "shipId", r.q("shipId")) && Store.is(x, "stockType", r.q("stockType"))
                    && Store.is(x.getAsJsonObject("shipDepartment"), "name", r.q("shipDepartment"))
                    && (sub(x, "spareParts", "partsName") + sub(x, "spareParts", "partsCode") + sub(x, "shipStores", "name")
                    + sub(x, "shipStores", "code") + sub(x, "components", "equipmentName")).toLowerCase().contains(kw)), r);
        });
        s.route("GET", "app/shipStock/(\\d+)", r -> db.find("stock", "id", r.pathId(1)));
        // the in-storage history of one item; "page" is always 1 and the whole list is answered
        s.route("GET", "app/stockInItem", r -> db.where("stockIns", x -> Store.is(x, "extId", r.q("extId"))
                && Store.is(x, "shipId", r.q("shipId")) && Store.is(x, "stockType", r.q("stockType"))
                && Store.is(x, "shipDepartment", r.q("shipDepartment"))));

        // shipId 0 = all ships; an empty navigationStatus = all states
        s.route("GET", "app/shipNavigation", r -> {
            String ship = "0".equals(r.q("shipId")) ? null : r.q("shipId");
            String state = "".equals(r.q("navigationStatus")) ? null : r.q("navigationStatus");
            return Store.page(newest(db.where("voyages", v -> Store.is(v, "shipId", ship)
                    && Store.is(v.getAsJsonObject("navigationStatus"), "name", state)), "navigationId"), r);
        });
        s.route("GET", "app/shipNavigation/(\\d+)", r -> db.find("voyages", "navigationId", r.pathId(1)));
        // start (NOT_START -> UNDERWAY, actualLeaveDate) or end (UNDERWAY -> FINISHED, arrival and consumption)
        s.route("PUT", "app/shipNavigation/(\\d+)", r -> {
            JsonObject v = db.find("voyages", "navigationId", r.pathId(1)), b = r.json();
            String from = str(v.getAsJsonObject("navigationStatus"), "name"), to = str(b, "navigationStatus");
            if ("UNDERWAY".equals(to) && "NOT_START".equals(from)) {
                v.addProperty("actualLeaveDate", str(b, "actualLeaveDate"));
            } else if ("FINISHED".equals(to) && "UNDERWAY".equals(from)) {
                v.addProperty("actualArriveDate", str(b, "actualArriveDate"));
                for (String f : OIL) {
                    v.addProperty(f, num(b, f));
                }
            } else {
                throw new StubServer.Fail("400", "voyage " + v.get("navigationNo").getAsString() + " is " + from);
            }
            v.add("navigationStatus", status(to));
            return null;
        });

        // by voyage (the voyage's states) or by ship (0 = all), newest first
        s.route("GET", "app/shipBusinessReport", r -> {
            String ship = "0".equals(r.q("shipId")) ? null : r.q("shipId");
            return Store.page(newest(db.where("businessReports", x -> Store.is(x, "navigationId", r.q("navigationId"))
                    && Store.is(x, "shipId", ship)), "businessReportId"), r);
        });
        s.route("GET", "app/shipBusinessReport/(\\d+)", r -> db.find("businessReports", "businessReportId", r.pathId(1)));
        // what a new report of the ship starts from: its last report, and the voyage it is now under way on (0 if none)
        s.route("GET", "app/shipBusinessReport/(\\d+)/last", r -> {
            String ship = r.match.group(1);
            List<JsonObject> reports = newest(db.where("businessReports", x -> Store.is(x, "shipId", ship)), "businessReportId");
            List<JsonObject> underway = db.where("voyages", v -> Store.is(v, "shipId", ship)
                    && Store.is(v.getAsJsonObject("navigationStatus"), "name", "UNDERWAY"));
            JsonObject last = reports.isEmpty() ? new JsonObject() : reports.get(0).deepCopy();
            last.addProperty("navigationId", underway.isEmpty() ? 0 : underway.get(0).get("navigationId").getAsLong());
            return last;
        });
        s.route("POST", "app/shipBusinessReport", r -> {
            JsonObject b = r.json(), rep = new JsonObject();
            JsonObject ship = db.find("ships", "shipId", Long.parseLong(str(b, "shipId")));
            long nav = b.has("navigationId") ? b.get("navigationId").getAsLong() : 0;
            rep.addProperty("businessReportId", db.nextId("businessReports", "businessReportId"));
            rep.add("shipId", ship.get("shipId"));
            rep.add("shipName", ship.get("shipName"));
            rep.addProperty("navigationId", nav);
            if (nav > 0) {
                JsonObject v = db.find("voyages", "navigationId", nav);
                for (String f : new String[]{"navigationNo", "departurePort", "destinationPort"}) {
                    rep.add(f, v.get(f));
                }
            }
            for (String f : REPORT) {
                if (b.has(f)) {
                    rep.add(f, b.get(f));
                }
            }
            rep.add("shipStatus", status(str(b, "shipStatus")));
            rep.add("loadUnloadType", status(str(b, "loadUnloadType")));
            rep.add("loadUnloadTool", status(str(b, "loadUnloadTool")));
            rep.addProperty("createTime", now());
            db.table("businessReports").add(rep);
            return null;
        });

        s.route("GET", "app/shipEngineReport", r -> {
            String ship = "0".equals(r.q("shipId")) ? null : r.q("shipId");
            return Store.page(newest(db.where("engineReports", x -> Store.is(x, "shipId", ship)), "engineReportId"), r);
        });
        s.route("GET", "app/shipEngineReport/(\\d+)", r -> db.find("engineReports", "engineReportId", r.pathId(1)));
        s.route("POST", "app/shipEngineReport", r -> {
            JsonObject b = r.json(), e = new JsonObject();
            JsonObject ship = db.find("ships", "shipId", Long.parseLong(str(b, "shipId")));
            e.addProperty("engineReportId", db.nextId("engineReports", "engineReportId"));
            e.add("shipId", ship.get("shipId"));
            e.add("shipName", ship.get("shipName"));
            for (String f : new String[]{"readTime", "mainEngineRpm", "slipRatio", "remark"}) {
                e.add(f, b.get(f));
            }
            for (String f : OIL) {
                e.addProperty(f, num(b, f));
            }
            for (String f : ENGINE_MORE) {
                e.addProperty(f, num(b, f));
            }
            // hours since the ship's latest earlier reading
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long t = fmt.parse(str(b, "readTime")).getTime(), prev = Long.MIN_VALUE;
            for (JsonObject x : db.where("engineReports", x -> Store.is(x, "shipId", str(b, "shipId")))) {
                long xt = fmt.parse(str(x, "readTime")).getTime();
                prev = xt <= t ? Math.max(prev, xt) : prev;
            }
            e.addProperty("hoursFromLast", prev == Long.MIN_VALUE ? 0 : (t - prev) / 3600000.0);
            db.table("engineReports").add(e);
            return null;
        });
    }

    private static JsonObject status(String name) {
        String[] t = TEXTS.get(name);
        if (t == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", t[0]);
        o.addProperty("text", t[1]);
        o.addProperty("textEn", t[2]);
        return o;
    }

    private static String sub(JsonObject row, String obj, String field) {
        String v = row.has(obj) && row.get(obj).isJsonObject() ? str(row.getAsJsonObject(obj), field) : null;
        return v == null ? " " : v + " ";
    }

    private static double num(JsonObject b, String f) {
        String v = str(b, f);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String id) {
        rows.sort((a, b) -> Long.compare(b.get(id).getAsLong(), a.get(id).getAsLong()));
        return rows;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
