/*
 * Supplies the looper of the engine's exoPlayerHandlerThread, which must already be started for
 * this.
 */
package com.xiaomi.aimiwear.sdk.aivs

import android.os.Looper

/**
 * ExoPlayerLooper的惰性初始化
 *
 */
class ExoPlayerLooperProvider(private val engine: AiSpeechEngine) : () -> Looper {
    override fun invoke(): Looper = engine.exoPlayerHandlerThread.looper
}
