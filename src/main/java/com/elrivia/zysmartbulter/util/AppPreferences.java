/*
 * Lazily creates one process-wide holder for the SharedPreferences file "myPreferences", opened in
 * mode 0 (MODE_PRIVATE). peekInstance returns null until getInstance has run once. Reads and
 * writes are synchronized on that single instance.
 */
package com.elrivia.zysmartbulter.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static volatile AppPreferences instance;
    private SharedPreferences preferences;

    private AppPreferences(Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences("myPreferences", 0);
        }
    }

    public static AppPreferences peekInstance() {
        return instance;
    }

    /**
     * Double-checked locking with a volatile field; the Context passed on the first call is
     * the one kept.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    public synchronized String getString(String key, String defaultValue) {
        String string;
        string = defaultValue;
        try {
            // If the stored value is not a string, SharedPreferences throws ClassCastException.
            // The error is logged and defaultValue is returned.
            string = this.preferences.getString(key, defaultValue);
        }
        catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
        }
        return string;
    }

    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getString already sees the new value.
        edit.apply();
    }
}
