/*
 * Wraps an ExoPlayer as a playlist controller that plays a list of URI strings one at a time, then
 * advances, repeats or wraps according to a mode value. Commands such as play, next, prev, seekTo,
 * setVolume and stop are posted onto the handler taken from AiSpeechEngine, so list edits and
 * player calls run on that one thread. The class registers itself as the player's listener.
 * ExoPlayer callbacks then drive the inherited onPlay, onPause, onBuffering, onStop and onIdle
 * hooks. When an item ends, they run its completion callback and choose the next item through
 * updatePlayItem, using the inherited mPlayList, mPlayPosition and mCurrentPlayItem as shared
 * state.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@UnstableApi
class SimpleExoPlayer(private val player: ExoPlayer) : AbstractPlayerController(1), Player.Listener {

    //mPlayPosition 从0开始
    @Volatile
    private var mLoadMore: Boolean = false

    // 播放模式
    private var mPlayerMode = 1

    // ExoPlayer操作的Handler
    private val exoPlayerHandler: Handler = AiSpeechEngine.INSTANCE.exoPlayerHandler

    // 缓冲完成监听
    private var readyListener: PlayerReadyListener? = null

    /**
     * 当前播放完成回调
     * 1. 依赖外部监听 STATE_ENDED 状态，并执行回调
     * 2. 后续只需执行 play(url, callback)
     */
    private var currentCompletionCallback: (() -> Unit)? = null

    /**
     * Registering here is what makes the state, error and volume callbacks below fire at all;
     * release() removes the listener before releasing the player.
     */
    init {
        player.addListener(this)
    }

    @OptIn(UnstableApi::class)
    @Deprecated("禁止直接使用，请使用MediaPlayerManager.exoPlayerPlay方法播放")
    override fun play(url: String, onComplete: (() -> Unit)?) {
        // The callback and current item are assigned inside the posted block, so they change in
        // the same handler turn as setMediaItem and cannot get ahead of the item actually loaded.
        exoPlayerHandler.post {
            currentCompletionCallback = onComplete
            mCurrentPlayItem = url
            try {
                aiLogi("play size=" + mPlayList.size + ",pos=" + mPlayPosition + ",loadMore=" + mLoadMore)
                aiLogi("当前音频会话ID: ${player.audioSessionId},播放器音量: ${player.volume}")
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare() // 准备播放，开始缓冲
                player.playWhenReady = true // 自动播放
                aiLogi("play end")
            } catch (e: Exception) {
                aiLogE("play: ${e.message}", e)
            }
        }
    }

    @Deprecated("禁止直接使用，请使用MediaPlayerManager.exoPlayerPlay方法播放")
    fun play(musicItems: List<String>, playIndex: Int = 0, continuePlay: Boolean = false, loadMore: Boolean = false) {
        exoPlayerHandler.post {
            mLoadMore = loadMore
            aiLogi("play: ${musicItems.size}, $playIndex, $continuePlay, $mLoadMore")
            // With continuePlay the new items are appended and the current position is replayed,
            // for example size 2 with position 1 becomes size 4, still playing index 1. Otherwise
            // the list is replaced and playIndex is played, going through the range checks in
            // updatePlayItem.
            if (continuePlay) {
                mPlayList.addAll(musicItems)
                updatePlayItem(mPlayPosition)
                return@post
            }
            mPlayList.clear()
            mPlayList.addAll(musicItems) // 全量替换
            updatePlayItem(playIndex)
        }
    }

    override fun release() {
        aiLogi("release")
        // super.release() runs before the listener is removed and the player is released, all in
        // one posted block, so commands already queued on the handler still run against a live
        // player.
        exoPlayerHandler.post {
            super.release()
            player.removeListener(this)
            player.release()
        }
    }

    /* ---------- 外部接口 ---------- */

    /** 获取playlist位置 从0开始 */
    val playPosition: Int
        get() = mPlayPosition

    val currentPosition: Long
        get() = player.currentPosition

    /**
     * These two getters switch to Dispatchers.Main and do not use exoPlayerHandler, so they agree
     * with the other commands only if that handler is bound to the main looper.
     */
    suspend fun getDuration(): Long = withContext(Dispatchers.Main) {
        player.duration
    }

    suspend fun getPlayListSize(): Int = withContext(Dispatchers.Main) {
        mPlayList.size
    }

    override val currentPlayItem: String? get() = mCurrentPlayItem

    /**
     * 外部是否有播放列表 队列还是拼接
     * @return true 有播放列表 false 没有播放列表
     */
    fun hasMore(): Boolean {
        aiLogi("hasMore:" + mLoadMore + " " + mPlayPosition + ", " + mPlayList.size)
        // This is true either while the caller has flagged more items or while the position is
        // inside the list. For example, position 3 with size 3 and mLoadMore false gives false,
        // which is the state updatePlayItem leaves at the list end.
        return mLoadMore || mPlayPosition < mPlayList.size
    }

    override val isPausing: Boolean get() {
        return super.isPausing
    }

    override val isPlaying: Boolean get() {
        return super.isPlaying
    }

    /**
     * 播放下一首
     */
    fun next() {
        aiLogi("next")
        exoPlayerHandler.post {
            updatePlayItem(mPlayPosition + 1)
        }
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        aiLogi("音频属性变化: $audioAttributes")
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        aiLogi("音频会话ID变化: $audioSessionId")
    }

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(12)) {
            val bufferedPosition = player.bufferedPosition
            val duration = player.duration
            if (duration > 0) {
                // This reports the buffer as a percentage, for example 30000 ms buffered of 120000
                // ms gives 25. The duration check skips an unknown or zero duration, which would
                // otherwise divide by a non-positive value.
                val progress = (bufferedPosition.toFloat() / duration * 100).toInt()
                aiLogi("缓冲进度: $progress% (${bufferedPosition}/${duration} ms)")
            }
        }
    }

    /**
     * This maps the player's playWhenReady flag straight onto the inherited play and pause hooks,
     * whatever the reason code.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        aiLogi("onPlayWhenReadyChanged: $playWhenReady, reason: $reason")
        if (playWhenReady) {
            onPlay()
        } else {
            onPause()
        }
    }

    /**
     * 播放器状态
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        aiLogi("onPlaybackStateChanged: $playbackState\"")
        when (playbackState) {
            Player.STATE_IDLE -> {
                aiLogi("onPlaybackStateChanged: STATE_IDLE")
            }

            Player.STATE_BUFFERING -> {
                onBuffering()
                aiLogi("onPlaybackStateChanged: STATE_BUFFERING")
            }

            Player.STATE_READY -> {
                aiLogi("onPlaybackStateChanged: STATE_READY ${player.playWhenReady}")
                // The ready listener is notified only when buffering finishes with playback
                // requested, not when the player becomes ready while paused.
                if (player.playWhenReady) {
                    // 缓冲完成且设置为播放时触发
                    aiLogi("缓冲完成，开始播放 ，当前位置: ${player.currentPosition}ms")
                    readyListener?.onPlayerReady()
                    onPlay()
                } else {
                    // 缓冲完成但不播放（如暂停状态）
                    aiLogi("缓冲完成，等待播放指令")
                    onPause()
                }
            }

            Player.STATE_ENDED -> {
                // 当前播放完成，直接执行回调
                aiLogi("SimpleAbstractPlayerController", "onPlaybackStateChanged: STATE_ENDED " + mPlayPosition + ", mPlayerMode " + mPlayerMode)
                // The completion callback runs before onStop and before the next item is chosen.
                // For list-driven items it is null, because playInternal is called with null.
                currentCompletionCallback?.invoke()
                onStop()
                // In mode 2 the same URI is played again through play(url), which posts it. If
                // there is no current item, the return leaves this callback without advancing.
                // Every other mode posts next().
                if (mPlayerMode == 2) {
                    play(mCurrentPlayItem ?: return)
                } else {
                    aiLogi("onPlaybackStateChanged: STATE_ENDED next")
                    next()
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {// 播放出错
        aiLogE("onPlayerError," + error.errorCode + "," + mCurrentPlayItem + "," + error)
        // On an error the completion callback still runs so waiting callers are released, but no
        // next item is started. The controller goes idle on the current position.
        currentCompletionCallback?.invoke()
        onIdle()
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        aiLogi("播放位置变化: ${newPosition.positionMs} / ${player.duration} ms,reason: $reason")
        when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "SimpleExoPlayer", "播放结束或自动切换媒体项")
            }

            Player.DISCONTINUITY_REASON_SEEK -> {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "SimpleExoPlayer", "用户手动跳转位置")
            }

        }
    }

    override fun onVolumeChanged(volume: Float) {
        aiLogi("播放器音量变化: $volume")
    }

    /**
     * 播放/暂停
     * @param state 2. 播放 3. 暂停
     */
    override fun playOrPause(state: Int) {
        // Only 2 and 3 have an effect. Any other value is ignored. The actual play and pause hooks
        // then follow from onPlayWhenReadyChanged.
        exoPlayerHandler.post {
            aiLogi("state $state, mPlayerState $mPlayerState")
            when (state) {
                2 -> player.playWhenReady = true
                3 -> player.playWhenReady = false
            }
        }
    }

    /**
     * 播放上一首
     */
    fun prev() {
        aiLogi("prev")
        exoPlayerHandler.post {
            updatePlayItem(mPlayPosition - 1)
        }
    }

    /**
     * 重新播放
     */
    fun rePlay() {
        exoPlayerHandler.post {
            // This always restarts from index 0. An empty list is rejected by updatePlayItem,
            // since size 0 at index 0 counts as the end and mode 3 then indexes an empty list.
            aiLogi("SimpleAbstractPlayerController", "rePlay,size=" + mPlayList.size + ",pos=" + mPlayPosition + ",loadMore=" + mLoadMore)
            updatePlayItem(0)
        }
    }

    /**
     * seek到指定位置
     * @param position ms
     */
    fun seekTo(position: Long) {
        aiLogi("seekTo: $position")
        exoPlayerHandler.post {
            player.seekTo(position)
        }
    }

    fun setHasMore(loadMore: Boolean) {
        aiLogi("setHasMore: $loadMore")
        // This is written on the caller's thread instead of being posted. The @Volatile field
        // makes the value visible to the handler thread that reads it in hasMore.
        mLoadMore = loadMore
    }

    /**
     * 设置player 切换到指定位置
     */
    fun setNewPosition(position: Int) {
        aiLogi("setNewPosition $position")
        exoPlayerHandler.post {
            updatePlayItem(position)
        }
    }

    /**
     * 设置音频播放模式
     * @param mode 循环模式
     */
    fun setPlayMode(mode: Int) {
        exoPlayerHandler.post {
            mPlayerMode = mode
            aiLogi("mPlayerMode : $mPlayerMode")
        }
    }

    /**
     * 设置就绪监听
     */
    fun setPlayerReadyListener(listener: PlayerReadyListener?) {
        readyListener = listener
    }

    fun clearPlayerReadyListener() {
        readyListener = null
    }

    /**
     * 设置音量
     */
    fun setVolume(volume: Float) {
        aiLogi("setVolume: $volume")
        exoPlayerHandler.post {
            player.volume = volume
        }
    }

    override fun stop(reason: String) {
        exoPlayerHandler.post {
            aiLogi("stop $reason")
            onIdle()
            // Stopping resets the mode to 1 and empties the list, so a later next or prev finds
            // nothing in range until a new list is given.
            mPlayerMode = 1
            player.stop()
            mPlayList.clear()
            mPlayPosition = 0
        }
    }

    /**
     * 更新播放列表
     */
    fun updatePlayItem(changeIdx: Int) {
        aiLogi("updatePlayItem: $changeIdx,$mPlayPosition,size: ${mPlayList.size}")
        // Valid targets are 0 through size inclusive, where size stands for past the end. For
        // example, with size 3, -1 and 4 are ignored silently, so prev at index 0 does nothing.
        if (changeIdx < 0 || changeIdx > mPlayList.size) {
            return
        }

        var idx = changeIdx
        // At the end of the list, mode 3 wraps to index 0. Any other mode stores position equal to
        // size and plays nothing, so hasMore then depends only on mLoadMore. With size 3 and mode
        // 1, index 3 stops. With mode 3, index 0 plays.
        if (idx == mPlayList.size) {
            // 到列尾：仅模式3从头循环，其余停在列尾不播放
            if (mPlayerMode != 3) {
                mPlayPosition = idx
                return
            }
            idx = 0
        }
        mPlayPosition = idx
        playInternal(mPlayList[mPlayPosition], null)
    }

    /* ---------- 内部方法 ---------- */
    fun playInternal(item: String, completionCallback: (() -> Unit)?) {
        // This runs on the caller's thread without posting. The callers in this class reach it
        // only from code already running on exoPlayerHandler. It overwrites any completion
        // callback left by play(url).
        currentCompletionCallback = completionCallback
        mCurrentPlayItem = item
        try {
            aiLogi("playInternal size=" + mPlayList.size + ",pos=" + mPlayPosition + ",loadMore=" + mLoadMore)
            player.setMediaItem(MediaItem.fromUri(item))
            player.prepare() // 准备播放，开始缓冲
            player.playWhenReady = true // 自动播放
            aiLogi("playInternal end")
        } catch (e: Exception) {
            aiLogE("playInternal: ${e.message}", e)
        }
    }

    /* ---------- 内部接口==========播放准备完成==========*/
    interface PlayerReadyListener {
        fun onPlayerReady()
    }
}
