// Stand-in for Tencent QQ open SDK (stubs/): QQ is not installed here, so there is no session and sign-in goes nowhere. Members carry the obfuscated names the callers use.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private static boolean permissionGranted;

    private Tencent() {
    }

    /** createInstance(appId, context, fileProviderAuthority). */
    public static Tencent f(String appId, Context context, String authority) {
        return appId == null || context == null ? null : new Tencent();
    }

    /** setIsPermissionGranted. */
    public static void m(boolean granted) {
        permissionGranted = granted;
    }

    /** isSessionValid: no sign-in has ever completed. */
    public boolean i() {
        return false;
    }

    /** login(activity, scope, listener): 2 = the SDK would show its web/download page, as without QQ; nothing shows here. */
    public int j(Activity activity, String scope, IUiListener listener) {
        return 2;
    }

    /** onActivityResultData: only QQ's own result intents carry an answer; none come without the app. */
    public static boolean l(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
