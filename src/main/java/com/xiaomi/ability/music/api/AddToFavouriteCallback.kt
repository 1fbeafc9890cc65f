/*
 * Adapts a raw result into the three-value callback: the object is cast to a Bundle, and
 * NetEaseApiImpl turns that Bundle into a success flag, a code and a message.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class AddToFavouriteCallback(
    private val callback: (isSuccess: Boolean, code: Int, msg: String?) -> Unit,
    private val impl: NetEaseApiImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val bundle = it as Bundle?
        val isSuccess = impl.isExecuteOk(bundle)
        val code = impl.executeCode(bundle)
        val msg = impl.executeMessage(bundle)
        callback.invoke(isSuccess, code, msg)
    }
}
