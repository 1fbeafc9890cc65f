/*
 * Decides whether a device feature should be shown by comparing the minimum app and firmware
 * versions it needs with the installed app and the device firmware. The per-function requirement
 * is parsed from the JSON in the model's functionMap extraInfo into FunctionVersion. The
 * three-argument isShowByVersion then checks it through the app and firmware matchers. Firmware
 * versions must match a pattern of four numeric groups and are compared group by group.
 */
package com.mi.earphone.device.manager.util

import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceModel
import com.xiaomi.fitness.common.utils.AppVersionUtils
import java.util.regex.Pattern

private const val REGEX_FIRMWARE_VERSION_2 = "^(\\d+).(\\d+).(\\d+).(\\d+)$"

/**
 * An unknown model, a function id absent from functionMap, or extraInfo that fails to parse or
 * yields null all return false.
 */
fun isShowByVersion(curDeviceModel: DeviceModel?, functionId: Int): Boolean {
    return curDeviceModel?.let { model ->
        var function: FunctionVersion? = null
        if(model.functionMap?.containsKey(functionId) == true) {
            // A parse exception is swallowed and leaves function null, which hides the feature.
            try {
                function = Gson().fromJson(model.functionMap?.get(functionId)?.extraInfo, FunctionVersion::class.java)
            }catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (function != null) {
                isShowByVersion(function.appVer, function.fwVer, model?.deviceInfo?.versionName)
            } else {
                false
            }
        }else {
            false
        }
    } ?: false
}

/**
 * With neither requirement set the feature shows. A firmware requirement with no known current
 * firmware hides it. Otherwise each non-empty requirement must be met.
 */
fun isShowByVersion(appVersionNeed: String? = null, fwVersionNeed: String? = null, currentFwVersion: String? = null): Boolean {
    var result = true
    if(!appVersionNeed.isNullOrEmpty() || !fwVersionNeed.isNullOrEmpty()) {
        result = if(!fwVersionNeed.isNullOrEmpty() && currentFwVersion.isNullOrEmpty()) {
            false
        }else if((!appVersionNeed.isNullOrEmpty() && !isAppVersionMatchedOta(appVersionNeed)) || (!fwVersionNeed.isNullOrEmpty() && !isFirmwareVersionMatchedOta(fwVersionNeed, currentFwVersion))) {
            false
        }else {
            true
        }
    }
    return result
}

fun compareFirmwareVersion2(latestVersion: String?, currentVersion: String?): Int {
    if (latestVersion == null || currentVersion == null) {
        return -1
    }
    val pattern = Pattern.compile(REGEX_FIRMWARE_VERSION_2)
    val matcher = pattern.matcher(latestVersion)
    val matcher2 = pattern.matcher(currentVersion)
    return if (matcher.matches() && matcher2.matches()) {
        var i = 1
        while (i < 5) {
            val parseInt = matcher.group(i).toInt()
            val parseInt2 = matcher2.group(i).toInt()
            if (parseInt > parseInt2) {
                return 1
            }
            if (parseInt < parseInt2) {
                return -1
            }
            i++
        }
        0
    } else {
        -1
    }
}

/**
 * 检查APP本地版本和OTA版本是否匹配
 */
fun isAppVersionMatchedOta(appOtaVersion: String?): Boolean {
    // Matched when there is no app requirement or the installed version is at least the required
    // one, that is, when compareVersions returns 0 or less.
    return appOtaVersion.isNullOrEmpty() || AppVersionUtils.compareVersions(appOtaVersion, AppVersionUtils.getVersionName()) <= 0
}

/**
 * 检查耳机本地版本和OTA版本是否匹配
 */
fun isFirmwareVersionMatchedOta(earPhoneOtaVersion: String?, currentEarPhoneVersion: String?): Boolean {
    // Badly formed versions fail here, so the -1 that compareFirmwareVersion2 returns for bad
    // input is never read as a match.
    if (!isValidVersion(earPhoneOtaVersion) || !isValidVersion(currentEarPhoneVersion)) {
        return false
    }
    return compareFirmwareVersion2(earPhoneOtaVersion, currentEarPhoneVersion) <= 0
}

fun isValidVersion(version: String?): Boolean {
    return if (version.isNullOrEmpty()) {
        false
    } else {
        val matcher = Pattern.compile(REGEX_FIRMWARE_VERSION_2).matcher(version)
        matcher.matches()
    }
}
