/*
 * Returns a lambda capturing the engine that, when passed true and LOG_DEBUG is on, writes one
 * debug line tagged with the engine's class name; false or disabled logging does nothing.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

/**
 * `AiSpeechEngine.postSpeechBegin` 的音频焦点结果回调。
 *
 * 仅在音频焦点获取成功且开启调试日志时打印日志，不做其他处理。
 *
 * @param isReleaseAudioFocus true 表示音频焦点获取成功
 */
internal fun AiSpeechEngine.postSpeechBeginCallback(): (isReleaseAudioFocus: Boolean) -> Unit = { isReleaseAudioFocus ->
    if (isReleaseAudioFocus) {
        if (LOG_DEBUG) {
            // Tag uses the runtime class of the receiver, not the extension's file.
            val logTag = "${TAG_PREFIX}${this@postSpeechBeginCallback.javaClass.simpleName}"
            // A null mLogHooker silently drops the message.
            mLogHooker?.d(logTag, "postSpeechBegin: 音频焦点获取成功，长音频将被压音")
        }
    }
}
