/*
 * Unpacks an execute-result Bundle into the OK flag, code and message, using impl's context for
 * the message, and passes all three to callback.
 */
package com.xiaomi.ability.radio.api

import android.os.Bundle
import com.xiaomi.ability.radio.helper.XimalayaHelper

class FavouriteResultHandler(
    private val callback: (Boolean, Int, String?) -> Unit,
    private val impl: XmlyRadioApiImpl
) : Function1<Bundle?, Unit> {
    override fun invoke(result: Bundle?) {
        callback(
            XimalayaHelper.isExecuteOK(result),
            XimalayaHelper.getExecuteCode(result),
            XimalayaHelper.getExecuteMessage(impl.context, result)
        )
    }
}
