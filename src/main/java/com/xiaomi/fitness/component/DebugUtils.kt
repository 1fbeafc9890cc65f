/*
 * Builds timing text per label in a shared map and writes each label's text to the log as one
 * message. newTimingLogger must run before split or dumpLog, because until then the map is null
 * and those calls throw. Once the map exists, labels that are absent are ignored.
 */
package com.xiaomi.fitness.component

import com.xiaomi.fitness.common.log.Logger
import java.util.concurrent.ConcurrentHashMap

object DebugUtils {
    const val TAG_APP_COMP = "miuix-app-comp"

    private val LOG_ENABLE = true

    private var sTimingMap: ConcurrentHashMap<String, StringBuffer>? = null

    fun log(msg: String) {
    }

    fun warn(msg: String) {
    }

    fun err(e: Throwable?, msg: String) {
    }

    fun newTimingLogger(label: String) {
        if (!LOG_ENABLE) {
            return
        }

        if (sTimingMap == null) {
            sTimingMap = ConcurrentHashMap()
        }

        // An existing buffer is kept, so a second call for the same label does not clear its
        // collected text.
        if (sTimingMap!![label] == null) {
            val sb = StringBuffer(TAG_APP_COMP).append(":$label")
            sTimingMap!![label] = sb
        }
    }

    fun dumpLog(label: String, release: Boolean) {
        if (!LOG_ENABLE) {
            return
        }

        val sb = sTimingMap!![label]
        if (sb != null) {
            Logger.i(TAG_APP_COMP, sb.toString())
            // Once the label is logged it is dropped, so later split calls for it do nothing until
            // newTimingLogger runs again.
            sTimingMap!!.remove(label)
        }
    }

    fun split(label: String, msg: String) {
        if (!LOG_ENABLE) {
            return
        }

        val sb = sTimingMap!![label]
        if (sb != null) {
            sb.append(msg).append("\n\r")
        }
    }
}
