package com.xiaomi.ability.music.api

import android.os.Bundle

class PlayListAtIndexCallback(private val impl: NetEaseApiImpl, private val callback: ((Boolean, Int, String?) -> Unit)) : (Bundle?) -> Unit {
    override fun invoke(p1: Bundle?) {
        // Progress listening starts only on success, after the caller has received the outcome.
        val isOk = impl.isExecuteOk(p1)
        callback.invoke(isOk, impl.executeCode(p1), impl.executeMessage(p1))
        if (isOk) {
            impl.startProgressListen()
        }
    }
}
