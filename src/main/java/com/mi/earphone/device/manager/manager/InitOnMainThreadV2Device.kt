/*
 * Records a V2 device by updating the device list, then makes its model current unless no model
 * was added.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

internal suspend fun DeviceManagerImpl.initOnMainThreadV2Device(deviceInfo: MiEarphoneDeviceInfo) {
    updateDeviceListDbForV2(deviceInfo)
    val model = addDeviceModelForV2(deviceInfo) ?: return

    //直接相连
    setCurrentDeviceModel(model)
}
