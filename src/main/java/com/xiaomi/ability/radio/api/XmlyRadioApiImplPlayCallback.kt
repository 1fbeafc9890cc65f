/*
 * Turns a play command result bundle into a success flag for an optional callback.
 */
package com.xiaomi.ability.radio.api

import android.os.Bundle

import com.xiaomi.ability.radio.helper.XimalayaHelper

/**
 * Reports whether the play command succeeded.
 */
class XmlyRadioApiImplPlayCallback(
    private val callback: ((Boolean) -> Unit)?
) : (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        // With a null callback the result is dropped.
        callback?.invoke(XimalayaHelper.isExecuteOK(bundle))
    }
}
