/*
 * Builds a DeviceEntity from a stored device config and a connected earphone's info, taking the
 * icon URL from staticIcoMap by color, and parses hex vid/pid strings to ints. The color key comes
 * from the Bluetooth device in one model case and from the reported colorType otherwise.
 */
package com.mi.earphone.device.manager.model

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.util.isL71
import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.mi.earphone.device.manager.database.DeviceEntity
import com.mi.earphone.device.manager.util.get71Color
import com.xiaomi.fitness.common.log.Logger

/**
 * A null name or region becomes an empty string, the timestamp is the current time, and the live
 * device info is attached after construction.
 */
fun DeviceConfigEntity.convertToDeviceEntity(miEarphoneDeviceInfo: MiEarphoneDeviceInfo): DeviceEntity {
    var iconUrl = ""
    val colorType = miEarphoneDeviceInfo.colorType
    var staticImg: DeviceStaticImg?
    // L71 devices with color type 0 take their icon color from the Bluetooth device itself
    if (isL71(miEarphoneDeviceInfo.vendorId, miEarphoneDeviceInfo.productId) && colorType == 0) {
        val bluetoothDeviceExt = miEarphoneDeviceInfo.mBluetoothDeviceExt
        staticImg = staticIcoMap[bluetoothDeviceExt.get71Color()]
        // A color with no entry in the map leaves iconUrl empty.
        iconUrl = staticImg?.let { it.url } ?: ""
    } else {
        staticImg = staticIcoMap[miEarphoneDeviceInfo.colorType]
        iconUrl = staticImg?.let { it.url } ?: ""
    }
    Logger.i(
        "DeviceManagerImpl", "DeviceConfigEntity.convertToDeviceEntity iconUrl=$iconUrl," +
                " colortype=${miEarphoneDeviceInfo.colorType}"
    )
    return DeviceEntity(
        name ?: "",
        iconUrl,
        miEarphoneDeviceInfo.address,
        vid,
        pid,
        region ?: "",
        extra_info,
        System.currentTimeMillis(),
        false
    ).also {
        it.deviceInfo = miEarphoneDeviceInfo
    }
}

fun getPidInt(pid: String?): Int {
    // Reads the string as hex, so "1A" gives 26; null or empty gives 0, and non-hex text throws
    // NumberFormatException.
    return if (pid.isNullOrEmpty()) 0 else Integer.valueOf(pid, 16)
}

fun getVidInt(vid: String?): Int {
    return if (vid.isNullOrEmpty()) 0 else Integer.valueOf(vid, 16)
}
