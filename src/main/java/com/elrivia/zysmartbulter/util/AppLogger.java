/*
 * Sends log messages to Android Logcat through a java.util.logging Logger that has one custom
 * handler. The static block registers the logger, attaches LogcatHandler and turns off parent
 * handlers, so each record is printed once, and only by that handler. logAll and logJoined build
 * one string and pass it to logError, which logs at SEVERE. The handler then maps the record's
 * level to a Logcat priority and appends any stack trace.
 */
package com.elrivia.zysmartbulter.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public abstract class AppLogger {
    private static final String tag = "com.elrivia.zysmartbulter.util.n";
    private static final Logger logger = Logger.getLogger(AppLogger.class.getName());
    private static final LogcatHandler handler = new LogcatHandler();

    private static final class LogcatHandler extends Handler {
        /**
         * Maps java.util.logging levels to Logcat priorities: 5 and 6 are Log.WARN and Log.ERROR,
         * and any other level falls back to 2, which is Log.VERBOSE.
         */
        private static final Map LEVEL_PRIORITY = new HashMap(2);

        static {
            LEVEL_PRIORITY.put(Level.WARNING, 5);
            LEVEL_PRIORITY.put(Level.SEVERE, 6);
        }

        @Override // java.util.logging.Handler
        public void close() {
        }

        @Override // java.util.logging.Handler
        public void flush() {
        }

        @Override // java.util.logging.Handler
        public void publish(LogRecord logRecord) {
            int intValue;
            if (isLoggable(logRecord)) {
                if (LEVEL_PRIORITY.containsKey(logRecord.getLevel())) {
                    intValue = ((Integer) LEVEL_PRIORITY.get(logRecord.getLevel())).intValue();
                } else {
                    intValue = 2;
                }
                // The raw message is used without parameter formatting, and a null message becomes
                // the text "null".
                String str = logRecord.getMessage() + "\n";
                Throwable thrown = logRecord.getThrown();
                if (thrown != null) {
                    str = str + Log.getStackTraceString(thrown);
                }
                Log.println(intValue, AppLogger.getTag(), str);
            }
        }
    }

    static String getTag() {
        return tag;
    }

    public static void logAll(String... strArr) {
        logJoined(" ", strArr);
    }

    public static void logError(String str, Throwable th) {
        logger.log(Level.SEVERE, str, th);
    }

    /**
     * Elements are joined with str between them and none after the last, and append renders null
     * elements as "null". For example ("-", {"a", 1, null}) logs "a-1-null" at SEVERE, which
     * reaches Logcat at priority 6. A null array logs nothing, and an empty one logs an empty
     * message.
     */
    public static void logJoined(String str, Object[] objArr) {
        if (objArr != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < objArr.length; i++) {
                stringBuffer.append(objArr[i]);
                if (i != objArr.length - 1) {
                    stringBuffer.append(str);
                }
            }
            logError(stringBuffer.toString(), null);
        }
    }

    static {
        LogManager.getLogManager().addLogger(logger);
        // FINE sets the threshold for this logger only; the Logcat handler is attached to it.
        logger.setLevel(Level.FINE);
        logger.addHandler(handler);
        // Without this the record would also go to the root logger's handlers and could be printed
        // twice.
        logger.setUseParentHandlers(false);
    }
}
