/*
 * Sets PAUSE before touching the track. The state changes even when audioTrack is null, because
 * the pause call is null-safe inside the checkStateToExecute block.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.base.log.aiLogi

import kotlinx.coroutines.CoroutineScope

/**
 * Encapsulates the logic for pause.
 */
class PauseBlock(
    private val player: AudioPlayer
) {
    suspend fun run(scope: CoroutineScope) {
        player.state = PlayState.PAUSE
        aiLogi(scope, "AudioTrackPlayer", "pause-State: ${player.state}")
        player.checkStateToExecute({
            player.audioTrack?.pause()
        }, "pause")
    }
}
