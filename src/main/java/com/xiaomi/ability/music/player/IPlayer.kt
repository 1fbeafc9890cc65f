package com.xiaomi.ability.music.player

/**
 * Playback state and lists of a music app, read through its service.
 */
interface IPlayer {
    fun init()
    fun syncPlayState(): Int
    fun syncPlayMode(): Int
    fun playState(): Int
    fun playMode(): Int
    fun isPlaying(): Boolean
    fun isPause(): Boolean
    fun favouriteFolderId(callback: (String) -> Unit)
    fun syncFavouriteList(page: Int, type: String, callback: (ArrayList<String>?, Int?) -> Unit)
    fun syncPlayList(page: Int, callback: (ArrayList<String>?) -> Unit)
}
