/*
 * Reads the active device's gesture capabilities for the long-press settings screen and asks the
 * device to refresh its settings. Both query methods parse the same function's extraInfo JSON into
 * GestureAction on every call. They fall back to an empty list or false when the device, the
 * function or the JSON is missing or malformed.
 */
package com.mi.earphone.settings.ui.gesture

import android.os.Bundle
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.model.GestureAction
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.Miui

class GestureControlLongPressViewModel : AbsViewModel() {

    /**
     * Captured once when the view model is created, so this instance does not see a device that
     * becomes active afterwards.
     */
    val deviceModel: DeviceModel? =
        DeviceManager.getInstance().currentActiveDeviceModel

    /**
     * 获取手势动作的支持的类型列表
     */
    fun getLongPressType(): List<Int> {
        val result: MutableList<Int> = mutableListOf<Int>()
        // A null device or a missing function 4003 skips parsing and yields an empty list.
        deviceModel?.getDeviceFunction(4003)?.let {
            try {
                val gesAction = Gson().fromJson(it.extraInfo, GestureAction::class.java)
                for (clickAction in gesAction.click_action) {
                    // An exception anywhere in the loop ends it, so the returned list keeps only
                    // the actions added before the failure.
                    val action = clickAction.toInt()
                    // action 9 is only offered on HyperOS
                    if (action == 9 && !Miui.checkIsHyperOsRom()) {
                        continue
                    }
                    result.add(action)
                }
            } catch (e: Exception) {
                Logger.e("GestureControlLongPress", "getLongPressType exception ${e.message}")
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 判断是否显示噪音控制界面
     */
    fun hasShowNoiseSelectUi(): Boolean {
        deviceModel?.getDeviceFunction(4003)?.let {
            try {
                val gesAction = Gson().fromJson(it.extraInfo, GestureAction::class.java)
                // True only with three or more noise-control entries; two entries, for example,
                // give false.
                return gesAction.noise_ctrl.size > 2
            } catch (e: Exception) {
                Logger.e("GestureControlLongPress", "getLongPressType exception ${e.message}")
                e.printStackTrace()
            }
        }
        return false
    }

    override fun attach(savedInstanceState: Bundle?) {}

    /**
     * Requests fresh values for config types 2 and 10, in that order; nothing is sent without
     * device info.
     */
    fun loadData() {
        deviceModel?.deviceInfo?.let { device ->
            IDeviceSetting.getInstance().updateDeviceConfig(device, 2)
            IDeviceSetting.getInstance().updateDeviceConfig(device, 10)
        }
    }

    /**
     * Refreshes only config type 10, the one also requested by loadData.
     */
    fun loadNoiseStatus() {
        deviceModel?.deviceInfo?.let { device ->
            IDeviceSetting.getInstance().updateDeviceConfig(device, 10)
        }
    }
}
