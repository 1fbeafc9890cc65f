/*
 * Backs the sport settings screen for the device that is active when the view model is created.
 * initData asks IDeviceSetting to refresh config 84; the reply reaches the fragment through the
 * bus, not through this class. getLengthList parses the preset flags from function 8001's
 * extraInfo JSON, and getTextFromConfig turns each flag into a label. setSwimLength builds a
 * DeviceConfigSwimPool and sends it only while connected, showing a toast when disconnected or
 * when the reply has no result.
 */
package com.mi.earphone.settings.ui.sport

import android.os.Bundle
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSwimPool
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.disConnectToast
import com.mi.earphone.settings.util.responseFaileToast
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger

class SportSettingsVM : AbsViewModel() {

    companion object {
        const val TAG = "SportSettingsVM"
    }

    /**
     * Read once at construction, so a later change of active device is not seen here.
     */
    var deviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel
    /**
     * Filled in by the fragment from the device's config; it stays 0 until the first report
     * arrives.
     */
    var swimPoolMinLength = 0
    fun initData() {
        // 84: swim pool length config type
        IDeviceSetting.getInstance()
            .updateDeviceConfig(deviceModel?.deviceInfo, *intArrayOf(84))
    }

    fun isShowSwimLength(): Boolean {
        // 8001: swim pool length function
        return deviceModel?.hasFunction(8001) == true
    }

    /**
     * Returns an empty list when the function is absent, the JSON fails to parse or parses to
     * null; each of these errors is caught and logged.
     */
    fun getLengthList(): List<Int> {
        val func =
            deviceModel?.getDeviceFunction(8001)
        val list = ArrayList<Int>()
        if (func != null) {
            try {
                val extra = Gson().fromJson(
                    func.extraInfo,
                    SwimPoolLengthArray::class.java
                )
                list.addAll(extra.poolLength)
            } catch (e: Exception) {
                Logger.e(TAG, "getLengthList exception ${e.message}")
                e.printStackTrace()
            }
        }
        return list
    }

    fun getLengthStringList(list: List<Int>): List<String> {
        return list.map {
            getTextFromConfig(it)
        }.toList()
    }

    /**
     * type is the length flag; customLength is set only when currentLength is given, as it is for
     * the custom flag 255.
     */
    fun setSwimLength(type: Int, currentLength: Int? = null) {
        val deviceInfo = deviceModel
        if(deviceInfo?.isDeviceConnected == true) {
            val swimPool = DeviceConfigSwimPool().apply {
                this.currentLengthFlag = type
                currentLength?.let {
                    this.customLength = it
                }
            }
            deviceInfo.deviceInfo ?.let {
                val deviceSetting = IDeviceSetting.getInstance().getFunctionConfig(it)
                deviceSetting ?. setDeviceConfig(
                    it, swimPool,
                    object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            // 响应错误
                            if (result.result == null) {
                                responseFaileToast()
                            }
                        }
                    }
                )
            }
        } else {
            disConnectToast()
        }
    }

    /**
     * Any other flag maps to an empty string, which shows as a blank popup entry.
     */
    fun getTextFromConfig(type: Int): String {
        return when (type) {
            1 -> "25m"
            2 -> "50m"
            255 -> getString(R.string.device_settings_type_sound_personalized)
            else -> ""
        }
    }
    override fun attach(savedInstanceState: Bundle?) {
    }
}
