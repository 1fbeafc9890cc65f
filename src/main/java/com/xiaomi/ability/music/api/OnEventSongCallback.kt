/*
 * Stores the title of a received SongData as impl.playResultSongId; a null event changes nothing.
 */
package com.xiaomi.ability.music.api

import com.xiaomi.ability.music.data.SongData

class OnEventSongCallback(private val impl: NetEaseApiImpl) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as SongData?)?.apply {
            impl.playResultSongId = title
        }
    }
}
