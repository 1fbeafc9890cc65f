/*
 * Central speech engine of the SDK, used as one shared instance. init creates or reuses the proxy
 * and hands it the auth config. After that, speech, image, TTS and media calls are forwarded to
 * the proxy, and every such call does nothing or returns a fallback while the proxy is null.
 * Dialog ids arrive through onReceiveRequestId or updateId and feed requestId(), which several
 * posted events carry. finishSession tears a dialog down by stopping the ping timer and the dialog
 * timer before calling the session-exit callback. Notifications to the app and device run on one
 * single-threaded coroutine scope, and listeners live in string-keyed maps that a lifecycle can
 * empty when it is destroyed.
 */
package com.xiaomi.aimiwear.sdk.aivs

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.api.FullScreenTemplate
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.MultiModal
import com.xiaomi.ai.api.Sys
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.EventPayload
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.ai.wear.spec.config.AgentType
import com.xiaomi.ai.wear.spec.config.AiStreamTts
import com.xiaomi.ai.wear.spec.config.TtsConfig
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceSupportContext
import com.xiaomi.ai.wear.spec.device.EarphoneElectricityContext
import com.xiaomi.ai.wear.spec.device.EarphoneWearingContext
import com.xiaomi.ai.wear.spec.event.voice.WakeUpEvent
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.syncStateToDevice as syncStateToEngineObservers
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.EngineHelper
import com.xiaomi.aimiwear.sdk.aivs.data.model.AccountConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig
import com.xiaomi.aimiwear.sdk.aivs.engine.ISpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageEventProcess
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageFileHandler
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.MusicSource
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.RadioStationSource
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayResultListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IExpandAbility
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.OnTtsResultsObserver
import com.xiaomi.aimiwear.sdk.aivs.engine.policy.TimeOutPolicyImpl
import com.xiaomi.aimiwear.sdk.aivs.engine.process.TtsCallback
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.ApplicationProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.GlassFunc
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.AudioType
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.EngineType
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.TtsStopOptions
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.wearable.IWearableFunc
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The speech engine of the assistant: one instance ([INSTANCE]) that owns the AIVS engines (through
 * [SpeechEngineProxyImpl]), the dialog timers ([TimeOutPolicyImpl]), the image upload flow
 * ([ImageEventProcess]) and the observers that the SDK and its screens register; instructions
 * and state changes are fanned out to those observers.
 */
class AiSpeechEngine : ISpeechEngine, IExpandAbility {

    companion object {
        private const val TAG = "AiSpeechEngine"
        /**
         * Built on first access; the lazy delegate synchronises by default, so concurrent first
         * reads still share one instance.
         */
        val INSTANCE: AiSpeechEngine by lazy(AiSpeechEngineFactory)
    }

    /**
     * Reading this before setAppContext or init has run throws
     * UninitializedPropertyAccessException. deFaultExoPlayer and the proxy built in init depend on
     * it.
     */
    lateinit var appContext: Context
        private set

    fun setAppContext(context: Context) {
        // Keeps the application context so the shared instance holds no shorter-lived context.
        // When applicationContext is null, the given context is kept instead.
        appContext = context.applicationContext ?: context
    }

    // One event at a time, in the order sent: a sentence's partial result must not overtake its last one.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
    /**
     * Null before init and after destroy. Every forwarding call below uses a safe call on it, so
     * those calls then do nothing or fall back.
     */
    private var proxy: SpeechEngineProxyImpl? = null
    /**
     * Owns the dialog countdown and the fallback id that requestId() returns when none has been
     * received.
     */
    private val timeOutPolicy = TimeOutPolicyImpl()
    /**
     * Built with this engine as its argument. getImageRequestId and the image methods below
     * delegate to it.
     */
    val imageEventProcess = ImageEventProcess(this)
    /**
     * Set by addGlassFunc(IWearableFunc). The device-state getters read it and return fixed
     * defaults while it is null.
     */
    private var glassFunc: IWearableFunc? = null
    /**
     * Stored by the GlassFunc overload of addGlassFunc, separately from glassFunc.
     */
    private var requestInfoFunc: GlassFunc? = null
    /**
     * Invoked at the end of finishSession and when onDialogState receives 0.
     * setOnSessionExitCallback replaces any earlier callback.
     */
    private var onSessionExit: (() -> Unit)? = null

    /**
     * Concurrent maps let listeners be added or removed while a fan-out iterates them, without
     * ConcurrentModificationException. A second add under the same key replaces the first
     * listener.
     */
    val chatObserverMaps = ConcurrentHashMap<String, ISpeechChatListener>()
    val engineObserverMaps = ConcurrentHashMap<String, ISpeechEngineListener>()
    val alipayObserverMaps = ConcurrentHashMap<String, IAlipayListener>()
    val alipayResultsObserverMaps = ConcurrentHashMap<String, IAlipayResultListener>()
    /**
     * Holds both the UtteranceListeners added by addTtsResultsObserver and the one-shot listeners
     * of startTtsWithCallback. The one-shot listeners are keyed by utterance id.
     */
    val ttsObserverMaps = ConcurrentHashMap<String, UtteranceListener>()
    /**
     * OnTtsResultsObserver listeners, told of TTS start, cancel and end together with the current
     * transactionId.
     */
    private val ttsResultsObserverMaps = ConcurrentHashMap<String, OnTtsResultsObserver>()

    // ExoPlayer thread, looper and handler, made on first use
    val exoPlayerHandlerThread: HandlerThread by lazy(ExoPlayerThreadFactory)
    /**
     * Both the looper and the handler come from provider objects given this engine;
     * deFaultExoPlayer is built on this looper.
     */
    val exoPlayerLooper: Looper by lazy(ExoPlayerLooperProvider(this))
    val exoPlayerHandler: Handler by lazy(ExoPlayerHandlerProvider(this))
    /**
     * ExoPlayer accepts calls only on the thread of the looper it is built with, so this player
     * must be used from exoPlayerLooper's thread. Its first access also needs appContext to be
     * set.
     */
    val deFaultExoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(appContext).setLooper(exoPlayerLooper).build()
    }

    // ids of the current dialog
    var transactionId: String? = null
        /**
         * Changed only through updateId, which ignores null or empty ids.
         */
        private set
    /**
     * Null until an id arrives; until then requestId() falls back to the timer policy's id.
     */
    private var requestId: String? = null

    // ping / pong with the cloud
    @Volatile var pingTimer: Timer? = null
    @Volatile var pingNum = 0
    /**
     * Start value of getPongNum, restored when startPingPong resets the count.
     */
    val initialValue = 0
    @Volatile var getPongNum = initialValue
    /**
     * Id of the latest ping. pongNum counts only pongs whose id equals it, so replies to older
     * pings are ignored.
     */
    @Volatile var curPingId: String? = null
    /**
     * Counts weak-network rounds since the last matching pong: tipsNetWork adds one, and pongNum
     * sets it back to 0.
     */
    private var weakNetworkCount = 0

    // Alipay mode
    @Volatile @get:JvmName("alipayStatusProperty") var alipayStatus = false
        /**
         * Set only through changeAlipayStatus, which also derives alipayExitStatus from the old
         * value.
         */
        private set
    @Volatile var alipayExitStatus = false
        /**
         * True only right after pay mode was switched from on to off; see changeAlipayStatus.
         */
        private set
    /**
     * Never null, because updateAlipayDialogID stores a null id as an empty string.
     */
    private var alipayDialogId: String = ""
    private var agentType: AgentType? = null

    @get:JvmName("currentMediaTypeProperty") var currentMediaType: AudioType? = null
        private set
    /**
     * Set back to true when onDialogState receives 0, and to false by onNlpExit. The
     * isFirstDialogRound() function returns the timer policy's answer, not this flag.
     */
    @get:JvmName("isFirstDialogRoundProperty") var isFirstDialogRound: Boolean = true
        private set

    /**
     * Null before init and after destroy, since it is read through the proxy.
     */
    override val aiEngine: Engine? get() = proxy?.aiEngine

    /**
     * Null when there is no proxy or its instruction processor returns none.
     */
    val applicationProcessor: ApplicationProcessor?
        get() = proxy?.instructionProcessor?.getApplicationProcessor()

    /**
     * These two are null, not false, while there is no proxy.
     */
    @get:JvmName("isLongAudioPlayingProperty") val isLongAudioPlaying: Boolean? get() = proxy?.isLongAudioPlaying()
    @get:JvmName("isLongAudioPausingProperty") val isLongAudioPausing: Boolean? get() = proxy?.isLongAudioPausing()
    /**
     * Unlike the two properties above, this one falls back to false when there is no proxy.
     */
    @get:JvmName("isTtsSpeakingProperty") val isTtsSpeaking: Boolean get() = isTtsSpeaking()

    /**
     * Delegates to getMusicSource, the stored music source setting.
     */
    @get:JvmName("musicSourceProperty") val musicSource: Int get() = getMusicSource()

    /** The access token the cloud services take as Authorization. */
    @get:JvmName("authorizationProperty") val authorization: String get() = getAuthorization()

    /**
     * Returns an empty string, not null, when ConfigCache holds no token info or no access token.
     */
    fun getAuthorization(): String = ConfigCache.tokenInfo?.accessToken.orEmpty()

    // device state read from the host's device functions
    val glassElectricity: Int get() = glassFunc?.getGlassElectricity() ?: 0
    /**
     * Among these getters, only glassColorAbility and coWakeupContext return null when no device
     * functions are set. The rest return defaults such as 0, false or
     * EarphoneElectricityContext(0, 0, null).
     */
    val glassColorAbility: Triple<Int, Int, IntArray>? get() = glassFunc?.getGlassColorAbility()
    val glassWearStatus: Boolean get() = glassFunc?.getGlassWearStatus() ?: false
    @get:JvmName("coWakeupContextProperty") val coWakeupContext: CoWakeupContext? get() = getCoWakeupContext()
    val earphoneElectricity: EarphoneElectricityContext
        get() = glassFunc?.getEarphoneElectricity() ?: EarphoneElectricityContext(0, 0, null)
    val earphoneWearStatus: EarphoneWearingContext
        get() = glassFunc?.getEarphoneWearStatus() ?: EarphoneWearingContext(false, false)
    val deviceSupportAbility: DeviceSupportContext
        get() = glassFunc?.getDeviceSupportAbility() ?: DeviceSupportContext(false)

    fun getCoWakeupContext(): CoWakeupContext? = glassFunc?.getCoWakeupContext()
    fun curLocation(): Location? = glassFunc?.curLocation()
    fun action(name: String, payload: InstructionPayload) { glassFunc?.action(name, payload) }
    fun action(name: String, payloadStr: String) { glassFunc?.action(name, payloadStr) }
    fun execute(directive: String) { glassFunc?.execute(directive) }
    fun stopRecord() { glassFunc?.stopRecord() }
    fun setProperty(name: String, value: String) { glassFunc?.setProperty(name, value) }
    fun queryUserQuery(dialogId: String?, onQuery: (String?) -> Unit) {
        val func = glassFunc
        // Without device functions, the callback runs at once on the caller's thread with null.
        // Otherwise the answer comes whenever the device functions call back.
        if (func == null) onQuery(null) else func.queryUserQuery(dialogId) { onQuery(it) }
    }

    override fun addGlassFunc(iWearableFunc: IWearableFunc) {
        // Replaces any earlier device functions, so every getter and action above switches to the
        // new one.
        glassFunc = iWearableFunc
    }

    fun addGlassFunc(func: GlassFunc) {
        // A separate overload: a GlassFunc goes to requestInfoFunc and leaves glassFunc unchanged.
        requestInfoFunc = func
    }

    fun setOnSessionExitCallback(callback: () -> Unit) {
        onSessionExit = callback
    }

    // ---- start-up

    override fun init(context: Context, config: AuthConfig) {
        // The context is set first, because the proxy built just below is given appContext.
        setAppContext(context)
        ConfigCache.cacheAuthConfig(config)
        // Reuses the existing proxy, so a second init re-initialises the same one. A new proxy is
        // built only after destroy has cleared the old one.
        val impl = proxy ?: SpeechEngineProxyImpl(appContext).also { proxy = it }
        impl.init(appContext, config)
    }

    override fun startup(accountConfig: AccountConfig) {
        // Does nothing before init, since there is no proxy yet.
        proxy?.startup(accountConfig)
    }

    override fun releaseEngine() {
        // Releases the engines but keeps the proxy. destroy, by contrast, drops the proxy so the
        // next init builds a new one.
        proxy?.releaseEngine()
    }

    override fun destroy() {
        // The ping timer is stopped first, so its thread sends no more pings while the proxy is
        // destroyed.
        closePingPong("destroy")
        proxy?.destroy()
        proxy = null
    }


    // ---- ids

    fun updateId(transactionId: String?, requestId: String?) {
        // Null or empty ids keep the previous value; for example, updateId("t2", "") changes only
        // transactionId, to t2.
        if (!transactionId.isNullOrEmpty()) this.transactionId = transactionId
        if (!requestId.isNullOrEmpty()) this.requestId = requestId
    }

    /** The ids the engine holds; the host's request info (GlassFunc) is itself read from here. */
    fun getCurrentId(): Pair<String?, String?> = transactionId to requestId

    /**
     * Returns the received request id if there is one, else the timer policy's id, so callers get
     * a string even before the first id arrives.
     */
    fun requestId(): String = requestId ?: timeOutPolicy.requestId()

    fun getImageRequestId(dialogId: String?): String? = imageEventProcess.getRequestIdByDialogId(dialogId)

    // ---- events

    override fun postEvent(event: Event<*>) {
        // The event is dropped without notice when there is no proxy.
        proxy?.postEvent(event)
    }

    /**
     * Without a proxy nothing is sent, but an event is still built from the payload so the caller
     * gets an event id.
     */
    override fun postEvent(
        payload: EventPayload, requestId: String?, params: Map<String, String>?, preRunnable: Runnable?,
        withContext: Boolean, isFetchDeviceInfo: Boolean
    ): String = proxy?.postEvent(payload, requestId, params, preRunnable, withContext, isFetchDeviceInfo)
        ?: APIUtils.buildEvent(payload).id

    /** Posts an event under a named payload argument, as the monitor events do. */
    fun postEvent(update: EventPayload, requestId: String?, params: Map<String, String>?): String =
        postEvent(update, requestId, params, null, true, false)

    /**
     * Same fallback as postEvent: without a proxy the id of a locally built, unsent event is
     * returned.
     */
    override fun postImageEvent(
        payload: EventPayload, requestId: String?, isFetchDeviceInfo: Boolean, params: Map<String, String>?
    ): String = proxy?.postImageEvent(payload, requestId, isFetchDeviceInfo, params) ?: APIUtils.buildEvent(payload).id

    override fun updateWakeupEvent(wakeUpEvent: WakeUpEvent?) {
        proxy?.updateWakeupEvent(wakeUpEvent)
    }

    /** Tells the cloud that one of the monitored contexts (media, location, dialog state...) changed. */
    fun onMonitorEvent(id: String) {
        // Builds the send step for that monitor id and runs it by invoking the resulting object.
        AiSpeechEngineOnMonitorEvent(AiSpeechEngineOnMonitorEventSendEvent(this, id))()
    }

    fun sendEventToApp(
        transactionId: String?, requestId: String?, payload: String?, event: Int, fragment: Fragment? = null
    ) {
        // Launched on the single-thread scope, so notifications keep their order and run off the
        // caller's thread. A null requestId is replaced by requestId() as read when the coroutine
        // runs, not when this method is called.
        scope.launch { notifyAppEvent(transactionId, requestId ?: requestId(), payload.orEmpty(), event, fragment) }
    }

    /**
     * The same as the method above, but without a transaction id.
     */
    fun sendEventToApp(requestId: String?, payload: String?, event: Int, fragment: Fragment? = null) =
        sendEventToApp(null, requestId, payload, event, fragment)

    fun sendEventToDevice(transactionId: String? = null, dialogId: String? = null, type: Int) {
        // As above, the dialog id falls back to requestId() read when the coroutine runs.
        scope.launch { notifyDeviceEventWithLog(transactionId, dialogId ?: requestId(), type) }
    }

    /**
     * The state is passed as the type, with no transaction id or dialog id.
     */
    fun sendEventToDevice(state: Int) = sendEventToDevice(null, null, type = state)

    fun sendEventToDevice(transactionId: String, dialogId: String, payload: String?, event: Int, resourceId: String?) {
        // Nulls become empty strings; this overload requires the transaction id and dialog id.
        scope.launch { notifyDeviceEvent(transactionId, dialogId, payload.orEmpty(), event, resourceId.orEmpty()) }
    }

    fun syncStateToDevice(dialogState: Int, engineState: Int, ttsState: Int) {
        // The member would shadow the suspend extension of the same name, so it is called by its alias.
        scope.launch { syncStateToEngineObservers(dialogState, engineState, ttsState) }
    }

    fun onSpeechEventTrack(eventName: String, params: Map<String, Any?>?, isNeedToJson: Boolean = false) {
        // Null values are left out: the listeners take only present values.
        @Suppress("UNCHECKED_CAST")
        val present = params?.filterValues { it != null } as Map<String, Any>?
        engineObserverMaps.forEach { (_, listener) -> listener.onSpeechEventTrack(eventName, present, isNeedToJson) }
    }

    fun eventTrackImageCrop(requestId: String?, isCrop: Boolean, cropType: String?) {
        // A null requestId or cropType is dropped by the filter in onSpeechEventTrack, so
        // listeners then see is_crop and only the keys that remain.
        onSpeechEventTrack("image_crop", mapOf("request_id" to requestId, "is_crop" to isCrop, "crop_type" to cropType))
    }

    // ---- states

    override fun engineState(): Int = EngineStateMachine.engineState()
    override fun dialogState(): Int = EngineStateMachine.dialogState()
    override fun ttsState(): Int = EngineStateMachine.ttsState()
    fun isStandBy(): Boolean = EngineStateMachine.isStandBy()

    fun onDialogState(state: Int) {
        // The task runs first. Only for state 0 is the first-round flag reset and the exit
        // callback invoked.
        OnDialogStateTask(this, state).execute()
        if (state == 0) {
            isFirstDialogRound = true
            onSessionExit?.invoke()
        }
    }

    fun onConnectState(isConnected: Boolean) {
        OnConnectStateTask(this, isConnected).execute()
    }

    /** The screen the last stream dialog entered ("ROLE_PLAY", "AGENT" or "Standby"), as the processor maps it. */
    private var streamDialogScreen = ""
    /**
     * Empty until the first onStreamDialogEnter, and it keeps the last screen even after that
     * dialog ends.
     */
    override fun streamDialogType(): String = streamDialogScreen

    fun updateAgentType(type: AgentType) {
        agentType = type
    }

    fun saveCurrentMediaType(type: AudioType?) {
        currentMediaType = type
    }

    fun getCurrentMediaType(): AudioType? = currentMediaType

    // ---- dialog timers

    fun onNlpEnter(dialogId: String?, cmd: String?, isStream: Boolean, reCountDown: Boolean = true) =
        timeOutPolicy.onNlpEnter(dialogId, cmd, isStream, reCountDown)

    fun onNlpExit(dialogId: String?, cmd: String?, isStream: Boolean) {
        // The flag is cleared before the timer policy sees the exit.
        isFirstDialogRound = false
        timeOutPolicy.onNlpExit(dialogId, cmd, isStream)
    }

    /**
     * Answered by the timer policy, not by the isFirstDialogRound property of this class.
     */
    fun isFirstDialogRound(): Boolean = timeOutPolicy.isFirstDialogRound()
    fun isStreamDialogSupport(): Boolean = timeOutPolicy.isStreamDialogSupport()
    /**
     * countdownTime has no default, so callers that skip earlier arguments must name it; reason
     * defaults to an empty string.
     */
    fun restartTimer(reason: String? = "", countdownTime: Long, isUserInputWait: Boolean = false, isFirstTime: Boolean = false) =
        timeOutPolicy.restartTimer(reason, countdownTime, isUserInputWait, isFirstTime)
    /**
     * finishSession calls this with withCmd set to true.
     */
    fun cancelTimer(reason: String? = "", withCmd: Boolean = false) = timeOutPolicy.cancelTimer(reason, withCmd)
    fun countdownTime(): Long = timeOutPolicy.countdownTime()
    fun onAsrInput(dialogId: String?, input: String?, isFinal: Boolean) = timeOutPolicy.onAsrInput(dialogId, input, isFinal)
    fun onStreamInstruction(instruction: Instruction<*>?) = timeOutPolicy.onStreamInstruction(instruction)
    fun onDialogReject(dialogId: String?) = timeOutPolicy.onDialogReject(dialogId)
    fun onWakeupUploadFailed() = timeOutPolicy.onWakeupUploadFailed()

    /** A third weak-network round in a row: the tip is played at once instead of waiting. */
    fun judgeThirdTimeWeakNetwork(): Boolean = weakNetworkCount >= 3

    override fun finishSession(
        requestId: String?, byCloud: Boolean, reason: String?, playSound: Boolean, isNeedAudioResume: Boolean?,
        from: String?, fromCloud: Boolean, needSpeak: Boolean, needContinue: Boolean, pauseRemote: Boolean,
        isExitMultipleTurn: Boolean, isLongAudioPlaying: Boolean?
    ) {
        // Logs byCloud as true if either byCloud or fromCloud is set, and falls back to from when
        // reason is null.
        aiLogi(TAG, "finishSession: requestId=$requestId, byCloud=${byCloud || fromCloud}, reason=${reason ?: from}")
        // Pings stop first. The dialog timer is then cancelled with withCmd true, using reason, or
        // from when reason is null.
        closePingPong("finishSession")
        timeOutPolicy.cancelTimer(reason ?: from, true)
        // Standby is left only when it is active.
        if (isStandBy()) exitStandby(reason)
        // A sound is requested if either playSound or needSpeak is set.
        EngineStateMachine.onDialogExit(playSound || needSpeak)
        // Pause runs before resume, so if pauseRemote and a resume flag are both set, the player
        // ends up resumed.
        if (pauseRemote) proxy?.pauseMediaPlayer(reason)
        // Each flag counts only when it is exactly true; null counts as false.
        if (isNeedAudioResume == true || isLongAudioPlaying == true) proxy?.resumeMediaPlayer(reason)
        // The exit callback runs last, after the states and players have been settled.
        onSessionExit?.invoke()
    }

    // ---- speech

    override fun postSpeechBegin(isDuplexMode: Boolean): String {
        // The dialog is entered before the callback runs and before the recognize event is posted.
        EngineStateMachine.onDialogEnter()
        postSpeechBeginCallback()(true)
        // opens the recognition the audio that follows belongs to, under the dialog's request id
        val payload = if (isDuplexMode) com.xiaomi.ai.api.SpeechRecognizer.DuplexRecognizeStarted() else com.xiaomi.ai.api.SpeechRecognizer.Recognize()
        // Returns the posted event's id, or a locally built id when there is no proxy.
        return postEvent(payload, requestId(), null, null, true, false)
    }

    override fun postSpeechEnd(requestId: String, isDuplexMode: Boolean) {
        // Ends the stream with an empty final packet: null bytes, zero offset and length, and
        // isFinal set to true.
        proxy?.postSpeechData(null, 0, 0, true)
    }

    override fun postSpeechData(bytes: ByteArray?, offset: Int, length: Int, isFinal: Boolean) {
        proxy?.postSpeechData(bytes, offset, length, isFinal)
        // In pay mode only the slice [offset, offset + length) is copied before the launch, so
        // later writes to the caller's buffer do not change the relayed bytes. For example, offset
        // 320 with length 640 copies bytes 320 to 959.
        if (bytes != null && alipayStatus) scope.launch { relayVoiceData(bytes.copyOfRange(offset, offset + length)) }
    }

    override fun postRowSpeechData(bytes: ByteArray?, offset: Int, length: Int, isFinal: Boolean) {
        proxy?.postRowSpeechData(bytes, offset, length, isFinal)
    }

    override fun postSpeechRecognizerCancelEvent() {
        // Sent under requestId(), the same id postSpeechBegin used if that id has not changed
        // since.
        postEvent(com.xiaomi.ai.api.SpeechRecognizer.RecognizeCancel(), requestId(), null, null, true, false)
    }

    override fun postNlpEvent(query: String) {
        // Unlike the speech events, no request id is passed here.
        postEvent(com.xiaomi.ai.api.Nlp.Request().apply { setQuery(query) }, null, null, null, true, false)
    }

    override fun onReceiveRequestId(requestId: String, transactionId: String, cmd: Int) {
        // Ids are updated before the timer starts, and the timer is tagged with the command; for
        // example, cmd 2 gives "wakeup:2".
        updateId(transactionId, requestId)
        timeOutPolicy.initTimer(requestId, "wakeup:$cmd")
    }

    override fun onReceiveWakeupEvent(requestId: String, cmd: Int, coWakeupContext: CoWakeupContext) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "onReceiveWakeupEvent:$requestId,$cmd,${coWakeupContext.connected}")
        // Each wake-up restarts the ping cycle from zero.
        startPingPong()
    }

    override fun uploadWakeupDataOnePackage(vendorName: String, eventId: String?, buffer: ByteArray?, streamDataType: StreamDataType) {
        proxy?.uploadWakeupDataOnePackage(vendorName, eventId, buffer, streamDataType)
    }

    /**
     * Wake-up audio goes through uploadWakeupDataOnePackage, and these three methods do nothing.
     */
    override fun postWakeupBegin(bufferSize: Int) {}
    override fun postWakeupData(bytes: ByteArray?, offset: Int, length: Int) {}
    override fun postWakeupEnd() {}

    override fun sendResponseInstruction(response: String, instructionId: String, dialogId: String) {
        // Sent as a spoken text response (isNeedSpeak true) under the current transaction.
        onTextResponseSynthesizer(transactionId, dialogId, response, true, instructionId)
    }

    override fun sendAivsErrorExitInstruction(errorCode: Int, errorMsg: String) {
        // The error text is sent as a spoken response under the current request id. The session
        // then ends with the code in its reason, e.g. "aivs error 40".
        val id = requestId()
        val instruction = generateSysExceptionInstruction(errorCode, errorMsg, id)
        onTextResponseSynthesizer(transactionId, id, errorMsg, true, instruction.toString())
        finishSession(reason = "aivs error $errorCode")
    }

    override fun sendQueryInstruction(query: String, instructionId: String, dialogId: String) {
        // Treated as a final query, with no image-link flag.
        onQueryRecognize(transactionId, dialogId, query, null, true, instructionId)
    }

    // ---- ping / pong

    private fun startPingPong() {
        // Closing the old timer first keeps at most one ping timer running.
        closePingPong("restart")
        pingNum = 0
        getPongNum = initialValue
        // The first ping goes out at once, then one every 1500 ms on the Timer's own thread, e.g.
        // at 0, 1.5 s and 3 s.
        pingTimer = Timer("AiSpeechEnginePing").apply { schedule(SendPingTask(this@AiSpeechEngine), 0L, 1500L) }
    }

    override fun pongNum(id: String) {
        // A pong counts only if it answers the latest ping; a matching pong also clears the
        // weak-network count.
        if (id == curPingId) {
            getPongNum++
            weakNetworkCount = 0
        }
    }

    override fun closePingPong(reason: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "closePingPong:$reason")
        // Timer.cancel may be called repeatedly and does not interrupt a ping task already
        // running.
        pingTimer?.cancel()
        pingTimer = null
    }

    fun tipsNetWork() {
        // The weak round is counted before pings stop and the tip plays. The third such round
        // without a matching pong makes judgeThirdTimeWeakNetwork true.
        weakNetworkCount++
        closePingPong("tipsNetWork")
        playTipSound(R.raw.network_error, TipsNetWorkAction(this))
    }

    // ---- TTS and media

    override fun isTtsSpeaking(): Boolean = proxy?.isTtsSpeaking() ?: false
    /**
     * Returns null when there is no proxy.
     */
    override fun startTts(text: String, params: Map<String, String>?): String? = proxy?.startTts(text, params)
    fun startTts(text: String): String? = startTts(text, null)

    /** Set once the middle TTS of an image answer has played to its end. */
    @Volatile var isMiddleTtsCompleted = false

    /**
     * Starts a TTS and tells [callback] when that utterance is done, or (as an error) stopped.
     */
    fun startTtsWithCallback(text: String, params: Map<String, String>?, callback: TtsCallback): String? {
        val id = startTts(text, params)
        // With no id there is nothing to listen for, so the error is reported at once and no
        // listener is stored.
        if (id == null) {
            callback.onError(null)
            return null
        }
        // Keyed by the utterance id, so removeTtsResultsObserver with that id also drops this
        // listener.
        ttsObserverMaps[id] = object : UtteranceListener {
            override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
                // Firing only when remove returns non-null makes the callback fire once, for
                // whichever of done or stop comes first; the listener then leaves the map.
                if (utteranceId == id && ttsObserverMaps.remove(id) != null) callback.onPlayComplete()
            }

            override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
                if (utteranceId == id && ttsObserverMaps.remove(id) != null) callback.onError(null)
            }
        }
        return id
    }
    override fun playStreamTts(aiStreamTts: AiStreamTts, id: String, ttsConfig: TtsConfig): String? =
        proxy?.playStreamTts(aiStreamTts, id, ttsConfig)
    override fun stopTts(ttsId: String?, options: TtsStopOptions) { proxy?.stopTts(ttsId, options) }
    override fun playTipSound(resourceId: Int, complete: (() -> Unit)?) {
        val impl = proxy
        // Without a proxy no sound plays, but complete still runs at once, so a flow waiting on
        // the tip carries on.
        if (impl == null) complete?.invoke() else impl.playTipSound(resourceId, complete)
    }
    override fun handleMediaControl(payload: InstructionPayload) { proxy?.handleMediaControl(payload) }
    override fun pauseMediaPlayer(reason: String?) { proxy?.pauseMediaPlayer(reason) }
    override fun resumeMediaPlayer(reason: String?) { proxy?.resumeMediaPlayer(reason) }
    override fun stopMediaPlayer(reason: String?) { proxy?.stopMediaPlayer(reason) }
    override fun isLongAudioPlaying(): Boolean? = proxy?.isLongAudioPlaying()
    override fun isLongAudioPausing(): Boolean? = proxy?.isLongAudioPausing()
    override fun interrupt(
        stopTts: Boolean, reason: String, stopOptions: TtsStopOptions, interruptPay: Boolean, interruptEngines: Set<EngineType>?
    ) {
        proxy?.interrupt(stopTts, reason, stopOptions, interruptPay, interruptEngines)
        // The pay-mode interrupt runs after the proxy's interrupt, and only if it was asked for
        // and the mode is on.
        if (interruptPay && alipayStatus) AlipayInterruptTask(this, reason).execute()
    }
    override fun sendTaskBroadcast(requestId: String, requestType: String) { proxy?.sendTaskBroadcast(requestId, requestType) }
    override fun saveFeedBackAsr(asr: String, requestId: String) { proxy?.saveFeedBackAsr(asr, requestId) }
    override fun postFeedBackEvent() { proxy?.postFeedBackEvent() }
    override fun uploadImageDataToEngine(requestId: String, format: String, size: Pair<Int, Int>, chunk: Pair<Int, Int>, bytes: ByteArray?) {
        proxy?.uploadImageDataToEngine(requestId, format, size, chunk, bytes)
    }

    fun onUtteranceStart(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
        // Fan-out order is the notification, then the UtteranceListeners, then the result
        // observers. Only the UtteranceListeners get the raw id; the others get "" for a null id.
        notifyUtteranceStart(utteranceId.orEmpty(), isUrl, isLocalCorpus)
        ttsObserverMaps.values.forEach { it.onUtteranceStart(utteranceId, isUrl, isLocalCorpus) }
        ttsResultsObserverMaps.values.forEach { it.onTtsStart(transactionId.orEmpty(), utteranceId.orEmpty(), false) }
    }

    fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
        notifyUtteranceStop(utteranceId.orEmpty(), isUrl)
        // A stop reaches result observers as a cancel. A one-shot listener from
        // startTtsWithCallback removes itself during this loop, which the concurrent map allows.
        ttsObserverMaps.values.forEach { it.onUtteranceStop(utteranceId, isUrl) }
        ttsResultsObserverMaps.values.forEach { it.onTtsCancel(transactionId.orEmpty(), utteranceId.orEmpty()) }
    }

    fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
        notifyUtteranceDone(utteranceId.orEmpty(), isUrl, isLocalCorpus)
        ttsObserverMaps.values.forEach { it.onUtteranceDone(utteranceId, isUrl, isLocalCorpus) }
        // Done reaches result observers as an end.
        ttsResultsObserverMaps.values.forEach { it.onTtsEnd(transactionId.orEmpty(), utteranceId.orEmpty()) }
    }

    override fun fontList(): List<Int> = ToneHelper.fontList()
    override fun setTtsFont(font: Int) = ToneHelper.setTtsFont(font)
    override fun getTtsFont(): Int = ToneHelper.getTtsFont()

    // ---- sources and settings

    override fun setRadioStationSource(source: Int) = RadioAuthHelper.setRadioSource(source)
    override fun getRadioStationSource(): Int = RadioAuthHelper.getRadioSource()
    /**
     * Offers one station source, paired with its app package name.
     */
    override fun radioStationSources(): List<Pair<Int, String>> = listOf(RadioStationSource.FM to "com.ximalaya.ting.android")
    override fun setMusicSource(source: Int) = MusicAuthHelper.setMusicSource(source)
    override fun getMusicSource(): Int = MusicAuthHelper.getMusicSource()
    /**
     * Each pair links a MusicSource constant to its app's package name, or to "default".
     */
    override fun musicSources(): List<Pair<Int, String>> =
        listOf(MusicSource.DEFAULT to "default", MusicSource.QQ to "com.tencent.qqmusic", MusicSource.NET_EASE to "com.netease.cloudmusic")
    /**
     * The timeout is in seconds and is kept by EngineHelper.
     */
    override fun setFullDuplexTimeout(second: Long) = EngineHelper.setFullDuplexTimeout(second)
    override fun fullDuplexTimeout(): Long = EngineHelper.getFullDuplexTimeout()

    // ---- dialog modes

    override fun enterStandbyImmersive(streamId: String?) { EngineStateMachine.onStandbyImmersiveEnter(streamId) }
    override fun exitStandbyImmersive(reason: String?) {
        EngineStateMachine.onStandbyImmersiveExit()
        // Unlike exitStandby, leaving immersive standby also finishes the whole session.
        finishSession(reason = reason)
    }
    override fun enterEnglishTeacher() { EngineStateMachine.onEnglishTeacherEnter() }
    override fun enterStandby(streamId: String?) { EngineStateMachine.onStandbyEnter(streamId) }
    override fun exitStandby(reason: String?) {
        // Does nothing outside standby, so finishSession and other callers may call it at any
        // time.
        if (isStandBy()) EngineStateMachine.onStandbyExit()
    }
    override fun enterVoiceFeedBack(streamId: String?) { EngineStateMachine.onVoiceFeedBackEnter(streamId) }

    override fun enterAlipay(streamId: String?) {
        // The status is switched on before the state machine enters the mode.
        changeAlipayStatus(true, "enterAlipay")
        EngineStateMachine.onAlipayEnter(streamId)
    }

    override fun exitAlipay(reason: String?) {
        // The status is cleared first, which sets alipayExitStatus when the mode was on; then the
        // state machine exits, and then the exit task runs.
        changeAlipayStatus(false, reason)
        EngineStateMachine.onAlipayExit()
        AlipayExitTask(this, reason).execute()
    }

    fun changeAlipayStatus(status: Boolean, reason: String?) {
        aiLogi(TAG, "changeAlipayStatus:$status,$reason")
        // True only on an on-to-off change: true to false gives true, false to false gives false,
        // and switching on clears it.
        alipayExitStatus = alipayStatus && !status
        alipayStatus = status
    }

    fun getAlipayStatus(): Boolean = alipayStatus
    fun getAlipayDialogID(): String = alipayDialogId
    fun updateAlipayDialogID(dialogId: String?) {
        alipayDialogId = dialogId.orEmpty()
        // Relayed on the serial scope, so relays keep the order of the calls.
        scope.launch { relayDialogId(alipayDialogId) }
    }

    fun offlineCloudStop(startTime: Long) = OfflineCloudStopTask(this, startTime).execute()

    override fun postEnterThirdPartyLLMSkillEvent(streamDialogType: FullScreenTemplate.StreamDialogType) {
        postEvent(FullScreenTemplate.EnterThirdPartyLLMSkill(streamDialogType), requestId(), null, null, true, false)
    }

    override fun postMediaStreamStartedEvent(payload: MultiModal.MultiModalModelConfig, transactionId: String) {
        // the stream is announced under the dialog that asked for it; the cloud keeps the model config it sent
        postEvent(MultiModal.MediaStreamStarted(), transactionId, null, null, true, false)
    }

    // ---- images

    override fun onImageUploadSuccess(dialogId: String?, imageId: String?) = imageEventProcess.onImageUploadSuccess(dialogId, imageId)

    /** The image push flow: the page params, whether the cloud asked, and whether the multimodal service is the target. */
    override fun onUploadMultiModalEvent(
        transactionId: String?, dialogId: String, page: String?, isFromServer: Boolean, isImageMode: Boolean, resourceId: String?
    ) = imageEventProcess.onUploadMultiModalEvent(transactionId, dialogId, page, isFromServer, isImageMode, resourceId)

    override fun postImageData(
        bytes: ByteArray?, format: String, size: Pair<Int, Int>, type: ImageFileHandler.ImageType, postEnd: (() -> Unit)?
    ) = imageEventProcess.handleReceivedImageByte(bytes, format, size, type, postEnd)

    override fun postImageOcrData(totalSize: Int, data: ByteArray?) = imageEventProcess.postImageOcrData(totalSize, data)

    override fun postImageBegin(totalSize: Int, chunkSize: Int, type: ImageFileHandler.ImageType) =
        imageEventProcess.postImageBegin(totalSize, chunkSize, type)

    override fun postImageEnd(dialogId: String?) = imageEventProcess.postImageFinishStreamPrepare(dialogId)

    // image question timeouts: bluetooth transfer, cloud processing and the answer's TTS
    private val imgQaTimeouts = ConcurrentHashMap<String, Timer>()

    private fun startImgQaTimeout(name: String, delayMs: Long) {
        // Any earlier timer of the same name is cancelled first, so a restart moves the deadline
        // instead of adding a second one.
        cancelImgQaTimeout(name)
        // Each Timer runs on its own thread, named after the timeout.
        imgQaTimeouts[name] = Timer(name).apply {
            schedule(object : java.util.TimerTask() {
                override fun run() {
                    // The entry is removed before the tip plays, so a later cancel finds nothing
                    // to stop.
                    imgQaTimeouts.remove(name)
                    aiLogW(TAG, "image question timeout: $name")
                    // On expiry the network-error tip plays, and ImageQaTimeoutCallback runs when
                    // it ends, or at once when there is no proxy.
                    playTipSound(R.raw.network_error, ImageQaTimeoutCallback(this@AiSpeechEngine))
                }
            }, delayMs)
        }
    }

    private fun cancelImgQaTimeout(name: String) {
        // Timer.cancel ends that timer's thread; an unknown name is ignored.
        imgQaTimeouts.remove(name)?.cancel()
    }

    /**
     * The limits are 10 s for Bluetooth transfer, 15 s for cloud processing and 10 s for the
     * answer's TTS.
     */
    fun startImgQABtTransferTimeout() = startImgQaTimeout("bt_transfer", 10_000L)
    fun cancelImgQABtTransferTimeout() = cancelImgQaTimeout("bt_transfer")
    fun startImgQAEventProcessTimeout() = startImgQaTimeout("event_process", 15_000L)
    /**
     * Refreshing restarts the 15 s processing limit from now.
     */
    fun refreshImgQAEventProcessTimeout() = startImgQAEventProcessTimeout()
    fun cancelImgQAEventProcessTimeout() = cancelImgQaTimeout("event_process")
    fun startImgQATtsPlayTimeout() = startImgQaTimeout("tts_play", 10_000L)
    fun cancelImgQATtsPlayTimeout() = cancelImgQaTimeout("tts_play")
    /**
     * The keys are copied first, so entries can be removed during the loop.
     */
    fun cancelAllImageQATimeouts() = imgQaTimeouts.keys.toList().forEach { cancelImgQaTimeout(it) }

    // ---- chat records: instructions made on the phone side and the fan-out to the chat listeners

    fun generateToastInstruction(content: String, messageId: String, dialogId: String?): Instruction<*> =
        APIUtils.buildInstruction(Template.Toast(content), dialogId).also { it.header.setId(messageId) }

    /**
     * The header id is replaced by messageId, so the instruction carries the caller's id.
     */
    fun generateQueryInstruction(content: String, messageId: String, dialogId: String?): Instruction<*> =
        APIUtils.buildInstruction(Template.Query(content), dialogId).also { it.header.setId(messageId) }

    /**
     * Keeps the id that buildInstruction assigned.
     */
    fun generateAIGenerateInstruction(aiGenerateId: String, dialogId: String?): Instruction<*> =
        APIUtils.buildInstruction(Template.AIGenerate(aiGenerateId), dialogId)

    fun generateSysExceptionInstruction(code: Int, message: String, transactionId: String?): Instruction<*> =
        APIUtils.buildInstruction(Sys.Exception(code, message), requestId()).also {
            // Built with requestId() as its dialog id. A non-null transactionId argument is set as
            // the header's transaction id.
            if (transactionId != null) it.header.setTransactionId(transactionId)
        }

    fun onTextResponseSynthesizer(
        transactionId: String?, dialogId: String?, text: String?, isNeedSpeak: Boolean, instructionText: String,
        streamId: String = "", onDone: () -> Unit = {}
    ) {
        // In pay mode the response goes to the pay task instead of notifyTextResponseSynthesizer;
        // null texts and ids become empty strings.
        if (alipayStatus) {
            OnAlipayTextResponseTask(this, dialogId.orEmpty(), transactionId.orEmpty(), text.orEmpty(), isNeedSpeak, instructionText, streamId).execute()
        } else {
            notifyTextResponseSynthesizer(dialogId.orEmpty(), transactionId.orEmpty(), text.orEmpty(), isNeedSpeak, instructionText, streamId)
        }
        // onDone runs on either path, after the task or the notification call returns.
        onDone()
    }

    fun onTextResponseDbInsertResult(sessionId: String?, dialogId: String?, success: Boolean, message: String?) {
        // Only logs, and only when LOG_DEBUG is set.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "onTextResponseDbInsertResult:$sessionId,$dialogId,$success,$message")
    }

    /**
     * The processor's callers pass whether the query came from a posted image, then isFinal (none for a whole
     * Template.Query); outside a stream dialog there is no stream id (the history lists only such dialogs).
     */
    fun onQueryRecognize(
        sessionId: String?, dialogId: String?, query: String, isFromPostImageForLinkImgId: Boolean?, isFinal: Boolean?,
        instructionJson: String?, streamId: String? = EngineStateMachine.streamId()
    ) = AiSpeechEngineOnQueryRecognize(
        this, sessionId.orEmpty(), dialogId.orEmpty(), query, isFinal != false, isFromPostImageForLinkImgId, instructionJson.orEmpty(), streamId
    )()

    fun onImageQuery(dialogId: String?, requestId: String) = AiSpeechEngineOnImageQuery(this, dialogId.orEmpty(), requestId)()
    fun onImageQAContent(dialogId: String?, sessionId: String?, instruction: Instruction<*>) =
        AiSpeechEngineOnImageQAContent(this, dialogId.orEmpty(), sessionId.orEmpty(), instruction)()
    fun onLocalMemory(dialogId: String?, sessionId: String?) = AiSpeechEngineOnLocalMemory(this, dialogId.orEmpty(), sessionId.orEmpty())()
    fun onParkingCard(dialogId: String?, sessionId: String?, title: String, subTitle: String, url: String, instructionJson: String) =
        AiSpeechEngineOnParkingCard(this, dialogId.orEmpty(), sessionId.orEmpty(), title, subTitle, url, instructionJson)()
    fun onResponseBottomExplain(dialogId: String?, sessionId: String?, bottomExplain: String, instructionJson: String) =
        AiSpeechEngineOnResponseBottomExplain(this, dialogId.orEmpty(), sessionId.orEmpty(), bottomExplain, instructionJson)()
    fun onStreamDialogEnter(
        sessionId: String?, dialogId: String?, streamType: String, streamId: String,
        cardConfig: Triple<String, String, String>?, pageConfig: Triple<String, String, String>?, instructionJson: String
    ) {
        // The screen is stored before the handler runs, so streamDialogType already returns the
        // new screen while it runs.
        streamDialogScreen = streamType
        AiSpeechEngineOnStreamDialogEnter(this, sessionId, dialogId, streamType, streamId, cardConfig, pageConfig, instructionJson)()
    }
    fun onDialogIllegal(sessionId: String?, dialogId: String?) = OnDialogIllegalTask(this, sessionId.orEmpty(), dialogId.orEmpty()).execute()
    fun updateExposeStateAuto(dialogId: String?) {
        // Only logs, and only when LOG_DEBUG is set.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "updateExposeStateAuto:$dialogId")
    }

    /**
     * The timestamp defaults to the current time in milliseconds, taken at the call.
     */
    fun addToChatHistory(
        sessionId: String?, dialogId: String, content: String, type: Int, timestamp: Long = System.currentTimeMillis(),
        isAgent: Boolean = false, isAiGenerate: Boolean = false
    ) = AddToChatHistoryTask(this, sessionId, dialogId, content, type, timestamp, isAgent, isAiGenerate).execute()

    // ---- observers; a lifecycle removes its observer when it is destroyed

    private fun <T> register(map: MutableMap<String, T>, key: String, lifecycle: Lifecycle?, listener: T) {
        // Storing replaces any listener already under the key.
        map[key] = listener
        // With a lifecycle, destroy removes the key, whatever listener is stored under it at that
        // point. Without a lifecycle, the caller must remove the listener.
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                map.remove(key)
            }
        })
    }

    override fun addAlipayObserver(key: String, lifecycle: Lifecycle?, listener: IAlipayListener) = register(alipayObserverMaps, key, lifecycle, listener)
    override fun removeAlipayObserver(key: String) { alipayObserverMaps.remove(key) }
    override fun addAlipayResultsObserver(key: String, lifecycle: Lifecycle?, listener: IAlipayResultListener) =
        register(alipayResultsObserverMaps, key, lifecycle, listener)
    override fun removeAlipayResultsObserver(key: String) { alipayResultsObserverMaps.remove(key) }
    override fun addChatDataObserver(key: String, lifecycle: Lifecycle?, listener: ISpeechChatListener) = register(chatObserverMaps, key, lifecycle, listener)
    override fun removeChatDataObserver(key: String) { chatObserverMaps.remove(key) }
    override fun addEngineObserver(key: String, lifecycle: Lifecycle?, listener: ISpeechEngineListener) = register(engineObserverMaps, key, lifecycle, listener)
    override fun removeEngineObserver(key: String) { engineObserverMaps.remove(key) }
    /**
     * Goes into ttsObserverMaps, the same map that startTtsWithCallback uses.
     */
    override fun addTtsResultsObserver(key: String, lifecycle: Lifecycle?, listener: UtteranceListener) = register(ttsObserverMaps, key, lifecycle, listener)
    /**
     * This overload stores an OnTtsResultsObserver in its own map.
     */
    fun addTtsResultsObserver(key: String, lifecycle: Lifecycle?, listener: OnTtsResultsObserver) =
        register(ttsResultsObserverMaps, key, lifecycle, listener)
    override fun removeTtsResultsObserver(key: String) {
        // Removes the key from both TTS maps, since either overload may have used it.
        ttsObserverMaps.remove(key)
        ttsResultsObserverMaps.remove(key)
    }
}
