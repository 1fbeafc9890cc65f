/*
 * Queued when a synchronous execute got no result; running it repeats execute with the same
 * action, params and callback.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class ExecuteRunnable(
    private val impl: NetEaseApiImpl,
    private val action: String,
    private val params: Bundle?,
    private val callback: (Any?) -> Unit
) : java.lang.Runnable {
    override fun run() {
        impl.execute(action, params, callback)
    }
}
