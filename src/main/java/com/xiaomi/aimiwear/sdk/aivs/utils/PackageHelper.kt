/*
 * A non-empty package name counts as installed only when AppUtils returns its version name.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context

object PackageHelper {
    fun isAppInstalled(pkgName: String?, context: Context): Boolean =
        !pkgName.isNullOrEmpty() && AppUtils.getVersionName(context, pkgName) != null
}
