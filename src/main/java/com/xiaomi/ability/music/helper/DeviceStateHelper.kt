/*
 * Checks whether this app's own process is in the foreground by scanning the system's
 * running-process list for entries named after the package. A matching entry counts as foreground
 * if its importance is IMPORTANCE_FOREGROUND. When the caller asks for it,
 * IMPORTANCE_FOREGROUND_SERVICE also counts.
 */
package com.xiaomi.ability.music.helper

import android.app.ActivityManager
import android.content.Context
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

object DeviceStateHelper {
    /**
     * 前台判断
     * @param withForegroundService: 是否包含前台service
     */
    fun isAppInForeground(context: Context, withForegroundService: Boolean = false): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var foreground = false
        val appProcesses = am.runningAppProcesses
        // Each matching entry overwrites the flag, so only the last match decides; with no match
        // the result stays false.
        for (process in appProcesses) {
            if (process.processName == context.packageName) {
                foreground = true
                // Foreground-service importance only counts when withForegroundService is true;
                // e.g. an IMPORTANCE_FOREGROUND_SERVICE process with the default false yields
                // false.
                val hasForegroundService = withForegroundService &&
                        process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE
                // 以最后一个匹配的进程为准
                if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    !hasForegroundService) {
                    foreground = false
                }
            }
        }
        aiLogi("当前是否为前台进程:$foreground,是否包含前台Service:$withForegroundService")
        return foreground
    }
}
