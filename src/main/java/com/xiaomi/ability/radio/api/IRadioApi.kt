/*
 * Defines the contract a radio playback backend implements: authorization, transport control,
 * seeking, play mode, favourites, state queries, service binding and a generic Bundle-based action
 * channel. Most commands report their outcome through a callback, while state queries such as
 * isPlaying and curTime return directly. Members with bodies are no-op defaults, so an
 * implementation need only override what it supports.
 */
package com.xiaomi.ability.radio.api

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import com.xiaomi.ability.radio.data.TrackData
import java.util.ArrayList

interface IRadioApi {

    /**
     * 请求授权
     */
    fun doAuthQuest(
        context: Context,
        callback: (isSuccess: Boolean) -> Unit,
    )

    fun play(callback: ((isDealSuccess: Boolean) -> Unit)? = null)

    @Throws(RemoteException::class)
    fun playPre(callback: ((isDealSuccess: Boolean) -> Unit)? = null)

    @Throws(RemoteException::class)
    fun playNext(callback: ((isDealSuccess: Boolean) -> Unit)? = null)

    @Throws(RemoteException::class)
    fun stop(callback: ((isDealSuccess: Boolean) -> Unit)? = null)

    fun pause(callback: ((isDealSuccess: Boolean) -> Unit)? = null)

    fun resume(callback: ((isDealSuccess: Boolean) -> Unit)? = null)

    /**
     * Unlike the transport callbacks, seek callbacks also carry an error code and message.
     */
    fun seekForward(
        offsetMs: Long,
        callback: ((isSuccess: Boolean, errCode: Int, errMsg: String) -> Unit)? = null,
    )

    fun seekBack(
        offsetMs: Long,
        callback: ((isSuccess: Boolean, errCode: Int, errMsg: String) -> Unit)? = null,
    )

    /**
     * Here the callback is required rather than nullable with a null default.
     */
    fun playFavouriteList(
        index: Int = 0,
        type: String,
        callback: ((isSuccess: Boolean, errCode: Int, errMsg: String) -> Unit),
    )

    fun init(context: Context) {}

    fun isPlaying(): Boolean

    fun isPause(): Boolean

    fun playState(): Int

    fun curPlayMode(): String

    fun setPlayMode(
        playMode: String, callback: ((isDealSuccess: Boolean, errCode: Int, errMsg: String) -> Unit)? = null,
    )

    fun curPlayList(callback: (ArrayList<String>) -> Unit)

    fun curSong(isFore: Boolean = false, callback: (song: TrackData?) -> Unit)

    fun curTime(): Long

    fun totalTime(): Long

    fun bindRadioService(context: Context) {}

    fun unBindRadioService(context: Context) {}

    fun onError(cp: String, code: Int?)

    fun release()

    fun isAuthSuccess(): Boolean

    fun addToFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) {}

    fun removeFromFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) {}


    /**
     * The default returns null, so callers must handle a null result.
     */
    fun execute(action: String, params: Bundle? = null): Bundle?{
        return null
    }


    /**
     * The default never invokes callback, so a caller waiting on it gets no reply unless
     * overridden.
     */
    fun execute(action: String, params: Bundle? = null, callback: (Bundle?) -> Unit){

    }


    fun executeAsync(action: String, params: Bundle? = null, callback: (Bundle?) -> Unit){

    }

    /**
     * index defaults to 0, the first id in ids.
     */
    fun playListAtIndex(ids: ArrayList<String>, index: Int = 0, callback: (Boolean, Int, String) -> Unit)


}
