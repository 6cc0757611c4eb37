// Stand-in for the app's cloud (stubs/server): texts and contacts, home index, banners, messages, app version, files and uploads, help, videos, feedback.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.num;
import static cloud.CloudStandIn.str;

final class Home {
    static void install(CloudStandIn c) {
        c.open("GET /api/config/getInfoByCode/{code}", r -> {
            JsonObject o = c.one("config", "code", r.s("code"));
            if (o == null) throw new Fail(1, "未找到配置 " + r.s("code"));
            return o;
        });
        c.on("GET /api/config/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.table("config")) if (str(e.getAsJsonObject(), "code").startsWith(r.s("code", ""))) a.add(e);
            return a;
        });
        c.on("GET /api/config/aliyun/getToken", r -> voiceToken(c));
        c.on("GET /api/main/index", r -> {
            JsonObject o = new JsonObject();
            String uid = str(r.user, "id");
            o.addProperty("warningNum", unread(c, "alarms", uid) + unread(c, "news", uid));
            o.addProperty("runningNum", Devices.runningNum(c, r.user));
            o.addProperty("aliVoiceToken", voiceToken(c));
            o.add("appVersionInfo", version(c, r.i("clientType", 0), r.i("clientVersion", 0)));
            o.add("bannerSet", banners(c, r.s("bannerCode", "101")));
            JsonArray scenes = new JsonArray();
            for (JsonObject s : c.where("scenes", "userId", uid)) {
                JsonObject b = new JsonObject();
                b.addProperty("id", Long.parseLong(str(s, "id")));
                b.addProperty("sort", num(s, "sort"));
                b.addProperty("name", str(s, "name"));
                scenes.add(b);
            }
            o.add("sceneSet", scenes);
            o.addProperty("usedFenceNum", c.where("fences", "userId", uid).size());
            return o;
        });
        c.on("GET /api/banner/getInfoByCode/{code}", r -> banners(c, r.s("code")));
        c.on("GET /api/app/version/newest", r -> version(c, r.i("appType", 0), r.i("versionCode", 0)));
        c.open("GET /files/{name}", r -> file(c, r.s("name")));

        c.on("GET /api/common/problem/class/page", r -> CloudStandIn.page(c.where("helpClasses", null, null), r));
        c.on("GET /api/common/problem/page", r -> CloudStandIn.page(c.where("help", "problemClassId", r.s("problemClassId")), r));
        c.on("GET /api/common/problem/info/{id}", r -> {
            JsonObject h = c.one("help", "id", r.s("id"));
            if (h == null) throw new Fail(1, "问题不存在");
            return h;
        });
        c.on("GET /api/demo/video/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : c.where("videos", null, null)) {
                JsonObject o = v.deepCopy();
                o.add("video", fileInfo(c, str(v, "video")));
                l.add(o);
            }
            return CloudStandIn.page(l, r);
        });
        c.on("POST /api/business/file/upload/file/arr", r -> upload(c, r));
        c.on("POST /api/feedback/save", r -> {
            JsonArray files = r.body.getAsJsonArray("fileIds");
            if (r.s("contentInfo", "").isBlank()) throw new Fail(1, "反馈内容不能为空");
            if (files == null || files.isEmpty() || files.size() > 3) throw new Fail(1, "请上传1-3张图片");
            for (JsonElement f : files) if (!c.files.containsKey(f.getAsString())) throw new Fail(1, "图片不存在，请重新上传");
            if (r.s("telephone", "").length() < 11) throw new Fail(1, "请填写正确的联系方式");
            JsonObject f = new JsonObject();
            f.addProperty("id", c.nextId());
            f.addProperty("userId", str(r.user, "id"));
            for (String k : new String[]{"contentInfo", "telephone", "feedbackType"}) f.addProperty(k, r.s(k));
            f.add("fileIds", files);
            f.addProperty("createTime", System.currentTimeMillis() / 1000);
            c.table("feedback").add(f);
            return true;
        });
        c.on("GET /api/feedback/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : newest(c, "feedback", r)) {
                JsonObject o = f.deepCopy();
                JsonArray infos = new JsonArray();
                for (JsonElement id : f.getAsJsonArray("fileIds")) infos.add(fileInfo(c, id.getAsString()));
                o.add("fileInfos", infos);
                o.add("feedbackUser", f.get("reply"));
                l.add(o);
            }
            return CloudStandIn.page(l, r);
        });
        c.on("GET /api/news/alarm/num", r -> unread(c, "alarms", str(r.user, "id")));
        c.on("GET /api/news/system/num", r -> unread(c, "news", str(r.user, "id")));
        c.on("GET /api/news/alarm/list", r -> CloudStandIn.page(newest(c, "alarms", r), r));
        c.on("GET /api/news/system/list", r -> CloudStandIn.page(newest(c, "news", r), r));
        c.on("GET /api/news/alarm/info/{id}", r -> mine(c, "alarms", r));
        c.on("POST /api/news/system/save/{newsId}", r -> {
            // the key is "<id>-0" for a system message, "<id>-1" for an alarm
            String[] key = r.s("newsId").split("-");
            boolean alarm = key.length > 1 && key[1].equals("1");
            r.p.put("id", key[0]);
            mine(c, alarm ? "alarms" : "news", r).addProperty(alarm ? "readStatus" : "flag", alarm ? 1 : 0);
            return true;
        });
        c.on("GET /api/news/clear/{type}", r -> {
            boolean alarm = r.i("type", 0) == 0;
            for (JsonObject m : c.where(alarm ? "alarms" : "news", "userId", str(r.user, "id"))) m.addProperty(alarm ? "readStatus" : "flag", alarm ? 1 : 0);
            return true;
        });
    }

    static String voiceToken(CloudStandIn c) { return UUID.randomUUID().toString().replace("-", ""); }

    /** Unread count: alarms with readStatus 0, system news with flag above 0. */
    static int unread(CloudStandIn c, String table, String uid) {
        int n = 0;
        for (JsonObject m : c.where(table, "userId", uid)) if (table.equals("alarms") ? num(m, "readStatus") == 0 : num(m, "flag") > 0) n++;
        return n;
    }

    private static List<JsonObject> newest(CloudStandIn c, String table, CloudStandIn.Req r) {
        List<JsonObject> l = new ArrayList<>(c.where(table, "userId", str(r.user, "id")));
        l.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        return l;
    }

    private static JsonObject mine(CloudStandIn c, String table, CloudStandIn.Req r) {
        JsonObject m = c.one(table, "id", r.s("id"));
        if (m == null || !str(r.user, "id").equals(str(m, "userId"))) throw new Fail(1, "消息不存在");
        return m;
    }

    /** Stores each file of a multipart/form-data body under a fresh name; answers their FileInfoBeans. */
    static JsonArray upload(CloudStandIn c, CloudStandIn.Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type == null ? "" : r.type);
        JsonArray out = new JsonArray();
        String body = b.find() ? new String(r.raw, StandardCharsets.ISO_8859_1) : "";
        for (String part : body.split(Pattern.quote("--" + (body.isEmpty() ? "-" : b.group(1))))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!n.find()) continue;
            String name = "upload-" + c.nextId() + (n.group(1) == null ? "" : n.group(1).toLowerCase());
            c.files.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            out.add(fileInfo(c, name));
        }
        if (out.isEmpty()) throw new Fail(1, "请选择要上传的文件");
        return out;
    }

    private static JsonArray banners(CloudStandIn c, String code) {
        JsonArray a = new JsonArray();
        for (JsonObject b : c.where("banners", "code", code)) {
            JsonObject o = b.deepCopy();
            o.add("fileInfo", fileInfo(c, str(b, "image")));
            a.add(o);
        }
        return a;
    }

    /** A FileInfoBean for a stored file name (or a full URL). */
    static JsonObject fileInfo(CloudStandIn c, String name) {
        if (name == null || name.isEmpty()) return null;
        JsonObject f = new JsonObject();
        f.addProperty("fileId", name);
        f.addProperty("filePath", name.contains("://") ? name : c.baseUrl() + "files/" + name);
        f.addProperty("fileExplainName", name.substring(name.lastIndexOf('/') + 1));
        return f;
    }

    /** The newest version for appType, with needUpdate against the caller's version and the file's URL, size and MD5. */
    private static JsonObject version(CloudStandIn c, int appType, long current) throws Exception {
        JsonObject v = c.db.getAsJsonObject("appVersion").deepCopy();
        byte[] apk = file(c, str(v, "fileName"));
        v.addProperty("needUpdate", num(v, "appType") == appType && Long.parseLong(str(v, "versionCode")) > current);
        v.addProperty("versionCode", str(v, "versionCode"));
        v.addProperty("url", c.baseUrl() + "files/" + str(v, "fileName"));
        v.addProperty("upHeSize", apk.length);
        v.addProperty("md5String", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))));
        return v;
    }

    /** An uploaded file, else one made for the name: a picture of one colour for .png, text bytes otherwise. */
    static byte[] file(CloudStandIn c, String name) throws Exception {
        byte[] f = c.files.get(name);
        if (f != null) return f;
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color col = new Color(name.hashCode() & 0xffffff);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, col.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            f = out.toByteArray();
        } else f = ("File " + name + " from the cloud stand-in.\n").repeat(2048).getBytes(StandardCharsets.UTF_8);
        c.files.put(name, f);
        return f;
    }
}
