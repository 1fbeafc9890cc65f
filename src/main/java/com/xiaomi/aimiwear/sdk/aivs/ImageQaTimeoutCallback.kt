/*
 * Callback that, when LOG_DEBUG is true and mLogHooker is non-null, only logs that image QA
 * timeout playback completed.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class ImageQaTimeoutCallback(engine: AiSpeechEngine) : ()->Unit {
    override fun invoke() {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AiSpeechEngine", "imgQaTimeout play complete ")
    }

}
