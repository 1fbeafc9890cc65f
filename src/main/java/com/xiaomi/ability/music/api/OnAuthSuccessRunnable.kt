/*
 * Runnable with an empty run, so running it has no effect.
 */
package com.xiaomi.ability.music.api

class OnAuthSuccessRunnable : java.lang.Runnable {
    override fun run() {
        // do nothing.
    }
}
