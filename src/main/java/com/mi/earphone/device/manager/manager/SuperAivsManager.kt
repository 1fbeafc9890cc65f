/*
 * Connects the active earphone to the voice-assistant SDK. It caches battery, wear and assistant
 * settings from device broadcasts and runs the wake-up and audio-stream handshake. initSdk decides
 * which device is accepted, and isNeedToHandle drops most events until then. After a wake-up,
 * sendWakeUpSuccess registers the big-data callback, starts the decoder and asks the device to
 * stream. Chunks then pass from downloadStatus to the codec, then decodeData, then
 * inputStreamEvent, and reach the SDK on a dedicated thread. sendStopAivs tears the path down and
 * clears wakeUpSuccess.
 */
package com.mi.earphone.device.manager.manager

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.mi.earphone.audio.codec.CodecConfig
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.bigdata.NotifyBean
import com.mi.earphone.bluetoothsdk.setting.function.AivsCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.aivs.Aivssetting
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.superaivs.data.EarDeviceInfo
import com.mi.earphone.superaivs.data.SuperAivsRequestInfo
import com.mi.earphone.superaivs.data.SuperAivsResult
import com.mi.earphone.superaivs.data.SuperAivsResultCode
import com.mi.earphone.superaivs.data.SuperAivsShowPushEventEvent
import com.mi.earphone.superaivs.data.SuperAivsStreamDataType
import com.mi.earphone.superaivs.data.SuperAivsTuneInfo
import com.mi.earphone.superaivs.data.SuperAivsVoiceEvent
import com.mi.earphone.superaivs.data.SuperAivsVoiceEventName
import com.mi.earphone.superaivs.data.SuperAivsWakeUpBeginEvent
import com.mi.earphone.superaivs.data.SuperAivsWakeUpType
import com.mi.earphone.superaivs.di.ISuperAivs
import com.mi.earphone.superaivs.di.ISuperAivsSettings
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.utils.MacAddressUtils
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.RomUtils
import com.google.android.exoplayer2.util.Util

object SuperAivsManager {

    private var TAG = "SuperAivsManager"

    /**
     * Last voltages from OnDeviceTargetInfoChange. They start at 0 and keep their values between
     * reports; nothing here resets them.
     */
    private var leftVoltage = 0
    private var rightVoltage = 0
    private var boxVoltage = 0
    /**
     * Wear flags taken from config type 12 (DeviceConfigRemindLost); false until the first report.
     */
    private var leftWear = false
    private var rightWear = false
    /**
     * isWakeUp mirrors config type 122 (mode == 1). isRecord is set from config type 68.
     * wakeUpSuccess is true between sendWakeUpSuccess and sendStopAivs, and makes a repeated
     * sendWakeUpSuccess return early.
     */
    private var isWakeUp = false
    private var isRecord = false
    private var wakeUpSuccess = false
    private val superAivsConfigImp = SuperAivsConfigImp()
    private val aivsSdkCallBack = SuperAivsSdkCallBack()
    /**
     * Device last accepted by initSdk. isNeedToHandle compares incoming addresses with it, and
     * initSdk returns early when the same address arrives again.
     */
    private var currentDeviceModel: DeviceModel? = null
    @Volatile
    private var isInitSdk = false
    /**
     * decode_format goes unchanged to every startDecoder, inputData and stopDecoder call, so all
     * three address the same decoder. config starts null, gets a default in initSdk and is
     * replaced when a type-127 codec header arrives.
     */
    private var decode_format = 4
    private var config: CodecConfig? = null

    /**
     * Returns a snapshot of the cached fields. The connected flag comes from the currently active
     * device model, not from currentDeviceModel, and is false when no model is active.
     */
    fun getDeviceInfo(): EarDeviceInfo {
        val currentActiveDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        return EarDeviceInfo(
            leftVoltage, rightVoltage, boxVoltage, leftWear, rightWear, currentActiveDeviceModel?.isDeviceConnected ?: false, isWakeUp, isRecord, wakeUpSuccess
        )
    }

    /**
     * Big-data scene id used in the start and stop requests; downloadStatus drops callbacks
     * carrying any other sceneId. lc3CodecType is the key read from the type-127 codec header map.
     */
    private val aivsAudioType = 7
    private val lc3CodecType = 0x01 //lc3

    /**
     * Filled from ISuperAivsSettings in initSdk. The mode of config types 123 and 124 is used as
     * an index into these lists.
     */
    private var durationList: List<Int> = listOf()
    private var voiceToneList: List<SuperAivsTuneInfo> = listOf()
    /**
     * Keeps onLoginChangeListener registered with AccountManager at most once.
     */
    private var isAccountListenerAdded = false

    /**
     * Ignores the Boolean it receives and retries initSdk with whichever device is active when it
     * fires.
     */
    private val onLoginChangeListener: (Boolean) -> Unit = {
        initSdk(DeviceManager.getInstance().currentActiveDeviceModel)
    }

    /**
     * One player shared by all playAssetAudio calls; each call replaces its media source.
     */
    private val exoPlayer = ExoPlayer.Builder(AppUtil.getApp()).build()

    /**
     * Posting to this single looper thread keeps audio chunks reaching the SDK in submission
     * order, and off the caller's thread.
     */
    private val inputStreamThread = HandlerThread("super-aivs-input-stream").apply { start() }
    private val inputStreamHandler = Handler(inputStreamThread.looper)

    /**
     * Listeners are registered only when the RomUtils ROM check is false and the API level is at
     * least Q (29). Otherwise no device, preference or foreground events are observed.
     */
    init {
        if (!RomUtils.isXiaomi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            initEvent()
            observeAppForeground()
        }
    }

    /**
     * Posts instead of calling directly, so inputStreamData runs serially even when callers come
     * from several threads.
     */
    fun inputStreamEvent(
        type: SuperAivsStreamDataType, fileSize: Int = 0, audioData: ByteArray
    ) {
        inputStreamHandler.post {
            ISuperAivs.getInstance().inputStreamData(type, fileSize, audioData)
        }
    }

    /**
     * Only true marks VOICE_AUDIO_FIRST; null and false both become VOICE_AUDIO_FOLLOW. fileSize
     * is always 0 on this path.
     */
    fun inputStreamEvent(audioData: ByteArray, isFirstStream: Boolean?) {
        inputStreamEvent(
            if (isFirstStream == true) SuperAivsStreamDataType.VOICE_AUDIO_FIRST
            else SuperAivsStreamDataType.VOICE_AUDIO_FOLLOW, 0, audioData
        )
    }

    /**
     * 解码回调，将解码后的录音转发给 SDK
     * @param status 为 1 且有数据时才转发
     * @param isFirstStream 是否是第一片数据
     */
    private fun decodeData(status: Int?, audioData: ByteArray?, config: CodecConfig?, isFirstStream: Boolean?) {
        if (status == 1 && audioData != null) {
            inputStreamEvent(audioData, isFirstStream)
        }
    }

    /**
     * 大数据通道回调：状态 1 时把数据送入解码器，状态 2 时记录停止原因
     */
    private fun downloadStatus(status: NotifyBean) {
        // NotifyBean fields are read under other local names: status is the chunk type, data holds
        // the bytes and failedReason is only logged.
        val dataType = status.status
        val dataSize = status.data
        val fileSize = status.failedReason
        val caseId = status.sceneId
        val isFirstStream = status.firstStream

        Logger.i(
            TAG, "downloadStatus caseId=$caseId,status=$dataType,dataLength=${dataSize?.size},isFirst=${isFirstStream},failedReason=${fileSize}"
        )
        // Only the scene started in sendWakeUpSuccess is handled. A null or different sceneId
        // returns here; sceneId equal to aivsAudioType (7) continues.
        if (caseId == null || caseId != aivsAudioType) {
            Logger.i(TAG, " caseId is not aivsAudioType")
            return
        }
        when (dataType) {
            1 -> {
                // A status-1 callback with no bytes is skipped. Otherwise the chunk goes to the
                // decoder, whose callback set in startDecoder hands decoded audio to decodeData.
                dataSize ?: return
                IAudioSetting.getInstance().getAudioCodec().inputData(decode_format, dataSize, null, isFirstStream)
            }

            // Any status other than 1 or 2 matches no branch and is ignored.
            2 -> {
                Logger.e(TAG, "bigdatatransfer stop failedReason=${fileSize}")
            }
        }
    }

    /**
     * Runs once per successful initSdk, so later changes in the settings source are not seen until
     * the next initialisation.
     */
    private fun getAllDurationList() {
        val durations = ISuperAivsSettings.getInstance().conversationDurationList.also { Logger.i(TAG, "getContinuousDialogueDurationList $it") }

        durationList = durations
    }

    private fun getAllVoiceToneList() {
        val tunes = ISuperAivsSettings.getInstance().voiceList.also { Logger.i(TAG, "getVoiceToneList $it") }
        voiceToneList = tunes
    }


    /**
     * Gate used by most listeners. It returns true only when the address is non-null, the SDK is
     * initialised and the address equals currentDeviceModel's. Example: an event from a second
     * paired earphone returns false even after init.
     */
    private fun isNeedToHandle(deviceAddress: String?): Boolean {
        deviceAddress ?: return false
        if (!isInitSdk) {
            Logger.i(TAG, "no init sdk")
            return false
        }
        if (currentDeviceModel?.address == deviceAddress) {
            return true
        }
        Logger.i(TAG, "is not current init device")
        return false
    }

    /**
     * Asks the active device to report config types 122, 123 and 124, which the OnDeviceInfoChange
     * listener reads as wake switch, dialogue duration and voice tone. Nothing is requested when
     * no device is active or it is disconnected.
     */
    private fun loadDeviceConfig() {
        val model = DeviceManager.getInstance().currentActiveDeviceModel
        if (model != null) {
            if (model.isDeviceConnected) {
                IDeviceSetting.getInstance().updateDeviceConfig(
                    model.deviceInfo, 122, 123, 124
                )
            }
        }
    }

    /**
     * app 切回前台时通知 SDK
     */
    private fun observeAppForeground() {
        // Observed forever and never removed. Each emission notifies the settings SDK, whatever
        // its Long value.
        LiveDataBus.get().with("OnReturnToForeground", Long::class.java).observeForever {
            ISuperAivsSettings.getInstance().onAppForeground()
        }
    }

    /**
     * Registers a region-preference listener and three LiveDataBus observers; none of them is
     * removed afterwards.
     */
    fun initEvent() {

        RegionPreference.registerOnSharedPreferenceChangeListener { _, key ->
            val preferences = RegionPreference
            // Only the privacy-experience key is acted on. Before initSdk the change is logged and
            // dropped.
            when (key) {
                "key_pref_privacy_experience_tag" -> {
                    Logger.i(
                        TAG, "enable update ${preferences.PREF_PRIVACY_EXPERIENCE_TAG}" + "**processId=" + Process.myPid() + ",init=$isInitSdk"
                    )
                    if (!isInitSdk) return@registerOnSharedPreferenceChangeListener
                    ISuperAivs.getInstance().setTrackEnable(RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG)
                }
            }
        }

        // Turns connection changes of the initialised device into SDK events. Models without
        // function 5009, or a true ROM check, are logged and skipped.
        LiveDataBus.get().with("device_model", DeviceModel::class.java).observeForever { deviceModel ->
            if (deviceModel != null) {
                if (!isNeedToHandle(deviceModel.address)) return@observeForever
                Logger.i(
                    TAG,
                    "LIVEDATA_DEVICE_MODEL ${MacAddressUtils.log(deviceModel.address)},${deviceModel.isDeviceConnected}"
                )
                //设备连接状态变化时通知 SDK
                if (deviceModel.hasFunction(5009) && !RomUtils.isXiaomi()) {
                    when (deviceModel.isDeviceConnected) {
                        false -> {
                            // On disconnect, any running capture is stopped before the
                            // disconnected state is reported.
                            ISuperAivs.getInstance().inputEvent(SuperAivsVoiceEvent(SuperAivsVoiceEventName.STOP_CAPTURE, "earphone_record"))
                            ISuperAivs.getInstance().inputEvent(SuperAivsShowPushEventEvent(SuperAivsWakeUpType.DEVICE_DISCONNECTED))
                        }
                        true -> {
                            ISuperAivs.getInstance().inputEvent(SuperAivsShowPushEventEvent(SuperAivsWakeUpType.DEVICE_CONNECTED_IDLE))
                        }
                    }
                } else {
                    Logger.i(TAG, "return initSdk device not support translate")
                    return@observeForever
                }
            } else {
                Logger.w(TAG, "Received null DeviceModel from LiveDataBus")
            }
        }

        LiveDataBus.get().with("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java).observeForever { electricInfo ->
            if (!isNeedToHandle(electricInfo.miEarphoneDeviceInfo?.address)) return@observeForever
            Logger.i(TAG, "battery info: " + electricInfo.electricInfo())
            val infoList = electricInfo.infoList
            if (infoList.isEmpty()) return@observeForever
            // Two entries fill left and right; three also fill the box. Any other size changes
            // nothing but still syncs. Example: voltages [3900, 3850] set left 3900 and right 3850
            // and keep the old boxVoltage.
            when (infoList.size) {
                2 -> {
                    leftVoltage = infoList[0].voltage
                    rightVoltage = infoList[1].voltage
                }

                3 -> {
                    leftVoltage = infoList[0].voltage
                    rightVoltage = infoList[1].voltage
                    boxVoltage = infoList[2].voltage
                }
            }
            syncDeviceContext()
        }

        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observeForever { configInfo: GetDeviceConfigInfo ->
            val aivssetting = configInfo.getConfigByType(125) as Aivssetting?
            if (aivssetting != null) {
                val model = configInfo.deviceInfo
                val deviceAddress = model?.address
                // Event 2 reports a device error to the SDK; event 1 carries a sub-command from
                // the device, chosen by subType.
                when (aivssetting.event) {
                    2 -> {
                        Logger.i(TAG, "AIVE_EVENT ${aivssetting.errorCode} ${aivssetting.eventStr}" + " init=$isInitSdk")
                        if (!isInitSdk) return@observeForever
                        // errorCode is matched to a SuperAivsResultCode by its code; an unknown
                        // code sends nothing.
                        SuperAivsResultCode.entries.firstOrNull { aivssetting.errorCode == it.code }?.let {
                            ISuperAivs.getInstance().inputEvent(
                                SuperAivsResult(it, "", aivssetting.eventStr ?: "")
                            )
                        }
                    }

                    1 -> {
                        Logger.i(
                            TAG,
                            "AIVE_SETTING ${aivssetting.subType}, ${aivssetting.subValue}, ${aivssetting.requestId}, ${aivssetting.transactionId}" +
                                    ",init=$isInitSdk"
                        )
                        when (aivssetting.subType) {
                            // Unlike subtypes 1 and 3, wake-up checks only that the address
                            // matches currentDeviceModel, without the isInitSdk check in
                            // isNeedToHandle.
                            0 -> {
                                //检查登录状态  未登录则播放登陆提示音
                                if (!currentDeviceModel?.address.equals(deviceAddress)) {
                                    Logger.i(TAG, "not current device,TYPE_WAKEUP invalid")
                                } else {
                                    onWakeUp(aivssetting.requestId, aivssetting.transactionId)
                                }
                            }

                            1 -> {
                                if (!isNeedToHandle(deviceAddress)) return@observeForever
                                inhibiTion()
                            }

                            3 -> {
                                if (!isNeedToHandle(deviceAddress)) return@observeForever
                                ISuperAivs.getInstance().inputEvent(SuperAivsVoiceEvent(SuperAivsVoiceEventName.STOP_CAPTURE, "earphone_record"))
                            }
                        }
                    }
                }
            }

            // The remaining config types apply only to the initialised device. An Aivssetting
            // branch above that returned early also skips them.
            if (!isNeedToHandle(configInfo.deviceInfo?.address)) return@observeForever
            (configInfo.getConfigByType(12) as? DeviceConfigRemindLost)?.let { deviceConfig: DeviceConfigRemindLost ->
                leftWear = deviceConfig.isLeftWear()
                rightWear = deviceConfig.isRightWear()
                syncDeviceContext()
                Logger.i(TAG, "REMIND_LOST earInBox ${leftWear} ${rightWear}")
            }

            (configInfo.getConfigByType(68) as? DeviceConfigVoiceStatus)?.let {
                // Either recording flag sets isRecord.
                if (it.isRecording() || it.isRealTimeRecording()) {
                    isRecord = true
                }
            }

            (configInfo.getConfigByType(127) as AivsCodecConfig?)?.let {
                // If the header map has no lc3 entry, config becomes null. The decoder receives
                // config only when the next sendWakeUpSuccess starts it.
                config = it.codecHeaderMap[lc3CodecType]?.let { header ->
                    CodecConfig(
                        header.frameSize,
                        header.frameDuration,
                        header.sampleRate
                    )
                }
                Logger.i(TAG, "AIVS_CODEC_HEADER $config")
            }

            //语音唤醒开关
            (configInfo.getConfigByType(122) as BaseCommonDeviceConfig?)?.let {
                Logger.i(TAG, "AIVS_WAKE_UP_SWITCH mode ${it.mode}")
                isWakeUp = it.mode == 1
            }
            //多轮对话时长，mode 为列表下标
            (configInfo.getConfigByType(123) as BaseCommonDeviceConfig?)?.let { deviceConfig ->
                val mode = deviceConfig.mode
                Logger.i(TAG, "AIVS_CONTINUOUS_DIALOGUE_DURATION mode $mode")
                // mode is a list index. Example: with durationList [30, 60, 90], mode 1 applies
                // 60, and mode 3 or -1 only logs a warning.
                if (mode >= 0 && mode < durationList.size) {
                    setContinuousDialogDuration(durationList[mode])
                } else {
                    Logger.w(TAG, "AIVS_CONTINUOUS_DIALOGUE_DURATION: mode $mode out of range, list size=${durationList.size}")
                }
            }
            //语音音色，mode 为列表下标
            (configInfo.getConfigByType(124) as BaseCommonDeviceConfig?)?.let { deviceConfig ->
                val mode = deviceConfig.mode
                Logger.i(TAG, "AIVS_VOICE_TONE mode $mode")
                // Same index rule as the duration list. An empty voiceToneList makes every mode
                // out of range.
                if (mode >= 0 && mode < voiceToneList.size) {
                    setCurrentVoiceTune(voiceToneList[mode])
                } else {
                    Logger.w(TAG, "AIVS_VOICE_TONE: mode $mode out of range, list size=${voiceToneList.size}")
                }
            }
        }
    }

    /**
     * Checks run in this order: non-null model, API level Q or above, supported model, connected,
     * logged in, new address. Only a model that passes all of them becomes currentDeviceModel and
     * starts the SDK.
     */
    fun initSdk(deviceModel: DeviceModel?) {
        if (deviceModel == null) return
        // 当android sdk 版本低于29, 不初始化sdk
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Logger.i(TAG, "return initSdk android version below Q not support")
            return
        }
        val model = deviceModel
        val vid = model.vid
        val pid = model.pid

        // Supported when the vid/pid is O71 or O74, when the model has function 5008, or when it
        // has 5009 and the ROM check is false.
        if (isO71(vid, pid) || isO74(vid, pid)) {
            //支持该功能,继续初始化
        } else if (model.hasFunction(5008)) {
            //支持该功能,继续初始化
        } else if (model.hasFunction(5009) && !RomUtils.isXiaomi()) {
            Logger.i(TAG, "initSdk device has super ai, third-party phone, continue init")
        } else {
            Logger.i(TAG, "return initSdk device not support translate")
            return
        }
        //设备未连接时不初始化
        if (!model.isDeviceConnected) {
            Logger.i(TAG, "return initSdk isDeviceConnected is false")
            return
        }

        // When not logged in, setup stops here. onLoginChangeListener restarts it after login.
        if (!AccountManager.getInstance().isLogin()) {
            // The login listener is added at most once. After login, it calls `initSdk` again with
            // the current active device model.
            if (!isAccountListenerAdded) {
                AccountManager.getInstance().addAccountListener(onLoginChangeListener)
                isAccountListenerAdded = true
            }
            Logger.i(TAG, "return initSdk isLogin is false")
            return
        }

        //同一设备已初始化过，则无需再次init aivs sdk
        if (currentDeviceModel?.address == model.address) {
            Logger.i(TAG, "return initSdk same device deviceModel.address = ${MacAddressUtils.log(model.address)}")
            return
        }

        // Both fields are set before sendStopAivs and the SDK init, so listeners firing during
        // setup already accept this device.
        isInitSdk = true
        currentDeviceModel = model
        Logger.i(TAG, "initSdk ${MacAddressUtils.log(model.address)}")
        //初始化sdk之前先停止一遍设备端的aivs
        sendStopAivs()

        ISuperAivs.getInstance().setAivsEnv(AivsPreference.CURRENT_ENV)
        ISuperAivs.getInstance().initAivsSdk(
            superAivsConfigImp, aivsSdkCallBack
        )

        //同步编解码信息
        currentDeviceModel?.deviceInfo?.let {
            // Requests config type 127; the OnDeviceInfoChange listener turns its LC3 header into
            // config.
            IDeviceSetting.getInstance().updateDeviceConfig(
                it,
                127
            )
        }

        Logger.i(TAG, "decode_format = $decode_format")
        // Default codec parameters, used until a type-127 header updates config.
        config = CodecConfig(20, 10000, 16000)
        val tuneTypes =
            AppUtil.getApp().resources.getStringArray(R.array.super_aivs_tune_vendors)
        val externalTunes =
            AppUtil.getApp().resources.getStringArray(R.array.super_aivs_tune_names)
        // Pairs vendors with names by position. zip stops at the shorter array, so 3 vendors and 2
        // names give 2 entries.
        ISuperAivsSettings.getInstance()
            .setExternalDesiredTuneTypes(
                tuneTypes.zip(externalTunes)
                    .map { (type2, name) ->
                        SuperAivsTuneInfo(
                            "", name, type2,
                        )
                    },
                false
            )
        // The lists are read before loadDeviceConfig requests types 123 and 124, so the replies
        // are indexed into filled lists.
        getAllDurationList()
        getAllVoiceToneList()
        loadDeviceConfig()
    }

    //设备唤醒：未登录时播放提示音并拉起登录，否则通知 SDK 开始唤醒
    fun onWakeUp(requestId: String, transactionId: String) {
        // Without login, the device's wake-up only plays the login prompt; the SDK is not told.
        if (!AccountManager.getInstance().isLogin()) {
            playAssetAudio()
            // The login screen opens only while the app is in the foreground; in the background
            // only the sound plays.
            if (AppManager.instance.isAppForeground()) {
                CheckerUserSettingManager.getInstance().accountLogin()
            }
            return
        }
        // The ids from the device's Aivssetting are passed as SuperAivsRequestInfo(transactionId,
        // requestId), in that order.
        ISuperAivs.getInstance().inputEvent(
            SuperAivsWakeUpBeginEvent(
                SuperAivsWakeUpType.WAKE_UP_REAL, SuperAivsRequestInfo(transactionId, requestId),
            )
        )
    }

    /**
     * Plays the bundled aivsLogin.wav asset through the shared player; a new call replaces any
     * prompt still playing.
     */
    fun playAssetAudio() {
        val mediaItem = MediaItem.Builder().setUri("asset:///aivsLogin.wav").build()
        val dataSourceFactory = DefaultDataSourceFactory(
            AppUtil.getApp(), Util.getUserAgent(
                AppUtil.getApp(), AppUtil.getApp().packageName
            )
        )
        val mediaSource: ProgressiveMediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        // Set media source
        exoPlayer.setMediaSource(mediaSource)
        // Prepare the player
        exoPlayer.prepare()

        // Start playback
        exoPlayer.play()
    }

    /**
     * Reports a wake-up inhibition (device subType 1) to the SDK as a show-push event.
     */
    fun inhibiTion() {
        ISuperAivs.getInstance().inputEvent(
            SuperAivsShowPushEventEvent(
                SuperAivsWakeUpType.WAKE_UP_INHIBITION
            )
        )
    }

    /**
     * Clears wakeUpSuccess so sendWakeUpSuccess can run again, stops the decoder and removes the
     * big-data callback. It then sends Aivssetting event 1, subType 3 to the active device; the
     * result is only logged. initSdk calls it before SDK init.
     */
    fun sendStopAivs() {
        Logger.i(TAG, "set wakeupSuccess false")
        wakeUpSuccess = false
        IAudioSetting.getInstance().getAudioCodec().stopDecoder(decode_format)
        unRegisterBigDataCallBack()
        Aivssetting().apply {
            event = 1
            subType = 3
        }.also { aivssetting ->
            DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo?.let {
                IDeviceSetting.getInstance().getFunctionConfig(it).setDeviceConfig(
                    it, aivssetting, object : ICmdSendResult {
                        override fun getResult(commandBaseDeviceCmdResult: DeviceCmdResult<CommandBase>) {
                            Logger.i(TAG, "sendStopAivs$commandBaseDeviceCmdResult")
                        }
                    })
            }
        }
    }

    /**
     * Asks the active device to stop the aivsAudioType scene; a null deviceInfo is passed through
     * as is.
     */
    fun sendStopData() {
        val currentActiveDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        IDeviceSetting.getInstance().bigDataTramsfer().sendStopRequest(
            currentActiveDeviceModel?.deviceInfo, sceneId = aivsAudioType
        )
    }

    //收到唤醒成功注册大数据回调，开启接收Stream录音
    fun sendWakeUpSuccess() {
        Logger.i(TAG, "wakeupSuccess = $wakeUpSuccess")
        // Prevents a second start while a stream is active; only sendStopAivs clears the flag.
        if (wakeUpSuccess) return
        registerBigDataCallBack()
        // The decoder callback forwards each decoded chunk. The current config is passed to
        // startDecoder here.
        IAudioSetting.getInstance().getAudioCodec().startDecoder(decode_format, config) { status, data, isFirstStream, _ ->
            decodeData(status, data, config, isFirstStream)
        }
        val aivssetting = Aivssetting()
        aivssetting.event = 1
        aivssetting.subType = 2
        // 0x02 marks an app-triggered wake-up. The flag is reset right after, so it applies to one
        // wake-up only.
        aivssetting.subValue =
            if (ISuperAivsSettings.getInstance().getIsAppWakeUp()) 0x02 else 0x00
        ISuperAivsSettings.getInstance().setIsAppWakeUp(false)
        DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo?.let { deviceInfo ->
            IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)
                .setDeviceConfig(
                    deviceInfo,
                    aivssetting,
                    object : ICmdSendResult {
                        override fun getResult(commandBaseDeviceCmdResult: DeviceCmdResult<CommandBase>) {
                            Logger.i(
                                TAG, commandBaseDeviceCmdResult.toString()
                            )
                        }
                    })
        }


        // Starts the big-data stream with the same scene id that downloadStatus filters on.
        DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo?.let { deviceInfo ->
            IDeviceSetting.getInstance()
                .bigDataTramsfer()
                .sendStartRequest(
                    deviceInfo,
                    null,
                    aivsAudioType,
                    null
                )
        }
        // Set after the commands are sent; their results are only logged.
        wakeUpSuccess = true
        Logger.i(TAG, "set wakeupSuccess true")
    }

    private fun registerBigDataCallBack() {
        // Removes any earlier registration before adding this one.
        unRegisterBigDataCallBack()
        IDeviceSetting.getInstance().bigDataTramsfer()
            .registerCallBack(this::downloadStatus)
    }

    /**
     * The setter's success flag is only logged.
     */
    private fun setContinuousDialogDuration(duration: Int) {
        ISuperAivsSettings.getInstance().setConversationDuration(duration) { success ->
            Logger.i(TAG, "setContinuousDialogDuration $duration, $success")
        }
    }

    /**
     * Passes the tune's vendor and the active device's address, which is null when no device is
     * active. The result is only logged.
     */
    private fun setCurrentVoiceTune(tunes: SuperAivsTuneInfo) {
        ISuperAivsSettings.getInstance()
            .setVoice(
                tunes.vendor,
                DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo?.address
            ) { success ->
                Logger.i(TAG, "setCurrentVoiceTune ${tunes.vendor}, $success")
            }
    }

    private fun unRegisterBigDataCallBack() {
        IDeviceSetting.getInstance().bigDataTramsfer()
            .removeCallBack(this::downloadStatus)
    }

    /**
     * Called after battery and wear updates; it passes no arguments to the SDK.
     */
    fun syncDeviceContext() {
        ISuperAivs.getInstance().syncDeviceContext()
    }

}
