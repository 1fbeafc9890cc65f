// Stand-in for the speech SDK's logger (debug, error, info, warn, as its callers use them); lines go to the hook, else logcat.
package com.xiaomi.ai.log

import android.util.Log

object Logger {
    @Volatile
    @JvmStatic
    var hooker: LoggerHooker? = null

    /** Lowest level passed on; 0 debug, 1 info, 2 warn, 3 error. */
    @Volatile
    private var logLevel: Int = 0

    @JvmStatic
    fun setLogLevel(level: Int) {
        logLevel = level
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) = if (logLevel > 0) Unit else hooker?.d(tag, msg) ?: run { Log.d(tag, msg ?: "null"); Unit }

    @JvmStatic
    fun error(tag: String, msg: String?) = hooker?.e(tag, msg) ?: run { Log.e(tag, msg ?: "null"); Unit }

    @JvmStatic
    fun info(tag: String, msg: String?) = if (logLevel > 1) Unit else hooker?.i(tag, msg) ?: run { Log.i(tag, msg ?: "null"); Unit }

    @JvmStatic
    fun warn(tag: String, msg: String?) = if (logLevel > 2) Unit else hooker?.w(tag, msg) ?: run { Log.w(tag, msg ?: "null"); Unit }

    @JvmStatic
    fun throwableToString(t: Throwable?): String = t?.let { Log.getStackTraceString(it) } ?: "null"
}
