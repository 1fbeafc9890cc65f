/*
 * Creates a HandlerThread named "ExoPlayerThread" and starts it at once, so its looper can be
 * read.
 */
package com.xiaomi.aimiwear.sdk.aivs

import android.os.HandlerThread

/**
 * ExoPlayerHandlerThread的惰性初始化
 *
 */
object ExoPlayerThreadFactory : () -> HandlerThread {
    override fun invoke(): HandlerThread = HandlerThread("ExoPlayerThread").apply { start() }
}
