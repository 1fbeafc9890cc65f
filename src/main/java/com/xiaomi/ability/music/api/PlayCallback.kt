package com.xiaomi.ability.music.api

import android.os.Bundle

/**
 * Reports only success or failure to the optional callback; with no callback the result is
 * dropped.
 */
internal class PlayCallback(private val callback: ((Boolean) -> Unit)? = null, private val impl: NetEaseApiImpl) : (Bundle?) -> Unit {
    override fun invoke(p1: Bundle?) {
        callback?.invoke(impl.isExecuteOk(p1))
    }
}
