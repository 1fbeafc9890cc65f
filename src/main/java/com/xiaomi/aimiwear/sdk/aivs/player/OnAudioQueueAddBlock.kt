/*
 * Adds an utterance to the end of the player's shared audio queue unless one with the same id is
 * already queued, then asks the player to play the next item if it is playing.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.aivs.data.model.Utterance
import com.xiaomi.aimiwear.sdk.base.log.aiLogd

/**
 * Encapsulates the logic for onAudioQueueAdd.
 */
class OnAudioQueueAddBlock(
    private val player: AudioPlayer,
    private val utterance: Utterance,
    private val reason: String
) {
    suspend fun run() {
        aiLogd("AudioTrackPlayer", "onAudioQueueAdd:$utterance,${player.isPlaying},$reason,${player.audioQueue}")
        // Duplicates are matched by id, not by object. A second utterance with a known id is
        // dropped and the queued one is kept.
        if (player.audioQueue.none { it.id == utterance.id }) {
            player.audioQueue.addLast(utterance)
            aiLogd("AudioTrackPlayer", "onAudioQueueAdd: added utterance to queue, id:${utterance.id}")
        } else {
            aiLogd("AudioTrackPlayer", "onAudioQueueAdd:${utterance.id} existing in queue")
        }
        if (player.isPlaying) {
            player.checkAndPlayNext(reason)
        }
    }
}
