/*
 * Carries a region string and sends it as UTF-8 bytes; incoming values are ignored, so region only
 * ever comes from the constructor.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig

class DeviceConfigAppCountry(
    val region: String
) :
    BaseDeviceConfig(76) {
    override fun valueToParams(values: ByteArray) {

    }

    override fun paramsToValue(): ByteArray = if (region.isEmpty()) ByteArray(0) else region.toByteArray()
    override fun toString(): String {
        return "DeviceConfigAppCountry(country=$region)"
    }
}
