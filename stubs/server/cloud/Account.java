// Stand-in for the app's cloud (stubs/server): accounts: login by password, SMS code or third party, register, reset, logout, user info and its edits, password and phone changes, third-party binding, removal requests.
package cloud;

import com.google.gson.JsonObject;

import static cloud.CloudStandIn.Fail;
import static cloud.CloudStandIn.str;

final class Account {
    private static final String[] THIRD = {"qq", "", "", "wechat", "alipay"};

    static void install(CloudStandIn c) {
        c.open("POST /login", r -> login(c, r));
        c.open("GET /api/login/send/login/code", r -> c.sendCode(r.s("mobile"), "login", true));
        c.open("GET /api/login/send/register/code", r -> c.sendCode(r.s("mobile"), "register", false));
        c.open("GET /api/login/send/forget/password/code", r -> c.sendCode(r.s("mobile"), "forget", true));
        c.open("GET /api/login/send/bd/code", r -> c.sendCode(r.s("mobile"), "bd", null));
        c.open("POST /api/login/register", r -> {
            String phone = r.need("mobile");
            c.checkCode(phone, "register", r.s("code"));
            if (c.one("users", "phone", phone) != null) throw new Fail(1, "该手机号已注册");
            newUser(c, phone, password(r.need("loginPassword")), "用户" + phone.substring(7), null);
            return true;
        });
        c.open("POST /api/login/forget/password", r -> {
            JsonObject u = known(c, r.need("mobile"));
            c.checkCode(r.s("mobile"), "forget", r.s("code"));
            u.addProperty("password", password(r.need("loginPassword")));
            return true;
        });
        c.open("POST /api/login/bd", r -> {
            String phone = r.need("phone"), openid = r.need("openid");
            c.checkCode(phone, "bd", r.s("code"));
            JsonObject u = c.one("users", "phone", phone);
            if (u == null) u = newUser(c, phone, "", r.s("nickName", "用户" + phone.substring(7)), r.s("imageUrl"));
            u.getAsJsonObject("third").addProperty(THIRD[r.i("type", 3)], openid);
            return openid;
        });
        c.on("GET /api/user/account/logout", r -> c.tokens.remove(r.token) != null);
        c.on("GET /api/user/third/bind", r -> {
            JsonObject o = new JsonObject(), t = r.user.getAsJsonObject("third");
            for (String k : new String[]{"alipay", "qq", "wechat"}) o.addProperty(k, t.has(k));
            return o;
        });
        c.on("POST /api/user/editPassword", r -> {
            if (!str(r.user, "password").equals(r.s("oldPassword"))) throw new Fail(1, "原密码错误");
            r.user.addProperty("password", password(r.need("password")));
            return true;
        });
        c.on("GET /api/user/send/edit/password/code", r -> c.sendCode(str(r.user, "phone"), "editpwd", null));
        c.on("GET /api/user/check/password/code", r -> verify(c, r, "editpwd"));
        c.on("POST /api/user/edit/password/{password}", r -> {
            verified(r, "editpwd");
            r.user.addProperty("password", password(r.need("password")));
            return true;
        });
        c.on("GET /api/user/send/mobile/code", r -> c.sendCode(str(r.user, "phone"), "mobile", null));
        c.on("GET /api/user/check/mobile/code", r -> verify(c, r, "mobile"));
        c.on("GET /api/user/send/mobile/bind/code", r -> c.sendCode(r.s("mobile"), "newmobile", false));
        c.on("POST /api/user/mobile/bind", r -> {
            String phone = r.need("mobile");
            if (!"mobile".equals(str(r.user, "verified"))) throw new Fail(1, "请先验证原手机号");
            c.checkCode(phone, "newmobile", r.s("code"));
            if (c.one("users", "phone", phone) != null) throw new Fail(1, "该手机号已注册");
            verified(r, "mobile");
            r.user.addProperty("phone", phone);
            return true;
        });
        c.on("POST /api/user/third/bind", r -> {
            r.user.getAsJsonObject("third").addProperty(THIRD[r.i("type", 3)], r.need("openid"));
            return true;
        });
        c.on("POST /api/user/third/del/bind/{account}", r -> r.user.getAsJsonObject("third").remove(r.s("account")) != null);
        c.on("POST /api/user/logout/status", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("sumbit", r.user.has("removal"));
            o.addProperty("reason", str(r.user, "removal"));
            return o;
        });
        c.on("GET /api/user/send/logout/code", r -> c.sendCode(str(r.user, "phone"), "logout", null));
        c.on("POST /api/user/logout", r -> {
            c.checkCode(str(r.user, "phone"), "logout", r.s("code"));
            r.user.addProperty("removal", r.need("remarks"));
            return true;
        });
        c.on("POST /api/business/file/upload/file", r -> Home.upload(c, r).get(0));
        c.on("POST /api/user/editInfo", r -> {
            if (!str(r.user, "id").equals(r.s("userId"))) throw new Fail(1, "无权修改该用户");
            for (String k : new String[]{"nickName", "sex", "birthDate"}) if (r.s(k) != null) r.user.addProperty(k, r.s(k));
            String file = r.s("fileId");
            if (file != null && !c.files.containsKey(file)) throw new Fail(1, "文件不存在");
            if (file != null) r.user.addProperty("avatar", file);
            return true;
        });
        c.on("GET /api/user/userInfo", r -> {
            JsonObject u = r.user, o = new JsonObject(), f = Home.fileInfo(c, str(u, "avatar"));
            String phone = str(u, "phone");
            for (String k : new String[]{"nickName", "sex", "birthDate"}) o.addProperty(k, str(u, k));
            o.addProperty("userId", str(u, "id"));
            o.addProperty("userMobileDense", phone.substring(0, 3) + "****" + phone.substring(7));
            o.addProperty("aliyunToken", Home.voiceToken(c));
            o.add("filePath", f == null ? new JsonObject() : f);
            return o;
        });
    }

    private static Object login(CloudStandIn c, CloudStandIn.Req r) {
        String[] pc = r.need("principal").split("&", 2);
        String v = pc.length > 1 ? pc[1] : "", cred = r.s("credentials", "");
        JsonObject u;
        switch (pc[0]) {
            case "PASSWORD" -> {
                u = known(c, v);
                if (str(u, "password").isEmpty() || !str(u, "password").equals(cred)) throw new Fail(1, "账号或密码错误");
            }
            case "SMS" -> {
                u = known(c, v);
                c.checkCode(v, "login", cred);
            }
            case "QQ", "WXAPP", "ALIPAY" -> {
                int type = pc[0].equals("QQ") ? 0 : pc[0].equals("WXAPP") ? 3 : 4;
                String openid = v.isEmpty() ? cred : "alipay-" + v;
                u = null;
                for (var e : c.table("users")) if (openid.equals(str(e.getAsJsonObject().getAsJsonObject("third"), THIRD[type]))) u = e.getAsJsonObject();
                if (u == null) {
                    JsonObject d = new JsonObject();
                    d.addProperty("code", type == 0 ? 13 : type == 3 ? 12 : 14);
                    d.addProperty("openid", openid);
                    d.addProperty("type", type);
                    d.addProperty("nickName", "");
                    d.addProperty("imageUrl", "");
                    throw new Fail(d.get("code").getAsInt(), "该账号尚未绑定手机号", d);
                }
            }
            default -> throw new Fail(1, "不支持的登录方式");
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", c.issueToken(u));
        o.addProperty("expires_in", c.tokenSeconds());
        o.addProperty("refresh_token", c.issueToken(u));
        o.addProperty("token_type", "bearer");
        o.addProperty("userId", str(u, "id"));
        o.addProperty("setPassword", !str(u, "password").isEmpty());
        o.addProperty("competitionArea", false);
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("userMobile", str(u, "phone"));
        return o;
    }

    /** Checks the code sent to the user's own phone and remembers that the phone was verified for purpose. */
    private static boolean verify(CloudStandIn c, CloudStandIn.Req r, String purpose) {
        c.checkCode(str(r.user, "phone"), purpose, r.s("code"));
        r.user.addProperty("verified", purpose);
        return true;
    }

    /** Uses up the verification that the step before made. */
    private static void verified(CloudStandIn.Req r, String purpose) {
        if (!purpose.equals(str(r.user, "verified"))) throw new Fail(1, "请先验证手机号");
        r.user.remove("verified");
    }

    private static JsonObject known(CloudStandIn c, String phone) {
        JsonObject u = c.one("users", "phone", phone);
        if (u == null) throw new Fail(1, "该手机号未注册");
        return u;
    }

    private static String password(String p) {
        if (p.length() < 6 || p.length() > 20) throw new Fail(1, "密码需为6-20位");
        return p;
    }

    private static JsonObject newUser(CloudStandIn c, String phone, String password, String nick, String avatar) {
        JsonObject u = new JsonObject();
        u.addProperty("id", c.nextId());
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nickName", nick);
        u.addProperty("sex", "M");
        u.addProperty("birthDate", "");
        u.addProperty("avatar", avatar);
        u.add("third", new JsonObject());
        c.table("users").add(u);
        return u;
    }
}
