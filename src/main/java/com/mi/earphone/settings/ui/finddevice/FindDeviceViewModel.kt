/*
 * Backs the find-device screen by sending the find command for the active device, reporting the
 * tap to statistics and exposing device info. The device model is looked up once, when the view
 * model is created, and every command uses it. attach posts a DeviceInfoModel built from a fresh
 * lookup into device. A command whose result comes back null shows a short error toast, and
 * nothing else is reported back.
 */
package com.mi.earphone.settings.ui.finddevice

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.DeviceInfoModel
import com.mi.earphone.settings.util.isBoneConductionDevice
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.toastShort

class FindDeviceViewModel : AbsViewModel() {

    /**
     * Read once at construction and may be null, in which case the calls below pass a null
     * deviceInfo on.
     */
    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel

    val device = MutableLiveData<DeviceInfoModel>()

    var mIsFinding = false

    override fun attach(savedInstanceState: Bundle?) {
        // postValue delivers the value later on the main thread, so observers receive it after
        // attach has returned.
        device.postValue(DeviceInfoModel.create(DeviceManager.getInstance().currentActiveDeviceModel))
    }

    /**
     * When getFunctionConfig returns null, the safe call skips the command and no toast appears.
     */
    fun findDevice(deviceType: Int, state: Int) {
        IDeviceSetting.getInstance().getFunctionConfig(deviceModel?.deviceInfo)
            ?.findDevice(deviceModel?.deviceInfo, deviceType, state,
                object : ICmdSendResult {
                    override fun getResult(cmdResult: DeviceCmdResult<CommandBase>) {
                        val result = cmdResult.result
                        // Only a null result counts as failure; any non-null result passes
                        // silently.
                        if (result == null) {
                            getApplication().toastShort(R.string.common_set_error)
                        }
                    }

                })
    }

    fun isBoneConduction() = isBoneConductionDevice(deviceModel)

    fun loadRemindLost() {
        IDeviceSetting.getInstance().updateDeviceConfig(deviceModel?.deviceInfo, 12)
    }

    fun reportFindDevice(deviceType: Int) {
        // Nothing is reported when the base parameter map is null.
        val event = getBaseReportParamsMap("887.1.3.1.23020") ?: return
        event["name"] = "find_headphones_click"
        // Example: deviceType 3 gives "both", while 0 or any other unlisted value gives an empty
        // string.
        event["wear_device"] = when (deviceType) {
            1 -> "left"
            2 -> "right"
            3 -> "both"
            else -> ""
        }
        IOnetrack.getInstance().reportData("click_v3", event)
    }
}
