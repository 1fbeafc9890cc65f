/*
 * Checks an app-op by reflection into AppOpsManager and identifies OPPO devices from
 * Build.MANUFACTURER; the two functions do not depend on each other.
 */
package com.xiaomi.fitness.common.utils

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build

object Oppo {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun checkOp(context: Context, op: Int): Boolean {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp", *arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            )
            // Queried for the caller's uid and package; only MODE_ALLOWED gives true, and any
            // reflection error or non-Int result gives false.
            val result = method.invoke(manager, op, Binder.getCallingUid(), context.packageName)
            return (result as Int == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            false
        }
    }

    fun checkFloatWindowPermission(context: Context): Boolean = checkOp(context, 24)

    fun checkIsOppoRom(): Boolean {
        val manufacturer = Build.MANUFACTURER
        // Case-sensitive substring match on two spellings, so a value such as "Oppo" returns
        // false.
        return manufacturer.contains("OPPO") || manufacturer.contains("oppo")
    }

}
