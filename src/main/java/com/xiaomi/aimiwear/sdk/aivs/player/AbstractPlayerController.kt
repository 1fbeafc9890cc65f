/*
 * Base class for player controllers that keeps playback state as an int code. The PlayCallback
 * methods write the code, and the PlayerController query properties read it back. Every change and
 * every query is logged. The state is volatile, so a query on another thread sees the latest
 * callback. A playlist, a position and the current item are also kept here for subclasses.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.base.log.logd

private typealias SimpleAbstractPlayerController = AbstractPlayerController

abstract class AbstractPlayerController(
    playerType: Int
) : PlayerController, PlayCallback {
    // 0 idle, 1 buffering, 2 playing, 3 paused
    @Volatile
    var mPlayerState = 0
        /**
         * Only the callbacks below change the state; code outside can only read it.
         */
        private set

    val mPlayList = arrayListOf<String>()

    @Volatile
    var mPlayPosition = 0

    var mCurrentPlayItem: String? = null


    /**
     * Each query logs the current code before comparing it, so even plain reads add log output.
     */
    override val isBuffering: Boolean get() {
        ("isBuffering:$mPlayerState").logd<SimpleAbstractPlayerController>()
        return mPlayerState == 1
    }

    override val isIdle: Boolean get() {
        ("isIdle:$mPlayerState").logd<SimpleAbstractPlayerController>()
        return mPlayerState == 0
    }

    override val isPausing: Boolean get() {
        ("isPausing:$mPlayerState").logd<SimpleAbstractPlayerController>()
        return mPlayerState == 3
    }

    override val isPlaying: Boolean get() {
        ("isPlaying:$mPlayerState").logd<SimpleAbstractPlayerController>()
        return mPlayerState == 2
    }


    override fun onBuffering() {
        mPlayerState = 1
        ("onBuffering:$mPlayerState").logd<SimpleAbstractPlayerController>()
    }

    override fun onIdle() {
        mPlayerState = 0
        ("onIdle:$mPlayerState").logd<SimpleAbstractPlayerController>()
    }

    override fun onPause() {
        mPlayerState = 3
        ("onPause:$mPlayerState").logd<SimpleAbstractPlayerController>()
    }

    override fun onPlay() {
        mPlayerState = 2
        ("onPlay:$mPlayerState").logd<SimpleAbstractPlayerController>()
    }

    /**
     * onStop, release and onIdle all set code 0, so isIdle is true after any of them.
     */
    override fun onStop() {
        mPlayerState = 0
        ("onStop:$mPlayerState").logd<SimpleAbstractPlayerController>()
    }

    override fun release() {
        mPlayerState = 0
        ("release:$mPlayerState").logd<SimpleAbstractPlayerController>()
    }
}
