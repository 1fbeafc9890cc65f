/*
 * Reports the success flag, result code and message from a Bundle result to a non-optional
 * callback.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class RemoveFromFavouriteCallback(private val callback: (Boolean, Int, String?) -> Unit, private val impl: NetEaseApiImpl) : (Bundle?) -> Unit {
    override fun invoke(result: Bundle?) {
        callback.invoke(impl.isExecuteOk(result), impl.executeCode(result), impl.executeMessage(result))
    }
}
