/*
 * Checks, by reflection into AppOpsManager, whether an app-op is allowed for this app, and detects
 * a Flyme display build from a system property read through the getprop command.
 * checkFloatWindowPermission passes a fixed op code to the private reflective check.
 * checkIsMeizuRom relies on getSystemProperty, which runs a child process and returns its first
 * output line.
 */
package com.xiaomi.fitness.common.utils

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object Meizu {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun checkOp(context: Context, op: Int): Boolean {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            // The hidden checkOp(int, int, String) overload is looked up by reflection; any
            // failure here or a non-Int result lands in the catch, prints the stack trace and
            // yields false.
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp", *arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            )
            val result = method.invoke(manager, op, Binder.getCallingUid(), context.packageName)
            return (result as Int == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun checkFloatWindowPermission(context: Context): Boolean = checkOp(context, 24)

    fun checkIsMeizuRom(): Boolean {
        val meizuFlymeOSFlag = getSystemProperty("ro.build.display.id") ?: ""

        // A null property becomes an empty string and returns false; otherwise the lowercase check
        // makes the match case-insensitive, e.g. "Flyme 8.1" passes.
        return if (TextUtils.isEmpty(meizuFlymeOSFlag)) false
        else meizuFlymeOSFlag.contains("flyme") || meizuFlymeOSFlag.lowercase()
            .contains("flyme")
    }

    fun getSystemProperty(propName: String): String? {
        var line: String
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                }
            }
        }
        return line
    }
}
