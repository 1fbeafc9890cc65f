/*
 * Declares the music service contract on top of IMusicApi. init takes listeners for play state,
 * play info and errors. Methods keyed by cp handle favourites, list playback and authorization,
 * and report results through callbacks.
 */
package com.xiaomi.ability.music

import android.content.Context
import com.xiaomi.ability.music.api.IMusicApi
import java.util.ArrayList

interface IMusicApiService: IMusicApi {

    /**
     * Takes all three listeners in one call; onPlayState has the same signature as the lambda
     * passed to onCpPlayStateChanged.
     */
    fun init(context: Context, onPlayState: (cp: String, state: Int, dialogId: String, songId: String, eventData: String) -> Unit,
        onPlayInfoChange: (change: Boolean, cp: String, songId: String, lyric: String, duration: Long, position: Long) -> Unit,
        onError: (cp: String, error: Int) -> Unit)

    fun onCpPlayStateChanged(cp: String, state: Int, dialogId: String, songId: String,
                             onPlayState: (cp: String, state: Int, dialogId: String, songId: String, eventData: String) -> Unit)

    fun curMusicCp(): String

    /**
     * In the favourite and list methods cp defaults to null, so callers may leave it out; the
     * list-playback methods also default index to 0.
     */
    fun addToFavourite(cp: String? = null, mid: String, callback: (Boolean, Int, String) -> Unit)

    fun removeFromFavourite(cp: String? = null, mid: String, callback: (Boolean, Int, String) -> Unit)

    fun playListAtIndex(cp: String? = null, ids: ArrayList<String>, index: Int = 0, dialogId: String, callback: (Boolean, Int, String) -> Unit)

    fun playFavouriteList(cp: String? = null, index: Int = 0, type: String, callback: (Boolean, Int, String) -> Unit)

    fun doAuthQuest(cp: String, context: Context, callback: (authSuccess: Boolean) -> Unit)

    fun isAuthSuccess(cp: String?): Boolean

    fun revokeAuth(cp: String, context: Context)
}
