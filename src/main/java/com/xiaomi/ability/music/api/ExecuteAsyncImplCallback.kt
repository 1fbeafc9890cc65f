package com.xiaomi.ability.music.api

import android.os.Bundle
import com.netease.cloudmusic.third.api.contract.b_2

class ExecuteAsyncImplCallback(
    private val callback: (Any?) -> Unit,
    private val impl: NetEaseApiImpl,
    private val paramAction: String
) : b_2.b_3() {
    override fun onReturn(ret: Bundle?) {
        // Runs when the remote service returns, passing the raw bundle through
        // handleExecuteResult.
        callback.invoke(impl.handleExecuteResult(paramAction, ret))
    }

}
