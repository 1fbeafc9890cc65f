/*
 * Handles media monitor callbacks. Every call reports a "media" monitor event to the speech
 * engine. Type 1 also clears persisted player info. Type 3 also asks for the current song, with a
 * SongPauseTracker as the callback.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder

//播放监听回调
internal object MediaMonitorCallback : Function5<String, Int, String, String, String, Unit> {
    override fun invoke(cp: String, type: Int, dialogId: String, songId: String, audioType: String) {
        AiSpeechEngine.INSTANCE.onMonitorEvent("media")
        if (type == 1) {
            RequestContextHolder.clearPersistedPlayerInfo()
        }
        //拿播放时长上报暂停
        if (type == 3) {
            // The tracker receives this callback's cp, songId, audioType and dialogId. It later
            // compares them with the song returned, so it can decide whether to report a pause.
            MusicApiService.INSTANCE.curSong(true, SongPauseTracker(
                cp,
                songId,
                audioType,
                dialogId
            ))
        }
    }
}
