/*
 * Runs for the weak-network timeout: it records a weak-network failure through
 * ImageTrackTimeHelper, ends the engine session with reason tipsWeakNetWork, and then logs
 * completion when LOG_DEBUG is set.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

internal class TipsNetWorkAction(private val engine: AiSpeechEngine) : () -> Unit {

    override fun invoke() {
        // 弱网超时埋点
        ImageTrackTimeHelper.trackWeakNetFail()
        engine.finishSession(reason = "tipsWeakNetWork")
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "AiSpeechEngine", "tipsNetWork play complete ")
        }
    }
}
