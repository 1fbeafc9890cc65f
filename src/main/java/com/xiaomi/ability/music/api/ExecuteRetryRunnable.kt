/*
 * Deferred synchronous command that, when run, calls impl.execute again with the same action,
 * params and callback.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class ExecuteRetryRunnable(
    private val impl: QMusicApiImpl,
    private val action: String,
    private val params: Bundle,
    private val callback: (Any?) -> Unit,
) : Runnable {
    override fun run() {
        impl.execute(action, params, callback)
    }
}
