// Stand-in for AndroidX Core's ShortcutManagerCompat (stubs/): pinned-shortcut requests through the platform ShortcutManager; the callback is given as an Intent (sent as a broadcast when the shortcut is pinned).
package androidx.core.content.pm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;

public class ShortcutManagerCompat {
    private ShortcutManagerCompat() {
    }

    public static boolean isRequestPinShortcutSupported(Context context) {
        ShortcutManager sm = context.getSystemService(ShortcutManager.class);
        return sm != null && sm.isRequestPinShortcutSupported();
    }

    public static boolean requestPinShortcut(Context context, ShortcutInfoCompat shortcut, Intent callback) {
        ShortcutManager sm = context.getSystemService(ShortcutManager.class);
        if (sm == null) return false;
        return sm.requestPinShortcut(shortcut.toShortcutInfo(), callback == null ? null
                : PendingIntent.getBroadcast(context, 0, callback, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
    }
}
