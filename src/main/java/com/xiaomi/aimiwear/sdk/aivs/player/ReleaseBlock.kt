/*
 * Stops and releases any current track, setting RELEASE in between, then clears audioTrack in
 * every case so later calls find no track.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.base.log.aiLogi

/**
 * Encapsulates the logic for release.
 */
class ReleaseBlock(
    private val player: AudioPlayer
) {
    suspend fun run() {
        player.audioTrack?.let { track ->
            player.checkStateToExecute({ track.stop() }, "release")
            // RELEASE is set only when a track existed.
            player.state = PlayState.RELEASE
            aiLogi(track, "AudioTrackPlayer", "release-State: ${track.state}")
            track.release()
        }
        player.audioTrack = null
    }
}
