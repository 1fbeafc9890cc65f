/*
 * Binds to the QQ Music API service. It tries up to seven times, asks QQ Music to start once after
 * the first failure, and reports the outcome to onBind exactly once.
 */
package com.xiaomi.ability.music.api

import android.content.Context
import android.content.Intent
import com.tencent.qqmusic.third.api.contract.CommonCmd
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.delay

internal class QMusicBindMusicApiServiceImpl(
    private val onBind: QMusicBindMusicServiceCallback,
    private val impl: QMusicApiImpl,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val intent = Intent("com.tencent.qqmusic.third.api.QQMusicApiService").setPackage("com.tencent.qqmusic")
        var triedLaunch = false
        try {
            // attempt runs 0 to 6 and is passed to attemptToBindService.
            repeat(7) { attempt ->
                if (impl.attemptToBindService(
                        intent,
                        attempt
                    )
                ) {
                    onBind(true)
                    // An early return skips the final onBind(false).
                    return
                }
                // The launch request runs only after the first failed attempt; later attempts only
                // retry the bind.
                if (!triedLaunch) {
                    triedLaunch = true
                    // A thrown error becomes -1, so it also triggers the tryLaunchQQMusic
                    // fallback.
                    val result = try {
                        CommonCmd.startQQMusicProcess(
                            context,
                            context.packageName,
                            "YOUR_QQ_MUSIC_APP_ID"
                        )
                    } catch (e: Throwable) {
                        -1
                    }
                    mLogHooker?.i(TAG_PREFIX + "QMusicApi", "startQQMusicProcess result:$result")
                    if (result != 0) {
                        impl.tryLaunchQQMusic(context)
                    }
                }
                // With seven failures this waits 7 × 700 ms = 4.9 s before giving up.
                delay(700L)
            }
        } catch (e: Throwable) {
        }
        // Reached after all attempts fail or after any throwable in the loop.
        onBind(false)
    }
}
