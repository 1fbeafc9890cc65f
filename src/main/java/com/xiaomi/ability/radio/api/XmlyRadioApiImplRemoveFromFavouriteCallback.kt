/*
 * Turns a remove-from-favourite result bundle into success, code and message for the callback.
 */
package com.xiaomi.ability.radio.api

import android.os.Bundle

import com.xiaomi.ability.radio.helper.XimalayaHelper

/**
 * Reports the result, code and message of the remove-from-favourite command.
 */
class XmlyRadioApiImplRemoveFromFavouriteCallback(
    private val callback: (success: Boolean, code: Int, message: String) -> Unit,
    private val impl: XmlyRadioApiImpl
) : (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        // The code here comes from getExecuteCode. All values are read from the same possibly null
        // bundle, with impl.context used for the message.
        callback.invoke(
            XimalayaHelper.isExecuteOK(bundle),
            XimalayaHelper.getExecuteCode(bundle),
            XimalayaHelper.getExecuteMessage(impl.context, bundle)
        )
    }
}
