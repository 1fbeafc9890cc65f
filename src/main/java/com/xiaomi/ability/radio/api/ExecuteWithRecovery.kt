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
        // Without a bound API the retry is queued and a rebind started; the callback runs
        // when the queued action executes.
        if (impl.radioApi == null) {
            impl.preExecuteRunnable = java.lang.Runnable {
                impl.execute(action, params, callback)
            }
            impl.bindRadioService(impl.context)
            return
        }
        callback(XimalayaHelper.handleExecuteResult(action, execute, impl.onError))
        // Cleared after the callback once the action has run on a bound API.
        impl.preExecuteRunnable = null
    } catch (th: Throwable) {
        // Throwables are logged and the callback receives the failure result.
        scope.aiLogE("XmlyRadioApi", "Radio API error", th)
        callback(XimalayaHelper.handleExecuteResult(action, null, impl.onError))
    }
}
