// Stand-in for the app's cloud (stubs/server): device removal, sharing devices with other accounts (with a system message to them) and master/slave binding of channels.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

/** A share row: {id, deviceId, userId (the receiver), state 0 asked, 1 accepted, 2 cancelled by the owner}. */
final class Sharing {
    static void install(CloudStandIn c) {
        c.on("POST /api/device/del/{id}", r -> {
            String id = r.s("id"), uid = str(r.user, "id");
            JsonObject d = Devices.device(c, r.user, id);
            if (uid.equals(str(d, "ownerId"))) {
                c.table("devices").remove(d);
                for (JsonObject s : c.where("shares", "deviceId", id)) c.table("shares").remove(s);
                List<String> nodes = new ArrayList<>();
                for (JsonElement n : d.getAsJsonArray("nodes")) nodes.add(str(n.getAsJsonObject(), "id"));
                for (JsonObject s : c.where("scenes", null, null)) {
                    if (!s.has("devices")) continue;
                    JsonArray keep = new JsonArray();
                    for (JsonElement e : s.getAsJsonArray("devices")) if (!nodes.contains(str(e.getAsJsonObject(), "nodeId"))) keep.add(e);
                    s.add("devices", keep);
                }
            } else for (JsonObject s : c.where("shares", "deviceId", id)) if (uid.equals(str(s, "userId"))) c.table("shares").remove(s);
            return true;
        });
        c.on("POST /api/device/share", r -> {
            List<String> ids = new ArrayList<>();
            ids.add(r.need("deviceId"));
            return share(c, r.user, ids, r.need("userId"));
        });
        c.on("POST /api/device/shareAll", r -> {
            List<String> ids = new ArrayList<>();
            JsonElement set = r.body.get("deviceIdSet");
            if (set != null && set.isJsonArray()) for (JsonElement e : set.getAsJsonArray()) ids.add(e.getAsString());
            if (ids.isEmpty()) throw new Fail(1, "请选择设备");
            return share(c, r.user, ids, r.need("account"));
        });
        c.on("GET /api/device/shared/list", r -> {
            boolean mine = r.i("type", 0) == 0;
            String uid = str(r.user, "id");
            JsonArray a = new JsonArray();
            for (JsonObject s : c.where("shares", null, null)) {
                JsonObject d = c.one("devices", "id", str(s, "deviceId"));
                if (d == null || num(s, "state") == 2 || !uid.equals(mine ? str(d, "ownerId") : str(s, "userId"))) continue;
                JsonObject owner = c.one("users", "id", str(d, "ownerId")), to = c.one("users", "id", str(s, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(s, "id"));
                o.addProperty("state", num(s, "state"));
                o.addProperty("deviceId", str(d, "id"));
                o.addProperty("deviceName", str(d, "deviceName"));
                o.addProperty("deviceType", num(c.one("models", "code", str(d, "model")), "type"));
                o.addProperty("devicePic", c.baseUrl() + "files/" + str(d, "model") + ".png");
                o.addProperty("createBy", Long.parseLong(str(owner, "id")));
                o.addProperty("createName", str(owner, "nickName"));
                o.addProperty("userId", str(to, "id"));
                o.addProperty("userName", str(to, "nickName"));
                a.add(o);
            }
            return a;
        });
        c.on("POST /api/device/shared/state", r -> {
            state(c, r.user, r.need("id"), r.i("state", 0), true);
            return true;
        });
        c.on("POST /api/device/sharedSet/state", r -> {
            JsonElement set = r.body.get("idSet");
            if (set == null || !set.isJsonArray() || set.getAsJsonArray().isEmpty()) throw new Fail(1, "请选择记录");
            int to = r.i("state", 0);
            for (JsonElement e : set.getAsJsonArray()) state(c, r.user, e.getAsString(), to, false);
            for (JsonElement e : set.getAsJsonArray()) state(c, r.user, e.getAsString(), to, true);
            return true;
        });
        c.on("GET /api/device/shared/del/{id}", r -> {
            JsonObject s = c.one("shares", "id", r.s("id"));
            if (s == null || !str(r.user, "id").equals(str(s, "userId"))) throw new Fail(1, "记录不存在");
            c.table("shares").remove(s);
            return true;
        });
        c.on("POST /api/device/bound/slave", r -> {
            JsonObject master = Devices.node(c, r.user, r.need("masterId"))[1], slave = r.s("slaveId") == null ? null : Devices.node(c, r.user, r.s("slaveId"))[1];
            if (master == slave) throw new Fail(1, "主控与从控不能是同一设备");
            unbind(c, r.user, master);
            if (slave != null) {
                unbind(c, r.user, slave);
                bind(c, r.user, master, slave, true);
                bind(c, r.user, slave, master, false);
            }
            return true;
        });
    }

    /** Shares the user's own devices with the account (phone or user id); the receiver gets a system message. */
    private static boolean share(CloudStandIn c, JsonObject user, List<String> ids, String account) {
        JsonObject to = c.one("users", "phone", account);
        if (to == null) to = c.one("users", "id", account);
        if (to == null) throw new Fail(1, "账号不存在");
        if (to == user) throw new Fail(1, "不能分享给自己");
        StringJoiner names = new StringJoiner("、");
        for (String id : ids) {
            JsonObject d = c.one("devices", "id", id);
            if (d == null || !str(user, "id").equals(str(d, "ownerId"))) throw new Fail(1, "只能分享自己的设备");
            JsonObject s = null;
            for (JsonObject e : c.where("shares", "deviceId", id)) if (str(to, "id").equals(str(e, "userId"))) s = e;
            if (s != null && num(s, "state") != 2) continue;
            if (s == null) {
                s = new JsonObject();
                s.addProperty("id", c.nextId());
                s.addProperty("deviceId", id);
                s.addProperty("userId", str(to, "id"));
                c.table("shares").add(s);
            }
            s.addProperty("state", 0);
            names.add("“" + str(d, "deviceName") + "”");
        }
        if (names.length() == 0) throw new Fail(1, "设备已分享给该账号");
        String text = str(user, "nickName") + "向您共享了" + names;
        JsonObject m = new JsonObject();
        m.addProperty("id", c.nextId());
        m.addProperty("userId", str(to, "id"));
        m.addProperty("newsType", 1);
        m.addProperty("newsTitle", "设备共享邀请");
        m.addProperty("newsSketch", text);
        m.addProperty("newsContent", text + "，可在设备共享中查看。");
        m.addProperty("createTime", System.currentTimeMillis() / 1000);
        m.addProperty("flag", 1);
        c.table("news").add(m);
        return true;
    }

    /** Sets a share's state (set false: only checks): the owner cancels (2), the receiver accepts (1). */
    private static void state(CloudStandIn c, JsonObject user, String id, int to, boolean set) {
        JsonObject s = c.one("shares", "id", id), d = s == null ? null : c.one("devices", "id", str(s, "deviceId"));
        String who = d == null ? null : to == 2 ? str(d, "ownerId") : to == 1 ? str(s, "userId") : null;
        if (who == null || !who.equals(str(user, "id")) || num(s, "state") == 2) throw new Fail(1, "无权修改该共享");
        if (set) s.addProperty("state", to);
    }

    private static void bind(CloudStandIn c, JsonObject user, JsonObject n, JsonObject other, boolean master) {
        JsonObject d = null;
        for (JsonObject[] dn : Devices.nodes(c, user)) if (dn[1] == other) d = dn[0];
        n.addProperty("hasControlBound", 1);
        n.addProperty("controlBoundId", str(other, "id"));
        n.addProperty("controlBoundName", str(d, "deviceName") + " " + str(other, "presetElecName"));
        n.addProperty("isControlMaster", master);
    }

    /** Drops the node's binding and its partner's. */
    private static void unbind(CloudStandIn c, JsonObject user, JsonObject n) {
        String other = str(n, "controlBoundId");
        for (JsonObject[] dn : Devices.nodes(c, user))
            if (dn[1] == n || other != null && other.equals(str(dn[1], "id")))
                for (String k : new String[]{"hasControlBound", "controlBoundId", "controlBoundName", "isControlMaster"}) dn[1].remove(k);
    }
}
