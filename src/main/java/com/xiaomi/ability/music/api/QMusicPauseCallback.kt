/*
 * Maps a pause result Bundle to impl.isExecuteOk. With a null callback the result is dropped.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class QMusicPauseCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val impl: QMusicApiImpl,
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        callback?.invoke(impl.isExecuteOk(bundle))
    }
}
