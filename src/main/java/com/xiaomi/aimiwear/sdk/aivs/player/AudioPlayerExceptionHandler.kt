/*
 * Coroutine exception handler that logs any uncaught coroutine failure under the AudioTrackPlayer
 * tag, when debug logging is on, and then releases the given player.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class AudioPlayerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val player: AudioPlayer
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioTrackPlayer", "AudioPlayer Caught: $exception")
        // Release is called whether or not debug logging is enabled, so every caught exception
        // releases the player.
        player.release()
    }
}
