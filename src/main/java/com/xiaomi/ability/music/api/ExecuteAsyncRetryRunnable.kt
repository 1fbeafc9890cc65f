/*
 * Queued while a service token is requested; running it calls executeAsync again, which checks
 * binding and token once more.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class ExecuteAsyncRetryRunnable(
    private val impl: NetEaseApiImpl,
    private val action: String,
    private val params: Bundle?,
    private val callback: (Any?) -> Unit
) : java.lang.Runnable {
    override fun run() {
        impl.executeAsync(action, params, callback)
    }

}
