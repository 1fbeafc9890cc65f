/*
 * Defines how a firmware update is started, stopped and checked for a device, with integer codes
 * choosing whether it targets the earphone, dongle earphone or dongle.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

interface IOtaConfig {
    companion object {
        const val OTA_DEVICE_TYPE_EARPHONE = 1
        const val OTA_DEVICE_TYPE_DONGLE_EARPHONE = 2
        const val OTA_DEVICE_TYPE_DONGLE = 3
    }

    fun isOtaing(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): Boolean

    fun startOta(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, fileUrl: String, otaDeviceType: Int? = OTA_DEVICE_TYPE_EARPHONE)

    fun stopOta()
}
