// Stand-in for the app's cloud (stubs/server): pairing an AC socket with its air conditioner's remote, by learning the remote's code or by a brand's models, with the socket's events on /AIR/{id}/NEWS.
package cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Remote {
    /** MqttRemoteData msgOperation: the socket entered match mode; the socket learned a code. */
    static final int ENTERED = 0, LEARNED = 1;

    static void install(CloudStandIn c) {
        Timer timer = new Timer("cloud-remote", true);
        c.on("GET /api/air/status/open/status", r -> num(node(socket(c, r)), "switchStatus") == Devices.CLOSE ? 0 : 1);
        c.on("POST /api/air/status/open/switch", r -> {
            Devices.switchNodes(c, r.user, List.of(str(node(socket(c, r)), "id")), r.i("switchStatus", 1));
            return true;
        });
        c.on("POST /api/air/status/remote/pair", r -> {
            JsonObject d = socket(c, r);
            int session = num(d, "pairSession") + 1;
            d.addProperty("pairSession", session);
            d.remove("learnedCode");
            // The socket answers a moment later that it is in match mode. No one can press the original remote's
            // power key at a socket here, so the stand-in plays it 3 s later and the socket reports the learned code.
            later(c, timer, 500, d, session, ENTERED, "");
            later(c, timer, 3500, d, session, LEARNED, String.format("%08X", c.rnd.nextInt()));
            return true;
        });
        c.on("POST /api/air/status/remote/confirm", r -> {
            JsonObject d = socket(c, r);
            if (!r.need("code").equals(str(d, "learnedCode"))) throw new Fail(1, "遥控码无效，请重新匹配");
            paired(d, r.need("code"));
            return true;
        });
        c.on("GET /api/air/brand/list", r -> c.table("airBrands"));
        c.on("GET /api/air/brand/model/list", r -> {
            JsonObject brand = c.one("airBrands", "id", r.need("airBrandId"));
            if (brand == null) throw new Fail(1, "品牌不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : c.where("airModels", "airBrandId", str(brand, "id"))) {
                JsonObject o = m.deepCopy();
                o.addProperty("airBrandName", str(brand, "name"));
                o.addProperty("status", 1);
                o.add("fileInfo", Home.fileInfo(c, "air-model-" + str(m, "id") + ".png"));
                l.add(o);
            }
            return l;
        });
        // The socket sends the model's test code (cool, 26 °C, medium fan); the user tells whether the AC reacted.
        c.on("POST /api/air/status/brand/control", r -> {
            socket(c, r).addProperty("triedCode", str(model(c, r), "code"));
            return true;
        });
        c.on("POST /api/air/status/brand/confirm", r -> {
            JsonObject d = socket(c, r), m = model(c, r);
            if (!str(m, "code").equals(str(d, "triedCode"))) throw new Fail(1, "请先发送该型号的测试码");
            paired(d, str(m, "code"));
            return true;
        });
    }

    /** The user's online IR socket named by deviceId. */
    private static JsonObject socket(CloudStandIn c, CloudStandIn.Req r) {
        JsonObject d = Devices.device(c, r.user, r.need("deviceId"));
        if (num(c.one("models", "code", str(d, "model")), "ir") != 1) throw new Fail(1, "该设备不支持遥控匹配");
        if (num(d, "onlineStatus") <= 0) throw new Fail(1, str(d, "deviceName") + "已离线，无法控制");
        return d;
    }

    private static JsonObject node(JsonObject d) { return d.getAsJsonArray("nodes").get(0).getAsJsonObject(); }

    private static JsonObject model(CloudStandIn c, CloudStandIn.Req r) {
        JsonObject m = c.one("airModels", "id", r.need("airBrandModelId"));
        if (m == null) throw new Fail(1, "型号不存在");
        return m;
    }

    /** The socket keeps code as its AC's remote; the AC is on as the test code left it (cool, 26 °C, medium fan, light on). */
    private static void paired(JsonObject d, String code) {
        JsonObject ac = new JsonObject();
        ac.addProperty("deviceId", str(d, "id"));
        ac.addProperty("nodeId", str(node(d), "id"));
        int[] v = {0, 1, 2, 0, 0, 1, 1, 26};
        String[] k = {"aj", "dgStatus", "fs", "fxStatus", "sfStatus", "kjStatus", "ms", "wd"};
        for (int i = 0; i < k.length; i++) ac.addProperty(k[i], v[i]);
        ac.addProperty("code", code);
        d.add("ac", ac);
        d.remove("learnedCode");
        d.remove("triedCode");
    }

    /** After ms, the socket's event, unless a newer pairing has begun since. */
    private static void later(CloudStandIn c, Timer timer, long ms, JsonObject d, int session, int op, String code) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (c.db) {
                    if (num(d, "pairSession") != session) return;
                    if (op == LEARNED) d.addProperty("learnedCode", code);
                    JsonObject p = new JsonObject();
                    p.addProperty("code", code);
                    p.addProperty("msgOperation", op);
                    p.addProperty("status", 1);
                    c.publish("/AIR/" + str(d, "id") + "/NEWS", p);
                }
            }
        }, ms);
    }
}
