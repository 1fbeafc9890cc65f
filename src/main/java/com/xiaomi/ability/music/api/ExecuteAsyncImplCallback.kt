/*
 * Binder callback for an async call: the returned Bundle goes through handleExecuteResult with the
 * original action, and the result is passed to the caller.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle
import com.netease.cloudmusic.third.api.contract.ICMApi

class ExecuteAsyncImplCallback(
    private val callback: (Any?) -> Unit,
    private val impl: NetEaseApiImpl,
    private val paramAction: String
) : ICMApi.Callback() {
    override fun onReturn(ret: Bundle?) {
        callback.invoke(impl.handleExecuteResult(paramAction, ret))
    }

}
