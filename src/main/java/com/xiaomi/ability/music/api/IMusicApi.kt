/*
 * Declares a contract for music playback control covering transport commands, queue and mode
 * changes, seeking, authorization and favourites, with results sent through callbacks or return
 * values. Members with bodies have do-nothing defaults, so an implementation only overrides what
 * it supports.
 */
package com.xiaomi.ability.music.api

import android.content.Context
import android.os.Bundle
import com.xiaomi.ability.music.data.SongData

interface IMusicApi {

    fun play(callback: ((Boolean) -> Unit)? = null)

    fun pause(callback: ((Boolean) -> Unit)? = null)

    fun resume(callback: ((Boolean) -> Unit)? = null)

    fun stop(callback: ((Boolean) -> Unit)? = null)

    fun curSong(isFore: Boolean = false, callback: (SongData?) -> Unit)

    fun playPre(callback: ((Boolean) -> Unit)? = null)

    fun playNext(callback: ((Boolean) -> Unit)? = null)

    /**
     * The result comes only through the callback, which carries a success flag plus an Int and
     * String detail.
     */
    fun playListAtIndex(ids: ArrayList<String>, index: Int = 0, dialogId: String, callback: (Boolean, Int, String) -> Unit)

    fun playState(): Int

    fun curPlayList(callback: (playList: ArrayList<String>) -> Unit)

    fun curPlayMode(): String

    fun setPlayMode(playMode: String, callback: ((Boolean, code: Int, msg: String) -> Unit)? = null)

    fun seekForward(offsetMs: Long, callback: ((Boolean, code: Int, msg: String) -> Unit)? = null)

    fun seekBack(offsetMs: Long, callback: ((Boolean, code: Int, msg: String) -> Unit)? = null)

    fun doAuthQuest(context: Context, callback: (Boolean) -> Unit)

    fun onError(cp: String, code: Int?)

    /**
     * The default is empty, so an implementation with no revocable authorization can leave it out.
     */
    fun revokeAuth(context: Context) {

    }

    fun curTime(): Long

    fun totalTime(): Long

    fun isPlaying(): Boolean

    fun isPause(): Boolean

    fun isAuthSuccess(): Boolean

    fun release()

    /**
     * The default never invokes the callback, so a caller waiting on it gets no result unless an
     * implementation overrides this.
     */
    fun addToFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) {

    }

    fun removeFromFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) {

    }

    fun playFavouriteList(index: Int = 0, type: String, callback: (Boolean, Int, String) -> Unit) {

    }

    fun init(context: Context) {

    }

    fun bindMusicService(context: Context) {

    }

    fun unBindMusicService(context: Context) {

    }

    /**
     * The default returns null, so callers need to handle a null Bundle for actions an
     * implementation does not support.
     */
    fun execute(action: String, params: Bundle? = null): Bundle? {
        return null
    }

    fun execute(action: String, params: Bundle? = null, callback: (Bundle) -> Unit) {

    }

    fun executeAsync(action: String, params: Bundle? = null, callback: (Bundle) -> Unit) {

    }

}
