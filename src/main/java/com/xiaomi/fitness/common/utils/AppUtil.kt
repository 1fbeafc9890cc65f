package com.xiaomi.fitness.common.utils

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * Holds the application, set once by BaseApplication.attachBaseContext, and the channel flags that
 * the app components set at start.
 */
object AppUtil {
    private lateinit var sApp: Application

    @Volatile
    private var sPlayChannel = false

    @Volatile
    private var sDevChannel = false

    @JvmStatic
    fun init(app: Application) {
        sApp = app
    }

    @JvmStatic
    fun getApp(): Application = sApp

    @JvmStatic
    fun isPlayChannel(): Boolean = sPlayChannel

    @JvmStatic
    fun setPlayChannel(playChannel: Boolean) {
        sPlayChannel = playChannel
    }

    /** Also read as a property by Kotlin callers. */
    val isDevChannel: Boolean
        @JvmName("devChannel") get() = sDevChannel

    @JvmStatic
    fun isDevChannel(): Boolean = sDevChannel

    @JvmStatic
    fun setDevChannel(devChannel: Boolean) {
        sDevChannel = devChannel
    }

    /** Also read as a property by Kotlin callers. */
    val versionName: String
        @JvmName("versionNameValue") get() = getVersionName()

    /** The installed version name, or "" when the package manager does not know it. */
    @JvmStatic
    fun getVersionName(): String = packageInfo()?.versionName ?: ""

    @JvmStatic
    fun getVersionCode(): Long {
        val info = packageInfo() ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    @JvmStatic
    fun isRTLDirection(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    private fun packageInfo() = try {
        sApp.packageManager.getPackageInfo(sApp.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
