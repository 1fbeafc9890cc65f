/*
 * Restarts the app by launching its own launch intent with a clear-task flag, then ending the
 * current process.
 */
package com.xiaomi.aimiwear_ui.utils

import android.content.Context
import android.content.Intent
import android.os.Process
import kotlin.system.exitProcess

object AppHelper {
    /**
     * 重启APP
     */
    fun reStartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
        // Runs even when there is no launch intent.
        exitProcess(Process.myPid())
    }

}
