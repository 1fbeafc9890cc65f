package com.xiaomi.ability.music.api

import kotlinx.coroutines.delay

internal class PlayStatusCheck(private val impl: NetEaseApiImpl) {
    // Reports an error if playback has not started within five seconds
    suspend fun check() {
        delay(5000)
        if (!impl.isPlaying()) {
            // Error code 18 is sent only when playback is still stopped after the wait; cancelling
            // during the delay skips the check.
            impl.onError?.invoke("com.netease.cloudmusic", 18)
        }
    }
}
