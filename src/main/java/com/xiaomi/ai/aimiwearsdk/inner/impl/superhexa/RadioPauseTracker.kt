/*
 * Invoked with the current radio track. Always refreshes card metadata from it. When a track is
 * present, also records a "pause" event with the radio service's current and total times.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack

//收音机暂停
internal class RadioPauseTracker(
    private val audioType: String,
) : Function1<TrackData?, kotlin.Unit> {
    /**
     * A null track still reaches updateLastGoodMetaFromRadioTrack. Only the event report is
     * skipped.
     */
    override fun invoke(track: TrackData?) {
        //收集卡片数据
        RequestContextHolder.updateLastGoodMetaFromRadioTrack(track)
        // Card metadata is updated even when track is null. The pause event needs track data.
        track?.let { data ->
            val currentTime = RadioApiService.INSTANCE.curTime()
            // Both times are read from RadioApiService when the callback fires, not when the pause
            // happened.
            val totalTime = RadioApiService.INSTANCE.totalTime()

            // Unlike the song tracker, there is no identity check here, so any non-null track is
            // reported. The dialog field takes RadioApiService.requestId(), and the last field
            // takes the track's mid.
            EventTrack.trackPlaySuccessAndPauseResultEvent(
                null,
                null,
                audioType,
                0,
                "pause",
                "0",
                GlassesAppMethodConverter.formatPlaybackPercentage(currentTime, totalTime),
                currentTime.toString(),
                RadioApiService.INSTANCE.requestId(),
                data.mid,
            )
        }
    }
}
