/*
 * Checks whether a package is installed; any error thrown by the lookup, such as an unknown
 * package, gives false.
 */
package com.xiaomi.ability.music.utils

import android.content.Context

object PmUtils {

    fun isAppInstalled(context: Context, pkName: String): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                pkName,
                131072
            )

            packageInfo != null
        } catch (e: Throwable) {
            false
        }
    }


}
