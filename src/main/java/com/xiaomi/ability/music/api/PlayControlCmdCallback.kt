/*
 * Passes the raw result Bundle, null included, unchanged to the wrapped callback.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class PlayControlCmdCallback(private val callback: (Bundle?) -> Unit) : (Bundle?) -> Unit {
    override fun invoke(result: Bundle?) {
        callback.invoke(result)
    }
}
