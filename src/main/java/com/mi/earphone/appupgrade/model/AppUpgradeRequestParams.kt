/*
 * Carries the package name and version that the upgrade check sends as JSON.
 */
package com.mi.earphone.appupgrade.model

import androidx.annotation.Keep

@Keep
data class AppUpgradeRequestParams(
    val package_name: String, val version_name: String, val version_code: Long
)
