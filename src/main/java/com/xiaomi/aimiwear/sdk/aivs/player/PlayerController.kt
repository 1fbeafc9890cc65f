/*
 * Public contract for a playback controller: read-only status flags, url playback with an optional
 * completion callback, play or pause by an Int state, stop with a reason, and release. Nested
 * annotations group the Int constants for player type, play state, play mode and play action. They
 * have SOURCE retention and do no checking, so any Int compiles where they are used.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

interface PlayerController {
    /**
     * 获取当前播放内容，为url或tts
     */
    val currentPlayItem: String?

    /**
     * 是否正在播放
     */
    val isPlaying: Boolean

    /**
     * 是否正在暂停
     */
    val isPausing: Boolean

    /**
     * 是否处于空闲相(即未播放或已停止)
     */
    val isIdle: Boolean

    /**
     * 是否在缓冲中:按本库内实现，如果调用play函数后默认为缓冲状态，开始播放时会变为播放状态
     */
    val isBuffering: Boolean

    /**
     * 播放指定url
     *
     * @param url url
     */
    fun play(url: String, onComplete: (() -> Unit)? = null)

    /**
     * 播放或暂停
     *
     * @param state [PlayState]取值: [PlayState.STATE_IDLE],[PlayState.STATE_BUFFERING],
     *                [PlayState.STATE_PLAY],[PlayState.STATE_PAUSE]
     */
    fun playOrPause(state: @PlayState Int)

    fun stop(reason: String)

    /**
     * 释放AudioTrack
     */
    fun release()

    /**
     * SOURCE retention drops the annotation from compiled classes, so it only documents which
     * constants belong together.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
    annotation class PlayerType {
        companion object {
            const val PCM_PLAYER = 0
            const val EXO_PLAYER = 1
        }
    }

    /**
     * Inside PlayerController the name PlayState refers to this annotation, not to the internal
     * PlayState enum in the same package.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
    annotation class PlayState {
        companion object {
            const val STATE_IDLE = 0
            const val STATE_BUFFERING = 1
            const val STATE_PLAY = 2 //暂停后也是播放态，buffer解析完成前不开始播放
            const val STATE_PAUSE = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
    annotation class PlayMode {
        companion object {
            const val LIST_SEQUENTIAL = 1 //顺序播放
            const val SINGLE_REPEAT = 2 //单曲循环
            const val LIST_REPEAT = 3 //列表循环
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
    annotation class PlayAction {
        companion object {
            /**
             * STATE_NEXT has the value 3, the same as PlayState.STATE_PAUSE, so an Int's meaning
             * depends on which group the caller expects.
             */
            const val STATE_NEXT = 3
            const val STATE_PREVIOUS = 4
        }
    }
}
