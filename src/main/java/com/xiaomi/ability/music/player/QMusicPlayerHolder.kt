/*
 * Wraps a remote music API as an IPlayer: init queries playback state and play mode, caches both,
 * and onEvent keeps them current from events the binder stub receives. playState turns raw player
 * codes into a smaller set before they reach onPlayStateChanged. On each song change the new id is
 * compared with the id given to setPlayResultSongId, so onPlayInfoChange can report whether the
 * requested song took over, along with the dialog id and both times. List queries run
 * asynchronously and return only mids of songs passing hasCopyRight.
 */
package com.xiaomi.ability.music.player

import android.os.Bundle
import android.os.RemoteException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.qqmusic.third.api.contract.Data
import com.tencent.qqmusic.third.api.contract.IQQMusicApiEventListener
import com.xiaomi.ability.music.api.IMusicApi
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.aimiwear.sdk.base.extension.isNotNullOrEmpty
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

/**
 * 操作播放
 */
class QMusicPlayerHolder(
    private val musicApi: IMusicApi,
    private val onPlayInfoChange: (Boolean, String, String, Long, Long) -> Unit,
    private val onPlayStateChanged: (packageName: String, playState: Int, dialogId: String, utterance: String?) -> Unit,
) : IQQMusicApiEventListener.Stub(),
    IPlayer {

    /**
     * Raw player code, overwritten by syncPlayState, by state-change events and by resetPlayState.
     */
    private var curPlayState = 0
    private var playMode = 0
    /**
     * Holds only the part before the first "|", e.g. "123|1" is stored as "123"; empty until a
     * song-change event parses.
     */
    private var currentPlaySongId: String = ""
    /**
     * This field and playResultSongId are set by the caller and echoed back unchanged in both
     * callbacks.
     */
    private var playResultDialogId = ""
    private var playResultSongId = ""

    override fun syncPlayState(): Int {
        // A null result bundle yields 0, which is cached too, so a failed query reads as code 0
        // rather than an error.
        return (musicApi.execute("getPlaybackState")?.getInt("data") ?: 0).also {
            curPlayState = it
            mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "同步播放状态:$it")
        }
    }

    override fun syncPlayMode(): Int {
        return (musicApi.execute("getPlayMode")?.getInt("data") ?: 0).also {
            playMode = it
            mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "同步播放模式:$it")
        }
    }

    override fun init() {
        // Both are blocking execute calls that refresh the cache before any event arrives.
        syncPlayState()
        syncPlayMode()
    }

    // A negative state is treated as unknown and re-queried from the player
    override fun playState(): Int = when (curPlayState.takeIf { it >= 0 } ?: syncPlayState()) {
        // Raw 4 maps to 2, 5 and 11 map to 3, and anything else, including 0, maps to 1; e.g. an
        // event carrying playState 11 is reported as 3.
        4 -> 2
        5 -> 3
        11 -> 3
        else -> 1
    }

    override fun playMode(): Int = playMode

    override fun isPlaying(): Boolean =
        (curPlayState == 4 || curPlayState == 2 || curPlayState == 3 || curPlayState == 10).also {
            mLogHooker?.i(TAG_PREFIX + "QMusicPlayerHolder", "isPlaying:$curPlayState")
        }

    /**
     * Like isPlaying, this reads the cached code as-is with no resync; only 5 counts, although
     * playState also maps 11 to 3.
     */
    override fun isPause(): Boolean = (curPlayState == 5).also {
        mLogHooker?.i(TAG_PREFIX + "QMusicPlayerHolder", "isPause:$curPlayState")
    }

    override fun onEvent(event: String, extra: Bundle) {
        //事件通知
        mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "onEvent:$event,$extra.")
        // Event names not matched below are only logged.
        when (event) {
            "API_EVENT_PLAY_STATE_CHANGED" -> {
                //播放状态变化
                this@QMusicPlayerHolder.curPlayState = extra.getInt("playState")
                mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "播放状态变化:" + this@QMusicPlayerHolder.curPlayState)
                // The listener gets the mapped value, not the raw code, plus the last dialog id
                // and song id that were set.
                onPlayStateChanged("com.tencent.qqmusic", playState(), playResultDialogId, playResultSongId)
            }

            "API_EVENT_PLAY_MODE_CHANGED" -> {
                //播放模式变化
                this@QMusicPlayerHolder.playMode = extra.getInt("playMode")
                mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "播放模式变化:" + this@QMusicPlayerHolder.playMode)
                // duration holds curTime() and size holds totalTime(); a mode change reports them
                // with success false and empty ids.
                val duration = musicApi.curTime()
                val size = musicApi.totalTime()
                onPlayInfoChange(false, "", "", duration, size)
            }

            "API_EVENT_PLAY_LIST_CHANGED" -> mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "播放列表变化.") // 播放列表变化时回调
            "API_EVENT_SONG_FAVORITE_STATE_CHANGED" -> mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "歌曲的收藏状态变化.") // 收藏的歌曲变化时回调（用户如果收藏列表和最近播放列表的歌有变化时回调）

            "API_EVENT_PLAY_SONG_CHANGED" -> {
                // 播放的歌曲变化
                val songInfo = extra.getString("playSong")
                var notifyPlaySuccess = false
                try {
                    mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "Data.Song:$songInfo")
                    val playSong = LiteJsonUtils.parseObject<Data.Song>(songInfo, Data.Song::class.java)

                    playSong?.let {
                        // True only if a previous id exists, the new id differs from it, and the
                        // previous id equals playResultSongId; e.g. previous "A", result id "A",
                        // new "B|2" gives true.
                        notifyPlaySuccess = currentPlaySongId.isNotNullOrEmpty() && currentPlaySongId != it.id.split("|").first() && currentPlaySongId == playResultSongId
                        // Updated after the comparison so the check above sees the previous song.
                        this.currentPlaySongId = it.id.split("|").first()
                    }
                } catch (e: Exception) {
                    // On a parse failure the flag stays false and the cached id is unchanged, but
                    // the callback below still fires.
                    aiLogE("QMusicPlayer", "获取播放的歌曲失败：${e.message}")
                }
                val duration = musicApi.curTime()
                val size = musicApi.totalTime()
                onPlayInfoChange(notifyPlaySuccess, playResultDialogId, playResultSongId, duration, size)
            }
        }
    }

    /**
     * 0 is not negative, so playState maps it to 1 without querying the player again.
     */
    fun resetPlayState() {
        curPlayState = 0
    }

    /**
     * Stores its argument as the dialog id, despite the parameter name.
     */
    fun setPlayResultDialogId(songId: String) {
        playResultDialogId = songId
    }

    fun setPlayResultSongId(songId: String) {
        playResultSongId = songId
    }

    override fun favouriteFolderId(callback: (String) -> Unit) {
        musicApi.execute("getFavouriteFolderId") {
            // Falls back to "201|1" when there is no bundle or no data string.
            val data = it?.getString("data") ?: "201|1"
            callback.invoke(data)
        }
    }

    override fun syncFavouriteList(page: Int, type: String, callback: (ArrayList<String>?, Int?) -> Unit) {
        // GUESS_LIST only starts the personal radio and never invokes the callback.
        if (type == "GUESS_LIST") {
            playPersonalRadio()
        } else {
            // The folder id arrives asynchronously; REC_LIST uses folder type 108 and every other
            // type uses 101.
            favouriteFolderId { folderId ->
                fetchSongList(folderId, if (type == "REC_LIST") 108 else 101, page, callback)
            }
        }
    }

    private fun fetchSongList(folderId: String, folderType: Int, pageNumber: Int, callback: (ArrayList<String>?, Int?) -> Unit) {
        val bundle = Bundle()
        bundle.putString("folderId", folderId)
        bundle.putInt("folderType", folderType)
        bundle.putInt("page", pageNumber)

        musicApi.executeAsync("getSongList", bundle) { data ->
            val resultList: ArrayList<String>? = data?.let { bundle ->
                val songs: List<Data.Song>? = try {
                    // A malformed string is caught and gives a null list, so the callback receives
                    // null songs.
                    Gson().fromJson(bundle.getString("data"), object : TypeToken<List<Data.Song>>() {}.type)
                } catch (e: Exception) {
                    aiLogE("JSON parse failed", e)
                    null
                }
                songs?.filter { it.hasCopyRight() }?.mapNotNull { it.mid }?.toCollection(ArrayList())
            }
            // Null when no bundle came back; -1 when the bundle has no code entry.
            val errorCode = data?.getInt("code", -1)
            mLogHooker?.i(
                TAG_PREFIX + this@QMusicPlayerHolder.javaClass.simpleName, "syncFavouriteList: ${resultList?.size ?: 0}, errorCode: $errorCode"
            )
            callback.invoke(resultList, errorCode)
        }
    }

    fun playPersonalRadio() {
        aiLogi("playPersonalRadio")
        val bundle = Bundle()
        bundle.putString("intent", "personalRadio")
        try {
            // The result code defaults to 2 when no bundle comes back and is only logged; only a
            // RemoteException thrown while dispatching is caught.
            musicApi.executeAsync("voiceShortcut", bundle) { data ->
                val code = data?.getInt("code") ?: 2
                aiLogi("execute voiceShortcut code $code ")
            }
        } catch (e: RemoteException) {
            aiLogi("execute playPersonalRadio RemoteException = ${e.message}")
        }
    }

    override fun syncPlayList(page: Int, callback: (ArrayList<String>?) -> Unit) {
        mLogHooker?.i(TAG_PREFIX + "QMusicPlayer", "同步播放列表.")
        val bundle = Bundle()
        bundle.putInt("page", page)
        musicApi.executeAsync("getPlayList", bundle) {
            // A null bundle yields a null list; a bundle without a data string yields an empty
            // list.
            val songsList = it?.let { data ->
                arrayListOf<String>().also { list ->
                    data.getString("data")?.let { jsonString ->
                        val songs: List<Data.Song> = LiteJsonUtils.parseArray(jsonString, object : TypeToken<List<Data.Song>>() {}.type)
                        // Only songs passing hasCopyRight add their mid, in the order parsed.
                        songs.forEach { song ->
                            if (song.hasCopyRight())
                                list.add(song.mid)
                        }
                    }
                }
            }
            callback.invoke(songsList)
        }
    }

    companion object {

    }
}
