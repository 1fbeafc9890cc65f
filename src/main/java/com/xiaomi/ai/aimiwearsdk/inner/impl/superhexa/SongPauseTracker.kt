/*
 * Created with the identity of a paused song, then invoked with the song the music service reports
 * as current. It always refreshes card metadata. It records a "pause" event only when the reported
 * song matches the stored songId under that cp's rule.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.data.SongData
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack

//暂停上报
internal class SongPauseTracker(
    private val cp: String,
    private val songId: String,
    private val audioType: String,
    private val dialogId: String
) : Function1<SongData?, kotlin.Unit> {
    /**
     * Card metadata is updated even when song is null. Only the pause report needs song data.
     */
    override fun invoke(song: SongData?) {
        //收集卡片数据
        RequestContextHolder.updateLastGoodMetaFromMusicSong(song)


        // Current and total times are read when this callback runs. They feed both the percentage
        // and the currentTime text.
        song?.let { data ->
            val currentTime = MusicApiService.INSTANCE.curTime()
            val totalTime = MusicApiService.INSTANCE.totalTime()

            // For com.tencent.qqmusic and com.ximalaya.ting.android, songId is compared with
            // removeAfterPipe(data.mid). For com.netease.cloudmusic, it is compared with
            // data.title. Any other cp never matches, so nothing is reported.
            if ((cp == "com.tencent.qqmusic" && songId == GlassesAppMethodConverter.removeAfterPipe(data.mid)) ||
                (cp == "com.netease.cloudmusic" && songId == data.title) ||
                (cp == "com.ximalaya.ting.android" && songId == GlassesAppMethodConverter.removeAfterPipe(data.mid))) {
                EventTrack.trackPlaySuccessAndPauseResultEvent(
                    null,
                    null,
                    audioType,
                    0,
                    "pause",
                    "0",
                    GlassesAppMethodConverter.formatPlaybackPercentage(currentTime, totalTime),
                    currentTime.toString(),
                    dialogId,
                    songId,
                )
            }
        }
    }
}
