/*
 * Backs a voice-assistant settings screen for the active earphone. Settings held by
 * ISuperAivsSettings are read into LiveData and plain fields at construction. Device-side settings
 * use config ids 122, 123 and 124 through IDeviceSetting, and every send callback re-requests the
 * same id so the screen follows what the device reports. Duration and tone are sent as positions
 * in durationList and voiceToneList, so init fills those lists before sendDuration or
 * sendVoiceTone can find an index. checkFirmwareForWakeUp decides, from a version comparison and
 * possibly a server check, whether wake-up may be used now or needs a firmware update first.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.aivs.Aivssetting
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.net.deviceSettingsRequest
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.mi.earphone.superaivs.data.SuperAivsMediaItem
import com.mi.earphone.superaivs.data.SuperAivsTuneInfo
import com.mi.earphone.superaivs.di.ISuperAivsSettings
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil

class XiaoAiSettingsVM : AbsViewModel() {

    companion object {
        private const val TAG = "XiaoAiSettingsVM"
        /**
         * Minimum firmware for wake-up in checkFirmwareForWakeUp. A current version that compares
         * at or above this skips the server check.
         */
        private const val XIAOAI_REQUIRED_VERSION = "1.4.0.0"
        /**
         * Matched against the third byte of the error's customizedCode in queryAivsStatus. CALL
         * and RECORD share one message.
         */
        const val START_FAILED_WEAR = 1
        const val START_FAILED_CALL = 2
        const val START_FAILED_RECORD = 3
    }

    var isGotoApplicationSettings = false
    var pendingOtaVersion: LatestVersion? = null

    /**
     * Read once when the view model is built, which is when init's loadCurrentVoiceTone uses it.
     * attach re-reads it, and later device calls target whatever device was active then.
     */
    var deviceModel: DeviceModel? =
        DeviceManager.getInstance().currentActiveDeviceModel

    /**
     * Sends an Aivssetting with event 0 to the device that is active at call time, not to the
     * deviceModel field. Success posts true to aivsStatus, and this method never posts false. If
     * there is no active device, nothing is sent and no callback fires.
     */
    fun queryAivsStatus() {
        val aivssetting = Aivssetting()
        aivssetting.event = 0
        DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo?.let {
            IDeviceSetting.getInstance().getFunctionConfig(it)
                .setDeviceConfig(it, aivssetting, object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result != null) {
                            aivsStatus.postValue(true)
                        } else {
                            // A null error or null code logs as an empty byte array instead of
                            // failing.
                            val byte2StringFormat =
                                ByteUtil.byteToString(result.error?.customizedCode ?: ByteArray(0))
                            Logger.i(
                                TAG,
                                "setAudioRecordOperation failed $byte2StringFormat"
                            )
                            result.error?.customizedCode?.let {
                                // size > 2 guarantees it[2] exists. For example, a code of three
                                // bytes whose last byte equals START_FAILED_WEAR shows the
                                // not-worn toast.
                                if (it.isNotEmpty() && it.size > 2) {
                                    // the third byte carries the failure reason
                                    val errorReason = it[2]
                                    val errorString =
                                        when (ByteUtil.byteToInt(errorReason)) {
                                            START_FAILED_WEAR -> {
                                                getString(R.string.device_settings_start_languager_practice_no_wear)
                                            }

                                            START_FAILED_CALL, START_FAILED_RECORD -> {
                                                getString(R.string.device_settings_start_languager_practice_call)
                                            }

                                            else -> {
                                                ""
                                            }
                                        }
                                    // Reasons outside the three known codes map to an empty
                                    // string, so they stay silent apart from the log line.
                                    if (errorString.isNotEmpty()) {
                                        ToastUtil.showToast(errorString)
                                    }
                                }
                            }
                        }
                    }
                })
        }

    }

    /**
     * Placeholder label until loadCurrentContinuousDialogueDuration posts the stored value.
     */
    val continuousDialogueDuration = MutableLiveData<String>("10s")

    /**
     * Raw seconds behind the label. sendDuration looks this kind of value up in durationList to
     * get the index it sends.
     */
    var currentContinuousDialogueDuration: Int = 0

    var durationList: List<Int> = emptyList()

    val voiceTone = MutableLiveData<String>("")

    var currentVoiceTone: SuperAivsTuneInfo? = null

    var voiceToneList: List<SuperAivsTuneInfo> = emptyList()

    /**
     * Stays "not enabled" until loadMusicPlaybackSource is called, because init does not load the
     * music or radio source.
     */
    val musicPlaybackSource =
        MutableLiveData<String>(getString(R.string.device_settings_super_aivs_not_enabled))

    var musicSource: SuperAivsMediaItem? = null

    val radioPlaybackSource =
        MutableLiveData<String>(getString(R.string.device_settings_super_aivs_not_enabled))

    var radioSource: SuperAivsMediaItem? = null

    val smartHomeControlAuthorization = MutableLiveData<Boolean>()
    val backgroundLocationPermissions =
        MutableLiveData<String>(getString(R.string.device_settings_super_aivs_to_setting))

    val optimization = MutableLiveData<Boolean>()
    val aivsStatus = MutableLiveData<Boolean>()

    /**
     * The lists and current values are read synchronously here, and the smart-home switch arrives
     * later through a callback. Durations and tones must be loaded before any send, or indexOf
     * returns -1 and the send is skipped.
     */
    init {
        loadCurrentContinuousDialogueDuration()
        getAllDurationList()
        loadCurrentVoiceTone()
        getAllVoiceToneList()
        loadOptimization()
        loadSmartHomeControlAuthorization()
    }

    override fun attach(savedInstanceState: Bundle?) {
        deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun loadCurrentContinuousDialogueDuration() {
        val current = ISuperAivsSettings.getInstance().currentContinuousDialogDuration
        Logger.i(TAG, "getCurrentContinuousDialogDuration $current")
        // A stored value of 15 shows as "15s".
        continuousDialogueDuration.postValue("${current}s")
        currentContinuousDialogueDuration = current
    }


    fun getAllDurationList() {
        val durationList = ISuperAivsSettings.getInstance().conversationDurationList
        Logger.i(TAG, "getContinuousDialogueDurationList $durationList")
        this.durationList = durationList
    }

    fun loadCurrentVoiceTone() {
        // The voice is looked up per device address. With no device, a null address is passed
        // through.
        val current =
            ISuperAivsSettings.getInstance().getVoice(deviceModel?.deviceInfo?.address)
        Logger.i(TAG, "getCurrentVoiceTone $current")
        voiceTone.postValue(current.tuneName)
        currentVoiceTone = current
    }

    fun getAllVoiceToneList() {
        val toneList = ISuperAivsSettings.getInstance().voiceList
        Logger.i(TAG, "getVoiceToneList $toneList")
        voiceToneList = toneList
    }

    fun loadOptimization() {
        val status = ISuperAivsSettings.getInstance().voiceOptimizationSwitch
        Logger.i(TAG, "getSpeechRecognitionValue $status")
        // Unlike the other loaders, this sets value directly, so it must run on the main thread,
        // as LiveData requires for value.
        optimization.value = status
    }

    fun loadMusicPlaybackSource() {
        val source = ISuperAivsSettings.getInstance().musicSource
        Logger.i(TAG, "getMusicSource $source")
        // A null source or a null title both fall back to the "not enabled" label.
        val name = source?.title ?: getString(R.string.device_settings_super_aivs_not_enabled)
        musicPlaybackSource.postValue(name)
        musicSource = source
    }

    fun loadRadioPlaybackSource() {
        val source = ISuperAivsSettings.getInstance().radioSource
        Logger.i(TAG, "getRadioSource $source")
        val name = source?.title ?: getString(R.string.device_settings_super_aivs_not_enabled)
        radioPlaybackSource.postValue(name)
        radioSource = source
    }

    fun loadSmartHomeControlAuthorization() {
        // The status arrives in a callback, so it is posted rather than set.
        ISuperAivsSettings.getInstance().getIotAuthSwitch { status ->
            Logger.i(TAG, "getSmartHomeControlSwitch $status")
            smartHomeControlAuthorization.postValue(status)
        }
    }

    /**
     * Checks run in a fixed order, and each one ends the call. With no model, a disconnected
     * device or an unknown version, onProceed runs without any check. A version comparing at or
     * above the minimum also proceeds. With no network, a toast shows and onError runs, without
     * onLoading. Only otherwise does onLoading run before the server request.
     */
    fun checkFirmwareForWakeUp(
        onLoading: () -> Unit = {},
        onProceed: () -> Unit,
        onNeedOta: (LatestVersion) -> Unit,
        onError: () -> Unit
    ) {
        val model = deviceModel
        if (model == null || !model.isDeviceConnected) {
            onProceed()
            return
        }
        val currentVersion = model.deviceInfo?.versionName
        if (currentVersion == null) {
            onProceed()
            return
        }
        if (CheckUpdateUtil.compareFirmwareVersion2(currentVersion, XIAOAI_REQUIRED_VERSION) >= 0) {
            onProceed()
            return
        }
        if (!NetUtil.getNetWorkAvailable(application)) {
            ToastUtil.showToast(application.getString(R.string.common_no_network))
            onError()
            return
        }
        onLoading()
        deviceSettingsRequest.checkUpdate(
            model.model,
            currentVersion,
            "prod",
            { latest ->
                val needUpdate = CheckUpdateUtil.compareFirmwareVersion2(
                    latest.version, XIAOAI_REQUIRED_VERSION
                ) >= 0
                if (needUpdate) {
                    onNeedOta(latest)
                } else {
                    onProceed()
                }
            },
            {
                onError()
            }
        )
    }

    fun loadDeviceConfig() {
        // Asks the device to report all three ids in one updateDeviceConfig call. Nothing is
        // requested while disconnected.
        if (deviceModel?.isDeviceConnected == true) {
            // 122: wake-up switch, 123: continuous dialogue duration, 124: voice tone
            IDeviceSetting.getInstance()
                .updateDeviceConfig(
                    deviceModel?.deviceInfo, *intArrayOf(
                        122,
                        123,
                        124,
                    )
                )
        }
    }

    fun loadWakeUpSwitch() {
        if (deviceModel?.isDeviceConnected == true) {
            IDeviceSetting.getInstance()
                .updateDeviceConfig(
                    deviceModel?.deviceInfo, *intArrayOf(
                        122,
                    )
                )
        }
    }

    /**
     * Sends 1 for on and 0 for off under id 122.
     */
    fun sendWakeUpSwitch(boolean: Boolean) {
        if (deviceModel?.isDeviceConnected == true) {
            IDeviceSetting.getInstance().getFunctionConfig(deviceModel?.deviceInfo)
                .setSelectedMode(deviceModel?.deviceInfo, if (boolean) 1 else 0,
                    122,
                    object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            Logger.i(
                                TAG,
                                "sendWakeUpSwitch $boolean, ${result.result != null}, ${result}"
                            )
                            // Runs whether or not the send succeeded, so the switch is re-read
                            // from the device state.
                            loadWakeUpSwitch()
                        }
                    })
        }
    }

    fun loadContinuousDialogueDuration() {
        if (deviceModel?.isDeviceConnected == true) {
            IDeviceSetting.getInstance()
                .updateDeviceConfig(
                    deviceModel?.deviceInfo, *intArrayOf(
                        123,
                    )
                )
        }
    }

    fun sendDuration(duration: Int) {
        // The label and current value change before the index check and the connection check. They
        // therefore update even when nothing reaches the device.
        continuousDialogueDuration.postValue("${duration}s")
        currentContinuousDialogueDuration = duration
        // The device receives a position, not seconds. With durationList [5, 10, 15], a duration
        // of 10 sends index 1.
        val index = durationList.indexOf(duration)
        if (index < 0) {
            Logger.w(TAG, "sendDuration: duration $duration not found in durationList $durationList, skip send")
            return
        }
        if (deviceModel?.isDeviceConnected == true) {
            IDeviceSetting.getInstance().getFunctionConfig(deviceModel?.deviceInfo)
                .setSelectedMode(deviceModel?.deviceInfo, index,
                    123,
                    object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            Logger.i(
                                TAG,
                                "sendDuration $duration, ${result.result != null}, ${result}"
                            )
                            // Re-reads id 123 after every send result, failure included.
                            loadContinuousDialogueDuration()
                        }
                    })
        }
    }

    fun loadVoiceTone() {
        if (deviceModel?.isDeviceConnected == true) {
            IDeviceSetting.getInstance()
                .updateDeviceConfig(
                    deviceModel?.deviceInfo, *intArrayOf(
                        124,
                    )
                )
        }
    }

    fun sendVoiceTone(tuneInfo: SuperAivsTuneInfo) {
        voiceTone.postValue(tuneInfo.tuneName)
        currentVoiceTone = tuneInfo
        // indexOf relies on SuperAivsTuneInfo equality, so the tune passed in must equal an entry
        // of voiceToneList.
        val index = voiceToneList.indexOf(tuneInfo)
        if (index < 0) {
            Logger.w(TAG, "sendVoiceTone: tuneInfo $tuneInfo not found in voiceToneList $voiceToneList, skip send")
            return
        }
        if (deviceModel?.isDeviceConnected == true) {
            IDeviceSetting.getInstance().getFunctionConfig(deviceModel?.deviceInfo)
                .setSelectedMode(deviceModel?.deviceInfo, index,
                    124,
                    object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            Logger.i(
                                TAG,
                                "sendVoiceTone $tuneInfo, ${result.result != null}, ${result}"
                            )
                            // Refreshes id 124 from the device after each send result.
                            loadVoiceTone()
                        }
                    })
        }
    }

    fun hasLocationPermission(context: Context): Boolean {
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun hasBackgroundLocationPermission(context: Context): Boolean {
        // Below Android 10, background location is not a separate permission, so the check returns
        // true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Picks the "always allow" label when background access is granted, and otherwise the label
     * that points to settings.
     */
    fun setBackgroundLocationRemindText(hasBackground: Boolean) {
        backgroundLocationPermissions.postValue(
            getString(
                if (hasBackground) {
                    R.string.device_settings_super_aivs_always_allow
                } else {
                    R.string.device_settings_super_aivs_to_setting
                }
            )
        )
    }

    /**
     * Saves through ISuperAivsSettings only. It changes no LiveData here and sends nothing to the
     * device, unlike sendDuration.
     */
    fun setContinuousDialogDuration(duration: Int, onAction: (Boolean) -> Unit) {
        ISuperAivsSettings.getInstance().setConversationDuration(duration, onAction)
    }

    fun setCurrentVoiceTune(name: String, onAction: (Boolean) -> Unit) {
        // Keyed by device address, the same as the read in loadCurrentVoiceTone.
        ISuperAivsSettings.getInstance().setVoice(name, deviceModel?.deviceInfo?.address, onAction)
    }

    fun setOptimization(value: Boolean) {
        ISuperAivsSettings.getInstance().setVoiceOptimizationSwitch(value) { success, message ->
            Logger.i(TAG, "setSpeechRecognitionValue $success, $message")
            // On failure the opposite of the requested value is posted, returning the switch to
            // its prior state. For example, a failed request for true posts false.
            val newValue = if (success) { value } else !value
            optimization.postValue(newValue)
        }
    }

    fun setSmartHomeControlAuthorization(value: Boolean) {
        ISuperAivsSettings.getInstance().setIotAuthSwitch(value) { success, message ->
            Logger.i(TAG, "setSmartHomeControlSwitch $success, $message")
            // The posted value is the callback's success flag rather than the requested value.
            smartHomeControlAuthorization.postValue(success)
        }
    }
}
