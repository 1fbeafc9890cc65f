/*
 * Adapts the app's superaivs layer to the XiaoAiWear SDK as one process-wide singleton.
 * initAivsSdk must run first: it stores the config and IAivsCallBack, registers deviceProxy and
 * appProxy with the SDK and initialises it, and once that has succeeded later calls only refresh
 * the link and device info. Outbound, inputEvent and inputStreamData turn the app's wrapper events
 * and byte chunks into SDK types, and the settings and translation methods forward to XiaoAiWear
 * with null messages turned into empty strings. Inbound, the SDK calls appProxy, which routes
 * translation events to the registered IAivsTranslateCallBack and every other app output event to
 * IAivsCallBack as a success result.
 */
package com.mi.earphone.superaivs.manager

import android.content.Context
import android.media.AudioManager
import com.mi.earphone.superaivs.SuperAivsConstants
import com.mi.earphone.superaivs.data.AivsEnv
import com.mi.earphone.superaivs.data.EarDeviceInfo
import com.mi.earphone.superaivs.data.SuperAivsDeviceCategory
import com.mi.earphone.superaivs.data.SuperAivsMediaItem
import com.mi.earphone.superaivs.data.SuperAivsResult
import com.mi.earphone.superaivs.data.SuperAivsResultCode
import com.mi.earphone.superaivs.data.SuperAivsShowPushEventEvent
import com.mi.earphone.superaivs.data.SuperAivsStreamDataType
import com.mi.earphone.superaivs.data.SuperAivsTranslatedPostASREvent
import com.mi.earphone.superaivs.data.SuperAivsTuneInfo
import com.mi.earphone.superaivs.data.SuperAivsVoiceEvent
import com.mi.earphone.superaivs.data.SuperAivsWakeUpBeginEvent
import com.mi.earphone.superaivs.data.SuperAivsWakeUpEndEvent
import com.mi.earphone.superaivs.data.SuperAivsWakeUpType
import com.mi.earphone.superaivs.data.SuperTranslationAudioData
import com.mi.earphone.superaivs.data.SuperTranslationResult
import com.mi.earphone.superaivs.data.toSuperAivsMediaItem
import com.mi.earphone.superaivs.data.toSuperAivsTuneInfo
import com.mi.earphone.superaivs.data.toTuneInfo
import com.mi.earphone.superaivs.di.IAivsCallBack
import com.mi.earphone.superaivs.di.IAivsTranslateCallBack
import com.mi.earphone.superaivs.di.ISuperAivsConfig
import com.xiaomi.ai.aimiwearsdk.XiaoAiWear
import com.xiaomi.ai.capability.constant.ScenarioType
import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.AiWearSdkResultCode
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.common.AiRequestInfo
import com.xiaomi.ai.wear.spec.config.AgentType
import com.xiaomi.ai.wear.spec.config.AiCapability
import com.xiaomi.ai.wear.spec.config.AiEnv
import com.xiaomi.ai.wear.spec.config.AppConfig
import com.xiaomi.ai.wear.spec.config.DeviceInfo
import com.xiaomi.ai.wear.spec.config.EnvConfig
import com.xiaomi.ai.wear.spec.config.LinkConfig
import com.xiaomi.ai.wear.spec.config.TrackConfig
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.ai.wear.spec.device.EarphoneElectricityContext
import com.xiaomi.ai.wear.spec.device.EarphoneWearingContext
import com.xiaomi.ai.wear.spec.device.VolumeContext
import com.xiaomi.ai.wear.spec.event.InputAiEvent
import com.xiaomi.ai.wear.spec.event.operate.AppOutputEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateActionEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateMutilFirstEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateMutilSecondEvent
import com.xiaomi.ai.wear.spec.event.push.ShowPushEvent
import com.xiaomi.ai.wear.spec.event.push.ShowPushEventType
import com.xiaomi.ai.wear.spec.event.translation.XiaoAiTranslateAudioEvent
import com.xiaomi.ai.wear.spec.event.translation.XiaoAiTranslatedPostASREvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEventName
import com.xiaomi.ai.wear.spec.event.voice.WakeUpEvent
import com.xiaomi.ai.wear.spec.event.voice.WakeUpFrom
import com.xiaomi.ai.wear.spec.event.voice.WakeUpType
import com.xiaomi.ai.wear.spec.stream.AIStreamDataFirst
import com.xiaomi.ai.wear.spec.stream.AIStreamDataFollow
import com.xiaomi.ai.wear.spec.stream.StreamDataFormat
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.ai.wear.spec.translation.TranslationResult
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger

/**
 * The one bridge between the app's superaivs wrappers and the XiaoAi wearable SDK ([XiaoAiWear]):
 * it turns the app's config, events, streams and tunes into the SDK's types, and hands the SDK's
 * output back through [IAivsCallBack] (device and app events) and [IAivsTranslateCallBack].
 */
object AivsSdkManager {
    private const val TAG = "AivsSdkManager"

    /**
     * One proxy instance for the object's lifetime: initAivsSdk gives it each new callback, and
     * syncDeviceContext reads its context listener.
     */
    private val deviceProxy = SuperAivsDeviceProxy()
    /**
     * Null until initAivsSdk runs, so getEarDeviceInfo returns null before then.
     */
    private var config: ISuperAivsConfig? = null
    private var callBack: IAivsCallBack? = null
    private var translateCallBack: IAivsTranslateCallBack? = null
    /**
     * Read by initAivsSdk when it builds the EnvConfig, so a setAivsEnv made before init still
     * takes effect.
     */
    private var aivsEnv = AivsEnv.PRODUCTION
    private var isAppWakeUp = false
    /**
     * True only after XiaoAiWear.init reports SUCCESS. After a failed init, the next initAivsSdk
     * call registers the proxies again and retries the full init instead of refreshing.
     */
    private var isInit = false

    /**
     * The SDK's app-side hook, registered in initAivsSdk; it reads translateCallBack and callBack
     * at call time, so callbacks registered later still receive events.
     */
    private val appProxy = object : IWearableAppProxy {
        override fun onStreamData(aiStreamData: com.xiaomi.ai.wear.spec.stream.AIStreamData) {
        }

        // The four translation event types go only to translateCallBack and are dropped while none
        // is registered. Any other event becomes a SUCCESS SuperAivsResult carrying the event's
        // action and eventId.
        override fun sendEventToApp(appOutputEvent: AppOutputEvent) {
            when (appOutputEvent) {
                is XiaoAiTranslateActionEvent -> translateCallBack?.translateResult(appOutputEvent.bean.toSuper())
                is XiaoAiTranslateMutilFirstEvent -> translateCallBack?.translateFirstResult(appOutputEvent.bean.toSuper())
                is XiaoAiTranslateMutilSecondEvent -> translateCallBack?.translateSecondResult(appOutputEvent.bean.toSuper())
                is XiaoAiTranslateAudioEvent -> appOutputEvent.data.let {
                    // The audio payload is copied field by field into the app's own type, so
                    // callers never see the SDK class.
                    translateCallBack?.translateTtsData(SuperTranslationAudioData(it.id, it.channel, it.status, it.data))
                }
                else -> callBack?.sendEventToApp(
                    SuperAivsResult(SuperAivsResultCode.SUCCESS, appOutputEvent.action, appOutputEvent.eventId)
                )
            }
        }

        override fun setAppContextListener(callback: IWearableAppProxy.AppContextCallback) {
        }

        // The cast is checked at runtime by isAssignableFrom just above it, which is why the
        // unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        override fun <T : IWearableAppProxy.AppContext> getTypedAppContext(clazz: Class<T>): T {
            // Only this one context type is supported, and it is always built with false and an
            // empty map; any other class makes the method throw IllegalArgumentException.
            if (IWearableAppProxy.AppContext.AliPayContext::class.java.isAssignableFrom(clazz)) {
                return IWearableAppProxy.AppContext.AliPayContext(false, emptyMap()) as T
            }
            throw IllegalArgumentException("Unsupported type: ${clazz.name}")
        }
    }

    /**
     * A positional copy: the argument order must match SuperTranslationResult's constructor, or
     * same-typed fields would silently swap.
     */
    private fun TranslationResult.toSuper() = SuperTranslationResult(
        id, segId, timestamp, segTimestamp, isFinal, srcStr, srcLang, destStr, destLang,
        isTranslationLast, speakId, beginOffset, endOffset, combine
    )

    /**
     * Builds a new TrackConfig from constants on every call; initAivsSdk and setTrackConfig both
     * use it.
     */
    private fun trackConfig() = TrackConfig(
        xiaoAiAppId = SuperAivsConstants.XIAO_AI_APP_ID,
        wearableAppId = SuperAivsConstants.WEARABLE_APP_ID,
        performanceTip = SuperAivsConstants.PERFORMANCE_TIP,
        uploadImageTip = SuperAivsConstants.UPLOAD_IMAGE_TIP,
        crossDeviceTip = SuperAivsConstants.CROSS_DEVICE_TIP,
        feedbackLogTip = SuperAivsConstants.FEEDBACK_LOG_TIP,
        recordTip = SuperAivsConstants.RECORD_TIP,
        summaryTip = SuperAivsConstants.SUMMARY_TIP,
        translateTip = SuperAivsConstants.TRANSLATE_TIP,
        imageQATip = SuperAivsConstants.IMAGE_QA_TIP,
        imageCropTip = SuperAivsConstants.IMAGE_CROP_TIP,
        playResultTip = SuperAivsConstants.PLAY_RESULT_TIP,
        favouriteTip = SuperAivsConstants.FAVOURITE_TIP,
        historyStopTip = SuperAivsConstants.HISTORY_STOP_TIP,
        remindNotificationTip = SuperAivsConstants.REMIND_NOTIFICATION_TIP
    )

    /**
     * Maps the app's Int env codes to AiEnv; any value that matches none of the three listed
     * codes, including PRODUCTION, falls through to AiEnv.PRODUCTION.
     */
    private fun toAiEnv(env: Int) = when (env) {
        AivsEnv.PTR -> AiEnv.PTR
        AivsEnv.P4T -> AiEnv.P4T
        AivsEnv.PREVIEW -> AiEnv.PREVIEW
        else -> AiEnv.PRODUCTION
    }

    /**
     * The when has no else, so it must cover every SuperAivsDeviceCategory; adding a category
     * without a branch here stops compilation.
     */
    private fun deviceInfo(config: ISuperAivsConfig) = DeviceInfo(
        when (config.deviceCategory) {
            SuperAivsDeviceCategory.GLASSES -> DeviceCategory.GLASSES
            SuperAivsDeviceCategory.EARPHONE -> DeviceCategory.EARPHONE
            SuperAivsDeviceCategory.OTHERS -> DeviceCategory.OTHERS
        },
        config.deviceModel, config.deviceId, config.deviceVersion, config.deviceModel
    )

    /**
     * Stores config and callBack on every call, so a repeat call replaces the callback even when
     * the SDK is already up.
     */
    fun initAivsSdk(config: ISuperAivsConfig, callBack: IAivsCallBack) {
        this.config = config
        this.callBack = callBack
        deviceProxy.setIAivsCallBack(callBack)
        val deviceInfo = deviceInfo(config)
        val linkConfig = LinkConfig(config.userId, config.accountOauthToken)
        // Once initialised, only the link (user id and token) and device info are pushed again;
        // track config, env, app config and capabilities are not re-applied.
        if (isInit) {
            XiaoAiWear.refresh(getApplication(), linkConfig, deviceInfo)
            return
        }
        // Both proxies and the track config are registered before XiaoAiWear.init is called.
        XiaoAiWear.addDeviceProxy(deviceProxy)
        XiaoAiWear.addAppProxy(appProxy)
        XiaoAiWear.initTrackConfig(trackConfig(), config.userId, deviceInfo)
        val result = XiaoAiWear.init(
            getApplication(), deviceInfo,
            // The client secret, API key and sign secret are settings (system properties), empty when unset.
            AppConfig(SuperAivsConstants.XIAO_AI_APP_ID, System.getProperty("aivs.client_secret", ""),
                System.getProperty("aivs.api_key", ""), System.getProperty("aivs.sign_secret", ""), "", trackConfig()),
            linkConfig, EnvConfig(toAiEnv(aivsEnv)),
            AiCapability(duplex = false, supportInstruction = emptyList())
        )
        // Only a SUCCESS code marks the SDK as ready; the result is logged either way and nothing
        // is thrown.
        isInit = result.code == AiWearSdkResultCode.SUCCESS
        Logger.i(TAG, "initAivsSdk ${result.code} ${result.msg}")
    }

    /**
     * Before init this only stores the value for initAivsSdk; after init it also switches the
     * running SDK's env at once.
     */
    fun setAivsEnv(env: Int) {
        aivsEnv = env
        if (isInit) {
            XiaoAiWear.env = toAiEnv(env)
        }
    }

    /**
     * Pushes a freshly built TrackConfig to the SDK and takes no arguments, so it always sends the
     * same constant-based values.
     */
    fun setTrackConfig() {
        XiaoAiWear.setTrackConfig(trackConfig())
    }

    /**
     * Each app wrapper type becomes its SDK counterpart; an input of any other type is passed
     * through unchanged. VoiceEventName.valueOf throws IllegalArgumentException if the SDK enum
     * has no entry with the wrapper's name.
     */
    fun inputEvent(input: InputAiEvent) {
        val event: InputAiEvent = when (input) {
            is SuperAivsVoiceEvent -> VoiceEvent(VoiceEventName.valueOf(input.name.name), input.from)
            is SuperAivsWakeUpBeginEvent -> WakeUpEvent(
                toWakeUpType(input.type), WakeUpFrom.FROM_VOICE,
                AiRequestInfo(input.requestInfo.transactionId, input.requestInfo.requestId)
            )
            is SuperAivsWakeUpEndEvent -> VoiceEvent(VoiceEventName.STOP_CAPTURE, "wake_up_end")
            is SuperAivsShowPushEventEvent -> ShowPushEvent(
                when (input.type) {
                    // Every wake-up type not listed here, for example a real manual wake-up, is
                    // shown as DEVICE_CONNECTED_READY.
                    SuperAivsWakeUpType.DEVICE_DISCONNECTED -> ShowPushEventType.DEVICE_DISCONNECTED
                    SuperAivsWakeUpType.DEVICE_CONNECTED_IDLE -> ShowPushEventType.DEVICE_CONNECTED_IDLE
                    SuperAivsWakeUpType.WAKE_UP_INHIBITION -> ShowPushEventType.SUPPRESSED
                    else -> ShowPushEventType.DEVICE_CONNECTED_READY
                }
            )
            is SuperAivsTranslatedPostASREvent -> XiaoAiTranslatedPostASREvent(input.pcmData, input.channel)
            is SuperAivsResult -> AiWearSdkResult(
                AiWearSdkResultCode.entries.firstOrNull { it.code == input.code.code } ?: AiWearSdkResultCode.SUCCESS,
                input.msg, input.eventId
            )
            else -> input
        }
        // All converted events, and every pass-through event, go to the SDK through this single
        // call.
        XiaoAiWear.inputAivsEvent(event)
    }

    /**
     * Only three types are mapped by name; any other SuperAivsWakeUpType becomes WAKE_UP_REAL.
     */
    private fun toWakeUpType(type: SuperAivsWakeUpType) = when (type) {
        SuperAivsWakeUpType.WAKE_UP_REAL_MANUAL -> WakeUpType.WAKE_UP_REAL_MANUAL
        SuperAivsWakeUpType.WAKE_UP_SUSPECT -> WakeUpType.WAKE_UP_SUSPECT
        SuperAivsWakeUpType.WAKE_UP_INHIBITION -> WakeUpType.WAKE_UP_INHIBITION
        else -> WakeUpType.WAKE_UP_REAL
    }

    /**
     * The SDK type is the entry whose value equals the wrapper's value; first() throws
     * NoSuchElementException if no entry matches. Only the two image CV types are sent as JPG, and
     * every other type is sent as PCM.
     */
    fun inputStreamData(type: SuperAivsStreamDataType, fileSize: Int, audioData: ByteArray) {
        val sdkType = StreamDataType.entries.first { it.value == type.value }
        val format = if (type == SuperAivsStreamDataType.IMAGE_CV_FIRST || type == SuperAivsStreamDataType.IMAGE_CV_FOLLOW) {
            StreamDataFormat.JPG
        } else {
            StreamDataFormat.PCM
        }
        // Only a first chunk carries fileSize; follow-up chunks carry only their bytes.
        XiaoAiWear.inputStreamData(
            if (type.isFirstType()) AIStreamDataFirst(sdkType, format, fileSize, audioData)
            else AIStreamDataFollow(sdkType, format, audioData)
        )
    }

    /**
     * Sends START_LISTENING with the fixed source "earphone", whatever the device category is.
     */
    fun startListening() {
        XiaoAiWear.inputAivsEvent(VoiceEvent(VoiceEventName.START_LISTENING, "earphone"))
    }

    /**
     * Hands the SDK the earphone's current wearing, battery and co-wakeup state.
     */
    fun syncDeviceContext() {
        // Returns without sending anything while deviceProxy has no context listener. Otherwise it
        // sends three updates in a fixed order: wearing, then battery, then co-wakeup.
        val listener = deviceProxy.mDeviceContextListener ?: return
        listener.onContextUpdate(deviceProxy.getTypedDeviceContext(EarphoneWearingContext::class.java))
        listener.onContextUpdate(deviceProxy.getTypedDeviceContext(EarphoneElectricityContext::class.java))
        listener.onContextUpdate(deviceProxy.getTypedDeviceContext(CoWakeupContext::class.java))
    }

    /**
     * Returns null before initAivsSdk, or when the config has no device info.
     */
    fun getEarDeviceInfo(): EarDeviceInfo? = config?.deviceInfo

    /**
     * The level is the music stream's volume divided by its maximum; for example, volume 6 of 15
     * gives 0.4. A maximum of 0 gives 0 rather than dividing by zero.
     */
    fun createVolumeContext(): VolumeContext {
        val audioManager = getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return VolumeContext(volume, if (max == 0) 0f else volume.toFloat() / max)
    }

    // settings

    fun getVoiceOptimizationSwitch(): Boolean = XiaoAiWear.speechRecognitionValue

    /**
     * The SDK's nullable message reaches the caller as an empty string; the settings setters below
     * do the same.
     */
    fun setVoiceOptimizationSwitch(check: Boolean, onAction: (Boolean, String) -> Unit) {
        XiaoAiWear.setSpeechRecognitionValue(check) { ok, msg -> onAction(ok, msg ?: "") }
    }

    /**
     * The switch state comes only through onAction; nothing is returned synchronously.
     */
    fun getIotAuthSwitch(onAction: (Boolean) -> Unit) = XiaoAiWear.getSmartHomeControlSwitch(onAction)

    fun setIotAuthSwitch(check: Boolean, onAction: (Boolean, String) -> Unit) {
        XiaoAiWear.setSmartHomeControlSwitch(check) { ok, msg -> onAction(ok, msg ?: "") }
    }

    fun getIsAppWakeUp(): Boolean = isAppWakeUp

    /**
     * Only stored here; nothing in this object reads it apart from getIsAppWakeUp.
     */
    fun setIsAppWakeUp(isOpen: Boolean) {
        isAppWakeUp = isOpen
    }

    fun getMusicSourceOptions(): List<SuperAivsMediaItem> = XiaoAiWear.musicSourceOptions.map { it.toSuperAivsMediaItem() }

    fun getMusicSource(): SuperAivsMediaItem? = XiaoAiWear.musicSource?.toSuperAivsMediaItem()

    /**
     * Only the item's packageName is sent to the SDK; the other fields are ignored.
     */
    fun setMusicSource(mediaItem: SuperAivsMediaItem, onAction: (Boolean, String) -> Unit) {
        XiaoAiWear.setMusicSource(mediaItem.packageName) { ok, msg -> onAction(ok, msg ?: "") }
    }

    fun intentToMusicSourceAuth(mediaItem: SuperAivsMediaItem, onAction: (Boolean, String) -> Unit) {
        XiaoAiWear.authMusicSource(mediaItem.packageName) { ok, msg -> onAction(ok, msg ?: "") }
    }

    fun revokeAuthorization(mediaItem: SuperAivsMediaItem, onAction: (Boolean, String) -> Unit) {
        XiaoAiWear.unAuthMusicSource(mediaItem.packageName) { ok, msg -> onAction(ok, msg ?: "") }
    }

    fun getRadioSourcesOptions(): List<SuperAivsMediaItem> = XiaoAiWear.radioSourcesOptions.map { it.toSuperAivsMediaItem() }

    fun getRadioSource(): SuperAivsMediaItem? = XiaoAiWear.radioSource?.toSuperAivsMediaItem()

    fun setRadioSource(mediaItem: SuperAivsMediaItem, onAction: (Boolean, String) -> Unit) {
        XiaoAiWear.setRadioSource(mediaItem.packageName) { ok, msg -> onAction(ok, msg ?: "") }
    }

    /**
     * Unlike the other source methods, this one takes the source identifier string directly.
     */
    fun intentToRadioSourceAuth(source: String, onAction: (Boolean, String) -> Unit) {
        XiaoAiWear.authRadioSource(source) { ok, msg -> onAction(ok, msg ?: "") }
    }

    fun getCurrentContinuousDialogDuration(): Int = XiaoAiWear.currentContinuousDialogDuration

    fun getConversationDurationList(): List<Int> = XiaoAiWear.externalDurationOptions

    /**
     * duration is passed through unchecked; getConversationDurationList gives the values the SDK
     * offers.
     */
    fun setConversationDuration(duration: Int, onAction: (Boolean) -> Unit) {
        XiaoAiWear.setContinuousDialogDuration(duration, onAction)
    }

    /**
     * A null deviceId is passed on to the SDK as it is.
     */
    fun getVoice(deviceId: String?): SuperAivsTuneInfo = XiaoAiWear.getCurrentTune(deviceId).toSuperAivsTuneInfo()

    fun getVoiceList(): List<SuperAivsTuneInfo> = XiaoAiWear.externalDesiredTuneTypes.map { it.toSuperAivsTuneInfo() }

    fun setVoice(name: String, deviceId: String?, onAction: (Boolean) -> Unit) {
        XiaoAiWear.setCurrentTune(name, deviceId, onAction)
    }

    /**
     * A null list is passed on as null rather than as an empty list.
     */
    fun setExternalDesiredTuneTypes(tones: List<SuperAivsTuneInfo>?, isAddDefault: Boolean) {
        XiaoAiWear.setExternalDesiredTuneTypes(tones?.map { it.toTuneInfo() }, isAddDefault)
    }

    fun intentToConversationRecord(context: Context) = XiaoAiWear.openChatHistory(context)

    fun intentToMemoryRecord(context: Context) = XiaoAiWear.openMemoryRecords(context)

    fun onAppForeground() = XiaoAiWear.launchStandbyActivityIfNeed(getApplication())

    /**
     * Always opens the ENGLISH_TEACHER agent.
     */
    fun openAgent() = XiaoAiWear.openAgent(AgentType.ENGLISH_TEACHER)

    // translation

    private fun onStarted(onResult: (Boolean, Int?, String) -> Unit): (AiWearSdkResult) -> Unit = {
        onResult(it.code == AiWearSdkResultCode.SUCCESS, it.code.code, it.msg)
    }

    /**
     * The config must be set before the engine starts. Results arrive later through appProxy as
     * translateResult, so register a translate callback first, or they are dropped.
     */
    fun startSingleTranslation(
        srcLang: String, targetLang: String, tts: Boolean, speed: Float,
        onResult: (Boolean, Int?, String) -> Unit,
    ) {
        XiaoAiWear.setTranslateConfig(XiaoAiTranslateConfig(ScenarioType.EARPHONES_TRANSLATION, srcLang, targetLang, tts, speed = speed, sendAudioData = true))
        XiaoAiWear.startTranslationEngine(onStarted(onResult))
    }

    /**
     * Both directions share tts and speed. Results for the first pair arrive as
     * translateFirstResult and those for the second pair as translateSecondResult.
     */
    fun startMultiTranslation(
        srcLang: String, targetLang: String, secondSrcLang: String, secondTargetLang: String,
        tts: Boolean, speed: Float, onResult: (Boolean, Int?, String) -> Unit,
    ) {
        XiaoAiWear.setMutilTranslateConfig(
            XiaoAiTranslateConfig(ScenarioType.EARPHONES_INTERPRETATION, srcLang, targetLang, tts, speed = speed, sendAudioData = true),
            XiaoAiTranslateConfig(ScenarioType.EARPHONES_INTERPRETATION, secondSrcLang, secondTargetLang, tts, speed = speed, sendAudioData = true)
        )
        XiaoAiWear.startMutilTranslationEngine(onStarted(onResult))
    }

    /**
     * Replaces any earlier callback, so only one listener receives translation events at a time.
     */
    fun registerTranslateCallback(callback: IAivsTranslateCallBack) {
        translateCallBack = callback
    }

    /**
     * After this call, translation events reaching appProxy are dropped.
     */
    fun unRegisterTranslateCallback() {
        translateCallBack = null
    }
}
