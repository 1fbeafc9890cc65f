/*
 * Callback for an async QQ Music command that turns the returned Bundle into a result through
 * impl.handleExecuteResult, keyed by the original action.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle
import com.tencent.qqmusic.third.api.contract.IQQMusicApi

internal class ExecuteAsyncReturnCallback(
    private val callback: (Any?) -> Unit,
    private val impl: QMusicApiImpl,
    private val action: String,
) : IQQMusicApi.Callback() {
    override fun onReturn(ret: Bundle?) {
        callback(impl.handleExecuteResult(action, ret))
    }
}
