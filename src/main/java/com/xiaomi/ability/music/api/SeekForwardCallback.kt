package com.xiaomi.ability.music.api

import android.os.Bundle

/**
 * Every argument is read from the same result bundle; no callback means nothing happens.
 */
internal class SeekForwardCallback(private val callback: ((Boolean, Int, String?) -> Unit)? = null,private val impl: NetEaseApiImpl) : (Bundle?) -> Unit {
    override fun invoke(p1: Bundle?) {
        callback?.invoke(impl.isExecuteOk(p1), impl.executeCode(p1), impl.executeMessage(p1))
    }
}
