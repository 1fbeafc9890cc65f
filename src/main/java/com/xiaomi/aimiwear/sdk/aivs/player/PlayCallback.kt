/*
 * Listener interface with one callback for each of five playback states.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

interface PlayCallback {
    fun onPlay()

    fun onPause()

    fun onStop()

    fun onIdle()

    fun onBuffering()
}
