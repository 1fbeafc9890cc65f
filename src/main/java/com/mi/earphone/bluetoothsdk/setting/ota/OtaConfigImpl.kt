/*
 * Implements IOtaConfig by forwarding each call to the DeviceOtaManager singleton. It passes the
 * earphone info's Bluetooth device extension, or null when the info itself is null.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

open class OtaConfigImpl : IOtaConfig {

    override fun isOtaing(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): Boolean {
        return DeviceOtaManager.getInstance().isOtaing(miEarphoneDeviceInfo?.mBluetoothDeviceExt)
    }

    override fun startOta(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, fileUrl: String, otaDeviceType: Int?) {
        DeviceOtaManager.getInstance().startOta(miEarphoneDeviceInfo?.mBluetoothDeviceExt, fileUrl)
    }

    override fun stopOta() {
        DeviceOtaManager.getInstance().stopOta()
    }
}
