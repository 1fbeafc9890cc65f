package com.xiaomi.ability.music.api

import android.os.Bundle

internal class PlayFavouriteListCallback(private val impl: NetEaseApiImpl, private val callback: ((Boolean, Int, String?) -> Unit)) : (Bundle?) -> Unit {
    override fun invoke(p1: Bundle?) {
        // Progress listening starts only after the caller has been told of success, so the caller
        // sees the result first.
        val isOk = impl.isExecuteOk(p1)
        callback.invoke(isOk, impl.executeCode(p1), impl.executeMessage(p1))
        if (isOk) {
            impl.startProgressListen()
        }
    }
}
