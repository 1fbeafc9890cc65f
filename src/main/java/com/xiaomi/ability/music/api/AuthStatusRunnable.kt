/*
 * Runnable that, when run, passes the current result of impl.isAuthSuccess to the callback.
 */
package com.xiaomi.ability.music.api

internal class AuthStatusRunnable(
    private val callback: (Boolean) -> Unit,
    private val impl: QMusicApiImpl,
) : Runnable {
    override fun run() {
        callback(impl.isAuthSuccess())
    }
}
