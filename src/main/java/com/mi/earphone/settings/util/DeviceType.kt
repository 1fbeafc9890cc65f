/*
 * Returns true only when the device manager's extra info for the model's vid and pid marks it as
 * bone conduction; a null model, missing info or null flag give false.
 */
package com.mi.earphone.settings.util

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance

fun isBoneConductionDevice(currentDeviceModel:DeviceModel?): Boolean {
    return DeviceManager.getInstance().getExtraInfo(currentDeviceModel?.vid, currentDeviceModel?.pid)?.isBoneConduction == true
}
