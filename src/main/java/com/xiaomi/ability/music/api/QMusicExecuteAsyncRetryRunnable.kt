/*
 * Deferred async command that, when run, calls impl.executeAsync again with the stored action,
 * params and callback.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class QMusicExecuteAsyncRetryRunnable(
    private val impl: QMusicApiImpl,
    private val action: String,
    private val params: Bundle,
    private val callback: (Any?) -> Unit,
) : Runnable {
    override fun run() {
        impl.executeAsync(action, params, callback)
    }
}
