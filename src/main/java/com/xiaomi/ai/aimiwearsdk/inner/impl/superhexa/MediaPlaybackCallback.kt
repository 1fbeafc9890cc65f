/*
 * For each playback callback, reports a "media" monitor event and requests the current song with
 * SongMetaUpdater to refresh card metadata. Only when cp is true does it record a "success" play
 * event.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

//点播播放回调
internal object MediaPlaybackCallback : Function6<Boolean, String, String, String, Long, Long, Unit> {

    override fun invoke(
        cp: Boolean,
        dialogId: String,
        cpName: String,
        audioType: String,
        type: Long,
        curTime: Long
    ) {
        AiSpeechEngine.INSTANCE.onMonitorEvent("media")
        // This runs on every call, whatever cp is, so card metadata is refreshed even when no
        // success event is recorded.
        MusicApiService.INSTANCE.curSong(true, SongMetaUpdater)
        if (LOG_DEBUG) {
            val tag = TAG_PREFIX + GlassesAppMethodConverter.javaClass.simpleName
            mLogHooker?.d(tag, "isPreview $cp")
        }
        // The percentage comes from type and curTime. type is also sent as text, alongside
        // dialogId and cpName.
        if (cp){
            EventTrack.trackPlaySuccessAndPauseResultEvent(
                null,
                null,
                audioType,
                0,
                "success",
                "0",
                GlassesAppMethodConverter.formatPlaybackPercentage(type, curTime),
                type.toString(),
                dialogId,
                cpName,
            )
        }
    }
}
