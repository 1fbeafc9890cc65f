/*
 * Exposes one process-wide facade over XmlyRadioApiImpl for radio playback, authorization,
 * favourites and play lists. init must run first: it builds the implementation with callbacks that
 * tag events with "station", filter play states through onCpPlayStateChanged and map a null error
 * code to -1. Until init, and again after release, forwarding calls do nothing and queries return
 * their fallbacks. The only state held here is the last request ID and the last play state sent to
 * listeners.
 */
package com.xiaomi.ability.radio

import android.content.Context
import android.os.RemoteException
import com.xiaomi.ability.radio.api.XmlyRadioApiImpl
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class RadioApiService {

    companion object {
        /**
         * Created on first access under a lock, so threads racing to the first read get the same
         * instance.
         */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RadioApiService()
        }
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
        private set
    private var xmlyApi: XmlyRadioApiImpl? = null
    private var lastRequestId: String? = null
    /**
     * Starts at 1, the same fallback playState returns when no implementation exists.
     */
    private var curPlayState: Int = 1

    fun init(
        context: Context,
        onPlayState: (String, Int, String, String, String) -> Unit,
        onPlayInfoChange: (Boolean, String, String, String) -> Unit,
        onError: (String, Int) -> Unit,
    ) {
        appContext = context.applicationContext
        // Calling init again replaces the earlier implementation without releasing it.
        xmlyApi = XmlyRadioApiImpl(
            appContext,
            { requestEnd, dialogId, songId ->
                onPlayInfoChange(requestEnd, dialogId, songId, "station")
            },
            { cp, state, dialogId, songId ->
                onCpPlayStateChanged(cp, state, dialogId, songId, onPlayState)
            },
            { cp, code -> onError(cp, code ?: -1) }
        ).also {
            it.init(appContext)
        }
    }

    /**
     * Returns false before init or after release.
     */
    fun isAuthSuccess() = xmlyApi?.isAuthSuccess() ?: false

    fun bindRadioService(context: Context) {
        xmlyApi?.bindRadioService(context)
    }

    fun unBindRadioService(context: Context) {
        xmlyApi?.unBindRadioService(context)
    }

    fun doAuthQuest(context: Context, packageName: String, callback: (Boolean) -> Unit) {
        // Other package names are ignored, and their callback is never invoked.
        if (packageName == "com.ximalaya.ting.android") {
            xmlyApi?.doAuthQuest(context, callback)
        }
    }

    /**
     * Holds only what setRequestId last stored; nothing else in this class reads or clears it.
     */
    fun requestId(): String? = lastRequestId

    fun setRequestId(requestId: String?) {
        lastRequestId = requestId
    }


    /**
     * Returns this package whatever the state, even before init.
     */
    fun curRadioCp(): String = "com.ximalaya.ting.android"

    fun curSong(isFore: Boolean = false, callback: (TrackData?) -> Unit) {
        xmlyApi?.curSong(isFore, callback)
    }

    fun playListAtIndex(ids: ArrayList<String>, index: Int = 0, callback: (Boolean, Int, String?) -> Unit) {
        xmlyApi?.playListAtIndex(ids, index, callback)
    }

    fun playFavouriteList(index: Int = 0, type: String, callback: (Boolean, Int, String?) -> Unit) {
        xmlyApi?.playFavouriteList(index, type, callback)
    }

    fun curPlayList(callback: (ArrayList<String>) -> Unit) {
        xmlyApi?.curPlayList(callback)
    }

    fun isPlaying() = xmlyApi?.isPlaying() ?: false

    fun isPause() = xmlyApi?.isPause() ?: false

    fun playState() = xmlyApi?.playState() ?: 1

    /**
     * Falls back to "LIST" when there is no implementation.
     */
    fun curPlayMode(): String = xmlyApi?.curPlayMode() ?: "LIST"

    fun curTime() = xmlyApi?.curTime() ?: 0L

    fun totalTime() = xmlyApi?.totalTime() ?: 0L

    fun play(callback: ((Boolean) -> Unit)? = null) {
        xmlyApi?.play(callback)
    }

    fun pause(callback: ((Boolean) -> Unit)? = null) {
        xmlyApi?.pause(callback)
    }

    @Throws(RemoteException::class)
    fun stop(callback: ((Boolean) -> Unit)? = null) {
        xmlyApi?.stop(callback)
    }

    fun resume(callback: ((Boolean) -> Unit)? = null) {
        xmlyApi?.resume(callback)
    }

    fun seekForward(offsetMs: Long, callback: ((Boolean, Int, String?) -> Unit)? = null) {
        xmlyApi?.seekForward(offsetMs, callback)
    }

    fun seekBack(offsetMs: Long, callback: ((Boolean, Int, String?) -> Unit)? = null) {
        xmlyApi?.seekBack(offsetMs, callback)
    }

    @Throws(RemoteException::class)
    fun playNext(callback: ((Boolean) -> Unit)? = null) {
        xmlyApi?.playNext(callback)
    }

    @Throws(RemoteException::class)
    fun playPre(callback: ((Boolean) -> Unit)? = null) {
        xmlyApi?.playPre(callback)
    }

    fun setPlayMode(playMode: String, callback: ((Boolean, Int, String?) -> Unit)? = null) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "RadioApiService", "setPlayMode:${curRadioCp()}")
        }

        xmlyApi?.setPlayMode(playMode, callback)
    }

    fun addToFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) {
        xmlyApi?.addToFavourite(mid, callback)
    }

    fun removeFromFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) {
        xmlyApi?.removeFromFavourite(mid, callback)
    }

    /**
     * Drops the implementation, so later calls no-op until init runs again.
     */
    fun release() {
        xmlyApi?.release()
        xmlyApi = null
    }

    fun onCpPlayStateChanged(
        cp: String,
        state: Int,
        dialogId: String,
        songId: String,
        onPlayState: (String, Int, String, String, String) -> Unit
    ) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "RadioApiService", "onCpPlayStateChanged:$cp,$state")
        }

        // Forwards only changes. Example: starting from 1, reports 1, 3, 3, 2 forward only 3 and
        // then 2.
        if (state != curPlayState) {
            curPlayState = state
            onPlayState(cp, state, dialogId, songId, "station")
        }
    }
}
