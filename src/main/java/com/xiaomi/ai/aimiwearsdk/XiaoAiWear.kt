/*
 * Acts as the SDK's entry object. It implements AiWearSpec and forwards many calls straight to
 * GlassesAppMethodConverter, held as xiaoAiEngine, or to a settings, translation, reminder, agent
 * or home-page helper. Its own logic does four things. It checks a chosen music or radio source
 * against the configured option list before saving it. It maps the AiEnv enum to and from an
 * integer domain kept in ConfigCache. It saves custom dialog durations and tone lists as Gson JSON
 * in settings state. It imports legacy chat records on an IO coroutine. init is where the engine
 * receives its context and configs, and refresh later re-sends link and device info.
 */
package com.xiaomi.ai.aimiwearsdk

import com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa.GlassesAppMethodConverter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ability.R
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.ai.aimiwearsdk.push.PushDispatcher
import com.xiaomi.ai.aimiwearsdk.service.ReminderService
import com.xiaomi.ai.aimiwearsdk.ui.HomePageHelper
import com.xiaomi.ai.internal.agent.AgentManager
import com.xiaomi.ai.internal.android.permission.SystemPermission
import com.xiaomi.ai.internal.calendar.CalendarManager
import com.xiaomi.ai.internal.config.SettingsConfig
import com.xiaomi.ai.internal.config.SettingsStateManager
import com.xiaomi.ai.internal.constants.SettingsConstants
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.ai.internal.model.SpecHandler
import com.xiaomi.ai.internal.o95.DeprecatingMethods
import com.xiaomi.ai.internal.translation.XiaoAiDualPathTranslateManager
import com.xiaomi.ai.internal.translation.XiaoAiTranslateManager
import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.AiWearSpec
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.config.AgentType
import com.xiaomi.ai.wear.spec.config.AiCapability
import com.xiaomi.ai.wear.spec.config.AiEnv
import com.xiaomi.ai.wear.spec.config.AiStreamTts
import com.xiaomi.ai.wear.spec.config.AppConfig
import com.xiaomi.ai.wear.spec.config.DeviceInfo
import com.xiaomi.ai.wear.spec.config.EnvConfig
import com.xiaomi.ai.wear.spec.config.LinkConfig
import com.xiaomi.ai.wear.spec.config.LogLevel
import com.xiaomi.ai.wear.spec.config.TrackConfig
import com.xiaomi.ai.wear.spec.config.TtsConfig
import com.xiaomi.ai.wear.spec.config.XiaoAiConfig
import com.xiaomi.ai.wear.spec.conversation.TtsStopParams
import com.xiaomi.ai.wear.spec.device.IWearableDeviceProxy
import com.xiaomi.ai.wear.spec.event.InputAiEvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEventName
import com.xiaomi.ai.wear.spec.model.MediaItem
import com.xiaomi.ai.wear.spec.review.ContentReviewResult
import com.xiaomi.ai.wear.spec.stream.AIStreamData
import com.xiaomi.ai.wear.spec.translation.LanguageItem
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfo
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfoSelect
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.ActivityManagerUtil
import com.xiaomi.aimiwear_ui.chat.ChatContentType
import com.xiaomi.aimiwear_ui.chat.ChatHistoryDbHelper
import com.xiaomi.aimiwear_ui.service.MiLiteComponent
import com.xiaomi.aimiwear_ui.service.MiLiteHelper
import com.xiaomi.aimiwear_ui.utils.EnvRefreshHelper
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 外部调用日志入口
 */
fun aiLog(msg: String) {
    // Log messages from outside the SDK go through the converter's log method, so they share its
    // logging path.
    GlassesAppMethodConverter.log(msg)
}

object XiaoAiWear : AiWearSpec {
    @JvmField
    val xiaoAiEngine = GlassesAppMethodConverter

    override fun inputAivsEvent(aiEvent: InputAiEvent) {
        xiaoAiEngine.inputEvent(aiEvent)
    }

    override fun inputStreamData(aiStreamData: AIStreamData) {
        xiaoAiEngine.inputStreamData(aiStreamData)
    }

    override fun disConnect(reason: String) {
        // A disconnect becomes a STOP_CAPTURE voice event that carries the reason. It goes through
        // the normal event path instead of a separate teardown call.
        val event = VoiceEvent(VoiceEventName.STOP_CAPTURE, reason)
        inputAivsEvent(event)
    }

    override fun init(
        context: Context,
        deviceInfo: DeviceInfo,
        appConfig: AppConfig,
        linkConfig: LinkConfig,
        envConfig: EnvConfig,
        aiWearCapability: AiCapability
    ): AiWearSdkResult {
        aiLogi(this, "AIMiwear SDK init, version=1.3.20")
        // MiLiteComponent is set up first, with a null second argument. The push dispatcher then
        // receives the context and the device category from deviceInfo.
        MiLiteComponent.init(context, null)
        PushDispatcher.updateContext(context, deviceInfo.deviceCategory)
        // The refresh callback is unregistered before env is assigned on the next line. That
        // assignment runs the custom setter, which writes ConfigCache and calls
        // EnvRefreshHelper.refreshEngine().
        EnvRefreshHelper.unregisterRefreshCallback()
        env = envConfig.aiEnv
        // The engine receives every config object only after env is stored. Lifecycle callbacks
        // are registered afterwards. A success result is returned whenever these calls finish
        // without throwing.
        xiaoAiEngine.initEngine(context, deviceInfo, appConfig, linkConfig, envConfig, aiWearCapability)
        ActivityManagerUtil.registerLifecycleCallbacks(context)
        return SpecHandler.getSuccessResult("init")
    }

    override fun refresh(context: Context, linkConfig: LinkConfig, deviceInfo: DeviceInfo) {
        // refresh repeats init's push-context update and then lets the engine re-apply link and
        // device info. It changes neither env nor the lifecycle registration.
        PushDispatcher.updateContext(context, deviceInfo.deviceCategory)
        xiaoAiEngine.refreshEngine(context, linkConfig, deviceInfo)
    }

    override fun getCapability(): AiCapability {
        throw NotImplementedError()
    }

    override fun updateCapability(aiWearCapability: AiCapability) {

    }

    /**
     * env holds no field of its own. The getter reads ConfigCache's domain code and the setter
     * writes it. The codes are PREVIEW 1, P4T 3, PTR 11 and PRODUCTION 0.
     */
    override var env: AiEnv
        get() {
            // Any code not listed reads as PRODUCTION. For example, stored values 0 and 7 both
            // return PRODUCTION, while 11 returns PTR.
            return when (ConfigCache.envDomain()) {
                1 -> AiEnv.PREVIEW
                3 -> AiEnv.P4T
                11 -> AiEnv.PTR
                else -> AiEnv.PRODUCTION
            }
        }
        set(value) {
            // The when is exhaustive over AiEnv, so each enum value must have a code here. Round
            // trip: setting P4T stores 3, and the getter turns 3 back into P4T.
            val env = when (value) {
                AiEnv.PTR -> 11
                AiEnv.P4T -> 3
                AiEnv.PREVIEW -> 1
                AiEnv.PRODUCTION -> 0
            }
            ConfigCache.setEnvDomain(env)
            // Every assignment refreshes the engine, even when the new value equals the current
            // one.
            EnvRefreshHelper.refreshEngine()
        }

    override fun getAiConfig(): XiaoAiConfig {
        throw NotImplementedError()
    }

    override fun setAiConfig(aiConfig: XiaoAiConfig) {

    }

    override fun setLogLevel(logLevel: LogLevel) {
        throw NotImplementedError()
    }

    override fun isVoiceStandbyImmersive(): Boolean {
        return AgentManager.isVoiceStandbyImmersive()
    }

    override fun openChatHistory(context: Context) {
        HomePageHelper.openChatHistory(context)
    }

    override fun openMemoryRecords(context: Context) {
        HomePageHelper.openMemoryRecords(context)
    }

    override fun startSettingsList(context: Context) {
        HomePageHelper.startSettingsList(context)
    }

    override fun launchStandbyActivityIfNeed(context: Context) {
        // The standby activity is launched only when the engine's dialog state is 3 or 5. Any
        // other state does nothing. The state is read once for each comparison.
        if (AiSpeechEngine.INSTANCE.dialogState() == 3 || AiSpeechEngine.INSTANCE.dialogState() == 5) {
            aiLog("launchStandbyActivity ON_RESUME.")
            MiLiteHelper.launchStandbyActivity(context)
        }
    }

    override fun openAgent(type: AgentType) {
        AgentManager.dispatchAgentInternal(type)
    }

    override fun release(from: String) {
        // The from argument is not read. Only CalendarManager is released here.
        CalendarManager.release()
    }

    override fun restartExitTimer(reason: String) {
        aiLogi(this, "restartExitTimer, reason=$reason")
        // The timer restarts under a fixed string key, using the engine's current countdown time.
        // The reason argument is only logged.
        AiSpeechEngine.INSTANCE.restartTimer(
            "enterAlipay",
            AiSpeechEngine.INSTANCE.countdownTime()
        )
    }

    override fun initTrackConfig(config: TrackConfig, userId: String, deviceInfo: DeviceInfo?) {
        // Track config, TTS and stream-TTS calls go to GlassesAppMethodConverter by name. It is
        // the same object as xiaoAiEngine.
        GlassesAppMethodConverter.initTrackConfig(config, userId, deviceInfo)
    }

    override fun setTrackConfig(trackConfig: TrackConfig){
        GlassesAppMethodConverter.setTrackConfig(trackConfig)
    }

    override fun playTts(
        text: String,
        param: TtsConfig,
        onStopTask: Runnable?
    ) {
        GlassesAppMethodConverter.playTts(text,param,onStopTask)
    }

    override fun stopTts(ttsStopParams: TtsStopParams) {
        GlassesAppMethodConverter.stopTts(ttsStopParams)
    }

    override fun playStreamTts(aiStreamTts: AiStreamTts, id: String, ttsConfig: TtsConfig, onStopTask: Runnable?) {
        GlassesAppMethodConverter.playStreamTts(aiStreamTts, id, ttsConfig,onStopTask)
    }

    override fun addAppProxy(wearableAppProxy: IWearableAppProxy) {
        xiaoAiEngine.addAppProxy(wearableAppProxy)
    }

    override fun addDeviceProxy(wearableDeviceProxy: IWearableDeviceProxy) {
        xiaoAiEngine.addDeviceProxy(wearableDeviceProxy)
    }

    override fun <T : Any> receiveLegacyDataBatch(
        models: List<T>,
        clazz: KClass<T>,
        completion: ((Boolean) -> Unit)?
    ) {
        // An empty batch reports success without touching the database.
        if (models.isEmpty()) {
            completion?.invoke(true)
            return
        }

        // The match is on exact KClass equality, so only ChatRecord::class is accepted. Any other
        // class reports false and nothing is imported.
        when (clazz) {
            ChatRecord::class -> {
                // filterIsInstance drops elements that are not ChatRecord. completion(true) fires
                // as soon as the import is scheduled, before the IO coroutine in
                // processLegacyChatRecords has written any row.
                val chatRecords = models.filterIsInstance<ChatRecord>()
                processLegacyChatRecords(ArrayList(chatRecords))
                completion?.invoke(true)
            }

            else -> {
                aiLog("Legacy 批量导入：未支持的类型 $clazz")
                completion?.invoke(false)
            }
        }
    }


    val speechRecognitionValue: Boolean
        get() = SettingsStateManager.getSpeechRecognitionValue()

    fun setSpeechRecognitionValue(check: Boolean, onAction: (Boolean, String?) -> Unit) {
        SettingsStateManager.setSpeechRecognitionValue(check, onAction)
    }

    val musicSourceOptions: List<MediaItem>
        get() = SettingsConfig.getMusicSourceOptions().toList()

    val musicSource: MediaItem?
        get() = SettingsStateManager.getMusicSource()

    fun setMusicSource(source: String, onAction: (Boolean, String?) -> Unit) {
        // source may be an option's title or its package name, and the first match wins. Checks
        // run in order: supported, installed, authorised. Each failure calls onAction(false,
        // message) with its own string resource, and nothing is saved.
        val target = SettingsConfig.getMusicSourceOptions().firstOrNull { it.title == source || it.packageName == source }
        if (target == null) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_support))
            return
        }
        if (!target.isInstall) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_install))
            return
        }
        if (!target.isAuth) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_auth))
            return
        }
        // The title is passed on even when the caller matched by package name. The callback then
        // gets the result with a null message.
        DeprecatingMethods.setMusicCp(LibContextHolder.context, target.title) { result ->
            onAction(result, null)
        }
    }

    /**
     * Unlike setMusicSource, this skips the isAuth check. Instead it requires overlay
     * (alert-window) permission before asking the music service to authorise the package.
     */
    fun authMusicSource(source: String, onAction: (Boolean, String?) -> Unit) {
        val target = SettingsConfig.getMusicSourceOptions().firstOrNull { it.title == source || it.packageName == source }
        if (target == null) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_support))
            return
        }
        if (!target.isInstall) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_install))
            return
        }
        if (!SystemPermission().hasAlertWindowPermission(LibContextHolder.context)) {
            onAction(false, LibContextHolder.context.getString(R.string.media_overlay_permission))
            return
        }
        MusicApiService.INSTANCE.doAuthQuest(target.packageName, LibContextHolder.context) {
            // The auth result is posted to the main looper, so onAction runs on the main thread on
            // this path. The early failures above call onAction on the caller's thread.
            Handler(Looper.getMainLooper()).post {
                if (it) {
                    onAction(true, null)
                } else {
                    onAction(false, LibContextHolder.context.getString(R.string.media_error_auth))
                }
            }
        }
    }

    fun isMusicCpAuthed(cp: String?): Boolean {
        // A stored authorisation alone is not enough, because the package must also be installed.
        // An uninstalled app therefore reads as unauthorised.
        return MusicAuthHelper.isMusicCpAuthed(cp) && DeprecatingMethods.isInstalledForPackage(LibContextHolder.context, cp)
    }

    fun unAuthMusicSource(source: String, onAction: (Boolean, String?) -> Unit) {
        // The failure messages here are literal strings, not resources. Authorisation is checked
        // by the option's package name. revokeAuth is called and success is reported at once,
        // without waiting for any result.
        val target = SettingsConfig.getMusicSourceOptions().firstOrNull { it.title == source || it.packageName == source }
        if (target == null) {
            onAction(false, "不支持播放源")
            return
        }
        if (!MusicAuthHelper.isMusicCpAuthed(target.packageName)) {
            onAction(false, "未授权")
            return
        }
        MusicApiService.INSTANCE.revokeAuth(target.packageName, LibContextHolder.context)
        onAction(true, null)
    }

    val externalDurationOptions: List<Int>
        get() {
            // The value is a JSON int array saved by setExternalDurationOptions. A missing or
            // empty entry falls back to ALL_DURATIONS. For example, a stored "[5,10,30]" returns
            // [5, 10, 30].
            val list =
                SettingsStateManager.getSettingState(
                    "continuous_dialog_duration_custom",
                    ""
                ) as String?
            return if (list.isNullOrEmpty()) {
                SettingsConstants.DialogDurations.ALL_DURATIONS.toList()
            } else {
                Gson().fromJson<List<Int>>(list, object : TypeToken<List<Int>>() {}.type)
            }
        }

    fun setExternalDurationOptions(list: List<Int>?) {
        // Null or empty input is ignored and the previous value stays. This method therefore never
        // clears the custom list back to the defaults.
        if (!list.isNullOrEmpty()) {
            val result = Gson().toJson(list).toString()
            SettingsStateManager.saveSettingState(
                "continuous_dialog_duration_custom",
                result
            )
        }
    }

    val currentContinuousDialogDuration: Int
        get() = SettingsStateManager.getDialogDurationState()

    fun setContinuousDialogDuration(duration: Int, onAction: (Boolean) -> Unit) {
        // The duration must appear in the current options, either the custom list or the defaults.
        // For example, with options [5, 10, 30], a duration of 15 gets onAction(false) and never
        // reaches SettingsStateManager.
        if (!externalDurationOptions.contains(duration)) {
            onAction(false)
            return
        }
        SettingsStateManager.setContinuousDialogDuration(duration, onAction)
    }

    val currentContinuousDialogDurationText: String
        get() = "${SettingsStateManager.getDialogDurationState().toString()}秒"

    val externalDesiredTuneTypes: List<TuneInfo>
        get() {
            // This is the saved tone list as JSON. When nothing is saved, the result is a
            // one-element list holding the default tone.
            val list = SettingsStateManager.getSettingState("voice_tone_info_option", "") as String?
            return if (list.isNullOrEmpty()) {
                listOf(ToneHelper.getDefaultTone())
            } else {
                Gson().fromJson<List<TuneInfo>>(list, object : TypeToken<List<TuneInfo>>() {}.type)
            }
        }

    fun setExternalDesiredTuneTypes(tones: List<TuneInfo>?, isAddDefault: Boolean) {
        var listData: List<TuneInfo>
        // Null or empty input stores only the default tone. With isAddDefault, the default tone is
        // appended when no entry shares its tuneName. For example, [A, B] becomes [A, B, default]
        // and [default, A] stays as it is. Unlike setExternalDurationOptions, this method always
        // writes.
        if (tones.isNullOrEmpty()) {
            listData = listOf(ToneHelper.getDefaultTone())
        } else {
            listData = tones
            if (isAddDefault) {
                val found = listData.firstOrNull { it.tuneName == ToneHelper.getDefaultTone().tuneName }
                if (found == null) {
                    listData = listData.plus(ToneHelper.getDefaultTone())
                }
            }
        }
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "set tunes:${Gson().toJson(listData)}")
        }
        SettingsStateManager.saveSettingState("voice_tone_info_option", Gson().toJson(listData).toString())
    }

    fun getCurrentTune(deviceId: String?): TuneInfo {
        var tmpId = deviceId
        // A null or empty deviceId falls back to the local id from SpeechEngineHelper.
        // setCurrentTune uses the same fallback, so both read and write under one key when no id
        // is given.
        if (tmpId.isNullOrEmpty()) {
            tmpId = SpeechEngineHelper.getDeviceId(LibContextHolder.context)
        }
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + this::class.java.simpleName,
                "get tune:${SettingsStateManager.getTuneByDeviceId(tmpId)}"
            )
        }
        return SettingsStateManager.getTuneByDeviceId(tmpId)
    }

    /**
     * 单设备音色设置
     * @param name 音色名称或 vendor
     * @param deviceId 唯一设备id
     *
     */
    fun setCurrentTune(name: String, deviceId: String?, onAction: (Boolean) -> Unit) {
        // name may match either the tuneName or the vendor of an entry in
        // externalDesiredTuneTypes, so only tones in that list can be selected. An unknown name
        // reports false and stores nothing.
        val find = externalDesiredTuneTypes.firstOrNull { it.tuneName == name || it.vendor == name }
        if (find == null) {
            onAction(false)
            return
        } else {
            var tuneInfoSelect: TuneInfoSelect
            if (deviceId.isNullOrEmpty()) {
                tuneInfoSelect = TuneInfoSelect(SpeechEngineHelper.getDeviceId(LibContextHolder.context), find)
            } else {
                tuneInfoSelect = TuneInfoSelect(deviceId, find)
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "set tune:${Gson().toJson(tuneInfoSelect)}")
            }
            // The chosen tone is saved together with the device id, so each device keeps its own
            // tone.
            SettingsStateManager.saveTuneWithDeviceId(tuneInfoSelect)
            onAction(true)
        }
    }

    val radioSourcesOptions: List<MediaItem>
        get() = SettingsConfig.getRadioSourceOptions().toList()

    val radioSource: MediaItem?
        get() = SettingsStateManager.getRadioSource()

    fun setRadioSource(source: String, onAction: (Boolean, String?) -> Unit) {
        // The radio methods follow the music-source ones step for step, but use radio options,
        // RadioAuthHelper and RadioApiService.
        val target = SettingsConfig.getRadioSourceOptions().firstOrNull { it.title == source || it.packageName == source }
        if (target == null) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_support))
            return
        }
        if (!target.isInstall) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_install))
            return
        }
        if (!target.isAuth) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_auth))
            return
        }
        DeprecatingMethods.setRadioCp(LibContextHolder.context, target.title) { result ->
            onAction(result, null)
        }
    }

    fun authRadioSource(source: String, onAction: (Boolean, String?) -> Unit) {
        val target = SettingsConfig.getRadioSourceOptions().firstOrNull { it.title == source || it.packageName == source }
        if (target == null) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_support))
            return
        }
        if (!target.isInstall) {
            onAction(false, LibContextHolder.context.getString(R.string.media_not_install))
            return
        }
        if (!SystemPermission().hasAlertWindowPermission(LibContextHolder.context)) {
            onAction(false, LibContextHolder.context.getString(R.string.media_overlay_permission))
            return
        }
        // This call takes the context first and the package name second, the reverse of the music
        // auth call. The result is again posted to the main looper.
        RadioApiService.INSTANCE.doAuthQuest(LibContextHolder.context, target.packageName) {
            Handler(Looper.getMainLooper()).post {
                if (it) {
                    onAction(true, null)
                } else {
                    onAction(false, LibContextHolder.context.getString(R.string.media_error_auth))
                }
            }
        }
    }

    fun isRadioCpAuthed(cp: String?): Boolean {
        // As with music, the source must be both authorised and installed to count.
        return RadioAuthHelper.isRadioCpAuthed(cp) && DeprecatingMethods.isInstalledForPackage(LibContextHolder.context, cp)
    }

    fun getMediaSourceInstall(packageName: String): Boolean {
        return when {
            // Only three fixed package names get an install check. Any other package returns false
            // at once.
            listOf(
                "com.netease.cloudmusic",
                "com.tencent.qqmusic",
                "com.ximalaya.ting.android"
            ).contains(packageName) -> DeprecatingMethods.isInstalledForPackage(
                LibContextHolder.context,
                packageName
            )

            else -> false
        }
    }

    fun getSmartHomeControlSwitch(onAction: (Boolean) -> Unit) {
        // The stored switch state is passed to the callback at once, on the caller's thread.
        onAction(SettingsStateManager.getSmartHomeControlState())
    }

    fun setSmartHomeControlSwitch(check: Boolean, onAction: (Boolean, String?) -> Unit) {
        SettingsStateManager.setSmartHomeControlState(check, onAction)
    }

    @Deprecated("请端侧自己定义")
    fun getTranslateLanguageSupport(): List<LanguageItem> =
        XiaoAiTranslateManager.INSTANCE.translateLanguageSupport

    val translateConfig: XiaoAiTranslateConfig?
        get() = XiaoAiTranslateManager.INSTANCE.getTranslateConfig()

    fun setTranslateConfig(config: XiaoAiTranslateConfig) {
        XiaoAiTranslateManager.INSTANCE.setTranslateConfig(config)
    }

    fun startTranslationEngine(onAction: (AiWearSdkResult) -> Unit) {
        XiaoAiTranslateManager.INSTANCE.startTranslationEngine(onAction)
    }

    fun stopTranslationEngine() {
        XiaoAiTranslateManager.INSTANCE.stopTranslationEngine()
    }

    fun onTranslationPageCreate() {
        XiaoAiTranslateManager.INSTANCE.onPageCreate()
    }

    fun onTranslationPageDestroy() {
        XiaoAiTranslateManager.INSTANCE.onPageDestroy()
    }

    fun isTranslateEnableTTS(): Boolean {
        return XiaoAiTranslateManager.INSTANCE.getTTSEnable()
    }

    fun setTranslateEnabledTTS(enable: Boolean) {
        XiaoAiTranslateManager.INSTANCE.setEnabledTTS(enable)
    }

    fun onReminderTtsPlaying(): Boolean {
        // The reminder methods forward to ReminderService unchanged, including the
        // StatusBarNotification objects, which may be null.
        return ReminderService.isReminderTtsPlaying()
    }

    fun onReminderServiceCreate() {
        ReminderService.onServiceCreate()
    }

    fun onReminderServiceOnDestroy() {
        ReminderService.onServiceDestroy()
    }

    @Throws(InterruptedException::class)
    fun onReminderListenerNotification(sbn: StatusBarNotification?) {
        ReminderService.onListenerNotification(sbn)
    }

    fun onReminderMovedNotification(sbn: StatusBarNotification?) {
        ReminderService.onNotificationRemoved(sbn)
    }

    fun setEnableReminderTTS(enable: Boolean) {
        // This is a read-modify-write on ConfigCache.ability. When ability is null, null is
        // written back and the flag is not stored.
        val ability = ConfigCache.ability
        ability?.enableReminderTTS = enable
        ConfigCache.ability = ability
    }

    fun setReminderRecordingStatus(recording: Boolean) {
        // This flag goes to EngineStateMachine, not to ReminderService.
        EngineStateMachine.setDeviceRecording(recording)
    }

    // 语音唤醒
    val voiceWakeupValue: Boolean
        get() = SettingsStateManager.getVoiceWakeUpValue()

    fun setVoiceWakeupValue(check: Boolean, onAction: (Boolean, String?) -> Unit) {
        SettingsStateManager.setVoiceWakeupValue(check, onAction)
    }

    // app 服务
    val appServiceValue: Boolean
        get() = SettingsStateManager.getAppServiceValue()

    fun setAppServiceValue(value: Boolean, onAction: (Boolean, String?) -> Unit) {
        SettingsStateManager.setAppServiceValue(value, onAction)
    }

    // 双模互译
    val mutilTranslateConfig: Pair<XiaoAiTranslateConfig, XiaoAiTranslateConfig>?
        get() = XiaoAiDualPathTranslateManager.INSTANCE.getMutilTranslateConfig()

    fun setMutilTranslateConfig(first: XiaoAiTranslateConfig, second: XiaoAiTranslateConfig) {
        // The dual-path translation calls all delegate to XiaoAiDualPathTranslateManager.INSTANCE.
        // Each of the two paths has its own TTS flag.
        XiaoAiDualPathTranslateManager.INSTANCE.setMutilTranslateConfig(first, second)
    }

    fun startMutilTranslationEngine(onAction: (AiWearSdkResult) -> Unit) {
        XiaoAiDualPathTranslateManager.INSTANCE.startMutilTranslationEngine(onAction)
    }

    fun stopMutilTranslationEngine() {
        XiaoAiDualPathTranslateManager.INSTANCE.stopMutilTranslationEngine()
    }

    fun onMutilTranslationPageCreate() {
        XiaoAiDualPathTranslateManager.INSTANCE.onMutilTranslationPageCreate()
    }

    fun onMutilTranslationPageDestroy() {
        XiaoAiDualPathTranslateManager.INSTANCE.onMutilTranslationPageDestroy()
    }

    val mutilTranslateFirstEnableTTS: Boolean
        get() = XiaoAiDualPathTranslateManager.INSTANCE.getMutilTranslateFirstEnableTTS()

    fun setMutilTranslateFirstEnabledTTS(enable: Boolean) {
        XiaoAiDualPathTranslateManager.INSTANCE.setMutilTranslateFirstEnabledTTS(enable)
    }

    val mutilTranslateSecondEnableTTS: Boolean
        get() = XiaoAiDualPathTranslateManager.INSTANCE.getMutilTranslateSecondEnableTTS()

    fun setMutilTranslateSecondEnabledTTS(enable: Boolean) {
        XiaoAiDualPathTranslateManager.INSTANCE.setMutilTranslateSecondEnabledTTS(enable)
    }

    fun setTrackEnable(enable: Boolean) {
        with(EventTrackHelper) {
            // The current track config object is fetched, its enable field is changed in place,
            // and the same object is handed back to updateConfig.
            val config = this.trackConfig
            config.enable = enable
            this.updateConfig(config)
        }
    }

    /**
     * 更新对话历史记录
     * @param dialogId 对话ID
     * @param content 聊天内容
     * @param chatContentType 聊天内容类型
     * @param isAgent 是否为AI回复，默认为true
     * @param isAiGenerate 是否为AI生成内容，默认为false
     * @param reviewCallback 内容审核回调，回调参数为审核结果
     */
    @JvmOverloads
    fun updateChatHistory(
        dialogId: String,
        content: String,
        chatContentType: ChatContentType,
        isAgent: Boolean = true,
        isAiGenerate: Boolean = false,
        reviewCallback: ((ContentReviewResult) -> Unit)? = null,
    ) {
        // The call goes to the engine with the caller's values. @JvmOverloads generates Java
        // overloads that fill the trailing parameters with their defaults.
        xiaoAiEngine.updateChatHistory(
            dialogId,
            content,
            chatContentType,
            isAgent,
            isAiGenerate,
            reviewCallback
        )
    }


    @JvmStatic
    fun processLegacyChatRecords(chatRecords: ArrayList<ChatRecord>) {
        if (chatRecords.isEmpty()) {
            aiLog("Legacy 批量导入：聊天记录列表为空")
            return
        }
        
        aiLog("Legacy 批量导入：开始处理 ${chatRecords.size} 条聊天记录")

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // One helper instance serves the whole batch.
                val dbHelper = ChatHistoryDbHelper()
                var successCount = 0
                var failCount = 0

                // Each record is processed separately. A failure is counted and logged, and the
                // loop moves on. For example, 10 records with 2 failures end with a log of 8
                // succeeded and 2 failed.
                chatRecords.forEach { chatRecord: ChatRecord ->
                    try {
                        dbHelper.processLegacyChatRecord(chatRecord)
                        successCount++
                        aiLog("Legacy 批量导入：成功插入记录 dialogId=${chatRecord.dialogId}")
                    } catch (e: Exception) {
                        failCount++
                        aiLog("Legacy 批量导入：插入失败 dialogId=${chatRecord.dialogId}, error=${e.message}")
                    }
                }

                // 在主线程中输出结果日志
                withContext(Dispatchers.Main) {
                    aiLog("Legacy 批量导入完成：成功 $successCount 条，失败 $failCount 条")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    aiLog("Legacy 批量导入异常：${e.message}")
                }
            }
        }
    }
}
