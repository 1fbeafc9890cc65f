/*
 * Sends one async command through the bound music API and, if that fails, falls back to a retry
 * plus a rebind.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import kotlinx.coroutines.CoroutineScope

internal class ExecuteAsyncRoutine(
    private val impl: QMusicApiImpl,
    private val action: String,
    private val params: Bundle,
    private val callback: (Any?) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // sent is null when musicApi is missing or executeAsync returns null; both paths queue a retry
            // and rebind.
            val sent = if (impl.musicApi != null) {
                // The play-status check starts before the command is sent, and only while an API
                // instance exists.
                impl.startPlayStatusCheck(action)
                impl.musicApi?.executeAsync(
                    action, params,
                    ExecuteAsyncReturnCallback(callback, impl, action),
                )
            } else {
                null
            }
            if (sent == null) {
                // The retry calls impl.executeAsync again with the same action, params and
                // callback.
                impl.preExecuteRunnable =
                    QMusicExecuteAsyncRetryRunnable(impl, action, params, callback)
                impl.bindMusicService(impl.context)
            }
        } catch (e: Throwable) {
            scope.aiLogE("QMusicApi", "Music api error.")
            // Any throwable is logged and handled as a disconnect; the callback is not invoked on
            // this path.
            impl.onServiceDisconnected(null)
        }
    }
}
