/*
 * Reports the end of a pushed speech playback to event tracking with its start and end times.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import kotlin.jvm.internal.Ref

/**
 * pushMessage的播放结果
 */
class PushPlayResultCallback(private val dialogId: Ref.ObjectRef<String>,
                             private val commandId: String,
                             private val startTime: Long) : Function2<String, Boolean, Unit> {
    override fun invoke(text: String, completed: Boolean) {
        val endTime = System.currentTimeMillis()
        // The request id is read from the shared reference only now, so an id set after
        // construction is used; incomplete playback counts as cancel.
        EventTrack.trackInstructionProcessorResultEvent(requestId = dialogId.element, commandId = commandId, name = "SpeechSynthesizer.Speak", status = if (completed) "success" else "cancel", type = "CERTAINLY", startTime = startTime, endTime = endTime, isPush = true)
    }
}
