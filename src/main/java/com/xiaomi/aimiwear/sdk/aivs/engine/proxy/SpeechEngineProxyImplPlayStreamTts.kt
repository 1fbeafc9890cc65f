/*
 * Forwards one streaming TTS packet event to ttsEngine and records synthesis timing under
 * ttsEventId: the begin mark on TEXT_BEGIN, the end mark on TEXT_END, and none on TEXT_FOLLOW. The
 * packet, config, event id and post result are then logged.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.wear.spec.config.AiStreamTts
import com.xiaomi.ai.wear.spec.config.TtsConfig
import com.xiaomi.ai.wear.spec.config.TtsPacketType
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import kotlinx.coroutines.CoroutineScope

 internal fun SpeechEngineProxyImpl.playStreamTtsTask(
    scope: CoroutineScope,
    event: Event<*>,
    aiStreamTts: AiStreamTts,
    id: String,
    ttsConfig: TtsConfig
) {
    // isSuccess is null when ttsEngine is null, but the timing marks are still recorded.
    val isSuccess = ttsEngine?.postEvent(event)

    when (aiStreamTts.ttsPacketType) {
        TtsPacketType.TEXT_BEGIN -> EventTrack.onEventTrackTime(ttsEventId, EventTrackKv.STREAM_SYNTHESIZE_BEGIN)
        TtsPacketType.TEXT_FOLLOW -> {}
        TtsPacketType.TEXT_END -> EventTrack.onEventTrackTime(ttsEventId, EventTrackKv.STREAM_SYNTHESIZE_END)
    }

    scope.aiLogi(TAG, "playStreamTts:aiStreamTts=$aiStreamTts, id=$id, ttsConfig=$ttsConfig , eventId = $ttsEventId, isSuccess=$isSuccess")
}
