/*
 * Reports a reflective app-op permission result and identifies HyperOS or MIUI builds by whether a
 * named system property is non-empty. Both ROM checks go through getSystemProperty, which runs
 * getprop in a child process and reads one line; the permission check calls a hidden AppOpsManager
 * method with the caller's uid and package name.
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

object Miui {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun checkOp(context: Context, op: Int): Boolean {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp", *arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    String::class.java
                )
            )
            // Only MODE_ALLOWED counts as granted; every other mode, a missing method or a non-Int
            // result gives false, and nothing is logged.
            val result = method.invoke(manager, op, Binder.getCallingUid(), context.packageName)
            (result as Int == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            false
        }
    }

    fun checkFloatWindowPermission(context: Context): Boolean = checkOp(context, 24)

    fun checkIsHyperOsRom(): Boolean = !TextUtils.isEmpty(getSystemProperty("ro.mi.os.version.name"))  //检测是否是hyperOS系统

    fun checkIsMiuiRom(): Boolean = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))  //判断是否是MIUI系统

    fun getSystemProperty(propName: String): String? { //获取系统信息
        var line: String
        var input: BufferedReader? = null
        try {
            // Runs getprop as a child process; an IOException from starting it or reading returns
            // null, which the ROM checks treat as empty.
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
