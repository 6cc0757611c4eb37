// Stand-in for the app's cloud (stubs/server): adding a device by its code, the preset rooms and appliances, and assigning an appliance to each channel.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Binding {
    static void install(CloudStandIn c) {
        c.on("GET /api/device/scan/info/{deviceCode}", r -> {
            JsonObject d = c.one("devices", "deviceCode", r.s("deviceCode"));
            if (d == null) throw new Fail(1, "无效的设备二维码");
            String owner = str(d, "ownerId");
            if (owner != null && !owner.equals(str(r.user, "id"))) throw new Fail(1, "该设备已被其他用户绑定");
            JsonObject o = base(c, d);
            o.addProperty("name", str(d, "deviceName"));
            o.addProperty("boundState", owner == null ? 0 : 1);
            return o;
        });
        c.on("POST /api/device/bind", r -> {
            JsonObject d = c.one("devices", "id", r.need("deviceId"));
            if (d == null) throw new Fail(1, "设备不存在");
            if (str(d, "ownerId") != null) throw new Fail(1, str(d, "ownerId").equals(str(r.user, "id")) ? "设备已绑定" : "该设备已被其他用户绑定");
            d.addProperty("ownerId", str(r.user, "id"));
            for (JsonElement n : d.getAsJsonArray("nodes"))
                if (n.getAsJsonObject().has("presetRoomId")) place(c, r.user, n.getAsJsonObject(), str(n.getAsJsonObject(), "presetRoomId"));
            return true;
        });
        c.on("GET /api/device/info/{deviceId}", r -> {
            JsonObject d = mine(c, r.user, r.s("deviceId"));
            JsonObject o = base(c, d);
            o.addProperty("deviceId", str(d, "id"));
            o.addProperty("deviceName", str(d, "deviceName"));
            o.addProperty("onlineStatus", num(d, "onlineStatus"));
            JsonArray elecs = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("nodes")) {
                JsonObject n = e.getAsJsonObject(), a = new JsonObject();
                if (!n.has("presetElecId")) continue;
                a.addProperty("id", str(n, "id"));
                a.addProperty("deviceId", str(d, "id"));
                a.addProperty("elecId", str(n, "presetElecId"));
                a.addProperty("name", str(n, "presetElecName"));
                a.addProperty("presetRoomId", str(n, "presetRoomId"));
                a.addProperty("sort", num(n, "devNode"));
                a.addProperty("switchStatus", num(n, "switchStatus"));
                a.addProperty("filePathToBeSelected", c.baseUrl() + "files/elec-" + str(n, "presetElecId") + "-select.png");
                elecs.add(a);
            }
            o.add("electricAppliances", elecs);
            return o;
        });
        c.on("GET /api/preset/room/list", r -> c.table("presetRooms"));
        c.on("GET /api/preset/electric/appliance/page", r -> {
            JsonObject m = c.one("models", "code", r.s("deviceModelId"));
            boolean ir = m != null && num(m, "ir") == 1;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : c.where("appliances", "presetRoomId", r.need("presetRoomId")))
                for (JsonElement t : a.getAsJsonArray("types"))
                    if (t.getAsInt() == r.i("type", 0) && (num(a, "isAir") == 1) == ir) l.add(type(c, a));
            return CloudStandIn.page(l, r);
        });
        c.on("POST /api/device/reselect", r -> {
            JsonObject d = mine(c, r.user, r.need("deviceId"));
            if (str(d, "ownerId") == null) throw new Fail(1, "设备未绑定");
            JsonArray list = r.body.getAsJsonArray("electricApplianceList");
            for (JsonElement e : list) {
                JsonObject a = e.getAsJsonObject(), pre = c.one("appliances", "id", str(a, "elecId"));
                if (pre == null) throw new Fail(1, "请选择电器");
                for (JsonElement n : d.getAsJsonArray("nodes")) {
                    JsonObject node = n.getAsJsonObject();
                    if (!str(node, "devNode").equals(str(a, "devNode"))) continue;
                    node.addProperty("presetElecId", str(pre, "id"));
                    node.addProperty("presetElecName", str(pre, "name"));
                    place(c, r.user, node, str(pre, "presetRoomId"));
                }
            }
            return true;
        });
    }

    /** The device with this id, if it is the user's or not bound yet. */
    private static JsonObject mine(CloudStandIn c, JsonObject user, String id) {
        JsonObject d = c.one("devices", "id", id);
        if (d == null || str(d, "ownerId") != null && !str(d, "ownerId").equals(str(user, "id"))) throw new Fail(1, "设备不存在");
        return d;
    }

    /** The fields a DeviceBean and a DeviceDetailBean share. */
    private static JsonObject base(CloudStandIn c, JsonObject d) {
        JsonObject o = new JsonObject(), m = c.one("models", "code", str(d, "model"));
        o.addProperty("id", str(d, "id"));
        o.addProperty("deviceCode", str(d, "deviceCode"));
        o.addProperty("deviceModelCode", str(d, "model"));
        o.addProperty("deviceModelId", str(d, "model"));
        o.addProperty("deviceModelName", str(m, "name"));
        o.addProperty("type", num(m, "type"));
        o.addProperty("isAir", num(m, "ir"));
        JsonArray pics = new JsonArray();
        int count = d.getAsJsonArray("nodes").size();
        o.addProperty("switchNum", count);
        for (int i = 1; i <= count; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("filePath", c.baseUrl() + "files/" + str(d, "model") + "-node" + i + ".png");
            p.addProperty("sort", i);
            pics.add(p);
        }
        o.add("nodeFileInfoList", pics);
        return o;
    }

    /** A preset appliance as DeviceTypeBean. */
    private static JsonObject type(CloudStandIn c, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "presetRoomId"}) o.add(k, a.get(k));
        o.addProperty("isAir", num(a, "isAir"));
        for (String k : new String[]{"Png", "ToBeSelected", "Open", "Close", "Run", "RecentlyUsedClose"}) {
            JsonObject f = new JsonObject();
            f.addProperty("filePath", c.baseUrl() + "files/elec-" + str(a, "id") + "-" + k.toLowerCase() + ".png");
            o.add("fileInfo" + k, f);
        }
        return o;
    }

    /** Puts the channel in the user's room named as the preset room, making that room when the user has none. */
    private static void place(CloudStandIn c, JsonObject user, JsonObject node, String presetRoomId) {
        JsonObject room = Devices.roomNamed(c, str(user, "id"), str(c.one("presetRooms", "id", presetRoomId), "name"));
        node.addProperty("presetRoomId", presetRoomId);
        node.addProperty("roomId", str(room, "id"));
    }
}
