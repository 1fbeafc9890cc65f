/*
 * Backs the earphone settings screen. It reads the active device from DeviceManager on every call,
 * copies that device's name, background skin and connection state into device, and sends device
 * config reads and writes through IDeviceSetting. loadDeviceInfo runs onActiveDeviceChanged, which
 * asks again for noise reduction data, record status and battery when the device is connected, and
 * posts activeDeviceChanged only when the active device differs from the one device already holds.
 * Banner, activity and cloud-config loads go through deviceSettingsRequest and pass their results
 * to callbacks or to DeviceSettingsPreference.
 */
package com.mi.earphone.settings.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.di.SettingItemProvider
import com.mi.earphone.settings.model.DeviceInfoModel
import com.mi.earphone.settings.model.NoiseReductionModel
import com.mi.earphone.settings.net.deviceSettingsRequest
import com.mi.earphone.settings.ui.banner.BannerDataList
import com.mi.earphone.settings.ui.cloudconfig.CloudContent
import com.mi.earphone.settings.ui.operation.ActivitiesDataList
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.settings.util.isBoneConductionDevice
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeviceSettingsViewModel @Inject constructor() : AbsViewModel() {
    /**
     * setDongleMode treats these values as a switch: it sends true only for
     * DONGLE_MODE_LOW_LATENCY, so DONGLE_MODE_LOSSLESS_AUDIO or any other value sends false.
     */
    companion object {
        const val TAG = "DeviceSettingsViewModel"
        const val DONGLE_MODE_LOW_LATENCY = 1
        const val DONGLE_MODE_LOSSLESS_AUDIO = 2
    }

    /**
     * Hilt fills this after construction; as a lateinit it throws if read before injection.
     */
    @Inject
    lateinit var settingItemProvider: SettingItemProvider
    /**
     * onActiveDeviceChanged compares this object's deviceModel with the active device to choose
     * between a full page update and a name refresh only.
     */
    val device = DeviceInfoModel.default().also { it.setMainDeviceInfo(true) }
    val noiseReductionModel = NoiseReductionModel.default()
    private var currentDeviceModel: DeviceModel? = null
    /**
     * Only ever set to true, and only when the active device differs from the one shown.
     */
    val activeDeviceChanged = MutableLiveData<Boolean>()

    override fun attach(savedInstanceState: Bundle?) {
    }

    /**
     * Checked again on each call, so it follows whichever device DeviceManager marks active at
     * that moment.
     */
    fun isBoneConduction() = isBoneConductionDevice(getCurrentDeviceModel())

    /**
     * 是否支持单耳替换
     */
    fun isSupportSingleEarphoneReplace() =
        DeviceManager.getInstance()
            .isSupportSingleEarphoneReplace(getCurrentDeviceModel()?.vid, getCurrentDeviceModel()?.pid)

    fun changeBackground(skinId: Int?) {
        device.changeDeviceBg(skinId)
    }

    // 单项设置的 id 列表
    private fun getAllSingleSettingItemIds() = listOf(
        3,
        4,
        5,
        6,
        7,
        8,
        9,
        10,
        11,
        12,
        14,
        15
    )

    /**
     * Only types 9 and 10 return true; every other value, unknown ones included, returns false.
     */
    private fun isAlwaysEnabled(settingItemType: Int) =
        when (settingItemType) {
            9, 10 -> true
            else -> false
        }

    fun getVersion() {
        IDeviceSetting.getInstance().updateDeviceConfig(
            getCurrentDeviceModel()?.deviceInfo,
            71
        )
    }

    /**
     * Types 5, 7, 9, 10 and 15 always show. Types 3 and 4 depend on device groups, and 6 and 11 on
     * device functions. Any other type, such as 8, 12 or 14 from the id list, is hidden. For
     * example, type 6 shows only when hasFunction(5001) is true.
     */
    private fun isShowItem(itemType: Int, deviceModel: DeviceModel): Boolean {
        return when (itemType) {
            3 -> {
                deviceModel.hasGroup(4)
            }
            4 -> {
                deviceModel.hasGroup(2)
            }
            5, 7, 9,
            10, 15 -> {
                true
            }
            6 -> {
                deviceModel.hasFunction(5001)
            }
            11 -> {
                deviceModel.hasFunction(3003)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Builds a new list on each call, low latency first. getDongleModeDescList maps it in the same
     * order, so the labels line up with the modes by index.
     */
    fun getDongleModeList(): List<Int> {
        return mutableListOf<Int>().apply {
            add(DONGLE_MODE_LOW_LATENCY)
            add(DONGLE_MODE_LOSSLESS_AUDIO)
        }
    }

    fun getDongleModeDescList(list: List<Int>): List<String> {
        return mutableListOf<String>().also {
            list.forEach { mode -> it.add(getDongleModeString(mode)) }
        }
    }

    /**
     * An unknown mode yields an empty label, so the description list always has the same length as
     * its input.
     */
    private fun getDongleModeString(mode: Int): String {
        return when (mode) {
            DONGLE_MODE_LOW_LATENCY -> getString(R.string.device_settings_spatial_audio_low_latency)
            DONGLE_MODE_LOSSLESS_AUDIO -> getString(R.string.device_settings_usb_mode_lossless_audio)
            else -> {
                ""
            }
        }
    }

    private fun onActiveDeviceChanged() {
        // 切换主设备数据
        if (getCurrentDeviceModel()?.isDeviceConnected == true) {
            // 设备变更的时候发出再去请求的指令
            noiseReductionModel.activeDeviceChanged.value = true
            // Record status is asked for only on devices with function 5003; getRecordStatus also
            // checks the connection itself.
            if (getCurrentDeviceModel()?.hasFunction(5003) == true) {
                getRecordStatus()
            }
            refreshBattery()
        }
        // On the same device only the name is refreshed, so a rename shows without resetting the
        // page or the background.
        if (getCurrentDeviceModel() == device.deviceModel) {
            Logger.i(TAG, "no need update page")
            device.changeDeviceName(getCurrentDeviceModel()?.showName)
        } else {
            Logger.i(TAG, "onActiveDeviceChanged")
            activeDeviceChanged.value = true
            device.onCurDeviceChanged(getCurrentDeviceModel())
            // The skin id is looked up by vid and pid, with 0 used for each when there is no
            // active model.
            changeBackground(
                DeviceSettingsPreference.getSelectedSkinId(
                    getCurrentDeviceModel()?.vid ?: 0,
                    getCurrentDeviceModel()?.pid ?: 0
                )
            )
        }
        // 4 已连接，1 连接中，0 未连接
        device.connectStatus =
            if (getCurrentDeviceModel()?.isDeviceConnected ?: false) {
                4
            } else if (DeviceManager.getInstance().connectingDevice?.address == getCurrentDeviceModel()?.address) {
                1
            } else {
                0
            }
    }

    private fun refreshBattery() {
        IDeviceSetting.getInstance().getElectricInfo(getCurrentDeviceModel()?.deviceInfo)
    }

    /**
     * Reads DeviceManager on every call, so the result may be null and can change between two
     * calls in the same method.
     */
    fun getCurrentDeviceModel(): DeviceModel? {
        return DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun setCurrentDeviceModel(deviceModel: DeviceModel?) {
        currentDeviceModel = deviceModel
    }

    /**
     * Returns early when the device info or status is null. Only statuses 0, 1 and 5 are copied,
     * and only when the address matches device.mac. For example, status 4 is ignored here, and
     * onActiveDeviceChanged sets that value instead.
     */
    fun updateStatus(connection: OnConnection) {
        val status = connection.miEarphoneDeviceInfo?.mEarphoneStatus ?: return
        if (status == 0 ||
            status == 1 ||
            status == 5
        ) {
            if (device.mac == connection.miEarphoneDeviceInfo?.address) {
                device.connectStatus = status
            }
        }
    }

    /**
     * Sends config request 47, the same id that setDongleMode writes; the reply comes back through
     * IDeviceSetting, not as a return value.
     */
    fun getDongleMode() {
        IDeviceSetting.getInstance()
            .updateDeviceConfig(getCurrentDeviceModel()?.deviceInfo, 47)
    }

    fun setDongleMode(type: Int) {
        Logger.i(TAG, "setDongleMode model=$type")
        // If getFunctionConfig returns null, nothing is sent and no toast appears. Once the
        // command is sent, only a null result shows the error toast.
        IDeviceSetting.getInstance().getFunctionConfig(getCurrentDeviceModel()?.deviceInfo)?.setSwitch(
            getCurrentDeviceModel()?.deviceInfo,
            type == DONGLE_MODE_LOW_LATENCY,
            47,
            object : ICmdSendResult {
                override fun getResult(deviceCmdResult: DeviceCmdResult<CommandBase>) {
                    if (deviceCmdResult.result == null) {
                        ToastUtil.showToast(getString(R.string.common_set_error))
                    }
                }
            })
    }

    /**
     * Skipped while the active device is not connected, so a disconnected device gets no request.
     */
    fun getRecordStatus() {
        if (getCurrentDeviceModel()?.isDeviceConnected == true) {
            IDeviceSetting.getInstance()
                .updateDeviceConfig(
                    getCurrentDeviceModel()?.deviceInfo,
                    68
                )
        }
    }

    fun reportRecordExpose() {
        // Nothing is reported if the base parameter map is null; otherwise a name key is added
        // before sending.
        getBaseReportParamsMap("887.6.0.1.37788")?.let {
            it["name"] = "earphone_home_expose"
            IOnetrack.getInstance().reportData("c_pa_v3", it)
        }
    }

    fun reportRecordClick() {
        getBaseReportParamsMap("887.6.0.1.37789")?.let {
            it["name"] = "earphone_home_record_click"
            IOnetrack.getInstance().reportData("click_v3", it)
        }
    }

    fun loadDeviceInfo() {
        // 首先刷新头数据
        onActiveDeviceChanged()
    }

    /**
     * Success goes straight to callBack. Failure is logged and passed to failedCallBack when one
     * is given.
     */
    fun loadBannerInfo(
        callBack: (searchData: BannerDataList) -> Unit,
        failedCallBack: (() -> Unit)?
    ) {
        // This value is used only for logging; the request reads the active device again.
        val model = getCurrentDeviceModel()?.model
        Logger.i(TAG, "loadBannerInfo model=$model,address=${getCurrentDeviceModel()?.address}")
        deviceSettingsRequest.requestBannerData(
            model = getCurrentDeviceModel()?.model,
            onSuccess = callBack,
            onFail = {
                Logger.i(TAG, "loadBannerInfo failed $it")
                failedCallBack?.invoke()
            }
        )
    }

    fun loadCloudConfig() {
        // The state is stored before the content is parsed, so malformed content still updates
        // CLOUD_CONFIG_STATE. The invite-review switch then keeps its earlier value, and the error
        // is logged.
        deviceSettingsRequest.requestCloudConfig(
            onSuccess = {
                Logger.i(TAG, "loadCloudConfig success $it")
                DeviceSettingsPreference.CLOUD_CONFIG_STATE = it.state
                try {
                    DeviceSettingsPreference.CLOUD_CONFIG_INVITE_REVIEW_SWITCH =
                        Gson().fromJson(it.content, CloudContent::class.java).inviteCommentSwitch
                } catch (e: Exception) {
                    Logger.e(TAG, "loadCloudConfig json exception ${e.message}")
                }
            },
            onFail = {
                Logger.i(TAG, "loadCloudConfig failed $it")
            }
        )
    }

    /**
     * Works like loadBannerInfo, except failedCallBack defaults to null, so callers may pass only
     * the success callback.
     */
    fun loadActivitiesInfo(
        callBack: (searchData: ActivitiesDataList) -> Unit,
        failedCallBack: (() -> Unit)? = null
    ) {
        val model = getCurrentDeviceModel()?.model
        Logger.i(
            TAG,
            "loadActivitiesInfo model=$model,address=${getCurrentDeviceModel()?.address}"
        )
        deviceSettingsRequest.requestActivitiesData(
            model = getCurrentDeviceModel()?.model,
            onSuccess = callBack,
            onFail = {
                Logger.i(TAG, "loadActivitiesInfo failed $it")
                failedCallBack?.invoke()
            }
        )
    }

}
