/*
 * Receives the current track from the radio service and refreshes the stored last good metadata.
 * When a track is present, it also reports a playback success event with the position and
 * percentage played.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack


internal class InitSuperhexaTrackCallback(private val audioType: String) : Function1<TrackData?, Unit> {
    override fun invoke(data: TrackData?) {
        // Called before the null check, so this update also receives a null track.
        RequestContextHolder.updateLastGoodMetaFromRadioTrack(data)
        data?.also {
            // Position and duration are read when the callback runs, so the percentage reflects
            // playback at that moment.
            val currentTime = RadioApiService.INSTANCE.curTime()
            val totalTime = RadioApiService.INSTANCE.totalTime()
            EventTrack.trackPlaySuccessAndPauseResultEvent(
                null, null, audioType, 0, "success", "0",
                GlassesAppMethodConverter.formatPlaybackPercentage(currentTime, totalTime),
                currentTime.toString(), RadioApiService.INSTANCE.requestId(), it.mid
            )
        }
    }
}
