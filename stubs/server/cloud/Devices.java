// Stand-in for the app's cloud (stubs/server): devices, their channels (nodes) and rooms, switching, with status published over MQTT.
package cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.Req;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Devices {
    static final int CLOSE = 0, STANDBY = 1, RUNNING = 2;

    static void install(CloudStandIn c) {
        c.on("GET /api/zyznroom/page", r -> {
            Map<String, JsonObject> rooms = new LinkedHashMap<>();
            for (JsonObject[] dn : nodes(c, r.user)) {
                JsonObject room = c.one("rooms", "id", str(dn[1], "roomId"));
                if (room != null && fits(c, dn[0], r)) rooms.put(str(room, "id"), room);
            }
            List<JsonObject> l = new ArrayList<>(rooms.values());
            l.sort(Comparator.comparingInt(o -> num(o, "sort")));
            return CloudStandIn.page(l, r);
        });
        c.on("GET /api/device/control/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            String room = r.s("roomId", "");
            for (JsonObject[] dn : nodes(c, r.user))
                if (fits(c, dn[0], r) && (room.isEmpty() || room.equals(str(dn[1], "roomId")))) l.add(bean(c, dn[0], dn[1], r.user));
            return CloudStandIn.page(l, r);
        });
        c.on("GET /api/device/recently/used/node/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject[] dn : nodes(c, r.user)) l.add(bean(c, dn[0], dn[1], r.user));
            l.sort(Comparator.comparingLong((JsonObject o) -> o.get("operateTime").getAsLong()).reversed());
            return CloudStandIn.page(l, r);
        });
        c.on("GET /api/device/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : devices(c, r.user)) if (shared(d, r.user) == (r.i("share", 0) != 0)) l.add(listBean(c, d, r.user));
            return CloudStandIn.page(l, r);
        });
        c.on("GET /api/device/detail", r -> {
            JsonObject d = device(c, r.user, r.s("deviceId"));
            return listBean(c, d, r.user);
        });
        c.on("POST /api/device/switch", r -> {
            String nodeId = r.s("nodeId");
            List<String> ids = new ArrayList<>();
            if (nodeId != null) ids.add(nodeId);
            else for (JsonObject[] dn : nodes(c, r.user))
                if (str(dn[0], "id").equals(r.s("deviceId")) && (r.i("unifiedControl", 1) == 2 || str(dn[1], "presetElecId").equals(r.s("elecId")))) ids.add(str(dn[1], "id"));
            switchNodes(c, r.user, ids, r.i("switchStatus", 0));
            return true;
        });
        c.on("POST /api/device/batch/switch", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray("nodeIdSet")) ids.add(e.getAsString());
            int on = r.i("switchStatus", 0);
            List<JsonObject[]> done = switchNodes(c, r.user, ids, on);
            StringJoiner names = new StringJoiner("、");
            for (JsonObject[] dn : done) names.add(roomName(c, dn[1]) + str(dn[1], "presetElecName"));
            JsonObject m = new JsonObject();
            m.addProperty("id", c.nextId());
            m.addProperty("userId", str(r.user, "id"));
            m.addProperty("newsType", 2);
            m.addProperty("code", "BATCH_CONTROL");
            m.addProperty("deviceName", names.toString());
            m.addProperty("deviceTypeName", on == 1 ? "一键开启" : "一键关闭");
            m.addProperty("content", (on == 1 ? "一键开启：已开启" : "一键关闭：已关闭") + done.size() + "台设备（" + names + "）");
            m.addProperty("createTime", System.currentTimeMillis() / 1000);
            m.addProperty("readStatus", 0);
            m.addProperty("solve", 1);
            c.table("alarms").add(m);
            JsonObject p = mqtt(7, null, str(m, "content"));
            p.addProperty("extra", str(m, "id"));
            c.publish("/APP/" + str(r.user, "id") + "/NEWS", p);
            return true;
        });
        c.on("POST /api/zyznroom/rename", r -> {
            JsonObject[] dn = node(c, r.user, r.need("nodeId"));
            dn[1].addProperty("roomId", str(roomNamed(c, str(r.user, "id"), r.need("roomName")), "id"));
            return true;
        });
        c.on("POST /api/device/messageState/submit", r -> {
            JsonObject n = node(c, r.user, r.need("nodeId"))[1];
            for (JsonElement e : JsonParser.parseString(r.need("msgPushStateSet")).getAsJsonArray())
                for (JsonElement m : n.getAsJsonArray("msgPushStateVoList"))
                    if (num(m.getAsJsonObject(), "messageType") == num(e.getAsJsonObject(), "messageType"))
                        m.getAsJsonObject().add("switchState", e.getAsJsonObject().get("switchState"));
            return true;
        });
        c.on("POST /api/device/timeout/setting/{nodeId}/{timeout}/{isEnable}", r -> {
            JsonObject[] dn = node(c, r.user, r.need("nodeId"));
            String[] hours = str(dn[1], "timeoutRange").split(",");
            int t = r.i("timeout", 0);
            if (t <= 0 || t > 60 * Integer.parseInt(hours[hours.length - 1])) throw new Fail(1, "超时时长超出范围");
            dn[1].addProperty("timeoutDuration", t);
            // the socket confirms the new setting itself; an offline one never does
            if (num(dn[0], "onlineStatus") > 0) c.publish("/APP/" + str(dn[0], "id") + "/NEWS", mqtt(8, t, str(dn[1], "devNode")));
            return true;
        });
        c.on("GET /api/air/status/info", r -> {
            return device(c, r.user, r.need("deviceId")).get("ac");
        });
        c.on("POST /api/air/status/control", r -> {
            JsonObject[] dn = node(c, r.user, r.need("nodeId"));
            JsonObject ac = dn[0].getAsJsonObject("ac");
            if (ac == null) throw new Fail(1, "空调未匹配请重新匹配！");
            if (num(dn[1], "switchStatus") == CLOSE) throw new Fail(1, "空调未通电，请先打开插座开关");
            int wd = r.i("wd", 26);
            if (wd < 16 || wd > 30) throw new Fail(1, "温度超出范围");
            for (String k : new String[]{"wd", "ms", "fs", "fxStatus", "sfStatus", "kjStatus"}) ac.addProperty(k, r.i(k, num(ac, k)));
            int status = num(ac, "kjStatus") > 0 ? RUNNING : STANDBY;
            if (status != num(dn[1], "switchStatus")) {
                dn[1].addProperty("switchStatus", status);
                c.publish("/APP/" + str(dn[0], "id") + "/NEWS", mqtt(1, status, str(dn[1], "devNode")));
            }
            return true;
        });
    }

    /** Devices the user owns or has accepted as shared. */
    static List<JsonObject> devices(CloudStandIn c, JsonObject user) {
        List<JsonObject> l = new ArrayList<>(c.where("devices", "ownerId", str(user, "id")));
        for (JsonObject s : c.where("shares", "userId", str(user, "id")))
            if (num(s, "state") == 1) l.add(c.one("devices", "id", str(s, "deviceId")));
        return l;
    }

    /** The user's device with this id. */
    static JsonObject device(CloudStandIn c, JsonObject user, String id) {
        JsonObject d = c.one("devices", "id", id);
        if (d == null || !devices(c, user).contains(d)) throw new Fail(1, "设备不存在");
        return d;
    }

    /** Each channel of the user's devices as {device, node}. */
    static List<JsonObject[]> nodes(CloudStandIn c, JsonObject user) {
        List<JsonObject[]> l = new ArrayList<>();
        for (JsonObject d : devices(c, user)) for (JsonElement n : d.getAsJsonArray("nodes")) l.add(new JsonObject[]{d, n.getAsJsonObject()});
        return l;
    }

    /** The user's channel with this id as {device, node}. */
    static JsonObject[] node(CloudStandIn c, JsonObject user, String nodeId) {
        for (JsonObject[] dn : nodes(c, user)) if (str(dn[1], "id").equals(nodeId)) return dn;
        throw new Fail(1, "设备不存在");
    }

    static int runningNum(CloudStandIn c, JsonObject user) {
        int n = 0;
        for (JsonObject[] dn : nodes(c, user)) if (num(dn[1], "switchStatus") == RUNNING) n++;
        return n;
    }

    static boolean shared(JsonObject d, JsonObject user) { return !str(d, "ownerId").equals(str(user, "id")); }

    private static JsonObject model(CloudStandIn c, JsonObject d) { return c.one("models", "code", str(d, "model")); }

    /** Filters by class type, model code (deviceModelCodeType 0: only that model, else all but it) and deviceId. */
    private static boolean fits(CloudStandIn c, JsonObject d, Req r) {
        String code = r.s("deviceModelCode", ""), id = r.s("deviceId", "");
        if (r.s("type") != null && num(model(c, d), "type") != r.i("type", 0)) return false;
        if (!code.isEmpty() && code.equals(str(d, "model")) != (r.i("deviceModelCodeType", 0) == 0)) return false;
        return id.isEmpty() || id.equals(str(d, "id"));
    }

    private static String roomName(CloudStandIn c, JsonObject node) {
        JsonObject room = c.one("rooms", "id", str(node, "roomId"));
        return room == null ? "" : str(room, "name");
    }

    private static String pic(CloudStandIn c, String name) { return c.baseUrl() + "files/" + name + ".png"; }

    /** A channel as ControllableDeviceBean. */
    static JsonObject bean(CloudStandIn c, JsonObject d, JsonObject n, JsonObject viewer) {
        JsonObject o = n.deepCopy(), m = model(c, d);
        String elec = "elec-" + str(n, "presetElecId");
        o.addProperty("deviceId", str(d, "id"));
        o.addProperty("deviceName", str(d, "deviceName"));
        o.addProperty("deviceCode", str(d, "deviceCode"));
        o.addProperty("udId", str(d, "id"));
        o.addProperty("deviceModelCode", str(d, "model"));
        o.addProperty("deviceModelName", str(m, "name"));
        o.addProperty("type", num(m, "type"));
        o.addProperty("roomName", roomName(c, n));
        o.addProperty("onlineStatus", num(d, "onlineStatus"));
        o.add("updateTime", n.get("operateTime"));
        o.addProperty("share", shared(d, viewer) ? 1 : 0);
        if (shared(d, viewer)) o.addProperty("shareUserName", str(c.one("users", "id", str(d, "ownerId")), "nickName"));
        o.addProperty("filePathPng", pic(c, str(d, "model")));
        o.addProperty("filePathOpen", pic(c, elec + "-open"));
        o.addProperty("filePathClose", pic(c, elec + "-close"));
        o.addProperty("filePathRun", pic(c, elec + "-run"));
        o.addProperty("filePathRecentlyUsedClose", pic(c, elec + "-recent"));
        // a charger's energy: its power over the charge going on, or else the last one (kWh)
        if (n.has("power")) o.addProperty("energyVal", Math.round(num(n, "power") / 36000.0 * (num(n, "switchStatus") == RUNNING
                ? System.currentTimeMillis() / 1000 - num(n, "runStartTime") : num(n, "lastRunTime"))) / 100.0);
        return o;
    }

    /** A device as DeviceListBean. */
    static JsonObject listBean(CloudStandIn c, JsonObject d, JsonObject viewer) {
        JsonObject o = new JsonObject(), m = model(c, d), first = d.getAsJsonArray("nodes").get(0).getAsJsonObject();
        int status = CLOSE;
        for (JsonElement n : d.getAsJsonArray("nodes")) status = Math.max(status, num(n.getAsJsonObject(), "switchStatus"));
        for (String k : new String[]{"id", "deviceName", "deviceCode", "onlineStatus"}) o.add(k, d.get(k));
        o.addProperty("deviceId", str(d, "id"));
        o.addProperty("bindStatus", 1);
        o.addProperty("switchStatus", status);
        o.addProperty("type", num(m, "type"));
        o.addProperty("deviceModelCode", str(d, "model"));
        o.addProperty("deviceModelName", str(m, "name"));
        o.addProperty("deviceRoomName", roomName(c, first));
        o.addProperty("share", shared(d, viewer) ? 1 : 0);
        if (shared(d, viewer)) o.addProperty("shareUserName", str(c.one("users", "id", str(d, "ownerId")), "nickName"));
        for (String k : new String[]{"devicePic", "filePathPng", "filePathRun", "filePathRecentlyUsedClose", "filePathToBeSelected"}) o.addProperty(k, pic(c, str(d, "model")));
        o.addProperty("deviceOpenPic", pic(c, str(d, "model") + "-open"));
        o.addProperty("deviceClosePic", pic(c, str(d, "model") + "-close"));
        return o;
    }

    /**
     * Switches the user's channels on (1: running) or off (0: closed), then publishes each channel's status on
     * /APP/{deviceId}/NEWS and each affected user's running count on /APP/{userId}/NEWS.
     */
    static List<JsonObject[]> switchNodes(CloudStandIn c, JsonObject user, List<String> ids, int on) {
        List<JsonObject[]> hit = new ArrayList<>();
        for (JsonObject[] dn : nodes(c, user)) if (ids.contains(str(dn[1], "id"))) hit.add(dn);
        if (hit.isEmpty()) throw new Fail(1, "设备不存在");
        // the command goes out to each device; an offline one neither switches nor tells anything back
        hit.removeIf(dn -> num(dn[0], "onlineStatus") <= 0);
        long now = System.currentTimeMillis() / 1000;
        List<String> touched = new ArrayList<>();
        for (JsonObject[] dn : hit) {
            JsonObject n = dn[1];
            JsonObject ac = dn[0].getAsJsonObject("ac");
            int was = num(n, "switchStatus"), status = on != 1 ? CLOSE : ac != null && num(ac, "kjStatus") == 0 ? STANDBY : RUNNING;
            n.addProperty("switchStatus", status);
            if (ac != null && on != 1) ac.addProperty("kjStatus", 0);
            n.addProperty("operateTime", now);
            if (on == 1) n.addProperty("runStartTime", now); else if (was == RUNNING) n.addProperty("lastRunTime", now - num(n, "runStartTime"));
            c.publish("/APP/" + str(dn[0], "id") + "/NEWS", mqtt(1, status, str(n, "devNode")));
            // a charger drawing more than its limit raises the power alarm on the channel's topic
            if (on == 1 && num(n, "power") > num(n, "powerLimit") && n.has("powerLimit"))
                c.publish("/APP/" + str(n, "id") + "/NEWS", mqtt(5, 1, "充电功率" + str(n, "power") + "W，超过上限" + str(n, "powerLimit") + "W"));
            if (!touched.contains(str(dn[0], "id"))) touched.add(str(dn[0], "id"));
        }
        for (JsonElement e : c.table("users")) {
            JsonObject u = e.getAsJsonObject();
            for (JsonObject d : devices(c, u))
                if (touched.contains(str(d, "id"))) { c.publish("/APP/" + str(u, "id") + "/NEWS", mqtt(4, runningNum(c, u), null)); break; }
        }
        return hit;
    }

    /** An MqttData payload. */
    static JsonObject mqtt(int op, Integer val, String val1) {
        JsonObject p = new JsonObject();
        p.addProperty("msgId", java.util.UUID.randomUUID().toString());
        p.addProperty("msgOperation", op);
        p.addProperty("val", val);
        p.addProperty("val1", val1);
        p.addProperty("msgType", 0);
        p.addProperty("valType", 0);
        return p;
    }

    /** The user's room of that name, made when the user has none. */
    static JsonObject roomNamed(CloudStandIn c, String uid, String name) {
        for (JsonObject o : c.where("rooms", "userId", uid)) if (name.equals(str(o, "name"))) return o;
        JsonObject room = new JsonObject();
        room.addProperty("id", c.nextId());
        room.addProperty("userId", uid);
        room.addProperty("name", name);
        room.addProperty("sort", c.where("rooms", "userId", uid).size() + 1);
        c.table("rooms").add(room);
        return room;
    }
}
