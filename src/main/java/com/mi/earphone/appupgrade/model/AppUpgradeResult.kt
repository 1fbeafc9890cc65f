/*
 * Holds the upgrade check's answer: the new version, the download URL, the change log and a file
 * name for the downloaded APK.
 */
package com.mi.earphone.appupgrade.model

import androidx.annotation.Keep
import com.xiaomi.fitness.common.extensions.getApplication

@Keep
data class AppUpgradeResult(
    val new_version: Int,
    val new_version_name: String?,
    val new_version_code: Int,
    val download_url: String?,
    val change_log: String?,
) {
    /**
     * Joins the running app's package name and new_version_name, so a null version name yields
     * "null" in the name.
     */
    val apkName: String
        get() = "${getApplication().packageName}_${new_version_name}.apk"
}
