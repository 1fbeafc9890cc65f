/*
 * Receives the async current-song Bundle, logs its code and whether it has data, then forwards the
 * parsed song to the caller.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

internal class CurSongCallback(
    private val impl: QMusicApiImpl,
    private val callback: (Any?) -> Unit,
) : Function1<Bundle?, Unit> {
    override fun invoke(bundle: Bundle?) {
        mLogHooker?.i(
            TAG_PREFIX + "QMusicApi",
            "curSong async result: null=${bundle == null}, code=${bundle?.getInt("code")}, hasData=${
                bundle?.containsKey("data")
            }"
        )
        // A null bundle still reaches parseSongData, so the callback runs on every invocation.
        val result = impl.parseSongData(bundle)
        callback(result)
    }
}
