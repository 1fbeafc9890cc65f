package com.xiaomi.ability.music.api

/**
 * Run does nothing.
 */
internal class OnAuthSuccessRunnable : Runnable {
    override fun run() {
    }
}
