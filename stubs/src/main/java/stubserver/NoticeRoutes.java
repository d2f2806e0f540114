package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Store.str;

/** Stand-in paths of mail (notices), replies, readers and collections. */
class NoticeRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
        // the user's notices (one noticeReads row per recipient), newest first, filtered as asked
        s.route("GET", "app/notice", r -> {
            long me = id(r.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : db.table("notices")) {
                if (reader(db, n, me) != null && Store.is(n, "noticeType", r.q("noticeType"))) {
                    JsonObject b = bean(db, n, me, true);
                    if (Store.is(b, "isRead", r.q("isRead")) && Store.is(b, "isCollection", r.q("isCollection"))) {
                        out.add(0, b);
                    }
                }
            }
            return Store.page(out, r);
        });
        s.route("GET", "app/notice/mine", r -> {
            long me = id(r.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : db.where("notices", n -> n.get("creatorId").getAsLong() == me)) {
                out.add(0, bean(db, n, me, true));
            }
            return Store.page(out, r);
        });
        s.route("GET", "app/notice/count/unread", r -> {
            long me = id(r.user());
            return String.valueOf(db.where("noticeReads", x -> id(x) == me && Store.is(x, "noticeStatus", "UNREAD")).size());
        });
        s.route("GET", "app/notice/(\\d+)", r -> bean(db, db.find("notices", "noticeId", r.pathId(1)), id(r.user()), false));
        s.route("POST", "app/notice", r -> {
            JsonObject u = r.user(), body = r.json(), n = new JsonObject();
            n.addProperty("noticeId", db.nextId("notices", "noticeId"));
            n.addProperty("companyId", 1);
            for (String f : new String[]{"title", "source", "content", "noticeType"}) {
                n.add(f, body.get(f));
            }
            n.addProperty("createTime", AccountRoutes.now());
            n.addProperty("creatorId", id(u));
            JsonArray files = new JsonArray();
            for (JsonElement f : body.getAsJsonArray("fileDataList")) {
                long fileId = f.getAsJsonObject().get("fileId").getAsLong();
                Object[] file = db.files.get(fileId);
                JsonObject fd = new JsonObject();
                fd.addProperty("fileId", fileId);
                fd.addProperty("fileName", (String) file[0]);
                fd.addProperty("fileUrl", "/" + fileId + "/" + file[0]);
                fd.addProperty("fileSizeDisplay", ((byte[]) file[1]).length / 1024 + "KB");
                files.add(fd);
            }
            n.add("fileDataList", files);
            Set<Long> to = new LinkedHashSet<>();
            for (JsonElement e : body.getAsJsonArray("userIdList")) {
                to.add(e.getAsLong());
            }
            to.add(id(u));
            List<JsonObject> reads = new ArrayList<>();
            for (long userId : to) {
                JsonObject read = new JsonObject();
                read.add("noticeId", n.get("noticeId"));
                read.addProperty("userId", userId);
                read.addProperty("noticeStatus", "UNREAD");
                read.addProperty("updateTime", AccountRoutes.now());
                read.add("userInfo", userInfo(db.find("users", "userId", userId)));
                reads.add(read);
            }
            db.table("notices").add(n);
            db.table("noticeReads").addAll(reads);
            return null;
        });
        s.route("POST", "app/noticeReader", r -> {
            JsonObject read = reader(db, db.find("notices", "noticeId", r.json().get("noticeId").getAsLong()), id(r.user()));
            if (read == null) {
                throw new StubServer.Fail("403", "not a recipient");
            }
            if (Store.is(read, "noticeStatus", "UNREAD")) {
                read.addProperty("noticeStatus", "READ");
                read.addProperty("updateTime", AccountRoutes.now());
            }
            return null;
        });
        s.route("GET", "app/noticeReader", r -> Store.page(db.where("noticeReads",
                x -> Store.is(x, "noticeId", r.q("noticeId")) && Store.is(x, "noticeStatus", r.q("noticeStatus"))), r));
        s.route("GET", "app/noticeReply", r -> Store.page(db.where("noticeReplies", x -> Store.is(x, "noticeId", r.q("noticeId"))), r));
        s.route("POST", "app/noticeReply", r -> {
            JsonObject body = r.json(), reply = new JsonObject();
            reply.addProperty("replyId", db.nextId("noticeReplies", "replyId"));
            reply.add("noticeId", db.find("notices", "noticeId", body.get("noticeId").getAsLong()).get("noticeId"));
            reply.add("content", body.get("content"));
            reply.addProperty("createTime", AccountRoutes.now());
            reply.add("userInfo", userInfo(r.user()));
            db.table("noticeReplies").add(reply);
            return null;
        });
        s.route("POST", "app/noticeCollection", r -> {
            long me = id(r.user());
            JsonObject n = db.find("notices", "noticeId", r.json().get("noticeId").getAsLong()), c = collection(db, n, me);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("collectionId", db.nextId("collections", "collectionId"));
                c.add("noticeId", n.get("noticeId"));
                c.addProperty("userId", me);
                db.table("collections").add(c);
            }
            JsonObject out = new JsonObject();
            out.add("collectionId", c.get("collectionId"));
            return out;
        });
        s.route("DELETE", "app/noticeCollection", r -> {
            long me = id(r.user());
            JsonArray ids = StubServer.GSON.fromJson(AccountRoutes.utf8(r.body), JsonArray.class);
            db.table("collections").removeIf(c -> id(c) == me && ids.contains(c.get("collectionId")));
            return null;
        });
    }

    static long id(JsonObject row) {
        return row.get("userId").getAsLong();
    }

    static JsonObject reader(Store db, JsonObject n, long me) {
        for (JsonObject x : db.where("noticeReads", x -> x.get("noticeId").equals(n.get("noticeId")) && id(x) == me)) {
            return x;
        }
        return null;
    }

    static JsonObject collection(Store db, JsonObject n, long me) {
        for (JsonObject c : db.where("collections", c -> c.get("noticeId").equals(n.get("noticeId")) && id(c) == me)) {
            return c;
        }
        return null;
    }

    /** The notice as the app reads it for this user: read state and collection id added; a list row without content and files. */
    static JsonObject bean(Store db, JsonObject n, long me, boolean row) {
        JsonObject b = n.deepCopy(), read = reader(db, n, me), c = collection(db, n, me);
        if (row) {
            b.remove("content");
            b.remove("fileDataList");
        }
        b.addProperty("isRead", read == null || !Store.is(read, "noticeStatus", "UNREAD"));
        b.addProperty("isCollection", c != null);
        b.add("collectionId", c == null ? null : c.get("collectionId"));
        return b;
    }

    static JsonObject userInfo(JsonObject u) {
        JsonObject info = new JsonObject();
        info.addProperty("userName", str(u, "name"));
        info.addProperty("userPhoto", str(u, "photo"));
        info.addProperty("rankName", str(u, "rankName"));
        return info;
    }
}
