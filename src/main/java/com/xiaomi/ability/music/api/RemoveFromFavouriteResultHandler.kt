/*
 * Turns a remove-from-favourites Bundle result into the callback's ok flag, code and message, each
 * read through impl's helpers.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class RemoveFromFavouriteResultHandler(
    private val callback: (Boolean, Int, String) -> Unit,
    private val impl: QMusicApiImpl
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        callback(
            impl.isExecuteOk(result),
            impl.executeCode(result),
            impl.executeMessage(result)
        );
    }
}
