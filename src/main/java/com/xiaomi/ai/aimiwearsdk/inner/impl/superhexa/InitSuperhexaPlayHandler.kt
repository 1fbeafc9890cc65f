package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder


internal object InitSuperhexaPlayHandler : Function5<String, Int, String, String, String, Unit> {
    override fun invoke(cp: String, playerState: Int, dialogId: String, songId: String, audioType: String) {
        AiSpeechEngine.INSTANCE.onMonitorEvent("media")
        // Every call reports a media monitor event first; only states 1 and 3 do more, and any
        // other state stops after that event.
        if (playerState == 1) {
            RequestContextHolder.clearPersistedPlayerInfo()
        }
        if (playerState == 3) {
            // State 3 is a pause: the current track is fetched and reported as paused with this
            // audioType.
            RadioApiService.INSTANCE.curSong(true, RadioPauseTracker(audioType))
        }
    }
}
