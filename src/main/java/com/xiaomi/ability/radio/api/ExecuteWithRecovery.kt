package com.xiaomi.ability.radio.api

import android.os.Bundle
import com.xiaomi.ability.radio.helper.XimalayaHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import kotlinx.coroutines.CoroutineScope

/**
 * Executes the given action on the radio API; if the API is unavailable, queues
 * a retry and rebinds the service. Errors are logged.
 */
internal fun executeWithRecovery(
    scope: CoroutineScope,
    impl: XmlyRadioApiImpl,
    action: String,
    params: Bundle,
    callback: (Any?) -> Unit
) {
    try {
        val execute = impl.radioApi?.execute(action, params)
        // Null means either no API or a null execute result; the retry is queued and a rebind
        // started, but the callback below still runs now.
        if (execute == null) {
            impl.preExecuteRunnable = java.lang.Runnable {
                impl.execute(action, params, callback)
            }
            impl.bindRadioService(impl.context)
        }
        callback(XimalayaHelper.handleExecuteResult(action, execute, impl.onError))
        // Cleared immediately after the callback, so a queued retry survives only if handling
        // throws first.
        impl.preExecuteRunnable = null
    } catch (th: Throwable) {
        // Throwables are logged and swallowed, so on failure the callback is never invoked.
        scope.aiLogE("XmlyRadioApi", "Radio API error", th)
    }
}
