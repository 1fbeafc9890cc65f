/*
 * Implements IOtaConfig for USB by delegating to the UsbOtaManager object. startOta forwards the
 * info, URL and device type, while the other calls pass no device.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

class UsbOtaConfigImpl : IOtaConfig {

    override fun isOtaing(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): Boolean {
        return UsbOtaManager.isOtaing()
    }

    override fun startOta(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, fileUrl: String, otaDeviceType: Int?) {
        UsbOtaManager.startOta(miEarphoneDeviceInfo, fileUrl, otaDeviceType)
    }

    override fun stopOta() {
        UsbOtaManager.stopOta()
    }
}
