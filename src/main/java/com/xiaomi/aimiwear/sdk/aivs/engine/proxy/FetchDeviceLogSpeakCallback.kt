/*
 * Callback taking a URL and a finished flag that reports a successful SpeechSynthesizer.Speak
 * instruction to event tracking. It writes a debug log when LOG_DEBUG is on. It then reports with
 * the dialog id as request id, using the constructor's startTime and the current time as end.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX

class FetchDeviceLogSpeakCallback(
    private val capability: SpeechEngineProxyImpl.NormalCapability,
    private val instruction: Instruction<*>,
    private val dialogId: String,
    private val startTime: Long
) : (String, Boolean) -> Unit {
    override fun invoke(url: String, finished: Boolean) {
        if (LOG_DEBUG) MLogHooker?.d(TAG_PREFIX + capability.javaClass.simpleName, "Speak(url) callback: dialogId=$url, finished=$finished")
        // Nothing is tracked for an instruction without an id. The finished flag only appears in
        // the log and never changes the reported "success" status.
        instruction.id?.let {
            EventTrack.trackInstructionProcessorResultEvent(
                requestId = dialogId,
                commandId = it,
                name = "SpeechSynthesizer.Speak",
                status = "success",
                type = "CERTAINLY",
                startTime = startTime,
                endTime = System.currentTimeMillis()
            )
        }
    }
}
