/*
 * Queued when no API is bound; running it calls executeAsync again with the same action, params
 * and callback.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class ExecuteAsyncBindRunnable(
    private val impl: NetEaseApiImpl,
    private val action: String,
    private val params: Bundle?,
    private val callback: (Any?) -> Unit
) : java.lang.Runnable {
    override fun run() {
        impl.executeAsync(action, params, callback)
    }
}
