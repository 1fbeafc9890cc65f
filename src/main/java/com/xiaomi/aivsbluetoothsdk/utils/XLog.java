/*
 * Filters messages by a minimum level. Those that pass are printed to the Android log, and are
 * also passed, with the tag as a prefix, to a hook the app can set.
 */
package com.xiaomi.aivsbluetoothsdk.utils;

import android.util.Log;

import com.xiaomi.aivsbluetoothsdk.interfaces.ILogHook;

/** The engine's log: android Log, and the app's hook when one is set. */
public class XLog {
    public static final String UDSDK_TAG = "UDSDK_";
    private static int sLevel = Log.VERBOSE;
    private static ILogHook sHook;

    public static void setLogHook(int level, ILogHook hook) {
        sLevel = level;
        sHook = hook;
    }

    private static void log(int level, String tag, String msg) {
        // Android levels rise from VERBOSE to ERROR, so with the level set to WARN, debug and info
        // messages are dropped.
        if (level < sLevel) return;
        Log.println(level, tag, String.valueOf(msg));
        if (sHook != null) sHook.onLog(level, tag + ": " + msg);
    }

    public static void d(String tag, String msg) { log(Log.DEBUG, tag, msg); }
    public static void i(String tag, String msg) { log(Log.INFO, tag, msg); }
    public static void w(String tag, String msg) { log(Log.WARN, tag, msg); }
    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg); }
    /**
     * The stack trace is appended right after msg, with no separator between them.
     */
    public static void e(String tag, String msg, Throwable t) { log(Log.ERROR, tag, msg + Log.getStackTraceString(t)); }
    public static void w(String tag, String msg, Throwable t) { log(Log.WARN, tag, msg + Log.getStackTraceString(t)); }
}
