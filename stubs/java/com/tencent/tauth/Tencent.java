// Stand-in for Tencent QQ open SDK (stubs/): QQ is not installed here, so there is no session and sign-in goes nowhere.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private static boolean permissionGranted;

    private Tencent() {
    }

    /** The third argument is the app's file provider authority. */
    public static Tencent createInstance(String appId, Context context, String authority) {
        return appId == null || context == null ? null : new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** No sign-in has ever completed. */
    public boolean isSessionValid() {
        return false;
    }

    /** 2 = the SDK would show its web/download page, as without QQ; nothing shows here. */
    public int login(Activity activity, String scope, IUiListener listener) {
        return 2;
    }

    /** Only QQ's own result intents carry an answer; none come without the app. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
