/*
 * Tells whether a device feature may be shown by checking the minimum versions stored for it
 * against the running app and the device firmware. The first overload looks the feature up in the
 * model's functionMap and parses its extraInfo JSON into FunctionVersion. It then hands both
 * versions to the second overload, which relies on CheckUpdateUtil for each comparison.
 */
package com.mi.earphone.settings.util

import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceModel

/**
 * extraInfo is JSON such as {"app_version": "1.0.0.0", "fw_version": "1.0.0.0"}
 */
fun isShowByVersion(
    curDeviceModel: DeviceModel?, functionId: Int
): Boolean {
    if (curDeviceModel == null) {
        return false
    }
    val functionMap = curDeviceModel.functionMap ?: return false
    if (!functionMap.containsKey(functionId)) return false
    var version: FunctionVersion? = null
    try {
        val extra = curDeviceModel.functionMap[functionId]?.extraInfo ?: return false
        val gson = Gson()
        version = gson.fromJson(extra, FunctionVersion::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // JSON that fails to parse is caught above and ends here as false, just like a missing device,
    // entry or extraInfo.
    if (version == null) return false

    return isShowByVersion(
        appVersionNeed = version.appVer,
        fwVersionNeed = version.fwVer,
        curDeviceModel.deviceInfo?.versionName
    )
}

fun isShowByVersion(
    appVersionNeed: String? = null,
    fwVersionNeed: String? = null,
    currentFwVersion: String? = null,
): Boolean {
    // With no requirement at all the result is true. A firmware requirement with an unknown
    // current firmware gives false. Otherwise every non-empty requirement must match.
    return if (!appVersionNeed.isNullOrEmpty() || !fwVersionNeed.isNullOrEmpty()) {
        if (!fwVersionNeed.isNullOrEmpty() && currentFwVersion.isNullOrEmpty()) {
            return false
        }
        if (appVersionNeed.isNullOrEmpty() || CheckUpdateUtil.isAppVersionMatchedOta(appVersionNeed)) {
            fwVersionNeed.isNullOrEmpty() || CheckUpdateUtil.isFirmwareVersionMatchedOta(
                fwVersionNeed,
                currentFwVersion
            )
        } else {
            false
        }
    } else {
        true
    }
}
