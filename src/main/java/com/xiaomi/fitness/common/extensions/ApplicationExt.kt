/*
 * Extension helpers on Application and Context for process and visibility checks through
 * ActivityManager. processName is the shared base. On Android P and later it asks the platform.
 * Earlier it tries ActivityThread by reflection, then matches this pid in the running process
 * list. isMainProcess and isSameProcess compare its result with the package name. The function
 * forms at the end carry their own JVM names because their JVM signatures would otherwise match
 * the getters of the properties they wrap.
 */
package com.xiaomi.fitness.common.extensions

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.xiaomi.fitness.common.utils.AppUtil

/**
 * Its JVM getter getApplication would match the getApplication function below, which is why that
 * function is renamed for the JVM.
 */
val application: Application get() = AppUtil.getApp()

fun Application.isBackground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE)
            as ActivityManager
    val appProcesses = activityManager.runningAppProcesses
    // Starts as true, so a package with no entry in the list counts as background; only FOREGROUND
    // or VISIBLE importance gives false.
    var isBackground = true
    // If several entries share the package name, the last one checked decides the result.
    for (appProcess in appProcesses) {
        if (appProcess.processName == packageName) {
            isBackground = when (appProcess.importance) {
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND ->
                //后台运行
                    true
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ->
                //前台运行
                    false
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> //可见
                    false
                else -> true
            }
        }
    }
    return isBackground
}

private fun Application.getCurrentProcessNameByActivityManager(): String? {
    val pid = Process.myPid()
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningAppList = activityManager.runningAppProcesses

    if (runningAppList != null) {
        for (appInfo in runningAppList) {
            if (appInfo.pid == pid) {
                return appInfo.processName
            }
        }
    }

    return null
}

@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
private fun Application.getCurrentProcessNameByActivityThread(): String? {
    var processName: String? = null
    try {
        // Any failure here, including a missing method, is printed and yields null, so processName
        // falls back to the ActivityManager lookup.
        val declaredMethod = Class.forName(
            "android.app.ActivityThread", false,
            Application::class.java.classLoader
        )
            .getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
        declaredMethod.isAccessible = true
        val result = declaredMethod.invoke(null, *arrayOfNulls(0))
        if (result is String) {
            processName = result
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return processName
}

/**
 * 当前进程名
 */
val Application.processName: String?
    get() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This calls the static platform method available from API 28, not the getProcessName
            // extension below, so there is no recursion.
            return Application.getProcessName()
        }

        var processName = getCurrentProcessNameByActivityThread()
        if (processName == null) {
            processName = getCurrentProcessNameByActivityManager()
        }
        return processName
    }

fun Application.isForeground(): Boolean {
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Only the top task is read; a null or empty list, or a missing top activity package, counts
    // as not foreground.
    val runningTaskInfo = activityManager.getRunningTasks(1)
    if (runningTaskInfo == null || runningTaskInfo.isEmpty()) {
        return false
    }
    val componentName = runningTaskInfo[0].topActivity
    val packageName = componentName?.packageName
    return if (TextUtils.isEmpty(packageName)) {
        false
    } else {
        packageName == this.packageName
    }
}

/**
 * A null processName never equals the package name, so an unknown process counts as not main.
 */
fun Application.isMainProcess(): Boolean {
    return processName == packageName
}

fun Application.isSameProcess(process: String): Boolean {
    var realProcess = process
    // A name starting with a colon is expanded with the package name, so ":remote" in package pkg
    // is compared as "pkg:remote".
    if (realProcess.startsWith(":")) {
        realProcess = packageName + realProcess
    }
    return realProcess == processName
}

/**
 * 获取安全的context（Application或applicationContext）
 */
val Context.safeContext: Context
    get() = this as? Application ?: applicationContext

/**
 * The application that AppUtil holds.
 */
@JvmName("currentApplication")
fun getApplication(): Application = AppUtil.getApp()

/**
 * Function form of [processName], as most callers read it.
 */
@JvmName("currentProcessName")
fun Application.getProcessName(): String? = processName

/**
 * Function form of [safeContext].
 */
@JvmName("safeContextOf")
fun Context.getSafeContext(): Context = safeContext
