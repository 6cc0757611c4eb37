// Stand-in for the app's cloud (stubs/server): device timing tasks (timingType 0) and countdowns (1), carried out on time.
package cloud;

import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.Req;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Timings {
    static final String[] FIELDS = {"isOpen", "isRepeat", "taskRepeat", "mode", "temperature", "airSpeed", "airSweepUD", "airSweepLR"};

    static void install(CloudStandIn c) {
        c.on("GET /api/device/timing/list/{deviceId}/{nodeId}/{timingType}", r -> {
            node(c, r.user, r.s("deviceId"), r.s("nodeId"));
            int type = r.i("timingType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : c.where("timings", "nodeId", r.s("nodeId"))) if (type == 0 || num(t, "timingType") == type) l.add(show(t));
            return l;
        });
        c.on("POST /api/device/saveOrUpdate/timing", r -> {
            node(c, r.user, r.s("deviceId"), r.s("nodeId"));
            JsonObject t = r.i("id", 0) == 0 ? new JsonObject() : mine(c, r);
            if (!t.has("id")) {
                t.addProperty("id", Long.parseLong(c.nextId()));
                t.addProperty("userId", str(r.user, "id"));
                t.addProperty("deviceId", r.i("deviceId", 0));
                t.addProperty("nodeId", r.i("nodeId", 0));
                c.table("timings").add(t);
            }
            t.addProperty("timingType", r.i("timingType", 0));
            if (num(t, "timingType") == 1) {
                if (r.i("countdown", 0) <= 0) throw new Fail(1, "请设置倒计时时长");
                t.addProperty("isOpen", 0);
                t.addProperty("countdown", r.i("countdown", 0));
            } else {
                String time = r.s("taskTime", "");
                if (!time.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d")) throw new Fail(1, "时间格式不正确");
                if (r.i("isRepeat", 0) > 0 && r.i("taskRepeat", 0) <= 0) throw new Fail(1, "请选择重复日期");
                for (String k : FIELDS) t.add(k, r.body.get(k));
                t.addProperty("taskTime", time);
                next(t, System.currentTimeMillis());
            }
            run(t, 1);
            return show(t);
        });
        c.on("GET /api/device/startOrStop/timing/{id}/{state}", r -> {
            JsonObject t = mine(c, r);
            if (num(t, "timingType") == 1 && r.i("state", 0) == 0 && num(t, "isWorking") > 0)
                t.addProperty("countdown", Math.max(0, (int) ((due(t) - System.currentTimeMillis()) / 1000)));
            if (r.i("state", 0) > 0 && num(t, "timingType") == 1 && num(t, "countdown") <= 0) throw new Fail(1, "倒计时已结束");
            run(t, r.i("state", 0));
            return true;
        });
        c.on("GET /api/device/del/timing/{id}", r -> c.table("timings").remove(mine(c, r)));
        every(c, (cs, now) -> {
            for (JsonObject t : new ArrayList<>(cs.where("timings", null, null))) {
                if (num(t, "isWorking") <= 0 || due(t) > now) continue;
                if (num(t, "timingType") == 1 || num(t, "isRepeat") <= 0) t.addProperty("isWorking", 0);
                if (num(t, "timingType") == 1) t.addProperty("countdown", 0);
                else next(t, due(t) + 1000);
                try {
                    Devices.switchNodes(cs, cs.one("users", "id", str(t, "userId")), List.of(str(t, "nodeId")), num(t, "isOpen"));
                } catch (Fail f) {
                    System.out.println("[cloud] timing " + str(t, "id") + ": " + f.getMessage());
                }
            }
        });
    }

    /** Runs fn(c, time in ms) each second under the state's lock, until the stand-in is gone. */
    static void every(CloudStandIn c, BiConsumer<CloudStandIn, Long> fn) {
        WeakReference<CloudStandIn> ref = new WeakReference<>(c);
        ScheduledExecutorService s = Executors.newSingleThreadScheduledExecutor(x -> { Thread t = new Thread(x, "cloud-clock"); t.setDaemon(true); return t; });
        s.scheduleAtFixedRate(() -> {
            CloudStandIn cs = ref.get();
            if (cs == null) { s.shutdown(); return; }
            synchronized (cs.db) { fn.accept(cs, System.currentTimeMillis()); }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** The user's channel nodeId of device deviceId, else refused. */
    static JsonObject node(CloudStandIn c, JsonObject user, String deviceId, String nodeId) {
        for (JsonObject[] dn : Devices.nodes(c, user)) if (str(dn[0], "id").equals(deviceId) && str(dn[1], "id").equals(nodeId)) return dn[1];
        throw new Fail(1, "设备不存在");
    }

    private static JsonObject mine(CloudStandIn c, Req r) {
        JsonObject t = c.one("timings", "id", r.s("id"));
        if (t == null || !str(r.user, "id").equals(str(t, "userId"))) throw new Fail(1, "定时任务不存在");
        return t;
    }

    /** Starts (1) or stops (0) a task: a countdown then ends its countdown seconds from now, a timing at its next time. */
    private static void run(JsonObject t, int on) {
        long now = System.currentTimeMillis();
        if (on > 0 && num(t, "timingType") == 1) at(t, now + 1000L * num(t, "countdown"));
        else if (on > 0 && num(t, "isRepeat") > 0) next(t, now);
        else if (on > 0 && due(t) <= now) throw new Fail(1, "任务已过期");
        t.addProperty("isWorking", on > 0 ? 1 : 0);
    }

    /** Sets taskDate to the first day from `from` on which taskTime is still ahead (and, repeating, is a chosen weekday). */
    static void next(JsonObject t, long from) {
        LocalDateTime f = LocalDateTime.ofInstant(Instant.ofEpochMilli(from), ZoneId.systemDefault());
        LocalTime time = LocalTime.parse(str(t, "taskTime"));
        for (LocalDate d = f.toLocalDate(); ; d = d.plusDays(1)) {
            boolean day = num(t, "isRepeat") <= 0 || (num(t, "taskRepeat") & 1 << d.getDayOfWeek().getValue() - 1) != 0;
            if (day && !d.atTime(time).isBefore(f)) { at(t, d.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()); return; }
        }
    }

    static void at(JsonObject t, long ms) {
        LocalDateTime d = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault());
        t.addProperty("taskDate", d.toLocalDate().toString());
        t.addProperty("taskTime", d.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
    }

    static long due(JsonObject t) {
        if (!t.has("taskDate")) next(t, System.currentTimeMillis());
        return LocalDateTime.parse(str(t, "taskDate") + "T" + str(t, "taskTime")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A task as DeviceTimingBean. */
    private static JsonObject show(JsonObject t) {
        if (num(t, "timingType") == 0 && !t.has("taskDate")) next(t, System.currentTimeMillis());
        return t;
    }
}
