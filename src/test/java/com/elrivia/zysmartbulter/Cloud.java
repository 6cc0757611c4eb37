package com.elrivia.zysmartbulter;

import cloud.CloudStandIn;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.net.ServerSocket;
import java.util.Properties;

/**
 * Starts the MQTT broker and the cloud stand-in on 127.0.0.1 and points the app's settings
 * (Constants.getServerConfig()) at them.
 */
public class Cloud {
    public final Server broker = new Server();
    public final CloudStandIn api;

    /** Ports kept for the whole JVM: the app's singletons (getApi(), MQTTConnector) keep the first addresses. */
    private static int port, apiPort;

    public Cloud() throws Exception {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0); ServerSocket t = new ServerSocket(0)) {
                port = s.getLocalPort();
                apiPort = t.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.mqtt.message_size", "65536");
        broker.startServer(new MemoryConfig(p));
        String mqtt = "tcp://127.0.0.1:" + port;
        api = CloudStandIn.start(apiPort, mqtt);
        System.setProperty("zysb.api.url", api.baseUrl());
        System.setProperty("zysb.mqtt.broker", mqtt);
        System.setProperty("zysb.mqtt.user", "app");
        System.setProperty("zysb.mqtt.password", "app");
    }

    /** Logs in at the stand-in as the app does and keeps the session as LoginActivity does. */
    public void logIn(String phone, String password) throws Exception {
        String body = "{\"principal\":\"PASSWORD&" + phone + "\",\"credentials\":\"" + password + "\"}";
        okhttp3.Request req = new okhttp3.Request.Builder().url(api.baseUrl() + "login?grant_type=app")
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
            String data = com.google.gson.JsonParser.parseString(res.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").toString();
            com.elrivia.zysmartbulter.net.bean.LoginBean bean =
                    new com.google.gson.Gson().fromJson(data, com.elrivia.zysmartbulter.net.bean.LoginBean.class);
            com.elrivia.zysmartbulter.util.MMKVUtil.INSTANCE.saveLoginInfo(bean);
            com.elrivia.zysmartbulter.module.http.TokenUtil.INSTANCE.saveToken(bean.getAccess_token());
        }
    }

    /** The stand-in's state, as the tests read and change it. */
    public com.google.gson.JsonObject db() throws ReflectiveOperationException {
        java.lang.reflect.Field f = CloudStandIn.class.getDeclaredField("db");
        f.setAccessible(true);
        return (com.google.gson.JsonObject) f.get(api);
    }

    /** Puts the stand-in's state back to its seed. */
    public void reset() throws Exception {
        com.google.gson.JsonObject db = db(), seed = com.google.gson.JsonParser.parseString(
                new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        synchronized (db) {
            for (String k : new java.util.ArrayList<>(db.keySet())) db.remove(k);
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : seed.entrySet()) db.add(e.getKey(), e.getValue());
        }
    }

    public void stop() {
        api.stop();
        broker.stopServer();
    }
}
