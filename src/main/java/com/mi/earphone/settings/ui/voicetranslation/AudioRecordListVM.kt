/*
 * Drives the earphone audio recording screen. It caches the active device model in attach, asks
 * the device for its record state, and sends record commands through the device setting function
 * config. Command failures come back as a byte array whose third byte selects a toast message. A
 * main-looper Handler ticks recordTime once per second between startTimer and stopTimer and
 * publishes each value through timeChanged, which timeToString can format. isAudioRecording picks
 * the command and the messages but is only read here, so whoever owns it must keep it current.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.ToastUtil

class AudioRecordListVM : AbsViewModel() {

    companion object {
        const val TAG = "AudioRecordListVM"
        const val START_FAILED_COMMON = 1
        const val START_FAILED_STORAGE_FULL = 2
        const val START_FAILED_RECORDING = 4
        const val START_FAILED_OTAING = 5
        const val START_FAILED_OTHER_RECORDING = 6
        const val START_FAILED_PLAYING = 7
        const val START_FAILED_CALLING = 8
    }

    /**
     * Set once in attach, and every other member reads this copy, so a device switch after attach
     * is not seen until attach runs again.
     */
    var currentDeviceModel: DeviceModel? = null

    var isAudioRecording = false
    var recordTime = 0
    private var timerStarted = false
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    var isShowHeadSetFragment = true
    val timeChanged = MutableLiveData<Int?>()

    /**
     * Runs on the main looper, which setValue requires, and reposts itself, so it keeps ticking
     * until stopTimer or onCleared removes it.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            recordTime++
            timeChanged.setValue(recordTime)
            mHandler.postDelayed(this, 1000)
        }
    }

    private fun reportStartClick() {
        // Returns without reporting when no base parameter map is available.
        val map = getBaseReportParamsMap("887.4.0.1.37790") ?: return
        map["name"] = "earphone_record_click"
        IOnetrack.getInstance().reportData("click_v3", map)
    }

    override fun attach(savedInstanceState: Bundle?) {
        currentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun getRecordStatus() {
        // Only a connected device is queried, and nothing is returned to the caller.
        if (currentDeviceModel?.isDeviceConnected == true) {
            val deviceSetting = IDeviceSetting.getInstance()
            // 68: config id queried for the audio record status
            deviceSetting.updateDeviceConfig(
                currentDeviceModel?.deviceInfo,
                68
            )
        }
    }

    val isDeviceConnected: Boolean get() {
        return currentDeviceModel?.isDeviceConnected == true
    }

    val isShowRecordLayout: Boolean get() {
        val vid = currentDeviceModel?.vid
        val pid= currentDeviceModel?.pid
        val isN75 = isN75(vid, pid)
        return if (isN75) {
            val sRegion = RegionManager.getInstance().currentRegion
            val versionName: String = currentDeviceModel?.deviceInfo?.versionName ?: return false
            if (versionName.isEmpty()) {
                false
            } else if ("cn" == sRegion) {
                CheckUpdateUtil.compareFirmwareVersion2(versionName, "1.3.4.0") > 0
            } else {
                CheckUpdateUtil.compareFirmwareVersion2(versionName, "3.0.8.2") > 0
            }
        } else {
            true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any pending timer tick so the runnable stops updating this cleared model.
        mHandler.removeCallbacksAndMessages(null)
    }

    fun startRecord(recordId: Int = 0) {
        if (currentDeviceModel?.isDeviceConnected != true) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        if (!isAudioRecording) {
            reportStartClick()
        }
        // Sends 2 while isAudioRecording is true and 1 otherwise. If getFunctionConfig returns
        // null, nothing is sent and no toast appears.
        val operation = if (isAudioRecording) 2.toByte() else 0x01.toByte()
        val any = IDeviceSetting.getInstance().getFunctionConfig(currentDeviceModel?.deviceInfo)
        any?.setAudioRecordOperation(currentDeviceModel?.deviceInfo, operation, recordId,
            object : ICmdSendResult {
                override fun getResult(deviceCmdResult: DeviceCmdResult<CommandBase>) {
                    val result = deviceCmdResult.result
                    if (result != null) {
                        Logger.i(TAG, "setAudioRecordOperation success")
                    } else {
                        val error: BaseError? = deviceCmdResult.error
                        val data = error?.customizedCode ?: ByteArray(0)
                        Logger.i(TAG, "setAudioRecordOperation failed ${ByteUtil.byteToString(data)}")
                        // Fewer than three bytes carry no reason, so the failure is only logged.
                        if (data.isEmpty() || data.size <= 2) {
                            return
                        }
                        // the third byte carries the failure reason
                        val reason = ByteUtil.byteToInt(data[2])
                        // Example: customizedCode [a, b, 2] gives reason 2 and the storage-full
                        // toast, while reason 3 or any unlisted value maps to an empty string and
                        // shows nothing. Only COMMON depends on isAudioRecording, choosing the
                        // generic set error when it is true.
                        val msg = when (reason) {
                            START_FAILED_COMMON -> {
                                if (isAudioRecording) {
                                    getString(R.string.common_set_error)
                                } else {
                                    getString(R.string.device_settings_audio_start_fail_common)
                                }
                            }
                            START_FAILED_STORAGE_FULL -> {
                                getString(R.string.device_settings_audio_start_fail_storage_full)
                            }
                            START_FAILED_RECORDING -> {
                                getString(R.string.device_settings_audio_start_fail_recording)
                            }
                            START_FAILED_OTAING -> {
                                getString(R.string.device_settings_audio_start_fail_otaing)
                            }
                            START_FAILED_OTHER_RECORDING -> {
                                getString(R.string.device_settings_audio_start_fail_other_recording)
                            }
                            START_FAILED_PLAYING -> {
                                getString(R.string.device_settings_audio_start_fail_playing)
                            }
                            START_FAILED_CALLING -> {
                                getString(R.string.device_settings_audio_start_fail_calling)
                            }
                            else -> {
                                ""
                            }
                        }
                        if (msg.isNotEmpty()) {
                            ToastUtil.showToastText(msg)
                        }
                    }
                }
            }
        )
    }

    fun startTimer() {
        // The flag makes repeated starts harmless, since a second post would double the tick rate.
        if (timerStarted) return
        timerStarted = true
        mHandler.postDelayed(mRunnable,1000)
    }

    fun stopTimer() {
        if (!timerStarted) return
        // recordTime is not reset here, so a later startTimer continues counting from the old
        // value.
        timerStarted = false
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * Formats seconds as mm:ss, adding a two-digit hour prefix only once an hour has passed: 65
     * gives 01:05 and 3725 gives 01:02:05. Minutes wrap at 60, and hours above 99 print in full.
     */
    fun timeToString(time: Int): String {
        val h = time / 3600
        val m = time % 3600 / 60
        val sec = time % 60
        val s = if (m > 9) m.toString() else "0$m"
        val s2 = if (sec > 9) sec.toString() else "0$sec"
        val builder = StringBuilder()
        if (h > 0) {
            builder.append(if (h > 9) h.toString() else "0$h")
            builder.append(":")
        }
        builder.append(s).append(":").append(s2)
        return builder.toString()
    }
}
