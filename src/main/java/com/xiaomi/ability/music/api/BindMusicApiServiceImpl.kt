/*
 * Binds to the cloud music API service with up to seven attempts, 700 ms apart, and reports the
 * outcome once through onBind.
 */
package com.xiaomi.ability.music.api

import android.content.Context
import android.content.Intent
import com.xiaomi.ability.music.helper.NetEaseHelper
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.delay

internal suspend fun NetEaseApiImpl.bindMusicApiServiceImpl(
    context: Context,
    onBind: (isSuccess: Boolean) -> Unit
) {
    unBindMusicService(context)
    val intent = Intent("com.netease.cloudmusic.third.api.CMApiService")
        .setPackage("com.netease.cloudmusic")
    // Cleared only when startCMProcess returns 1, so a start request is made after each failed
    // attempt until one reports 1.
    var needStartCMProcess = true
    try {
        // 最多尝试绑定 7 次，每次间隔 700ms
        repeat(7) { count ->
            val isSuccess = attemptToBindService(intent, count)
            if (isSuccess) {
                onBind.invoke(true)
                // This non-local return leaves the suspend function, so the final onBind(false) is
                // skipped and the caller hears only once.
                return
            } else {
                if (needStartCMProcess) {
                    val result = NetEaseHelper.startCMProcess(context, context.packageName)
                    mLogHooker?.i(TAG_PREFIX + "NetEaseApi", "startCMProcess:${result}")
                    if (1 == result) {
                        needStartCMProcess = false
                    }
                }
            }
            // The delay also follows the seventh failed attempt, so a full failure takes about 7 ×
            // 700 ms = 4.9 s before onBind(false).
            delay(700)
        }
    } catch (ignore: Throwable) {
        // 出错时按绑定失败处理
    }
    // Reached when all seven attempts fail or a throwable is caught, which includes a cancellation
    // thrown from delay.
    onBind.invoke(false)
}
