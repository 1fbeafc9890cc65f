/*
 * Converts a favourite-command Bundle into three values for the caller: success flag, result code
 * and message, each read through impl.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

internal class QMusicAddToFavouriteCallback(
    private val callback: (Boolean, Int, String?) -> Unit,
    private val impl: QMusicApiImpl,
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        callback(
            impl.isExecuteOk(bundle),
            impl.executeCode(bundle),
            impl.executeMessage(bundle)
        )
    }
}
