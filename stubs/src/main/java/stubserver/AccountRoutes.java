package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static stubserver.Store.str;

/** Stand-in paths of the account: sign-in and out, passwords, feedback, versions, ships, users, files. */
class AccountRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
        s.route("POST", "v1/app/auth/login", r -> {
            JsonObject body = r.json();
            for (JsonObject u : db.table("users")) {
                if (Store.is(u, "cellphone", String.valueOf(str(body, "username"))) && Store.is(u, "password", String.valueOf(str(body, "password")))) {
                    r.signIn(u.get("userId").getAsLong());
                    JsonObject data = new JsonObject();
                    data.addProperty("token", r.setSession);
                    data.add("profile", profile(u));
                    return data;
                }
            }
            throw new StubServer.Fail("4000", "wrong phone or password");
        });
        s.route("GET", "app/auth/logout", r -> {
            r.signOut();
            return null;
        });
        s.route("GET", "app/update", r -> {
            JsonObject newest = new JsonObject();
            newest.addProperty("id", 0);
            String latest = r.q("version");
            for (JsonObject v : db.where("versions", v -> Store.is(v, "app", String.valueOf(r.q("app"))))) {
                if (newer(str(v, "appVersion"), latest)) {
                    newest = v;
                    latest = str(v, "appVersion");
                }
            }
            return newest;
        });
        s.route("GET", "app/profile/password", r -> {
            if (!Store.is(r.user(), "password", String.valueOf(r.q("password")))) {
                throw new StubServer.Fail("4001", "wrong password");
            }
            return null;
        });
        s.route("PUT", "app/profile/password", r -> {
            JsonObject u = r.user(), body = r.json();
            if (!Store.is(u, "password", String.valueOf(str(body, "oldPassword")))) {
                throw new StubServer.Fail("4001", "wrong password");
            }
            u.addProperty("password", str(body, "newPassword"));
            return null;
        });
        s.route("POST", "app/feedback", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("userId", r.user().get("userId").getAsLong());
            f.addProperty("content", str(r.json(), "content"));
            f.addProperty("createTime", now());
            db.table("feedback").add(f);
            return null;
        });
        s.route("POST", "phoneCode/forgetPass", r -> {
            String phone = str(r.json(), "phone");
            userByPhone(db, phone);
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            c.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            db.table("codes").removeIf(old -> Store.is(old, "phone", phone));
            db.table("codes").add(c);
            // the text message can't be sent from here: the code is printed instead
            System.out.println("stand-in server: code " + str(c, "code") + " for " + phone);
            return null;
        });
        s.route("POST", "app/password", r -> {
            checkCode(db, r.json());
            return null;
        });
        s.route("PUT", "app/password", r -> {
            JsonObject body = r.json();
            checkCode(db, body);
            userByPhone(db, str(body, "phone")).addProperty("password", str(body, "password"));
            db.table("codes").removeIf(old -> Store.is(old, "phone", str(body, "phone")));
            return null;
        });
        s.route("GET", "app/ship", r -> Store.page(db.table("ships"), r));
        s.route("GET", "app/user/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : db.table("users")) {
                out.add(profile(u));
            }
            return out;
        });
        s.route("POST", "(file|image)/upload", r -> {
            JsonArray out = new JsonArray();
            for (Object[] part : Multipart.files(r)) {
                long id = db.files.isEmpty() ? 1 : Collections.max(db.files.keySet()) + 1;
                db.files.put(id, part);
                JsonObject f = new JsonObject();
                f.addProperty("fileId", id);
                f.addProperty("fileName", (String) part[0]);
                f.addProperty("fileUrl", "/" + id + "/" + part[0]);
                out.add(f);
            }
            return out;
        });
        s.route("GET", "file/(\\d+)/(.+)", r -> {
            Object[] f = db.files.get(r.pathId(1));
            if (f == null) {
                throw new StubServer.Fail("404", "no such file");
            }
            return new StubServer.Raw((byte[]) f[1], "application/octet-stream");
        });
    }

    /** The user record without its password, as the app keeps it. */
    static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("password");
        return p;
    }

    static JsonObject userByPhone(Store db, String phone) {
        List<JsonObject> found = db.where("users", u -> Store.is(u, "cellphone", phone == null ? "" : phone));
        if (found.isEmpty()) {
            throw new StubServer.Fail("4002", "no user with this phone");
        }
        return found.get(0);
    }

    static void checkCode(Store db, JsonObject body) {
        if (db.where("codes", c -> Store.is(c, "phone", String.valueOf(str(body, "phone"))) && Store.is(c, "code", String.valueOf(str(body, "code")))).isEmpty()) {
            throw new StubServer.Fail("4003", "wrong code");
        }
    }

    /** Whether version a (e.g. "1.2.0") is later than b. */
    static boolean newer(String a, String b) {
        List<String> x = Arrays.asList(a.split("\\.")), y = Arrays.asList(b == null ? new String[0] : b.split("\\."));
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            int p = i < x.size() ? Integer.parseInt(x.get(i)) : 0, q = i < y.size() ? Integer.parseInt(y.get(i)) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
