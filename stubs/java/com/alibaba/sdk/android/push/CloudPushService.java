// Stand-in for Aliyun push (stubs/): the push channel; with no push account here registration fails as the SDK does without an appKey or reachable cloud, so there is no device id.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CloudPushService {
    private String deviceId;
    int smallIcon;
    Bitmap largeIcon;

    public void register(Context context, CommonCallback callback) {
        String appKey = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) appKey = meta.getString("com.alibaba.app.appkey");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String code = appKey == null ? "10202" : "10109";
        String message = appKey == null ? "invalid appKey" : "network connection failed";
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(code, message));
    }

    public void setDebug(boolean debug) {
    }

    public void setLogLevel(int level) {
    }

    public void setNotificationSmallIcon(int icon) {
        smallIcon = icon;
    }

    public void setNotificationLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    /** Null until registered (never, here). */
    public String getDeviceId() {
        return deviceId;
    }
}
