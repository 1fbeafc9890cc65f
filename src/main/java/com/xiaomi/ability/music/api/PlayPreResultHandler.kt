/*
 * Forwards only impl's ok verdict on a previous-track Bundle result; with a null callback it goes
 * unreported.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class PlayPreResultHandler(
    private val callback: ((Boolean) -> Unit)?,
    private val impl: QMusicApiImpl
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        callback?.invoke(impl.isExecuteOk(result));
    }
}
