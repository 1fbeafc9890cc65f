/*
 * Holds the spatial audio screen state and sends settings to the active earphone through the
 * device setting service. Most methods first look up the active device's info and return early
 * when there is none, then pass that info to the setting call. notifySoundStatus is set back to
 * the opposite value when a notify sound command gets no result. curtDeviceModel and
 * hasSceneRenderingFunction are read once, when the view model is built.
 */
package com.mi.earphone.settings.ui.spatialaudio

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.isShowFunction
import com.mi.earphone.settings.ui.isUsbDevice
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.mi.earphone.statistics.export.reportSettingItem
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.RomUtils
import com.xiaomi.fitness.common.utils.ToastUtil

class SpatialAudioVM : AbsViewModel() {

    /**
     * Captured once at construction, unlike getDeviceExt, which re-reads the active device on
     * every call.
     */
    val curtDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    val autoAnswerPhoneState: MutableLiveData<Boolean> = MutableLiveData()
    val notifySoundStatus : MutableLiveData<Boolean> = MutableLiveData()
    // 2009: scene rendering function id
    val hasSceneRenderingFunction = isShowFunction(2009)

    fun getDeviceExt(): MiEarphoneDeviceInfo? {
        return DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo
    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    fun isL71Ota4() : Boolean {
        return CheckUpdateUtil.isL71Ota4(getDeviceExt()?.versionName)
    }

    fun isN75() : Boolean {
        return isN75(getDeviceExt()?.vendorId, getDeviceExt()?.productId)
    }

    fun isShowDialog() : Boolean {
        getDeviceExt() ?: return false
        // True only on a MIUI phone with a non-USB device, when the stored flag for this vendor
        // and product is false; a missing id falls back to 0.
        return RomUtils.isMiuiPhone() && (DeviceSettingsPreference.getShowSystemSpatialAudioDialog(
            getDeviceExt()?.vendorId ?: 0, getDeviceExt()?.productId ?: 0) == false && !isUsbDevice())
    }

    fun reportHeadTrackingOpen(isOpen: Boolean) {
        reportSettingItem("887.4.2.1.23011", "dimensional_audio_track_head_movement", isOpen)
    }

    fun reportSpatialAudioOpen(isOpen: Boolean) {
        reportSettingItem("887.4.2.1.23010", "set_dimensional_audio", isOpen)
    }

    fun initData() {
        // Returning early when no device is active means the setting service is never given a null
        // device.
        getDeviceExt() ?: return
        // Refresh the spatial audio related configs from the device
        IDeviceSetting.getInstance().updateDeviceConfig(getDeviceExt(), 30, 58, 54)
    }

    fun requestBluetoothInfo() {
        getDeviceExt() ?: return
        // Only N75 models are asked for config 74; for other devices this method does nothing.
        if (isN75()) {
            IDeviceSetting.getInstance().updateDeviceConfig(getDeviceExt(), 74)
        }
    }

    /**
     * Forwards all the switches in one call; when the device has no function config, the safe call
     * skips sending and the callback is never handed on.
     */
    fun setConfig(isSpatialAudioOpen: Boolean, mPreferenceSetting: Int = 1,
                  headTrackingOpen: Boolean,
                  virtualSurroundOpen: Boolean,
                  callback: ICmdSendResult) {
        getDeviceExt() ?: return
        IDeviceSetting.getInstance().getFunctionConfig(getDeviceExt())?.spatialAudioSwitch(
            getDeviceExt(),
            isSpatialAudioOpen,
            mPreferenceSetting,
            headTrackingOpen,
            virtualSurroundOpen,
            callback)
    }

    /**
     * Returns null after showing an error toast when no device is active. Otherwise it returns 0
     * as soon as the command is handed over, before the device answers.
     */
    @DeviceStatusCheck
    fun setNotifySound(isOpen: Boolean): Int? {
        getDeviceExt() ?: run {
            ToastUtil.showToast(getString(R.string.common_set_error))
            return null
        }
        IDeviceSetting.getInstance().getFunctionConfig(getDeviceExt())?.setSwitch(
            getDeviceExt(),
            isOpen,
            58,
            object : ICmdSendResult {
                override fun getResult(cmd: DeviceCmdResult<CommandBase>) {
                    if (cmd.result == null) {
                        // Roll the switch back when the device did not confirm
                        notifySoundStatus.value = !isOpen
                        ToastUtil.showToast(getString(R.string.common_set_error))
                    }
                }
            }
        )
        return 0
    }

    fun updateFlag(isShow: Boolean) {
        getDeviceExt() ?: return
        // Stores the flag under the vendor and product ids, the same key that isShowDialog reads,
        // using 0 for a missing id.
        DeviceSettingsPreference.saveShowSystemSpatialAudioDialog(getDeviceExt()?.vendorId ?: 0, getDeviceExt()?.productId ?: 0 , isShow)
    }
}
