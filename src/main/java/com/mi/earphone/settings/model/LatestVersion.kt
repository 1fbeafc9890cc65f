/*
 * Holds one firmware release record, parcelable so it can pass between Android components, and
 * decides whether the active device needs it. getRealVersion normalizes the version string;
 * isNeedUpdate and isDongleNeedUpdate compare that result with the active device's versionName or
 * usbVersionName, and getOtaUrl and getOtaMD5 prefer the diff package over the full one.
 */
package com.mi.earphone.settings.model

import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.xiaomi.fitness.common.log.Logger

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LatestVersion(
    val version: String = "",
    val url: String? = "",
    val md5: String? = "",
    val changeLog: String? = "",
    val upload_time: Long? = 0,
    val diff_url: String? = "",
    val diff_md5: String? = "",
    val time_out: Long? = 0,
    val force: Boolean = false,
    val rec: Boolean = false
): Parcelable {
    /**
     * A record with an empty version counts as absent, so both update checks return false for it
     * without reading the device.
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(version)
    }
    fun getOtaMD5(): String? {
        // TextUtils.isEmpty treats null as empty, so a null or empty diff_md5 falls back to md5.
        if (!TextUtils.isEmpty(diff_md5)) {
            return diff_md5
        }
        return md5
    }
    fun getOtaUrl(): String? {
        // The diff URL wins whenever it is non-empty, as in getOtaMD5.
        if (!TextUtils.isEmpty(diff_url)) {
            return diff_url
        }
        return url
    }
    /**
     * Stays false when there is no active device or it reports no usbVersionName.
     */
    fun isDongleNeedUpdate(): Boolean {
        var needUpdate = false
        if (isValid()) {
            val latestVersion = getRealVersion()
            DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo?.usbVersionName?.let {
                Logger.i("DeviceSettingsViewModel", "currentDongleVersion $it latestVersion $latestVersion")
                needUpdate = CheckUpdateUtil.compareFirmwareVersion2(latestVersion, it) > 0
            }
        }
        return needUpdate
    }

    /**
     * True only when compareFirmwareVersion2 returns a positive value for the normalized latest
     * version against the device's versionName.
     */
    fun isNeedUpdate(): Boolean {
        var needUpdate = false
        if (isValid()) {
            val latestVersion = getRealVersion()
            DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo?.versionName?.let {
                Logger.i("DeviceSettingsViewModel", "currentVersion $it latestVersion $latestVersion")
                needUpdate = CheckUpdateUtil.compareFirmwareVersion2(latestVersion, it) > 0
            }
        }
        return needUpdate
    }

    // Turns "major_minor" into "major.minor", dropping leading zeros of the minor part
    fun getRealVersion(): String {
        return if (version.contains("_")) {
            val split = version.split("_")
            // For example "1_05" gives "1.5"; parts after the second are ignored, and a
            // non-numeric minor part makes toInt throw NumberFormatException.
            split[0] + "." + split[1].toInt()
        } else {
            version
        }
    }
}
