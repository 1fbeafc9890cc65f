/*
 * Receives the current song, which may be null, and passes it unchanged to RequestContextHolder to
 * refresh the last known card metadata.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.music.data.SongData
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder

//播放回调
internal object SongMetaUpdater : Function1<SongData?, Unit> {
    override fun invoke(song: SongData?) {
        //收集卡片数据
        RequestContextHolder.updateLastGoodMetaFromMusicSong(song)

    }

}
