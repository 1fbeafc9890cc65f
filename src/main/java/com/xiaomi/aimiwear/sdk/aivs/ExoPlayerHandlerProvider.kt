/*
 * Each call creates a new Handler bound to the engine's exoPlayerLooper, so posts run there.
 */
package com.xiaomi.aimiwear.sdk.aivs

import android.os.Handler

/**
 * ExoPlayerHandler的惰性初始化
 *
 */
class ExoPlayerHandlerProvider(private val engine: AiSpeechEngine) : () -> Handler {
    override fun invoke(): Handler = Handler(engine.exoPlayerLooper)
}
