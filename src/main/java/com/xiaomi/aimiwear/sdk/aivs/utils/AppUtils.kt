package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * Version of an installed package (this app by default); null or -1 when it is not installed.
 */
object AppUtils {
    fun getVersionName(context: Context, pkg: String = context.packageName): String? =
        try {
            context.packageManager.getPackageInfo(pkg, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    fun getVersionCode(context: Context, pkg: String = context.packageName): Long =
        try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(pkg, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            -1L
        }
}
