package com.mi.earphone.settings.ui.spatialaudio

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigPersonalSpatialAudio
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

/**
 * Personalised spatial-audio adaptation: the earphone sounds one point after another (config 79),
 * then adapts. Status: 0 initial, 8 preparing, 1 ready to play, 2 playing, 3 point finished,
 * 4 adapting, 5 finished, 6 failed, 7 adapting error. Config 85 tells whether adaptation was done,
 * config 87 whether it is in use.
 */
class PersonalAudioVM : AbsViewModel() {

    companion object {
        private const val TAG = "PersonalAudioVM"
        // front, right front, left front
        const val TOTAL_POINT = 3
    }

    val adaptStatus = MutableLiveData(0)

    /** The new enabled state, and whether the earphone took it. */
    val enableChange = MutableLiveData<Pair<Boolean, Boolean>>()

    var nextPoint: Int? = 0
        private set
    var currentAdaptPoint: Int? = null
        private set
    var isAdaptationStart = false
        private set
    var failedString = ""
        private set

    @JvmField
    var errorMsg = ""

    private var alreadyAdaptation = false
    private var alreadyUsed = false

    val isAlreadyAdaptation get() = alreadyAdaptation
    val isAlreadyUsed get() = alreadyUsed
    val isConnected get() = getCurDeviceModel()?.isDeviceConnected == true

    override fun attach(savedInstanceState: Bundle?) {
    }

    fun getCurDeviceModel(): DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    fun getErrorMsg() = errorMsg

    fun setAlreadyAdaptation(adapted: Boolean) {
        alreadyAdaptation = adapted
    }

    fun setAlreadyUsed(used: Boolean) {
        alreadyUsed = used
    }

    fun initData() {
        initPoint()
        adaptStatus.value = 0
        updateStatus()
    }

    /** Asks the earphone whether adaptation was done (85); its reply asks for the use status. */
    fun updateStatus() {
        IDeviceSetting.getInstance().updateDeviceConfig(getCurDeviceModel()?.deviceInfo, 85)
    }

    fun requestEnableStatus() {
        IDeviceSetting.getInstance().updateDeviceConfig(getCurDeviceModel()?.deviceInfo, 87)
    }

    fun initPoint() {
        nextPoint = 0
        currentAdaptPoint = null
    }

    /** Asks the earphone to sound the next point. */
    fun startAdaptation() {
        val point = nextPoint ?: return
        isAdaptationStart = true
        adaptStatus.value = 8
        send(DeviceConfigPersonalSpatialAudio().apply {
            adaptationStatus = DeviceConfigPersonalSpatialAudio.ADAPTATION_START
            totalPoint = TOTAL_POINT
            currentPoint = point
        }) { ok ->
            if (!ok) {
                failedString = failedDialogString(DeviceConfigPersonalSpatialAudio.ERROR_COMMON)
                adaptStatus.value = 6
            }
        }
    }

    /**
     * The earphone reports a point ready: the first report starts its sound, the second ends it.
     * After the last point the earphone is told to stop and adapts.
     */
    fun pointStart(point: Int) {
        Logger.i(TAG, "pointStart $point status ${adaptStatus.value}")
        when (adaptStatus.value) {
            8 -> {
                currentAdaptPoint = point
                adaptStatus.value = 2
            }
            2 -> {
                nextPoint = point + 1
                if (point + 1 < TOTAL_POINT) {
                    adaptStatus.value = 3
                } else {
                    adaptStatus.value = 4
                    send(DeviceConfigPersonalSpatialAudio()) { ok ->
                        if (ok) {
                            isAdaptationStart = false
                            alreadyAdaptation = true
                            initPoint()
                            adaptStatus.value = 5
                        } else {
                            adaptStatus.value = 7
                        }
                    }
                }
            }
        }
    }

    /** Turns the adapted sound on or off (87). */
    fun setEnable(enable: Boolean) {
        val info = getCurDeviceModel()?.deviceInfo ?: return failedToastString(-1)
        IDeviceSetting.getInstance().getFunctionConfig(info)?.setSelectedMode(info, if (enable) 1 else 0, 87,
            object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    val ok = result.result != null
                    if (!ok) failedToastString(DeviceConfigPersonalSpatialAudio.ERROR_COMMON)
                    enableChange.value = Pair(enable, ok)
                }
            })
    }

    /** Stops an adaptation that the user left; the earphone ends its sound. */
    fun reset() {
        if (isAdaptationStart && isConnected) send(DeviceConfigPersonalSpatialAudio()) {}
        resetBigData()
    }

    /** Forgets the points sounded so far, as after a disconnect. */
    fun resetBigData() {
        isAdaptationStart = false
        initPoint()
    }

    fun failedToastString(code: Int) {
        ToastUtil.showToast(failedDialogString(code))
    }

    /** The text for an error the earphone reported; empty when the code is no error. */
    fun failedDialogString(code: Int): String = when (code) {
        DeviceConfigPersonalSpatialAudio.STATUS_READY, DeviceConfigPersonalSpatialAudio.ERROR_OVERTIME -> ""
        DeviceConfigPersonalSpatialAudio.ERROR_DISCONNECT -> getString(R.string.device_settings_device_not_connected)
        DeviceConfigPersonalSpatialAudio.ERROR_LOW_BATTERY -> getString(R.string.device_settings_audio_start_fail_low_battery)
        DeviceConfigPersonalSpatialAudio.ERROR_RECORDING -> getString(R.string.device_settings_audio_start_fail_recording)
        DeviceConfigPersonalSpatialAudio.ERROR_OTAING -> getString(R.string.device_settings_audio_start_fail_otaing)
        DeviceConfigPersonalSpatialAudio.ERROR_MUSIC_PLAYING -> getString(R.string.device_settings_audio_start_fail_playing)
        DeviceConfigPersonalSpatialAudio.ERROR_CALLING -> getString(R.string.device_settings_audio_start_fail_calling)
        DeviceConfigPersonalSpatialAudio.ERROR_NO_WEAR -> getString(R.string.common_set_error_with_not_wear)
        else -> getString(R.string.device_settings_personal_audio_adaptation_failed)
    }

    private fun send(config: DeviceConfigPersonalSpatialAudio, done: (Boolean) -> Unit) {
        val info = getCurDeviceModel()?.deviceInfo ?: return done(false)
        val functionConfig = IDeviceSetting.getInstance().getFunctionConfig(info) ?: return done(false)
        functionConfig.setDeviceConfig(info, config, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                done(result.result != null)
            }
        })
    }
}
