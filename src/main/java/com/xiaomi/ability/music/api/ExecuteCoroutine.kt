package com.xiaomi.ability.music.api

import android.os.Bundle
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import kotlinx.coroutines.CoroutineScope

fun NetEaseApiImpl.executeCoroutineBody(
    scope: CoroutineScope,
    action: String,
    params: Bundle?,
    callback: (Any?) -> Unit
) {
    try {
        val ret = this.cmApi?.execute(action, params)
        // A null result means no connection, so the call is stored to replay after binding.
        if (ret == null) {
            // bind err
            addPreExecute(ExecuteRunnable(this, action, params, callback))
            bindMusicService(this.context)
            return
        }
        // The callback fires here only when the call ran; a queued replay answers the caller
        // later.
        callback.invoke(handleExecuteResult(action, ret))
    } catch (e: Throwable) {
        scope.aiLogE("NetEaseApi", "Music api error.", e)
        // Any failure is handled as a lost connection.
        this.onServiceDisconnected(null)
    }
}
