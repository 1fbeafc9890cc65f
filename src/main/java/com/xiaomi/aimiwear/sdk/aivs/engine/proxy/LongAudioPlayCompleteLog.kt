/*
 * Callback run when long-audio playback completes. It does nothing but, when LOG_DEBUG is set, log
 * the dialog id under a tag built from the scope's class name.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import kotlinx.coroutines.CoroutineScope

class LongAudioPlayCompleteLog(
    private val scope: CoroutineScope,
    private val dialogId: String
) : () -> Unit {
    override fun invoke() {
        if (LOG_DEBUG) {
            MLogHooker?.d(TAG_PREFIX + scope.javaClass.simpleName, "mpLayer play complete: dialogId -> $dialogId, audioType -> LONG_AUDIO")
        }
    }
}
