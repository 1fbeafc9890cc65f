/*
 * Holds the LiveData the earbox sound page observes and sends that page's requests to the active
 * earphone. loadData first posts three zero-volume placeholder rows, then asks the device setting
 * service to refresh config 115. The answer is not returned here; the page picks it up from the
 * bus. setVolume builds a sound-setting command for one sound type and sends it, showing an error
 * toast when the result has no payload.
 */
package com.mi.earphone.settings.ui.earbox

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarBoxSoundSetting
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import javax.inject.Inject

class EarBoxSettingVM @Inject constructor() : AbsViewModel() {
    private val TAG = "EarBoxSettingVM"

    override fun attach(savedInstanceState: Bundle?) {
    }

    val dataChanged: MutableLiveData<List<EarTypeItemBean>> = MutableLiveData()
    val volumeDataChanged: MutableLiveData<List<EarBoxVolumeBean>> = MutableLiveData()

    fun getVolumeData(): List<EarBoxVolumeBean> {
        // One placeholder row per sound type, all at volume 0, shown before the device answers.
        val resList: List<EarBoxVolumeBean> = listOf(
            EarBoxVolumeBean(EarTypeDes.OPENINGSOUND, 0),
            EarBoxVolumeBean(EarTypeDes.CLOSINGSOUND, 0),
            EarBoxVolumeBean(EarTypeDes.CHARGESOUND, 0)
        )
        return resList
    }

    fun loadData() {
        // Posted first so the list shows three rows at once, even if no request follows.
        volumeDataChanged.postValue(getVolumeData())
        val currentActiveDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        // With no active device or no device info, nothing is requested and the placeholders stay.
        if (currentActiveDeviceModel != null) {
            val deviceInfo: MiEarphoneDeviceInfo? = currentActiveDeviceModel.deviceInfo
            if (deviceInfo != null) {
                // 115: earbox sound list config
                IDeviceSetting.getInstance().updateDeviceConfig(
                    deviceInfo,
                    *intArrayOf(
                        115
                    )
                )
            }
        }
    }

    fun setVolume(secondTypeValue: Int, volumeValue: Int) {
        val deviceConfig = DeviceConfigEarBoxSoundSetting()
        // The command type stays 0x01 on every call; only secondType and value change by row.
        deviceConfig.type = 0x01
        deviceConfig.secondType = secondTypeValue
        deviceConfig.value = volumeValue
        val currentActiveDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        if (currentActiveDeviceModel != null) {
            val deviceInfo = currentActiveDeviceModel.deviceInfo
            if (deviceInfo != null) {
                // If getFunctionConfig returns null, the command is skipped without any toast.
                IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)?.setDeviceConfig(
                    deviceInfo, deviceConfig,
                    object :
                        ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            Logger.d(TAG, result.toString())
                            // A null result payload counts as failure. Any non-null payload is
                            // only logged.
                            if (result.result == null) {
                                ToastUtil.showToastText(
                                    getString(
                                        R.string.device_settings_earbox_sound_error,
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
