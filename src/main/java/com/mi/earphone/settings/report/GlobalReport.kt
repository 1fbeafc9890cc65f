/*
 * Turns device configuration updates into analytics events. When the singleton is first created,
 * it subscribes to the OnDeviceInfoChange bus channel. Each GetDeviceConfigInfo is checked for a
 * wear config of type 12 and a noise config of type 11. Each config that is present is mapped to
 * string fields and sent through IOnetrack. Nothing is reported until instance is first touched.
 */
package com.mi.earphone.settings.report

import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.common.bus.LiveDataBus

class GlobalReport {
    companion object {
        val instance: GlobalReport = SingleTon.globalReport
    }

    object SingleTon {
        val globalReport = GlobalReport()
    }

    /**
     * observeForever takes no lifecycle owner and is never removed here, so the observer stays
     * active for the life of the singleton.
     */
    init {
        LiveDataBus.get()
            .with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observeForever { info ->
                val wearState =
                    info.getConfigByType(12) as? DeviceConfigRemindLost
                wearState?.let {
                    reportWear(it)
                }
                val ancState =
                    info.getConfigByType(11) as? DeviceConfigNoiseLevel
                ancState?.let {
                    reportNoise(it)
                }
            }
    }

    private fun reportWear(configRemindLost: DeviceConfigRemindLost) {
        // Without a base parameter map, the event is dropped silently.
        val map = getBaseReportParamsMap("887.1.4.1.23003") ?: return
        map["name"] = "wear_earbuds"
        // Both ears worn is checked first, then each single side, and anything else counts as both
        // detached.
        val wearState = if (configRemindLost.isAllWear()) {
            "both_wear"
        } else if (configRemindLost.isLeftWear()) {
            "left_wear_right_detach"
        } else if (configRemindLost.isRightWear()) {
            "right_wear_left_detach"
        } else {
            "both_detach"
        }
        map["wear_device"] = wearState
        IOnetrack.getInstance().reportData("event_v3", map)
    }

    private fun reportNoise(configNoiseLevel: DeviceConfigNoiseLevel) {
        val map = getBaseReportParamsMap("887.1.1.1.23004") ?: return
        map["name"] = "switch_noise_mode"
        val level = configNoiseLevel.ancLevel
        val state = configNoiseLevel.ancState
        // For example, state 2 with level 3 reports transparent with type 3, and state 0 reports
        // close with type -1. Any other state leaves soundMode empty, so nothing is sent.
        val soundMode = when (state.toInt()) {
            1 -> "denoise"
            2 -> "transparent"
            0 -> {
                "close"
            }
            else -> ""
        }
        var ancLevel = level
        if (soundMode == "close") {
            ancLevel = -1
        }
        if (soundMode.isNotEmpty()) {
            map["sound_mode"] = soundMode
            map["type"] = ancLevel
            IOnetrack.getInstance().reportData("setting", map)
        }
    }
}
