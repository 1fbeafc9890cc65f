/*
 * Installs the single LogHooker that the package's log functions forward to.
 */
package com.xiaomi.aimiwear.sdk.base.log

import androidx.annotation.Keep

@Keep
object AiLogUtil {
    fun addLogHooker(logHooker: LogHooker) {
        mLogHooker = logHooker
    }
}
