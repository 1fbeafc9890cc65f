package com.xiaomi.ability.music.api

import android.os.Bundle

/**
 * The callback is required and receives the success flag, code and message from the same bundle.
 */
internal class RemoveFromFavouriteCallback(private val callback: (Boolean, Int, String?) -> Unit, private val impl: NetEaseApiImpl) : (Bundle?) -> Unit {
    override fun invoke(p1: Bundle?) {
        callback.invoke(impl.isExecuteOk(p1), impl.executeCode(p1), impl.executeMessage(p1))
    }
}
