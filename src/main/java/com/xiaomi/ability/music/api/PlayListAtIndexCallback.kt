/*
 * Reports success, code and message from a Bundle result; progress listening starts afterwards,
 * and only when the result is a success.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class PlayListAtIndexCallback(private val impl: NetEaseApiImpl, private val callback: ((Boolean, Int, String?) -> Unit)) : (Bundle?) -> Unit {
    override fun invoke(result: Bundle?) {
        val isOk = impl.isExecuteOk(result)
        callback.invoke(isOk, impl.executeCode(result), impl.executeMessage(result))
        if (isOk) {
            impl.startProgressListen()
        }
    }
}
