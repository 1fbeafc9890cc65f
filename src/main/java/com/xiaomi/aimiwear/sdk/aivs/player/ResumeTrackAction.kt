package com.xiaomi.aimiwear.sdk.aivs.player

/**
 * Encapsulates the resume operation for AudioTrack.
 */
class ResumeTrackAction(
    private val player: AudioPlayer
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no track has been created.
        player.audioTrack?.play()
    }
}
