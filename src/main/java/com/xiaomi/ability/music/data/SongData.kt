package com.xiaomi.ability.music.data

/**
 * The song a music app is playing: its id in that app, title, album and singer.
 */
data class SongData(
    var mid: String = "",
    var title: String = "",
    var albumName: String = "",
    var singer: String = ""
)
