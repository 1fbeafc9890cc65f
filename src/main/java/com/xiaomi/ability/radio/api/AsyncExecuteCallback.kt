/*
 * Wraps a binder ResultCallback around a Kotlin lambda. When the remote side returns, the Bundle
 * is optionally logged and then passed to handleExecuteResult with the action and impl.onError.
 */
package com.xiaomi.ability.radio.api

import android.os.Bundle
import com.xiaomi.ability.radio.helper.XimalayaHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.ximalaya.ting.android.host.service.xmcontrolapi.ResultCallback

internal class AsyncExecuteCallback(
    private val callback: (Any?) -> Unit,
    private val action: String,
    private val impl: XmlyRadioApiImpl
) : ResultCallback.Stub() {
    
    override fun onReturn(ret: Bundle?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "executeAsync result: ${XimalayaHelper.getExecuteMessage(impl.context, ret)}, resultCode: ${XimalayaHelper.getExecuteCode(ret)}, isOK: ${XimalayaHelper.isExecuteOK(ret)}")
        }
        // The callback gets the converted result, not the raw Bundle. The debug log above has no
        // effect on it.
        callback(XimalayaHelper.handleExecuteResult(action, ret, impl.onError))
    }
}
