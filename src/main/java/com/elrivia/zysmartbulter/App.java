/*
 * Sets up process-wide services when the application starts and tracks whether any activity is
 * visible. onCreate reads the first server entry and stores the singleton. It then registers
 * itself for activity callbacks and configures toasts, Glide, Retrofit, MMKV, preferences and the
 * video player, in that order. Push setup is deferred: initPushIfNeeded runs initPush once, using
 * pushState as the marker. A concurrent map holds an MQTT flag that other code sets, reads and
 * clears, and the started-activity counter posts a start_mqtt event each time the count rises from
 * 0.
 */
package com.elrivia.zysmartbulter;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushControlService;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.tencent.mmkv.MMKV;
import com.elrivia.zysmartbulter.common.Constants;
import com.elrivia.zysmartbulter.module.http.RetrofitUtil;
import com.elrivia.zysmartbulter.module.util.LiveDataBus;
import com.elrivia.zysmartbulter.util.AppLogger;
import com.elrivia.zysmartbulter.util.AppPreferences;
import com.elrivia.zysmartbulter.util.ToastUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * The ConcurrentHashMap lets the flag be set, read and removed from different threads; the
     * only key used here is mqtt_flag, stored as the Integer 1.
     */
    private final Map flagStore = new ConcurrentHashMap();
    /**
     * Number of activities currently between onStart and onStop; 0 means none is started.
     */
    private int activityCount = 0;
    /**
     * Stays null until initPush sets it to 1, and initPushIfNeeded checks exactly that.
     */
    private Integer pushState;

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static App instance;
    /**
     * Base URL taken from the first entry of the server configuration and passed to RetrofitUtil.
     */
    public String serverAddress;

    public static App getInstance() {
        return instance;
    }

    private void initImageLoader() {
        GlideBuilder defaultConfig = new GlideBuilder();
        defaultConfig.setMemoryCache(new LruResourceCache(20971520)); // 内存缓存20M
        // The disk cache location depends on storage state. When external storage is mounted, the
        // external-preferred factory is used; otherwise the cache stays in internal storage. The
        // size is the same either way.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            defaultConfig.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(this, 209715200));
        else
            defaultConfig.setDiskCache(new InternalCacheDiskCacheFactory(this, 209715200));   //磁盘缓存200M
        // Glide.init installs this builder as the global configuration, so it has to run before
        // any Glide call creates the default instance.
        Glide.init(this, defaultConfig);
    }

    private void initPush() {
        // Set before any registration work, so a later initPushIfNeeded call does not repeat setup
        // even if registration fails.
        pushState = 1;
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        PushControlService pushControlService = PushServiceFactory.getPushControlService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                AppLogger.logAll("init cloudChannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                AppLogger.logAll("init cloudChannel failed -- errorCode:" + errorCode +
                        " -- errorMessage:" + errorMessage);
                // After a failed registration, the control connection is reconnected only when it
                // is not already connected.
                if (!pushControlService.isConnected())
                    pushControlService.reconnect();
            }
        });
        pushService.setDebug(true);
        pushService.setLogLevel(2);
        //小图标
        pushService.setNotificationSmallIcon(R.mipmap.icn_launcher);
        //大图标
        pushService.setNotificationLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.mipmap.icn_launcher));
        //创建通知渠道
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // Notification channels exist only from Android 8.0 (API 26), so the channel is
            // created inside this version check; older versions post notifications without one.
            NotificationManager manager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel c = new NotificationChannel(
                    "120386", "设备信息", NotificationManager.IMPORTANCE_HIGH);
            c.setDescription("及时通知、设备状态");
            c.enableLights(true); // 开启指示灯，如果设备有的话。
            c.setLightColor(Color.RED); // 设置指示灯颜色
            c.enableVibration(true); // 开启震动
            c.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}); // 设置震动频率
            // Creating a channel whose id already exists does not add a second channel.
            manager.createNotificationChannel(c);
        }
        //注册华为推送通道
        HuaWeiRegister.register(this);
        //注册小米推送通道
        MiPushRegister.register(getApplicationContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        //注册VIVO推送通道
        VivoRegister.registerAsync(getApplicationContext());
        //注册OPPO推送通道
        OppoRegister.registerAsync(getApplicationContext(), "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET");
    }

    /**
     * Returns 1 after setMqttFlag, and 0 when the flag was never set or has been cleared.
     */
    public int getMqttFlag() {
        Object value = flagStore.get("mqtt_flag");
        if (value == null)
            return 0;
        return (int) value;
    }

    /**
     * Runs initPush on the first call only; afterwards pushState is non-null and the call does
     * nothing.
     */
    public void initPushIfNeeded() {
        if (pushState == null)
            initPush();
    }

    public void clearMqttFlag() {
        AppLogger.logAll("removeMqttInitFlag");
        flagStore.remove("mqtt_flag");
    }

    public void setMqttFlag() {
        flagStore.put("mqtt_flag", 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count of 0 here means this is the first started activity, so start_mqtt is posted once
        // per return to the foreground, not for every activity.
        if (activityCount == 0)
            LiveDataBus.getInstance().with("start_mqtt", Integer.class).postValue(0);
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Balances onActivityStarted; once it falls back to 0, the next start posts start_mqtt
        // again.
        activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    @Override
    public void onCreate() {
        // Read before super.onCreate; get(0) takes the first configured server, so the
        // configuration must hold at least one entry.
        serverAddress = (String) Constants.Companion.getServerConfig().get(0);
        super.onCreate();
        // Set before the init calls below, so code they run can already reach getInstance.
        instance = this;
        ToastUtil.init(this);
        // Registered before any activity starts, so the counter sees every start and stop from the
        // first one on.
        registerActivityLifecycleCallbacks(this);
        initImageLoader();
        // Retrofit is initialized with serverAddress, which is why that field has to be read
        // first.
        RetrofitUtil.INSTANCE.initRetrofit(serverAddress);
        MMKV.initialize(this);
        AppPreferences.getInstance(this);
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        // Configures the global video player: IjkPlayer as the engine, with logging,
        // mobile-network playback and orientation handling on, and audio focus and cutout
        // adaptation off.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(true)
                .setPlayerFactory(IjkPlayerFactory.create())
                .setPlayOnMobileNetwork(true)
                .setEnableOrientation(true)
                .setEnableAudioFocus(false)
                .setAdaptCutout(false)
                .setPlayOnMobileNetwork(true)
                .build());
    }
}
