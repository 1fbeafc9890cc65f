/*
 * Turns a command result bundle into success, code and message, and passes all three to the
 * callback.
 */
package com.xiaomi.ability.radio.api

import android.os.Bundle

import com.xiaomi.ability.radio.helper.XimalayaHelper

/**
 * Reports the result, code and message of the play-list-at-index command.
 */
class XmlyRadioApiImplPlayListAtIndexCallback(
    private val callback: (success: Boolean, code: Int, message: String) -> Unit,
    private val impl: XmlyRadioApiImpl
) : (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        // All three values are read from the same possibly null bundle, and the message text is
        // built with impl.context.
        callback.invoke(
            XimalayaHelper.isExecuteOK(bundle),
            XimalayaHelper.executeCode(bundle),
            XimalayaHelper.getExecuteMessage(impl.context, bundle)
        )
    }
}
