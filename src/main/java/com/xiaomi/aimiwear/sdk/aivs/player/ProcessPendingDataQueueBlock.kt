/*
 * Empties the player's pending data queue in arrival order and routes each entry to the utterance
 * for its task id. When the id changes, it switches curUtterance, and it creates and queues a new
 * utterance if none exists. It then asks the player to play the next item when a new utterance was
 * added.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.aivs.data.model.Utterance
import com.xiaomi.aimiwear.sdk.base.log.aiLogd

/**
 * Encapsulates the logic for processing the pendingDataQueue.
 */
class ProcessPendingDataQueueBlock(
    private val player: AudioPlayer
) {
    suspend fun run() {
        var hasNewUtterance = false
        while (player.pendingDataQueue.isNotEmpty()) {
            // Each entry holds a task id, PCM bytes and a finish flag.
            val (taskId, data, isFinish) = player.pendingDataQueue.removeFirst()
            // Consecutive entries with the same id skip the lookup and reuse curUtterance.
            if (player.curUtterance?.id != taskId) {
                val existing = player.audioQueue.firstOrNull { it.id == taskId }
                aiLogd("AudioTrackPlayer", "processPendingDataQueue: taskId changed, existing:$existing, new:$taskId")
                player.curUtterance = existing ?: Utterance(taskId)
                // 确保新创建的 Utterance 被添加到队列中
                if (player.curUtterance != null && player.audioQueue.none { it.id == taskId }) {
                    player.audioQueue.addLast(player.curUtterance!!)
                    hasNewUtterance = true
                    aiLogd("AudioTrackPlayer", "processPendingDataQueue: added utterance to queue, taskId:$taskId")
                }
            }
            player.curUtterance?.let { currentUtterance ->
                when {
                    // A finish entry only sets the flag, and its data is not sent. A non-finish
                    // entry with empty data does nothing.
                    isFinish -> {
                        currentUtterance.isFinishReceived = true
                        aiLogd("AudioTrackPlayer", "processPendingDataQueue: set finish flag for ${currentUtterance.id}")
                    }
                    data.isNotEmpty() -> {
                        currentUtterance.sendPcmData(data)
                        aiLogd("AudioTrackPlayer", "processPendingDataQueue: sent data for ${currentUtterance.id}, size:${data.size}")
                    }
                }
            }
        }
        aiLogd("AudioTrackPlayer", "processPendingDataQueue: completed, remaining:${player.pendingDataQueue.size}, hasNewUtterance:$hasNewUtterance")
        // For example, entries for ids A then B, with no utterance in progress and the player
        // playing, queue both and call checkAndPlayNext once.
        if (hasNewUtterance && player.isPlaying && !player.inUtterance.get()) {
            player.checkAndPlayNext("processPendingDataQueue-completed")
        }
    }
}
