/*
 * Tracks song changes: each non-null SongData sets impl.currentPlaySongId to its title, after
 * checking whether playback has left the play-result song.
 */
package com.xiaomi.ability.music.api

import com.xiaomi.ability.music.data.SongData
import com.xiaomi.aimiwear.sdk.base.extension.isNotNullOrEmpty
import kotlin.jvm.internal.Ref

class OnEventSongSwitchCallback(
    private val impl: NetEaseApiImpl,
    private val isQueryPlaySongSwitch: Ref.BooleanRef
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as SongData?)?.apply {
            // 当前歌曲是播放结果歌曲且已切换到其他歌曲时，标记为切歌
            if (impl.currentPlaySongId.isNotNullOrEmpty()
                && impl.currentPlaySongId != title
                && impl.currentPlaySongId == impl.playResultSongId
            ) {
                // Example: with current "A", play result "A" and a new title "B", the flag is set.
                // A repeated "A", or a current song that differs from the play result, leaves it
                // unchanged; nothing here resets it to false.
                isQueryPlaySongSwitch.element = true
            }
            impl.currentPlaySongId = title
        }
    }
}
