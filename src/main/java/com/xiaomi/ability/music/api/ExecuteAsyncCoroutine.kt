/*
 * Runs an asynchronous API call once a cmApi and a valid token exist. Otherwise it queues a replay
 * and starts a bind, or requests a service token if the token is missing or expired.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

fun NetEaseApiImpl.executeAsyncCoroutineBody(
    action: String,
    params: Bundle?,
    callback: (Any?) -> Unit
) {
    // A call is queued in preExecuteRunnable when binding is needed, after any call already
    // queued.
    val api = this.cmApi
    if (api == null) {
        addPreExecute(ExecuteAsyncBindRunnable(this, action, params, callback))
        bindMusicService(this.context)
        return
    }

    val curServiceToken = this.serviceToken
    val curServiceTokenExpireTime = this.serviceTokenExpireTime
    // Equality counts as expired: an expire time of 1000 at currentTimeMillis 1000 forces a token
    // request.
    if (curServiceToken == null || curServiceTokenExpireTime <= System.currentTimeMillis()) {
        addPreExecute(ExecuteAsyncRetryRunnable(this, action, params, callback))
        requestServiceToken(null)
    } else {
        executeAsyncImpl(action, params, callback)
    }

}
