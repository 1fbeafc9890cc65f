/*
 * Function object that calls stop() on the given AudioTrack when invoked.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import android.media.AudioTrack

internal class AudioTrackStopAction(private val track: AudioTrack) : () -> Unit {
    override fun invoke() {
        track.stop()
    }
}
