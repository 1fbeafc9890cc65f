/*
 * Builds and sends setting-change reports. getBaseReportParamsMap reads the active device from
 * DeviceManager. It returns a new map of that device's identifiers plus the tip only when the
 * device is connected and has device info; in every other case it returns null. reportSettingItem
 * adds the setting name and on/off value, then hands the map to IOnetrack.
 */
package com.mi.earphone.statistics.export

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance

fun getBaseReportParamsMap(tip:String): MutableMap<String, Any> ?{
    DeviceManager.getInstance().currentActiveDeviceModel?.let {
        if (it.isDeviceConnected){
            // A connected device without device info also yields null, so reportSettingItem sends
            // nothing.
            val deviceInfo = it.deviceInfo ?: return null
            val builder = mutableMapOf<String, Any>()
            builder[KEY_PDID] = DeviceManager.getInstance().getDevicePdid(deviceInfo.vendorId,deviceInfo.productId)
            builder[KEY_DEVICE_MODEL] = DeviceManager.getInstance().getDeviceModel(deviceInfo.vendorId,deviceInfo.productId)
            builder[KEY_DEVICE_NAME] = deviceInfo.deviceName
            builder[KEY_DEVICE_ID] = deviceInfo.address
            builder[KEY_DEVICE_SN] = DeviceManager.getInstance().getDeviceSN(deviceInfo.address)
            builder[KEY_TIP] = tip
            return builder
        }
    }
    return null
}

fun reportSettingItem(tip:String, name:String, value:Boolean){
    val baseReportParamsMap = getBaseReportParamsMap(tip) ?: return
    baseReportParamsMap[KEY_NAME] = name
    baseReportParamsMap["on_off"] = value
    IOnetrack.getInstance().reportData(EVENT_NAME_SETTING, baseReportParamsMap)
}
