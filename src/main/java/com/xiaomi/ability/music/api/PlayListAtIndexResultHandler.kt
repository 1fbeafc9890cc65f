/*
 * Reports a play-at-index Bundle result to the callback as ok when impl judges it ok or when its
 * code equals ERROR_CODE_END.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class PlayListAtIndexResultHandler(
    private val impl: QMusicApiImpl,
    private val callback: (Boolean, Int, String) -> Unit
) : (Bundle) -> Unit {

    companion object {
        // also reported as success
        const val ERROR_CODE_END = 1030;
    }

    override fun invoke(result: Bundle) {
        // Read once and used twice, so a 1030 result reaches the callback as true, 1030 and the
        // message.
        val code = impl.executeCode(result);
        callback(
            impl.isExecuteOk(result) || code == ERROR_CODE_END,
            code,
            impl.executeMessage(result)
        );
    }
}
