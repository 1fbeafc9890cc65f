/*
 * Handles the result of a multi-channel wake-up data upload: errors are logged and reported to the
 * shared AiSpeechEngine instance, while success is only logged, and only when LOG_DEBUG is on and
 * a log hooker is set.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.helper.MultiChannelHelper
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

internal class UploadWakeupDataCallback : MultiChannelHelper.MultiChannelCallback {

    override fun onError(s: String) {
        aiLogE("uploadRawWakeUpData onError: $s")
        AiSpeechEngine.INSTANCE.onWakeupUploadFailed()
    }

    override fun onSuccess(s: String) {
        if (LOG_DEBUG) {
            mLogHooker?.d("$TAG_PREFIX", "uploadRawWakeUpData onSuccess: $s")
        }
    }
}
