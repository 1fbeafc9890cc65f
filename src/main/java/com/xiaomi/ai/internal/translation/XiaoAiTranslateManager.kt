/*
 * Runs a speech recognition and translation session on the AI capability engine and relays its
 * output to the host app. startTranslationEngine stores the caller's result callback and
 * initializes the engine once per page lifetime. It then calls startRecognizeTranslate, which
 * checks the config from setTranslateConfig and starts recognition with this object as the
 * recognize and error callback. Results are serialized as TranslationResult JSON and sent to the
 * app. TTS audio is either played through the local AudioPlayer or forwarded as
 * TranslationAudioData, chosen by config.sendAudioData. Connection errors restart recognition up
 * to MAX_RETRY times, and stop events are collected and reported as one tracking event in
 * onPageDestroy.
 */
package com.xiaomi.ai.internal.translation

import androidx.annotation.RestrictTo
import com.google.gson.Gson
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.capability.callback.ErrorCallback
import com.xiaomi.ai.capability.callback.SpeechRecognizeCallback
import com.xiaomi.ai.capability.callback.TtsCallback
import com.xiaomi.ai.capability.model.RecognizeResult
import com.xiaomi.ai.internal.engine.AiEngineManager
import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.AiWearSdkResultCode
import com.xiaomi.ai.wear.spec.getMsg
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.ai.wear.spec.translation.LanguageItem
import com.xiaomi.ai.wear.spec.translation.RecognizeStopEvent
import com.xiaomi.ai.wear.spec.translation.TranslationAudioData
import com.xiaomi.ai.wear.spec.translation.TranslationResult
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.state.AudioFocusState
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.player.AudioPlayer
import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.newSingleThreadContext

/**
 * The constructor is private, so INSTANCE is the only instance. It implements the recognize and
 * error callbacks itself, which lets startRecognizeTranslate pass this to the engine.
 */
class XiaoAiTranslateManager private constructor() : ITranslationApi,
    SpeechRecognizeCallback, ErrorCallback {

    companion object {

        /**
         * These codes are matched both in onError and in the engine error lambda of
         * startTranslationEngine. Connect and network failures are reported at once, interrupts
         * and timeouts are retried against a budget, and the TTS/ASR limit codes restart
         * recognition without using that budget.
         */
        val CONNECT_FAILED = 40010006
        val NETWORK_DISABLED = 40010007
        val CONNECTION_INTERRUPT = 40010008


        val TTS_LIMITED = 50010102
        val ASR_TIME_OUT = 50010004
        val TTS_TIME_OUT = 50010005


        val CONNECTION_TIMEOUT = 2004


        /**
         * Cleared in onPageDestroy, so the next startTranslationEngine after a destroy initializes
         * the engine again.
         */
        var isInitEngine: Boolean = false


        /**
         * With a budget of 3, retryCount goes 1, 2, 3 with a restart each time. A fourth
         * consecutive interrupt or timeout reports TRANSLATION_SDK_ERROR and sets the count back
         * to 0.
         */
        val MAX_RETRY = 3

        /**
         * Every onRecognizeStop call is appended here, whatever its code. onPageDestroy reports
         * the list and clears it.
         */
        val abnormalStopsReasonList: MutableList<RecognizeStopEvent> = arrayListOf()

        /**
         * Created once, on first access, under a lock.
         */
        val INSTANCE: XiaoAiTranslateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XiaoAiTranslateManager()
        }
    }

    /**
     * Exceptions thrown by coroutines in workScope are only logged through logD, so nothing is
     * output unless LOG_DEBUG is set.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logD("TranslationAbility Caught: $exception")
        }
    }

    /**
     * Backed by one dedicated thread, so coroutines launched here run one at a time.
     */
    val workScope: CoroutineScope = CoroutineScope(
        newSingleThreadContext("TranslationAbility") + coroutineExceptionHandler
    )

    /**
     * 会话id
     */
    private var sessionId: String? = null

    /**
     * Set only through setTranslateConfig. While it is null, startRecognizeTranslate reports
     * TRANSLATION_CONFIG_NOT_FIND and the TTS callbacks do nothing.
     */
    private var config: XiaoAiTranslateConfig? = null

    /**
     * Gates onPlayStart and onReceiveData. onPlayFinish does not read it.
     */
    private var ttsEnable = true

    /**
     * 用于生成唯一的播放id
     */
    private var ttsPlayStartTime: Long = 0

    /**
     *  断开连接后自动重试次数
     */
    private var retryCount: Int = 0

    /**
     * 回调给三方的结果
     */
    private var onAction: ((AiWearSdkResult) -> Unit)? = null

    /**
     * Set in onPageCreate. onPageDestroy reports the time elapsed since then, in milliseconds, as
     * the duration.
     */
    private var enterTime: Long = 0

    /**
     * The listener requests audio focus when an utterance starts and abandons it when the
     * utterance stops or finishes, so focus is held only during local playback.
     */
    private val audioTrack: AudioPlayer = AudioPlayer(object : UtteranceListener {
        override fun onUtteranceStart(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
            super.onUtteranceStart(utteranceId, isUrl, isLocalCorpus)
            AudioFocusState.doFocusRequest(LibContextHolder.getContext(), "Capability_onUtteranceStart")
        }

        override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
            super.onUtteranceStop(utteranceId, isUrl)
            AudioFocusState.doFocusAbandon(LibContextHolder.getContext(), "Capability_onUtteranceStop")
        }

        override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
            super.onUtteranceDone(utteranceId, isUrl, isLocalCorpus)
            AudioFocusState.doFocusAbandon( LibContextHolder.getContext(), "Capability_onUtteranceDone")
        }

    }, 2)

    /**
     * Passed to startRecognize. Each callback either drives the local AudioPlayer or forwards JSON
     * to the app, depending on config.sendAudioData. Forwarded events carry status 0 on start, 1
     * for each data chunk and 2 on finish.
     */
    val ttsCallback = object : TtsCallback {
        override fun onPlayStart(id: String, sampleRateInHz: Int) {
            if (ttsEnable) {
                id.let { dialogId ->
                    config?.let {
                        if (!it.sendAudioData) {
                            logD("onPlayStart", "TestTranslationActivity")
                            // Each start gets a new time suffix, so chunks of a later playback on
                            // the same dialogId get a different utterance id from ttsUtteranceId.
                            ttsPlayStartTime = System.currentTimeMillis()
                            audioTrack.play()
                        } else {
                            // 把sdk返回的tts参数序列化
                            val translationAudioData =
                                TranslationAudioData(
                                    dialogId,
                                    status = 0
                                )
                            // The start event carries only the dialog id and status 0, with no
                            // audio bytes.
                            AiSpeechEngine.INSTANCE.sendEventToApp(
                                dialogId,
                                Gson().toJson(translationAudioData),
                                9
                            )
                        }
                    }
                }
            }
        }

        override fun onPlayFinish(id: String) {
            logD("onPlayFinish", "TestTranslationActivity")
            id.let { dialogId ->
                config?.let {
                    // 普通模型播控逻辑走 audioTrack
                    if (!it.sendAudioData) {
                        // The end marker uses the same id format as the data chunks, dialogId plus
                        // the current ttsPlayStartTime, so it closes the utterance those chunks
                        // were fed under.
                        audioTrack.onReceiveDataEnd(ttsUtteranceId(dialogId))
                    } else {
                        // 把sdk返回的tts参数序列化
                        val translationAudioData =
                            TranslationAudioData(
                                dialogId,
                                status = 2,
                            )
                        AiSpeechEngine.INSTANCE.sendEventToApp(
                            dialogId,
                            Gson().toJson(translationAudioData),
                            9
                        )
                    }
                }
            }
        }

        override fun onReceiveData(id: String, data: ByteArray) {
            if (ttsEnable) {
                logD("onReceiveData", "TestTranslationActivity")
                id.let { dialogId ->
                    config?.let {
                        if (!it.sendAudioData) {
                            /**
                             *  该case 是兼容模型在短时间多次下发tts的情况。
                             */
                            if (!audioTrack.isPlaying) {
                                logD("兼容模型只下发一次onPlayStart的case.", "")
                                audioTrack.ensurePlaying()
                                onPlayStart(dialogId, 16000)
                            }
                            audioTrack.onReceiveData(ttsUtteranceId(dialogId), data)
                        } else {
                            // 把sdk返回的tts参数序列化
                            val translationAudioData =
                                TranslationAudioData(
                                    dialogId,
                                    status = 1,
                                    data = data
                                )
                            // Each chunk is forwarded on its own, with status 1 and the raw bytes
                            // in data.
                            AiSpeechEngine.INSTANCE.sendEventToApp(
                                dialogId,
                                Gson().toJson(translationAudioData),
                                9
                            )
                        }
                    }
                }
            }
        }

        // Only delegates to the interface default.
        override fun onSpeak(id: String, text: String, sampleRateInHz: String) {
            super.onSpeak(id, text, sampleRateInHz)
        }
    }

    /**
     * Output needs both LOG_DEBUG and a non-null mLogHooker. The tag is prefixed with TAG_PREFIX.
     */
    private fun logD(msg: String, tag: String = "XiaoAiTranslateManager") {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + tag, msg)
        }
    }

    fun getTTSEnable(): Boolean = ttsEnable

    override fun getTranslateConfig(): XiaoAiTranslateConfig? {
        return config
    }

    /**
     * 订阅查看 SDK 支持的翻译语种列表  getTranslateLanguageSupport
     */
    override val translateLanguageSupport: List<LanguageItem>
        get() = LanguageHelper.languageList( LibContextHolder.getContext())


    /**
     * Paired with onPageDestroy: state 1 is sent here and state 0 on destroy.
     */
    fun onPageCreate() {
        enterTime = System.currentTimeMillis()
        EngineStateMachine.onTranslationStateChange(1)
    }


    /**
     * Resets the init flag, retry budget and play start time, and destroys the engine, so the next
     * page starts from a fresh engine initialization.
     */
    fun onPageDestroy() {
        isInitEngine = false
        retryCount = 0
        ttsPlayStartTime = 0
        EngineStateMachine.onTranslationStateChange(0)
        AiEngineManager.INSTANCE.destroy()
        val lastItem = abnormalStopsReasonList.lastOrNull()
        // Tracking is sent only when at least one stop event was recorded. endType is the code of
        // the last one, and the whole list is serialized as the reason.
        lastItem?.let {
            val stopCode = it.code
            val abnormalStopsReason = Gson().toJson(abnormalStopsReasonList)
            // Glasses map to 7 and earphones to 8. Any other device type, or a null translation
            // config, gives -1.
            val applicationMode = when (ConfigCache.translationConfig?.deviceType) {
                DeviceCategory.GLASSES -> 7
                DeviceCategory.EARPHONE -> 8
                else -> -1
            }
            EventTrack.trackRecordTranslateEvent(
                scenarioType = applicationMode,
                activityType = "simultaneous interpreting",
                abnormalStopsNum = abnormalStopsReasonList.size,
                abnormalStopsReason = abnormalStopsReason,
                duration = System.currentTimeMillis() - enterTime,
                endType = stopCode
            )
            // Cleared only inside the let, after the event is tracked.
            abnormalStopsReasonList.clear()
        }
    }


    /**
     * 更新唯一的播放id，避免重叠播控。
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun setPlayStartTime(timeStamp: Long) {
        // Changes the suffix that ttsUtteranceId uses for the chunks and end marker that follow.
        ttsPlayStartTime = timeStamp
    }


    override fun onRecognizeStart(id: String) {
        logD("onRecognizeStart: $id")
        // postSpeechData and stopTranslationEngine need this id. Audio posted before this callback
        // is dropped.
        sessionId = id
    }

    /**
     * AiCapability 识别结果回调
     */
    override fun onRecognizeResult(id: String, result: RecognizeResult) {
        logD("onRecognizeResult: $id, $result")
        // An empty timestamp is replaced by "" before serializing, so the JSON then holds an empty
        // string.
        val translationResult = TranslationResult(
            id,
            result.segId, // 语句id
            Gson().toJson(result.timestamp.ifEmpty { "" }), // 单词时间戳
            segTimestamp = result.segTimestamp,
            isFinal = result.isFinal, // 是否为最终结果
            srcStr = result.srcStr,
            srcLang = result.srcLang, // 识别的语言
            destStr = result.destStr,
            destLang = result.destLang, // 目标语种
            isTranslationLast = result.isTranslationLast, // 翻译结果类型
            speakId = result.speakId,
            beginOffset = result.beginOffset,
            endOffset = result.endOffset,
            combine = result.combine
        )
        logD("onRecognizeResult sdkResult: $id, $translationResult")
        // The result goes to the app as JSON under event type 4.
        AiSpeechEngine.INSTANCE.sendEventToApp(
            id, Gson().toJson(translationResult),
            4
        )
    }

    /**
     * Handles errors from the recognition session. Codes not listed are ignored.
     */
    override fun onError(dialogId: String, code: Int, msg: String) {
        logD("onError Recognize: $dialogId, $code, $msg")
        when (code) {
            CONNECT_FAILED, NETWORK_DISABLED -> {
                //  直接回调SDK
                aiLogW(this, "sdk connect failed.")
                onAction?.invoke(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_SDK_ERROR, msg, ""))
            }

            CONNECTION_INTERRUPT, CONNECTION_TIMEOUT -> {
                //重试机制。
                if (retryCount < MAX_RETRY) {
                    retryCount++
                    aiLogW(this, "engine connection timeout, retry #$retryCount")
                    // Retrying means calling startRecognizeTranslate again. That call stops TTS,
                    // re-reads config and starts a new recognition.
                    startRecognizeTranslate()
                } else {
                    retryCount = 0
                    aiLogW(this, "engine connection timeout, max retries exceeded.")
                    onAction?.invoke(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_SDK_ERROR, msg, ""))
                }
            }

            TTS_LIMITED, ASR_TIME_OUT, TTS_TIME_OUT -> {
                aiLogW(this, "sdk time out, need retry.")
                // These restarts do not touch retryCount.
                startRecognizeTranslate()
            }

            else -> Unit
        }
    }

    override fun onRecognizeStop(id: String, code: Int, reason: String) {
        logD("onRecognizeStop: $id, $code, $reason")
        // Recorded for onPageDestroy's tracking event, whatever the stop code is.
        abnormalStopsReasonList.add(RecognizeStopEvent(id, code, reason))
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun postSpeechData(data: ByteArray, isFinish: Boolean) {
        // Data is dropped when there is no session or when aiCapability is null.
        sessionId?.let { AiEngineManager.INSTANCE.aiCapability?.postData(data, isFinish, it) }
    }


    /**
     * Disabling stops current local playback. Enabling does not resume anything; it only lets
     * later TTS callbacks through.
     */
    override fun setEnabledTTS(enable: Boolean) {
        ttsEnable = enable
        if (!enable) {
            stopTTS()
        }
    }

    override fun setTranslateConfig(config: XiaoAiTranslateConfig) {
        this.config = config
    }

    /**
     * 必须先调用setTranslateConfig
     */
    override fun startRecognizeTranslate() {
        logD("startRecognizeTranslate: $config")
        // Returns after reporting, so no engine call is made without a config.
        if (config == null) {
            onAction?.invoke(
                AiWearSdkResult(
                    AiWearSdkResultCode.TRANSLATION_CONFIG_NOT_FIND,
                    AiWearSdkResultCode.TRANSLATION_CONFIG_NOT_FIND.getMsg(), ""
                )
            )
            return
        }
        // Also rejects a config where both languages are null, since null equals null.
        if (config?.srcLang == config?.targetLang) {
            onAction?.invoke(
                AiWearSdkResult(
                    AiWearSdkResultCode.TRANSLATION_CONFIG_ERROR,
                    AiWearSdkResultCode.TRANSLATION_CONFIG_ERROR.getMsg(),
                    ""
                )
            )
            return
        }
        // Stops local playback left from an earlier session before the new recognition starts.
        stopTTS()
        // The retry budget is not reset here, since the retry path in onError calls back into
        // this method; it returns to 0 once the limit is hit or the page is destroyed.
        // stopTTS is called again here when TTS is disabled; a second stop is harmless.
        setEnabledTTS(config!!.tts)
        // Maps the playback speed multiplier onto the engine's integer rate; ranges are checked
        // top to bottom, so a shared boundary goes to the earlier branch (0.5 gives 2, 0.75 gives
        // 3, 1.0 gives 4). NaN falls to the default 4, the same as normal speed.
        val rate = when (config!!.speed) {
            in Double.NEGATIVE_INFINITY..0.5 -> {
                2
            }

            in 0.5..0.75 -> {
                3
            }

            in 0.75..1.0 -> {
                4
            }

            in 1.0..1.25 -> {
                5
            }

            in 1.25..1.5 -> {
                6
            }

            in 1.5..<2.0 -> {
                // Example: a speed of 1.3 falls in 1.25..1.5 and gives 6. Because this range
                // excludes 2.0, exactly 2.0 goes to the next branch and gives 8.
                7
            }

            in 2.0..Double.POSITIVE_INFINITY -> {
                8
            }

            else ->
                4
        }
        // When only one language is null, the zh-CN or en-US default fills it in. If aiCapability
        // is null, nothing starts and no error is reported.
        AiEngineManager.INSTANCE.aiCapability?.startRecognize(
            config!!.scenarioType,
            srcLang = config!!.srcLang ?: "zh-CN",
            destLang = config!!.targetLang ?: "en-US",
            identifyLanguage = config!!.identifyLanguage,
            vad = config!!.vad, // 是否启用VAD 语音检测
            speaker = ToneHelper.getDefaultTone().speaker,
            speed = rate,
            enableFilterSensitiveWords = config!!.enableFilterSensitiveWords, // 开启敏感词过滤
            recognizeCallback = this,
            ttsCallback = ttsCallback, // 播放时的音频数据回调
            errorCallback = this  // 错误回调
        )
    }

    /**
     * Each call replaces the stored result callback. The engine error lambda below calls this
     * call's onAction parameter directly, and it mirrors the retry rules in onError.
     */
    fun startTranslationEngine(onAction: (AiWearSdkResult) -> Unit) {
        this.onAction = onAction
        if (!isInitEngine) {
            AiEngineManager.INSTANCE.initEngine(LibContextHolder.getContext(), { code, msg ->
                aiLogW(this, "engine onEvent：$code=msg=$msg")
            }, { code, msg ->
                aiLogW(this, "engine onError：$code=msg=$msg")
                when (code) {
                    CONNECT_FAILED, NETWORK_DISABLED -> {
                        aiLogW(this, "engine connect failed.")
                        onAction(
                            AiWearSdkResult(
                                AiWearSdkResultCode.TRANSLATION_SDK_ERROR,
                                msg, ""
                            )
                        )
                    }

                    CONNECTION_INTERRUPT, CONNECTION_TIMEOUT -> {
                        // 重试机制。
                        if (retryCount < MAX_RETRY) {
                            retryCount++
                            aiLogW(this, "engine connection timeout, retry #$retryCount")
                            startRecognizeTranslate()
                        } else {
                            retryCount = 0
                            aiLogW(this, "engine connection timeout, max retries exceeded.")
                            onAction(
                                AiWearSdkResult(
                                    AiWearSdkResultCode.TRANSLATION_SDK_ERROR,
                                    msg, ""
                                )
                            )
                        }
                    }

                    // Codes not listed here are only logged.
                    TTS_LIMITED, ASR_TIME_OUT, TTS_TIME_OUT -> {
                        aiLogW(this, "engine time out, need retry.")
                        startRecognizeTranslate()
                    }
                }
            })
            // Set as soon as initEngine returns. Later failures arrive only through the error
            // lambda and do not clear it.
            isInitEngine = true
        }
        // This gate checks ConfigCache.translationConfig. startRecognizeTranslate then checks this
        // manager's own config separately.
        if (ConfigCache.translationConfig != null) {
            startRecognizeTranslate()
        } else {
            onAction.invoke(
                AiWearSdkResult(
                    AiWearSdkResultCode.TRANSLATION_START_FAILED,
                    AiWearSdkResultCode.TRANSLATION_START_FAILED.getMsg(), ""
                )
            )
        }
    }


    /**
     * Affects only the local AudioPlayer. Audio already forwarded to the app is not stopped.
     */
    fun stopTTS() {
        logD("stopTts")
        audioTrack.stop("translation stopTts")
    }


    /**
     * Does nothing when no session is active. Clearing sessionId afterwards makes later
     * postSpeechData calls drop their data.
     */
    override fun stopTranslationEngine() {
        sessionId?.let {
            stopTTS()
            logD("stopRecognizeTranslate: $sessionId")
            AiEngineManager.INSTANCE.aiCapability?.stopRecognize(it)
            AiEngineManager.INSTANCE.aiCapability?.reset()
            sessionId = null
        }
    }


    /**
     * For example, dialog "abc" with a start time of 1000 gives "abc_1000". The suffix is 0 before
     * any playback starts and after onPageDestroy.
     */
    fun ttsUtteranceId(dialogId: String): String = "${dialogId}_$ttsPlayStartTime"
}
