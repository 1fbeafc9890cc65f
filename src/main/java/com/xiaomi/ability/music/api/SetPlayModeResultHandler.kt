/*
 * Passes a set-play-mode Bundle result to the optional callback as impl's ok flag, code and
 * message; without a callback it is dropped.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class SetPlayModeResultHandler(
    private val callback: ((Boolean, Int, String) -> Unit)?,
    private val impl: QMusicApiImpl
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        callback?.invoke(
            impl.isExecuteOk(result),
            impl.executeCode(result),
            impl.executeMessage(result)
        );
    }
}
