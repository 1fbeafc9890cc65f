/*
 * Holds one refresh callback that one component registers and another triggers; registering
 * replaces any earlier callback, and triggering with none set only logs a warning.
 */
package com.xiaomi.aimiwear_ui.utils

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object EnvRefreshHelper {

    @JvmField
    var refreshCallback: (() -> Unit)? = null

    fun refreshEngine() {
        refreshCallback?.invoke() ?: aiLogW(this, "refreshCallback null,")
    }

    fun registerRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    fun unregisterRefreshCallback() {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "EnvRefreshHelper", "unregisterRefreshCallback")
        }
        // Clears the slot no matter who registered it.
        refreshCallback = null
    }
}
