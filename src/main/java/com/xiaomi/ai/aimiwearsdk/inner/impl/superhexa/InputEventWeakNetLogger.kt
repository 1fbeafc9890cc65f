/*
 * Debug-only logger callback for weak-network input events; an empty message is logged as a fixed
 * default text.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker


internal class InputEventWeakNetLogger(private val msg: String) : Function0<Unit> {
    override fun invoke() {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "=gamc=", msg.ifEmpty { "tipsWeakNetWork" })
        }
    }
}
