/*
 * Runnable that reads impl.isAuthSuccess at run time and hands the boolean to the callback.
 */
package com.xiaomi.ability.music.api

internal class AuthSuccessRunnable(
    private val callback: (Boolean) -> Unit,
    private val impl: QMusicApiImpl,
) : Runnable {
    override fun run() {
        callback(impl.isAuthSuccess())
    }
}
