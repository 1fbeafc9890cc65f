/*
 * Resumes a paused AudioPlayer by running the resume action through checkStateToExecute, setting
 * the state to PLAYING and clearing the in-utterance flag. It then drains any queued data and asks
 * the player to continue with checkAndPlayNext.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

import kotlinx.coroutines.CoroutineScope

internal suspend fun AudioPlayer.resumePlayback(scope: CoroutineScope) {
    checkStateToExecute(
        ResumeTrackAction(this),
        "resume"
    )

    // The state is set to PLAYING before the queue is drained, so processPendingDataQueue and
    // checkAndPlayNext both run with the player already in the resumed state.
    state = PlayState.PLAYING
    val playState = state
    val size = pendingDataQueue.size
    scope.aiLogi("AudioTrackPlayer", "resume-State: $playState, pendingDataQueue:$size")
    inUtterance.set(false)
    // An empty queue skips straight to checkAndPlayNext.
    if (pendingDataQueue.isNotEmpty()) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioTrackPlayer", "resume: processing ${pendingDataQueue.size} pending data items")
        processPendingDataQueue()
    }
    checkAndPlayNext("resume")
}
