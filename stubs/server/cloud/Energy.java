// Stand-in for the app's cloud (stubs/server): energy statistics of the user's channels, computed hour by hour from each model's rated watts and a use pattern drawn from the channel and the hour.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.Req;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Energy {
    static void install(CloudStandIn c) {
        c.on("GET /api/statis/user/energy", r -> periods(c, Devices.nodes(c, r.user), r));
        c.on("GET /api/statis/node/energy", r -> periods(c, List.<JsonObject[]>of(Devices.node(c, r.user, r.need("nodeId"))), r));
        c.on("GET /api/statis/user/energy/detail", r -> {
            boolean day = type(r) == 0;
            LocalDateTime from, to;
            try {
                if (day) { from = LocalDate.parse(r.need("datestamp")).atStartOfDay(); to = from.plusDays(1); }
                else { from = YearMonth.parse(r.need("datestamp")).atDay(1).atStartOfDay(); to = from.plusMonths(1); }
            } catch (DateTimeParseException e) { throw new Fail(1, "日期格式不正确"); }
            JsonArray a = new JsonArray();
            for (JsonObject[] dn : Devices.nodes(c, r.user)) {
                JsonObject o = new JsonObject(), room = c.one("rooms", "id", str(dn[1], "roomId"));
                o.addProperty("roomName", room == null ? "" : str(room, "name"));
                o.addProperty("applianceName", str(dn[1], "presetElecName"));
                o.addProperty("deviceName", str(dn[0], "deviceName"));
                o.addProperty("isShare", Devices.shared(dn[0], r.user) ? 1 : 0);
                o.addProperty("energyVal", round(kwh(c, List.<JsonObject[]>of(dn), from, to)));
                a.add(o);
            }
            return a;
        });
        c.on("GET /api/statis/node/energy/rt", r -> {
            JsonObject[] dn = Devices.node(c, r.user, r.need("nodeId"));
            JsonArray a = new JsonArray();
            if (num(dn[0], "onlineStatus") <= 0) return a;
            boolean on = num(dn[1], "switchStatus") == Devices.RUNNING;
            LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
            for (int i = 11; i >= 0; i--) {
                LocalDateTime t = now.minusMinutes(5L * i);
                double volt = 215 + 10 * draw(str(dn[1], "id"), t.toString() + "V");
                double watt = on ? watts(c, dn[0]) * (0.8 + 0.2 * draw(str(dn[1], "id"), t.toString())) : 0;
                JsonObject o = new JsonObject();
                o.addProperty("label", t.format(DateTimeFormatter.ofPattern("HH:mm")));
                o.addProperty("timeStamp", t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                o.addProperty("energyVal", round(watt / 1000 / 12));
                o.addProperty("extraVal0", round(watt / volt));
                o.addProperty("extraVal1", round(watt));
                o.addProperty("extraVal2", round(volt));
                a.add(o);
            }
            return a;
        });
    }

    private static int type(Req r) {
        int t = r.i("type", 0);
        if (t != 0 && t != 1) throw new Fail(1, "统计类型不正确");
        return t;
    }

    /**
     * Type 0: the 7 days ending index weeks before today, each with its hours; type 1: the 12 months ending index
     * years before this month, each with its days. energyVal holds the own channels' kWh, extraVal0 the shared ones'.
     */
    private static JsonArray periods(CloudStandIn c, List<JsonObject[]> nodes, Req r) {
        boolean week = type(r) == 0;
        int index = r.i("index", 0);
        if (index < 0) throw new Fail(1, "没有更晚的数据");
        List<JsonObject[]> own = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject[] dn : nodes) (Devices.shared(dn[0], r.user) ? other : own).add(dn);
        JsonArray a = new JsonArray();
        for (int i = week ? 6 : 11; i >= 0; i--) {
            LocalDateTime from = week ? LocalDate.now().minusDays(7L * index + i).atStartOfDay() : YearMonth.now().minusMonths(12L * index + i).atDay(1).atStartOfDay();
            LocalDateTime to = week ? from.plusDays(1) : from.plusMonths(1);
            JsonObject o = bean(from, week ? "MM-dd" : "M月");
            o.addProperty("energyVal", round(kwh(c, own, from, to)));
            o.addProperty("extraVal0", round(kwh(c, other, from, to)));
            JsonArray detail = new JsonArray();
            for (LocalDateTime t = from; t.isBefore(to) && t.isBefore(LocalDateTime.now()); t = week ? t.plusHours(1) : t.plusDays(1)) {
                JsonObject d = bean(t, week ? "HH:00" : "d日");
                d.addProperty("energyVal", round(kwh(c, nodes, t, week ? t.plusHours(1) : t.plusDays(1))));
                detail.add(d);
            }
            o.add("detailSet", detail);
            a.add(o);
        }
        return a;
    }

    private static JsonObject bean(LocalDateTime t, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("label", t.format(DateTimeFormatter.ofPattern(label)));
        o.addProperty("timeStamp", t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return o;
    }

    /** kWh the channels used from one hour to another (up to now): rated watts times each hour's share of use. */
    private static double kwh(CloudStandIn c, List<JsonObject[]> nodes, LocalDateTime from, LocalDateTime to) {
        double sum = 0;
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject[] dn : nodes)
            for (LocalDateTime t = from; t.isBefore(to) && t.isBefore(now); t = t.plusHours(1)) {
                double use = draw(str(dn[1], "id"), t.toString());
                if (use > 0.55) sum += watts(c, dn[0]) / 1000.0 * (use - 0.55) / 0.45;
            }
        return sum;
    }

    private static int watts(CloudStandIn c, JsonObject device) { return num(c.one("models", "code", str(device, "model")), "watts"); }

    /** A number in [0, 1) that depends only on the channel and the moment. */
    private static double draw(String nodeId, String moment) {
        long z = (nodeId + "@" + moment).hashCode() * 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return ((z ^ (z >>> 31)) >>> 11) / (double) (1L << 53);
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }
}
