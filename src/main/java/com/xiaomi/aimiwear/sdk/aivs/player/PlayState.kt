/*
 * Internal player states, separate from PlayerController's integer PlayState constants.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

internal enum class PlayState {
    IDLE,
    STARTING,
    PLAYING,
    PAUSE,
    RELEASE
}
