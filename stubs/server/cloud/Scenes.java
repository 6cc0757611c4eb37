// Stand-in for the app's cloud (stubs/server): scenes, their devices and actions, execution (switching over MQTT), scene timings and execution records.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.StringJoiner;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.Req;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Scenes {
    static void install(CloudStandIn c) {
        c.on("GET /api/scene/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : mine(c, r.user)) {
                JsonObject b = new JsonObject();
                b.addProperty("id", Long.parseLong(str(s, "id")));
                b.addProperty("sort", num(s, "sort"));
                b.addProperty("name", str(s, "name"));
                l.add(b);
            }
            return l;
        });
        c.on("GET /api/scene/list/{type}", r -> {
            JsonObject s = scene(c, r, r.s("type")), o = new JsonObject();
            JsonArray set = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject[] dn = node(c, r.user, str(d, "nodeId"));
                if (dn == null) continue;
                JsonObject b = Devices.bean(c, dn[0], dn[1], r.user), u = new JsonObject();
                u.addProperty("id", id(c, d));
                u.addProperty("userId", str(r.user, "id"));
                u.addProperty("sceneId", str(s, "id"));
                u.addProperty("deviceId", str(dn[0], "id"));
                u.addProperty("deviceName", str(dn[0], "deviceName"));
                u.addProperty("nodeId", str(dn[1], "id"));
                u.addProperty("applianceName", str(dn[1], "presetElecName"));
                u.addProperty("applianceUrl", str(b, "filePathRecentlyUsedClose"));
                u.addProperty("roomName", str(b, "roomName"));
                u.addProperty("action", num(d, "action"));
                u.addProperty("createAt", num(d, "createAt"));
                set.add(u);
            }
            o.addProperty("note", str(s, "note"));
            o.add("sceneSet", set);
            return o;
        });
        c.on("GET /api/scene/add/new", r -> {
            String name = name(c, r);
            int sort = 0;
            for (JsonObject s : mine(c, r.user)) sort = Math.max(sort, num(s, "sort"));
            JsonObject s = new JsonObject();
            s.addProperty("id", c.nextId());
            s.addProperty("userId", str(r.user, "id"));
            s.addProperty("name", name);
            s.addProperty("sort", sort + 1);
            s.addProperty("note", "");
            s.add("devices", new JsonArray());
            c.table("scenes").add(s);
            return true;
        });
        c.on("GET /api/scene/modify/name", r -> {
            JsonObject s = scene(c, r, r.s("sceneId"));
            s.addProperty("name", name(c, r));
            return true;
        });
        c.on("GET /api/scene/remove/device/{id}", r -> {
            for (JsonObject s : mine(c, r.user))
                for (JsonElement e : s.getAsJsonArray("devices"))
                    if (r.s("id").equals(str(e.getAsJsonObject(), "id"))) return s.getAsJsonArray("devices").remove(e);
            throw new Fail(1, "场景设备不存在");
        });
        c.on("POST /api/scene/add/device", r -> {
            JsonObject s = scene(c, r, r.s("type"));
            JsonArray devices = s.getAsJsonArray("devices");
            for (JsonElement e : r.body.getAsJsonArray("deviceSet")) {
                JsonObject in = e.getAsJsonObject();
                String nodeId = str(in, "nodeId");
                if (node(c, r.user, nodeId) == null) throw new Fail(1, "设备不存在");
                JsonObject have = null;
                for (JsonElement d : devices) if (nodeId.equals(str(d.getAsJsonObject(), "nodeId"))) have = d.getAsJsonObject();
                if (num(in, "status") == 1) { if (have != null) devices.remove(have); continue; }
                if (have == null) {
                    have = new JsonObject();
                    have.addProperty("id", c.nextId());
                    have.addProperty("nodeId", nodeId);
                    have.addProperty("createAt", System.currentTimeMillis() / 1000);
                    devices.add(have);
                }
                have.addProperty("action", num(in, "action") > 0 ? 1 : 0);
            }
            return true;
        });
        c.on("GET /api/scene/execute/record", r -> {
            List<JsonObject> l = new ArrayList<>(c.where("sceneRecords", "userId", str(r.user, "id")));
            l.sort(Comparator.comparingLong((JsonObject o) -> o.get("createAt").getAsLong()).reversed());
            return CloudStandIn.page(l, r);
        });
        c.on("GET /api/scene/execute/clear", r -> {
            c.table("sceneRecords").asList().removeAll(c.where("sceneRecords", "userId", str(r.user, "id")));
            return true;
        });
        c.on("GET /api/scene/execute/{type}", r -> execute(c, r.user, scene(c, r, r.s("type")), 0));

        c.on("GET /api/scene/timing/set", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : c.where("sceneTimings", "userId", str(r.user, "id"))) {
                JsonObject s = c.one("scenes", "id", str(t, "sceneId"));
                if (!t.has("taskDate")) Timings.next(t, System.currentTimeMillis());
                t.addProperty("sceneName", s == null ? "" : str(s, "name"));
                l.add(t);
            }
            return l;
        });
        c.on("POST /api/scene/timing", r -> {
            scene(c, r, r.need("sceneId"));
            String time = r.s("taskTime", "");
            if (!time.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d")) throw new Fail(1, "时间格式不正确");
            JsonObject t = r.i("id", 0) == 0 ? null : timing(c, r);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("id", Long.parseLong(c.nextId()));
                t.addProperty("userId", str(r.user, "id"));
                c.table("sceneTimings").add(t);
            }
            t.addProperty("sceneId", r.i("sceneId", 0));
            t.addProperty("taskRepeat", r.i("taskRepeat", 0));
            t.addProperty("isRepeat", r.i("taskRepeat", 0) > 0 ? 1 : 0);
            t.addProperty("taskTime", time);
            Timings.next(t, System.currentTimeMillis());
            t.addProperty("isWorking", 1);
            return true;
        });
        c.on("GET /api/scene/timing/del/{id}", r -> c.table("sceneTimings").remove(timing(c, r)));
        c.on("GET /api/scene/timing/startOrStop", r -> {
            JsonObject t = timing(c, r);
            if (r.i("state", 0) > 0 && num(t, "isRepeat") > 0) Timings.next(t, System.currentTimeMillis());
            else if (r.i("state", 0) > 0 && Timings.due(t) <= System.currentTimeMillis()) throw new Fail(1, "任务已过期");
            t.addProperty("isWorking", r.i("state", 0) > 0 ? 1 : 0);
            return true;
        });
        Timings.every(c, (cs, now) -> {
            for (JsonObject t : new ArrayList<>(cs.where("sceneTimings", null, null))) {
                if (num(t, "isWorking") <= 0 || Timings.due(t) > now) continue;
                long at = Timings.due(t);
                if (num(t, "isRepeat") > 0) Timings.next(t, at + 1000); else t.addProperty("isWorking", 0);
                JsonObject s = cs.one("scenes", "id", str(t, "sceneId")), u = cs.one("users", "id", str(t, "userId"));
                if (s != null) execute(cs, u, s, at / 1000);
            }
        });
    }

    /** The user's scenes by sort. */
    private static List<JsonObject> mine(CloudStandIn c, JsonObject user) {
        List<JsonObject> l = c.where("scenes", "userId", str(user, "id"));
        l.sort(Comparator.comparingInt(s -> num(s, "sort")));
        return l;
    }

    private static JsonObject scene(CloudStandIn c, Req r, String id) {
        JsonObject s = c.one("scenes", "id", id);
        if (s == null || !str(r.user, "id").equals(str(s, "userId"))) throw new Fail(1, "场景不存在");
        return s;
    }

    private static JsonObject timing(CloudStandIn c, Req r) {
        JsonObject t = c.one("sceneTimings", "id", r.s("id"));
        if (t == null || !str(r.user, "id").equals(str(t, "userId"))) throw new Fail(1, "定时任务不存在");
        return t;
    }

    /** A new scene name: not empty, at most 10 characters, not one of the user's other scenes. */
    private static String name(CloudStandIn c, Req r) {
        String name = r.s("name", "").trim();
        if (name.isEmpty()) throw new Fail(1, "场景名称不能为空");
        if (name.length() > 10) throw new Fail(1, "场景名称不能超过10个字");
        for (JsonObject s : mine(c, r.user))
            if (name.equals(str(s, "name")) && !str(s, "id").equals(r.s("sceneId"))) throw new Fail(1, "场景名称已存在");
        return name;
    }

    private static JsonObject[] node(CloudStandIn c, JsonObject user, String nodeId) {
        for (JsonObject[] dn : Devices.nodes(c, user)) if (str(dn[1], "id").equals(nodeId)) return dn;
        return null;
    }

    /** An entry's id, given on first use to seeded entries. */
    private static String id(CloudStandIn c, JsonObject entry) {
        if (!entry.has("id")) entry.addProperty("id", c.nextId());
        return str(entry, "id");
    }

    /** Switches each device of the scene to its action, keeps a record (timingAt 0: by hand) and tells what was done. */
    static String execute(CloudStandIn c, JsonObject user, JsonObject s, long timingAt) {
        StringJoiner done = new StringJoiner("，"), failed = new StringJoiner("、");
        int n = 0;
        for (JsonElement e : s.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject[] dn = node(c, user, str(d, "nodeId"));
            if (dn == null) continue;
            String what = Devices.bean(c, dn[0], dn[1], user).get("roomName").getAsString() + str(dn[1], "presetElecName");
            try {
                Devices.switchNodes(c, user, List.of(str(dn[1], "id")), num(d, "action"));
                done.add((num(d, "action") > 0 ? "打开" : "关闭") + what);
                n++;
            } catch (Fail f) {
                failed.add(what);
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("id", c.nextId());
        rec.addProperty("userId", str(user, "id"));
        rec.addProperty("sceneId", str(s, "id"));
        rec.addProperty("name", str(s, "name"));
        rec.addProperty("deviceCount", n);
        rec.addProperty("status", timingAt > 0 ? 2 : 1);
        rec.addProperty("timingAt", timingAt);
        rec.addProperty("createAt", System.currentTimeMillis() / 1000);
        c.table("sceneRecords").add(rec);
        if (n == 0 && failed.length() == 0) return "场景“" + str(s, "name") + "”还没有设备";
        return "已执行场景“" + str(s, "name") + "”" + (n > 0 ? "：" + done : "") + (failed.length() > 0 ? "；" + failed + "离线，未能执行" : "");
    }
}
