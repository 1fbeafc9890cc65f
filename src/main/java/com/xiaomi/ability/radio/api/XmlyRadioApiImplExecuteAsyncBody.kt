package com.xiaomi.ability.radio.api

import android.os.Bundle

import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.ximalaya.ting.android.host.service.xmcontrolapi.IXmControlApi

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [action] on the radio API. When no API is bound yet, binds the radio service
 * and retries once the connection is ready. Errors are logged and handled as a disconnect.
 */
internal fun XmlyRadioApiImpl.executeAsyncBody(
    scope: CoroutineScope,
    action: String,
    params: Bundle?,
    callback: ((Any?) -> Unit)?
) {
    try {
        // The field is read once into a local so the null check and the call use the same value
        // even if another thread clears it.
        val api: IXmControlApi? = radioApi
        if (api != null) {
            // execute command via the radio API
            api.executeAsync(action, params, AsyncExecuteCallback(callback ?: {}, action, this))
        } else {
            // wait for connection established
            preExecuteRunnable = Runnable {
                executeAsync(action, params, callback ?: {})
            }
            // bind the radio service
            bindRadioService(context)
        }
    } catch (e: Throwable) {
        aiLogE(scope, "XmlyRadioApi", "Radio API error", e)
        // Any failure, including one thrown by the API call, resets the connection state the same
        // way a real disconnect does.
        onServiceDisconnected(null)
    }
}
