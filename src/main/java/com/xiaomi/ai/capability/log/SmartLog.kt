package com.xiaomi.ai.capability.log

import android.util.Log

/**
 * Log entry of the capability layer: every line goes to the hook set by the app, or to logcat when
 * no hook is set.
 */
object SmartLog {
    @Volatile
    private var hooker: LogHooker? = null

    fun setLogHooker(logHooker: LogHooker?) {
        hooker = logHooker
    }

    fun d(tag: String, msg: String) {
        hooker?.d(tag, msg) ?: Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        hooker?.i(tag, msg) ?: Log.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        hooker?.w(tag, msg) ?: Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        hooker?.e(tag, msg) ?: Log.e(tag, msg)
    }
}
