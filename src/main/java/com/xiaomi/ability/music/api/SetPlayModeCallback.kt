/*
 * Passes the success flag, code and message from a Bundle to an optional callback, and without a
 * callback nothing is read.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class SetPlayModeCallback(private val callback: ((Boolean, Int, String?) -> Unit)? = null, private val impl: NetEaseApiImpl) : (Bundle?) -> Unit {
    override fun invoke(result: Bundle?) {
        callback?.invoke(impl.isExecuteOk(result), impl.executeCode(result), impl.executeMessage(result))
    }
}
