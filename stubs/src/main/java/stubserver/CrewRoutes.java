package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.Store.str;

/** Stand-in paths of crew deployment: manning, boarding, sign-off and plans. */
class CrewRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
        s.route("GET", "app/crew/ship", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.q("shipIds").split(",")) {
                for (JsonObject ship : db.where("ships", x -> Store.is(x, "shipId", id))) {
                    out.add(manning(db, ship));
                }
            }
            return out;
        });
        s.route("GET", "app/crewShip/(\\d+)", r -> detail(db, db.find("crewShips", "id", r.pathId(1))));
        s.route("GET", "app/crewShip/ship/(\\d+)/crew/(\\d+)", r -> detail(db, onBoard(db, r.match.group(2), r.match.group(1))));
        s.route("PUT", "app/crewShip/(\\d+)", r -> {
            FleetRoutes.need(r, "CREW_SHIP::UPDATE");
            JsonObject cs = current(db.find("crewShips", "id", r.pathId(1))), body = r.json();
            FleetRoutes.copy(body, cs, "signOffDate", "signOffPort", "signOffReason");
            cs.addProperty("warnDays", Integer.parseInt(str(body, "warnDays")));
            crew(db, cs).add("signOffDate", cs.get("signOffDate"));
            return null;
        });
        s.route("PUT", "app/crewShip/(\\d+)/signOffPlan/clear", r -> {
            FleetRoutes.need(r, "CREW_SHIP::UPDATE");
            JsonObject cs = current(db.find("crewShips", "id", r.pathId(1)));
            for (String f : new String[]{"signOffDate", "signOffPort", "warnDays", "signOffReason"}) {
                cs.add(f, JsonNull.INSTANCE);
            }
            crew(db, cs).add("signOffDate", JsonNull.INSTANCE);
            return null;
        });
        s.route("POST", "app/crewShipPlan", r -> {
            FleetRoutes.need(r, "CREW_SHIP_PLAN::CREATE");
            JsonObject body = r.json(), p = new JsonObject();
            free(db, str(body, "crewId"), null);
            if (!db.where("crewShipPlans", x -> Store.is(x, "shipId", str(body, "shipId")) && Store.is(x, "rankId", str(body, "rankId"))).isEmpty()) {
                throw new StubServer.Fail("400", "the position already has a plan");
            }
            p.addProperty("id", db.nextId("crewShipPlans", "id"));
            FleetRoutes.copy(body, p, "crewId", "crewShipId", "shipId", "rankId", "planStatus", "remark", "signOnDate", "signOnPort", "signOffDate", "signOffPort");
            db.table("crewShipPlans").add(p);
            return null;
        });
        s.route("PUT", "app/crewShipPlan/(\\d+)", r -> {
            FleetRoutes.need(r, "CREW_SHIP_PLAN::UPDATE");
            JsonObject p = db.find("crewShipPlans", "id", r.pathId(1)), body = r.json();
            String crewId = str(body, "crewId");
            if (crewId != null && !crewId.equals(str(p, "crewId"))) {
                free(db, crewId, null);
                p.add("crewId", body.get("crewId"));
            }
            FleetRoutes.copy(body, p, "remark", "signOnDate", "signOnPort", "signOffDate", "signOffPort");
            return null;
        });
        s.route("DELETE", "app/crewShipPlan/(\\d+)", r -> {
            FleetRoutes.need(r, "CREW_SHIP_PLAN::DELETE");
            db.table("crewShipPlans").remove(db.find("crewShipPlans", "id", r.pathId(1)));
            return null;
        });
        // boarding (signOn), sign-off (signOff) or both; a plan given is done with (planStatus 2) or set aside (3, cancelReason)
        s.route("POST", "app/crewHandover", r -> {
            FleetRoutes.need(r, "CREW_SHIP::CREATE");
            JsonObject body = r.json(), h = new JsonObject();
            JsonObject on = obj(body, "signOn"), off = obj(body, "signOff");
            String planId = str(body, "crewShipPlanId");
            JsonObject plan = planId == null ? null : db.find("crewShipPlans", "id", Long.parseLong(planId));
            JsonObject leaving = off == null ? null : onBoard(db, str(off, "crewId"), str(off, "shipId"));
            if (on != null && str(on, "crewId") == null) {
                on = null;
            }
            if (on == null && leaving == null) {
                throw new StubServer.Fail("400", "no crew member to board or sign off");
            }
            if (on != null) {
                final JsonObject o = on;
                free(db, str(on, "crewId"), planId);
                if (!db.where("crewShips", c -> c != leaving && Store.is(c, "onBoardStatus", "1") && Store.is(c, "shipId", str(o, "shipId"))
                        && Store.is(c, "rankId", str(o, "rankId"))).isEmpty()) {
                    throw new StubServer.Fail("400", "the position is taken");
                }
            }
            h.addProperty("id", db.nextId("crewHandovers", "id"));
            FleetRoutes.copy(body, h, "crewShipPlanId", "planStatus", "cancelReason");
            if (leaving != null) {
                leaving.addProperty("onBoardStatus", 2);
                FleetRoutes.copy(off, leaving, "signOffDate", "signOffPort", "remark");
                leaving.getAsJsonArray("fileDataList").addAll(FleetRoutes.files(db, off));
                JsonObject c = crew(db, leaving);
                c.add("shipId", JsonNull.INSTANCE);
                c.add("signOffDate", off.get("signOffDate"));
                h.add("signOffId", leaving.get("id"));
            }
            if (on != null) {
                JsonObject cs = new JsonObject();
                cs.addProperty("id", db.nextId("crewShips", "id"));
                FleetRoutes.copy(on, cs, "crewId", "shipId", "rankId", "rankDesc", "remark", "signOnDate", "signOnPort", "signOffDate", "signOffPort");
                cs.addProperty("onBoardStatus", 1);
                cs.add("fileDataList", FleetRoutes.files(db, on));
                db.table("crewShips").add(cs);
                FleetRoutes.copy(on, crew(db, cs), "shipId", "rankId", "signOnDate", "signOffDate");
                h.add("signOnId", cs.get("id"));
            }
            if (plan != null) {
                db.table("crewShipPlans").remove(plan);
            }
            h.addProperty("createTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            db.table("crewHandovers").add(h);
            return null;
        });
    }

    /** The ship's positions (every rank it has had crew or a plan for), each with the crew before, on board and next. */
    static JsonObject manning(Store db, JsonObject ship) {
        String shipId = str(ship, "shipId");
        List<JsonObject> served = db.where("crewShips", c -> Store.is(c, "shipId", shipId));
        List<JsonObject> plans = db.where("crewShipPlans", p -> Store.is(p, "shipId", shipId));
        TreeSet<Long> ranks = new TreeSet<>();
        for (JsonObject c : served) {
            ranks.add(c.get("rankId").getAsLong());
        }
        for (JsonObject p : plans) {
            ranks.add(p.get("rankId").getAsLong());
        }
        JsonArray list = new JsonArray();
        int onBoard = 0;
        for (long rank : ranks) {
            JsonObject prev = null, curr = null, next = null;
            for (JsonObject c : served) {
                if (c.get("rankId").getAsLong() != rank) {
                    continue;
                }
                if (Store.is(c, "onBoardStatus", "1")) {
                    curr = c;
                    onBoard++;
                } else if (prev == null || str(c, "signOffDate").compareTo(str(prev, "signOffDate")) > 0) {
                    prev = c;
                }
            }
            for (JsonObject p : plans) {
                if (p.get("rankId").getAsLong() == rank) {
                    next = p;
                }
            }
            JsonObject row = new JsonObject();
            String name = FleetRoutes.name(db, "ranks", "rankId", String.valueOf(rank), "name");
            row.addProperty("rankId", rank);
            row.addProperty("rankName", name);
            row.addProperty("rankNameEn", name);
            row.add("prevCrewShip", out(db, prev));
            row.add("currCrewShip", out(db, curr));
            row.add("nextCrewShip", out(db, next));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("shipId", ship.get("shipId"));
        out.add("shipName", ship.get("shipName"));
        List<JsonObject> m = db.where("shipManning", x -> Store.is(x, "shipId", shipId));
        out.add("minNum", m.isEmpty() ? null : m.get(0).get("minNum"));
        out.addProperty("currNum", onBoard);
        out.add("rankCrewInfoList", list);
        return out;
    }

    /** A service on board or a plan as answered: with the crew member's name and photo, the rank's and the ship's name. */
    static JsonElement out(Store db, JsonObject row) {
        if (row == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject out = row.deepCopy(), c = crew(db, row);
        out.add("crewName", c.get("crewName"));
        out.add("crewPhoto", c.get("crewPhoto"));
        out.addProperty("rankName", FleetRoutes.name(db, "ranks", "rankId", str(row, "rankId"), "name"));
        out.addProperty("shipName", FleetRoutes.name(db, "ships", "shipId", str(row, "shipId"), "shipName"));
        return out;
    }

    /** A service on board with its ship's particulars (GET app/ship/{id}) and company. */
    static JsonObject detail(Store db, JsonObject cs) {
        JsonObject out = out(db, cs).getAsJsonObject(), ship = db.find("ships", "shipId", cs.get("shipId").getAsLong()).deepCopy();
        for (JsonObject info : db.where("shipInfos", i -> Store.is(i, "shipId", str(cs, "shipId")))) {
            for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                ship.add(e.getKey(), e.getValue());
            }
        }
        out.add("companyName", ship.get("companyName"));
        out.add("shipInfo", ship);
        return out;
    }

    /** The crew member's service on board the ship ("404" when not on board). */
    static JsonObject onBoard(Store db, String crewId, String shipId) {
        List<JsonObject> rows = db.where("crewShips", c -> Store.is(c, "onBoardStatus", "1") && Store.is(c, "crewId", crewId) && Store.is(c, "shipId", shipId));
        if (rows.isEmpty()) {
            throw new StubServer.Fail("404", "crew " + crewId + " is not on board ship " + shipId);
        }
        return rows.get(0);
    }

    static JsonObject current(JsonObject cs) {
        if (!Store.is(cs, "onBoardStatus", "1")) {
            throw new StubServer.Fail("400", "the crew member has signed off");
        }
        return cs;
    }

    /** Refuses a crew member who is on board or in a plan other than planId. */
    static void free(Store db, String crewId, String planId) {
        if (crewId == null || str(db.find("crew", "crewId", Long.parseLong(crewId)), "shipId") != null) {
            throw new StubServer.Fail("400", "the crew member is not ashore");
        }
        if (!db.where("crewShipPlans", p -> Store.is(p, "crewId", crewId) && !Store.is(p, "id", planId == null ? "" : planId)).isEmpty()) {
            throw new StubServer.Fail("400", "the crew member is in another plan");
        }
    }

    static JsonObject crew(Store db, JsonObject row) {
        return db.find("crew", "crewId", row.get("crewId").getAsLong());
    }

    static JsonObject obj(JsonObject body, String field) {
        return body.has(field) && body.get(field).isJsonObject() ? body.getAsJsonObject(field) : null;
    }
}
