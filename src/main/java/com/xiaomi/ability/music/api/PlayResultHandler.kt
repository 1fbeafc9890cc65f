/*
 * Forwards only impl's ok verdict on a play Bundle result; a null callback drops it.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class PlayResultHandler(
    private val callback: ((Boolean) -> Unit)?,
    private val impl: QMusicApiImpl
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        callback?.invoke(impl.isExecuteOk(result));
    }
}
