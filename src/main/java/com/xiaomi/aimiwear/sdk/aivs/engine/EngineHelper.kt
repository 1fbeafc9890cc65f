/*
 * Builds the wakeup event payload for the speech service and keeps a full-duplex timeout in the
 * default MMKV store, under a key tied to the current user ID. The key is computed once, when the
 * object is first initialized, so reads and writes keep using that user ID afterwards.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine

import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ai.api.SpeechWakeup
import com.xiaomi.ai.api.common.EventPayload
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

object EngineHelper {
    @JvmField
    val timeoutKey: String = "${MiAccountManager.getUserID()}_full_duplex_timeout"

    fun createWakeUpEvent(bufferSize: Int): EventPayload {
        val wakeup = SpeechWakeup.Wakeup()
        val wakeupInfo = SpeechWakeup.WakeupInfo().also {
            it.vendor = "xiaomi"
            it.type = "REAL"
        }
        wakeup.wakeupInfo = wakeupInfo

        val audioMeta = SpeechWakeup.AudioMeta().also {
            it.type = "SSED"
            it.codec = "OPUS"
            it.channel = 1
            // Duration in milliseconds is bufferSize divided by 32000, times 1000, truncated; for
            // example, 48000 gives 1500 and 100 gives 3.
            it.durationInMs =
                (bufferSize / 32000.0f * 1000).toInt()
            it.rate = 16000
        }
        wakeup.audioMeta = audioMeta

        wakeup.recognizeFollowed = true

        return wakeup

    }

    fun getFullDuplexTimeout(): Long {
        // Returns 10 when nothing is stored under the key.
        return MMKV.defaultMMKV().decodeLong(timeoutKey, 10L)
    }

    fun setFullDuplexTimeout(second: Long) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "${TAG_PREFIX}EngineHelper",
                "setFullDuplexTimeout:$second, timeoutKey:${SensitiveLogUtils.encrypt(timeoutKey)}"
            )
        }
        // Stored as a Long, so the getter's decodeLong reads it back.
        MMKV.defaultMMKV().encode(timeoutKey, second)
    }
}
