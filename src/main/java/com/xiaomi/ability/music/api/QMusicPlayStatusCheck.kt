/*
 * Waits 5000 ms in a coroutine, then reports 18 through impl.onError if impl is still not playing.
 */
package com.xiaomi.ability.music.api

import kotlinx.coroutines.delay

class QMusicPlayStatusCheck(private val impl: QMusicApiImpl) {
    suspend fun run() {
        // Cancelling the coroutine during this delay skips the check.
        delay(5000);
        if (!impl.isPlaying()) {
            impl.onError?.invoke("com.tencent.qqmusic", 18);
        }
    }
}
