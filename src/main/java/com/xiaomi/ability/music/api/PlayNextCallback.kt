/*
 * Reports whether skipping to the next track succeeded to an optional Boolean callback, via the
 * impl's isExecuteOk check.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class PlayNextCallback(private val callback: ((Boolean) -> Unit)? = null, private val impl: NetEaseApiImpl) : (Bundle?) -> Unit {
    override fun invoke(result: Bundle?) {
        callback?.invoke(impl.isExecuteOk(result))
    }
}
