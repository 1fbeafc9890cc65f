/*
 * Waits 2000 ms and then, if the player's current utterance still has the same id, ends that
 * utterance through onUtteranceDone; otherwise it does nothing.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.aivs.data.model.Utterance
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX

import kotlinx.coroutines.delay

internal suspend fun AudioPlayer.startMarkerTimeout(utterance: Utterance) {
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioTrackPlayer", "startMarkerTimeout call:${utterance.id}")
    // delay can be cancelled, so cancelling the calling coroutine here skips the completion check.
    delay(2000)
    // 超时后仍在播放同一条语句，则按播放完成处理
    if (curPlayUtterance?.id == utterance.id) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioTrackPlayer", "startMarkerTimeout onUtteranceDone:${utterance.id}")
        // A null current utterance compares unequal, so nothing is completed.
        onUtteranceDone(utterance)
    }
}
