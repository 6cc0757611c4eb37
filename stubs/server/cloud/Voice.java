// Stand-in for the app's cloud (stubs/server): voice commands (the recognised text run on the user's channels, now or after a delay) and their records.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Voice {
    static final int PENDING = 0, DONE = 1, CANCELLED = 2;
    private static final Pattern VERB = Pattern.compile("打开|开启|关闭|关掉|关上");
    private static final Pattern LATER = Pattern.compile("(\\d+)(分钟|小时)后");

    static void install(CloudStandIn c) {
        Timer timer = new Timer("cloud-voice", true);
        for (JsonObject o : c.where("cmdRecords", "executeState", String.valueOf(PENDING))) schedule(c, timer, o);
        c.on("GET /api/asr/control", r -> control(c, timer, r.user, r.need("command")));
        c.on("GET /api/asr/cmd/record/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.where("cmdRecords", "userId", str(r.user, "id"))) if (num(o, "isTiming") == r.i("type", 0)) l.add(o);
            l.sort(Comparator.comparingLong((JsonObject o) -> o.get("createAt").getAsLong()).reversed());
            return CloudStandIn.page(l, r);
        });
        c.on("GET /api/asr/cmd/record/cancel", r -> {
            JsonObject o = c.one("cmdRecords", "id", r.need("id"));
            if (o == null || !str(r.user, "id").equals(str(o, "userId"))) throw new Fail(1, "指令不存在");
            if (num(o, "isTiming") == 0 || num(o, "executeState") != PENDING) throw new Fail(1, "指令已执行，无法撤回");
            o.addProperty("executeState", CANCELLED);
            return true;
        });
        c.on("GET /api/asr/cmd/record/clear", r -> {
            for (Iterator<JsonElement> it = c.table("cmdRecords").iterator(); it.hasNext(); ) {
                JsonObject o = it.next().getAsJsonObject();
                if (str(r.user, "id").equals(str(o, "userId")) && num(o, "isTiming") == r.i("type", 0)) it.remove();
            }
            return true;
        });
    }

    /** Runs a command such as "打开客厅吊灯" or "10分钟后关闭所有设备"; the answer is what the app speaks. */
    private static String control(CloudStandIn c, Timer timer, JsonObject user, String cmd) {
        Matcher verb = VERB.matcher(cmd);
        if (!verb.find()) return "抱歉，我没有听懂：" + cmd;
        int on = verb.group().startsWith("关") ? 0 : 1;
        boolean all = cmd.contains("所有") || cmd.contains("全部"), anyRoom = false;
        for (JsonObject room : c.where("rooms", null, null)) anyRoom |= cmd.contains(str(room, "name"));
        JsonArray ids = new JsonArray();
        StringJoiner names = new StringJoiner("、");
        for (JsonObject[] dn : Devices.nodes(c, user)) {
            JsonObject room = c.one("rooms", "id", str(dn[1], "roomId"));
            String roomName = room == null ? "" : str(room, "name");
            boolean roomFits = !anyRoom || !roomName.isEmpty() && cmd.contains(roomName);
            if (cmd.contains(str(dn[0], "deviceName")) || (all || cmd.contains(str(dn[1], "presetElecName"))) && roomFits) {
                ids.add(str(dn[1], "id"));
                names.add(roomName + str(dn[1], "presetElecName"));
            }
        }
        if (ids.isEmpty()) return "抱歉，没有找到要" + verb.group() + "的设备";
        Matcher later = LATER.matcher(cmd);
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.nextId());
        o.addProperty("userId", str(user, "id"));
        o.addProperty("cmdStr", cmd);
        o.addProperty("createAt", now);
        o.add("nodeIds", ids);
        o.addProperty("switchStatus", on);
        if (later.find()) {
            int n = Integer.parseInt(later.group(1));
            o.addProperty("isTiming", 1);
            o.addProperty("timingAt", now + n * (later.group(2).equals("小时") ? 3600L : 60L));
            o.addProperty("executeState", PENDING);
            c.table("cmdRecords").add(o);
            schedule(c, timer, o);
            return "好的，" + later.group() + "为您" + verb.group() + names;
        }
        try {
            run(c, user, o);
        } catch (Fail f) {
            return f.getMessage();
        }
        o.addProperty("isTiming", 0);
        o.addProperty("timingAt", 0);
        c.table("cmdRecords").add(o);
        return "好的，已为您" + verb.group() + names;
    }

    private static void run(CloudStandIn c, JsonObject user, JsonObject o) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("nodeIds")) ids.add(e.getAsString());
        o.addProperty("executeState", DONE);
        Devices.switchNodes(c, user, ids, num(o, "switchStatus"));
    }

    /** A timed command runs at its timingAt unless it was cancelled or cleared by then. */
    private static void schedule(CloudStandIn c, Timer timer, JsonObject o) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (c.db) {
                    if (num(o, "executeState") != PENDING || !c.table("cmdRecords").contains(o)) return;
                    try {
                        Voice.run(c, c.one("users", "id", str(o, "userId")), o);
                    } catch (Fail f) {
                        System.out.println("[cloud] timed voice command " + str(o, "id") + ": " + f.getMessage());
                    }
                }
            }
        }, new Date(o.get("timingAt").getAsLong() * 1000));
    }
}
