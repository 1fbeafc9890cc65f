/*
 * Turns a resume command result bundle into a success flag for an optional callback.
 */
package com.xiaomi.ability.radio.api

import android.os.Bundle

import com.xiaomi.ability.radio.helper.XimalayaHelper

/**
 * Reports whether the resume command succeeded.
 */
class XmlyRadioApiImplResumeCallback(
    private val callback: ((Boolean) -> Unit)?
) : (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        // With a null callback the result is dropped.
        callback?.invoke(XimalayaHelper.isExecuteOK(bundle))
    }
}
