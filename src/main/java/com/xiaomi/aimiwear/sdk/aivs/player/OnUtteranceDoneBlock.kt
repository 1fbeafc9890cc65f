/*
 * Sets the player's state once an utterance ends. The state goes to IDLE when both queues are
 * empty; otherwise the player is kept PLAYING and moves on.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.base.log.aiLogd

/**
 * Encapsulates the logic for onUtteranceDone.
 */
class OnUtteranceDoneBlock(
    private val player: AudioPlayer
) {
    suspend fun run() {
        if (player.audioQueue.isEmpty() && player.pendingDataQueue.isEmpty()) {
            player.state = PlayState.IDLE
            aiLogd("AudioTrackPlayer", "onUtteranceDone: set state to IDLE, no more data")
        } else {
            // PLAYING is written only when the state differs, so the log line appears only on a
            // real change.
            if (player.state != PlayState.PLAYING) {
                player.state = PlayState.PLAYING
                aiLogd("AudioTrackPlayer", "onUtteranceDone: set state to PLAYING, queue not empty")
            }
            player.checkAndPlayNext("onUtteranceDone")
        }
    }
}
