/*
 * Reports success, code and message from a Bundle result to the caller, then starts progress
 * listening only on success.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class PlayFavouriteListCallback(private val impl: NetEaseApiImpl, private val callback: ((Boolean, Int, String?) -> Unit)) : (Bundle?) -> Unit {
    override fun invoke(result: Bundle?) {
        val isOk = impl.isExecuteOk(result)
        callback.invoke(isOk, impl.executeCode(result), impl.executeMessage(result))
        if (isOk) {
            impl.startProgressListen()
        }
    }
}
