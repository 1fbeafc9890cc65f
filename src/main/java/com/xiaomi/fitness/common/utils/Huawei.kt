/*
 * Detects a HUAWEI manufacturer and checks whether the app may draw overlay windows. It does this
 * by calling AppOpsManager.checkOp(int, int, String) through reflection with the calling uid and
 * this app's package name; only MODE_ALLOWED counts as granted.
 */
package com.xiaomi.fitness.common.utils

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build

object Huawei {
    fun checkIsHuaweiRom(): Boolean {
        // The check is case-sensitive, so only manufacturer strings containing upper-case "HUAWEI"
        // match.
        return Build.MANUFACTURER.contains("HUAWEI")
    }

    fun checkFloatWindowPermission(context: Context): Boolean {
        // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        return checkOp(context, 24)
    }

    @TargetApi(19)
    private fun checkOp(
        context: Context,
        op: Int
    ): Boolean {
        val manager =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Any failure, such as the method not being found, a failed invoke or a bad cast, yields
        // false, which callers see as not allowed.
        return try {
            val method = AppOpsManager::class.java
                .getDeclaredMethod(
                    "checkOp",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            (method.invoke(
                manager,
                op,
                Binder.getCallingUid(),
                context.packageName
            ) as Int == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            false
        }
    }
}
