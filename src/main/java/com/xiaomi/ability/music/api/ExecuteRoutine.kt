/*
 * Runs one synchronous command through the music API and passes the handled result to the
 * callback. If there is no API or no result, it queues a retry and rebinds instead.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import kotlinx.coroutines.CoroutineScope

internal class ExecuteRoutine(
    private val impl: QMusicApiImpl,
    private val action: String,
    private val params: Bundle,
    private val callback: (Any?) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = impl.musicApi?.execute(action, params)
            if (result == null) {
                // Queued with addPreExecute, so the same call is replayed through impl.execute.
                impl.addPreExecute(ExecuteRetryRunnable(impl, action, params, callback))
                impl.bindMusicService(impl.context)
                return
            }
            // The callback runs only with a non-null result; a queued call answers after the rebind.
            callback(impl.handleExecuteResult(action, result))
        } catch (e: Throwable) {
            // A thrown error is logged and treated as a lost service; the callback is skipped.
            scope.aiLogE("QMusicApi", "Music api error.", e)
            impl.onServiceDisconnected(null)
        }
    }
}
