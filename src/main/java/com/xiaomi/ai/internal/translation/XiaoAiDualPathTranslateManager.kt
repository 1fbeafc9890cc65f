/*
 * Runs two speech recognition and translation sessions at once, channel 0 and channel 1, each
 * driven by its own XiaoAiTranslateConfig, and relays their text results and synthesized speech.
 * Callers store both configs with setMutilTranslateConfig before startMutilTranslationEngine,
 * which checks preconditions, initialises the shared engine if needed and starts channel 0 and
 * then channel 1, each with its own recognize and TTS callbacks. Session ids arrive later through
 * onRecognizeStart and are kept in sessionIds, so postSpeechData can route audio only after that.
 * TTS audio is played on a per-channel AudioPlayer or forwarded to the app, gated by two flags.
 * Recognize stops from both channels are gathered in a companion list and reported as one tracking
 * event when the page is destroyed.
 */
package com.xiaomi.ai.internal.translation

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
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateMutilFirstEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateMutilSecondEvent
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
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

/**
 * Single instance reached through INSTANCE, since the constructor is private. It is also the
 * ErrorCallback passed for both channels, so engine errors from either one arrive in onError,
 * which either reports them through onAction or restarts both channels.
 */
class XiaoAiDualPathTranslateManager private constructor(): IDualPathTranslationApi, ErrorCallback {

    companion object {
        /**
         * Engine error codes matched in onError: the first two are reported at once, while
         * CONNECTION_TIMEOUT and CONNECTION_INTERRUPT restart the engines up to MAX_RETRY times.
         */
        val CONNECT_FAILED = 40010006
        val NETWORK_DISABLED = 40010007
        val CONNECTION_INTERRUPT = 40010008

        /**
         * These three codes restart both channels with no counter, unlike the connection codes.
         */
        val TTS_LIMITED = 50010102
        val ASR_TIME_OUT = 50010004
        val TTS_TIME_OUT = 50010005
        val CONNECTION_TIMEOUT = 2004

        /**
         * Worked example: retryCount goes 0 to 1, 2 and 3 on the first three connection errors,
         * each causing a restart; on the fourth, 3 < 3 is false, so the error is reported and the
         * count goes back to 0.
         */
        val MAX_RETRY = 3

        val INSTANCE by lazy { XiaoAiDualPathTranslateManager() }
        /**
         * Kept in the companion, so it belongs to no single start. Every onRecognizeStop on either
         * channel appends to it, whatever its code, and onMutilTranslationPageDestroy reports it
         * and then empties it.
         */
        val abnormalStopsReasonList: MutableList<RecognizeStopEvent> = ArrayList()
    }

    private var firstConfig: XiaoAiTranslateConfig? = null
    private var secondConfig: XiaoAiTranslateConfig? = null
    /**
     * Listener from the latest startMutilTranslationEngine call; onError reports through it and
     * passes it back when it restarts the engines.
     */
    private var onAction: ((AiWearSdkResult) -> Unit)? = null
    /**
     * Counts connection retries in onError; it is set back to 0 only after MAX_RETRY is exceeded.
     */
    private var retryCount = 0
    /**
     * Set on page create; the tracking event's duration is the destroy time minus this value.
     */
    private var enterTime: Long = 0L

    // channel sessionId mapping: channel -> sessionId (filled by onRecognizeStart callback)
    private val sessionIds = LinkedHashMap<Int, String>()
    // whether to enable TTS — controlled by two independent flags
    private var ttsEnableFirst = true
    private var ttsEnableSecond = true

    /**
     * Local player for channel 0 TTS, used when firstConfig.sendAudioData is not true. Its
     * listener requests audio focus when an utterance starts and abandons it when the utterance
     * stops or is done.
     */
    private val audioTrack0 = AudioPlayer(utteranceListener = object : UtteranceListener {
        override fun onUtteranceStart(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
            AudioFocusState.doFocusRequest(LibContextHolder.getContext(), "DualPath_onUtteranceStart")
        }
        override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
            AudioFocusState.doFocusAbandon(LibContextHolder.getContext(), "DualPath_onUtteranceStop")
        }
        override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
            AudioFocusState.doFocusAbandon(LibContextHolder.getContext(), "DualPath_onUtteranceDone")
        }
    }, usage = 2)

    /**
     * Same as audioTrack0 but for channel 1, with identical focus handling and gated by
     * ttsEnableSecond.
     */
    private val audioTrack1 = AudioPlayer(utteranceListener = object : UtteranceListener {
        override fun onUtteranceStart(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
            AudioFocusState.doFocusRequest(LibContextHolder.getContext(), "DualPath_onUtteranceStart")
        }
        override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
            AudioFocusState.doFocusAbandon(LibContextHolder.getContext(), "DualPath_onUtteranceStop")
        }
        override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
            AudioFocusState.doFocusAbandon(LibContextHolder.getContext(), "DualPath_onUtteranceDone")
        }
    }, usage = 2)

    /**
     * Returns null unless both configs are set; a single missing config is enough to give null.
     */
    override fun getMutilTranslateConfig(): Pair<XiaoAiTranslateConfig, XiaoAiTranslateConfig>? {
        return firstConfig?.let { first ->
            secondConfig?.let { second -> Pair(first, second) }
        }
    }

    override fun getMutilTranslateFirstEnableTTS(): Boolean = ttsEnableFirst

    override fun getMutilTranslateSecondEnableTTS(): Boolean = ttsEnableSecond

    /**
     * Calls LanguageHelper with the app context on every read.
     */
    override val translateLanguageSupport: List<LanguageItem>
        get() = LanguageHelper.languageList(LibContextHolder.getContext())

    /**
     * Codes outside the three groups below are only logged. A restart goes through
     * startMutilTranslationEngine, which clears sessionIds and starts both channels again, even if
     * only one of them failed.
     */
    override fun onError(dialogId: String, code: Int, msg: String) {
        aiLogW(this, "DualPath onError: $code $msg")
        when (code) {
            NETWORK_DISABLED, CONNECT_FAILED -> {
                aiLogW(this, "DualPath connect failed.")
                onAction?.invoke(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_SDK_ERROR, msg, ""))
            }
            CONNECTION_TIMEOUT, CONNECTION_INTERRUPT -> {
                if (retryCount < MAX_RETRY) {
                    retryCount += 1
                    aiLogW(this, "DualPath connection timeout, retry #$retryCount")
                    // Reuses the stored listener, or a no-op one if none was ever stored, so later
                    // errors from the restarted sessions still reach the same caller.
                    startMutilTranslationEngine(onAction = onAction ?: {})
                } else {
                    retryCount = 0
                    aiLogW(this, "DualPath connection timeout, max retries exceeded.")
                    onAction?.let { it(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_SDK_ERROR, msg, "")) }
                }
            }
            // No retry count applies here, so each such error triggers another full restart.
            TTS_LIMITED, ASR_TIME_OUT, TTS_TIME_OUT -> {
                if (LOG_DEBUG) {
                    mLogHooker?.d("${TAG_PREFIX}XiaoAiDualPathTranslateManager", "DualPath timeout, retry start engines")
                }
                startMutilTranslationEngine(onAction = onAction ?: {})
            }
        }
    }

    /**
     * Marks translation state 1 in EngineStateMachine and starts the clock for the tracking
     * duration.
     */
    override fun onMutilTranslationPageCreate() {
        enterTime = System.currentTimeMillis()
        EngineStateMachine.onTranslationStateChange(1)
    }

    /**
     * Sets translation state 0 and destroys the shared engine before reporting; nothing is tracked
     * when no stop was recorded since the last report.
     */
    override fun onMutilTranslationPageDestroy() {
        EngineStateMachine.onTranslationStateChange(0)
        AiEngineManager.INSTANCE.destroy()
        // report the collected abnormal recognize stops, then reset the list
        if (abnormalStopsReasonList.isNotEmpty()) {
            // endType is the code of the most recent stop, while stopList is the whole list
            // serialized to JSON by Gson.
            val lastStopReason = abnormalStopsReasonList.last().code
            val stopList = Gson().toJson(abnormalStopsReasonList)
            // Worked example: deviceType GLASSES gives result 1 and scenarioType 7, EARPHONE gives
            // 2 and 8, and any other device type or a null translationConfig gives 0 and -1.
            val result = (when (ConfigCache.translationConfig?.deviceType) {
                DeviceCategory.GLASSES -> 1
                DeviceCategory.EARPHONE -> 2
                else -> 0
            })
            val translationType = (when(result) {
                1 -> 7
                2 -> 8
                else -> -1
            })
            val count = abnormalStopsReasonList.size
            EventTrack.trackRecordTranslateEvent(
                scenarioType = translationType,
                activityType = "simultaneous interpreting",
                abnormalStopsNum = count,
                abnormalStopsReason = stopList,
                duration = System.currentTimeMillis() - enterTime,
                endType = lastStopReason,
            )
            // Emptying the list after tracking keeps the next page session's report from repeating
            // these stops.
            abnormalStopsReasonList.clear()
        }
    }

    /**
     * Audio for a channel without a session id, either before its onRecognizeStart or after its
     * onRecognizeStop removed the id, is dropped without notice, as it is when aiCapability is
     * null.
     */
    override fun postSpeechData(bytes : ByteArray, isFinal : Boolean, channel : Int) {
        val sessionId = sessionIds[channel]
        if (sessionId != null) {
            if (LOG_DEBUG) {
                mLogHooker?.d("${TAG_PREFIX}XiaoAiDualPathTranslateManager", "postSpeechData: id=$sessionId")
            }
            AiEngineManager.INSTANCE.aiCapability?.postData(bytes, isFinal, sessionId)
        }
    }

    /**
     * Only stores the configs; they take effect at the next start. The TTS callbacks read
     * firstConfig and secondConfig on each call, so replacing a config also changes whether audio
     * of running sessions is forwarded or played locally.
     */
    override fun setMutilTranslateConfig(first: XiaoAiTranslateConfig, second: XiaoAiTranslateConfig) {
        this.firstConfig = first
        this.secondConfig = second
    }

    /**
     * Turning TTS off stops channel 0 playback at once, and later TTS callbacks return early
     * because they read the flag on each call; turning it on starts nothing by itself.
     */
    override fun setMutilTranslateFirstEnabledTTS(enable: Boolean) {
        this.ttsEnableFirst = enable
        if (!enable) {
            audioTrack0.stop("dualPath tts off ch0")
        }
    }

    override fun setMutilTranslateSecondEnabledTTS(enable: Boolean) {
        this.ttsEnableSecond = enable
        if (!enable) {
            audioTrack1.stop("dualPath tts off ch1")
        }
    }

    /**
     * Checks run in this order: both configs, ConfigCache.translationConfig, engine initialisation
     * and aiCapability. Each failure reports through onAction and returns before any channel
     * starts. The listener is stored first, so even a failed start leaves it in place for onError.
     */
    override fun startMutilTranslationEngine(onAction: (AiWearSdkResult) -> Unit) {
        this.onAction = onAction
        val first = firstConfig
        val second = secondConfig
        if (first == null || second == null) {
            onAction(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_CONFIG_NOT_FIND, AiWearSdkResultCode.TRANSLATION_CONFIG_NOT_FIND.getMsg(), ""))
            return
        }
        if (ConfigCache.translationConfig == null) {
            onAction(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_START_FAILED, AiWearSdkResultCode.TRANSLATION_START_FAILED.getMsg(), ""))
            return
        }
        // initEngine ignores success and forwards its error message as TRANSLATION_SDK_ERROR; if
        // aiCapability is still null at the check below, the start fails with
        // TRANSLATION_START_FAILED.
        if (!AiEngineManager.INSTANCE.isInitialized()) {
            AiEngineManager.INSTANCE.initEngine(LibContextHolder.getContext(), { _, _ -> },
                { _, msg -> onAction(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_SDK_ERROR, msg, "")) })
        }
        // Cleared before starting so that postSpeechData cannot send audio to ids from an earlier
        // run; the new ids come only from onRecognizeStart.
        sessionIds.clear()
        val capability = AiEngineManager.INSTANCE.aiCapability ?: run {
            onAction(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_START_FAILED, "AiCapability not initialized", ""))
            return
        }
        // An exception from either start call is reported as TRANSLATION_START_FAILED with its
        // message, or "Unknown" when it has none.
        try {
            // 通道0回调
            var recognizeCallback: SpeechRecognizeCallback = object : SpeechRecognizeCallback {
                // Recording the id here is what lets postSpeechData begin sending channel 0 audio.
                override fun onRecognizeStart(id: String) {
                    sessionIds[0] = id
                    if (LOG_DEBUG) {
                        mLogHooker?.d("${TAG_PREFIX}${javaClass.simpleName}", "DualPath onRecognizeStart channel=0 id=$id sessionIds=${sessionIds}")
                    }
                }
                override fun onRecognizeResult(id: String, result: RecognizeResult) {
                    // Copies the recognition fields one by one, turns the timestamp into JSON text
                    // and wraps the result in the channel 0 event before sending it to the app
                    // through the proxy, if one is present.
                    val resultSend = TranslationResult(id, result.segId, Gson().toJson(result.timestamp.ifEmpty { "" }), result.segTimestamp, result.isFinal,
                        result.srcStr, result.srcLang, result.destStr, result.destLang, result.isTranslationLast, result.speakId, result.beginOffset, result.endOffset, result.combine)
                    val event = XiaoAiTranslateMutilFirstEvent(id, resultSend)
                    ProxyHolder.getAppProxy()?.sendEventToApp(event)
                }
                override fun onRecognizeStop(id: String, code: Int, reason: String) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d("${TAG_PREFIX}${javaClass.simpleName}", "DualPath onRecognizeStop channel=0 id=$id code=$code reason=$reason")
                    }
                    // The id is removed only while it still matches, so a late stop from an older
                    // session cannot drop a newer channel 0 id.
                    abnormalStopsReasonList.add(RecognizeStopEvent(id, code, reason))
                    if (sessionIds[0] == id) sessionIds.remove(0)
                }
            }

            var ttsCallback: TtsCallback = object : TtsCallback {
                override fun onPlayStart(id : String, sampleRate : Int) {
                    if (!ttsEnableFirst) return
                    // When sendAudioData is true, audio is forwarded as TranslationAudioData
                    // events carrying channel 0 and a stage number: 0 at start, 1 for each data
                    // chunk and 2 at finish. Otherwise it is played on audioTrack0.
                    if (firstConfig?.sendAudioData == true) {
                        AiSpeechEngine.INSTANCE.sendEventToApp(id, Gson().toJson(
                            TranslationAudioData(id, 0, 0)),
                            9)
                    } else {
                        audioTrack0.play()
                    }
                }
                override fun onReceiveData(id : String, data : ByteArray) {
                    if (!ttsEnableFirst) return
                    if (firstConfig?.sendAudioData == true) {
                        AiSpeechEngine.INSTANCE.sendEventToApp(id, Gson().toJson(
                            TranslationAudioData(id, 0, 1, data)),
                            9)
                    } else {
                        // If data arrives while the player is idle, for example after a stop,
                        // playback is restarted and the start path is run again before feeding;
                        // the 16000 passed as sampleRate is not read by onPlayStart.
                        if (!audioTrack0.isPlaying) {
                            audioTrack0.ensurePlaying()
                            onPlayStart(id, 16000)
                        }
                        audioTrack0.onReceiveData(id, data)
                    }
                }
                // Unlike the other two callbacks, this one does not check ttsEnableFirst, so the
                // player always gets its end of data and forwarding still sends the stage 2 event.
                override fun onPlayFinish(id : String) {
                    audioTrack0.onReceiveDataEnd(id)
                    if (firstConfig?.sendAudioData == true) {
                        AiSpeechEngine.INSTANCE.sendEventToApp(id, Gson().toJson(
                            TranslationAudioData(id, 0, 2)),
                            9)
                    }
                }
            }

            // Maps a playback rate to an engine speed step, for example 0.6 gives 3, 1.2 gives 5
            // and 1.75 gives 7; only NaN falls to the default 4 (1X).
            val speed0 = first.speed.let {
                when {
                    it <= 0.5 -> 2  // 0.5X
                    it > 0.5 && it <= 0.75 -> 3  // 0.75X
                    it > 0.75 && it <= 1 -> 4  // 1X
                    it > 1 && it <= 1.25 -> 5  // 1.25X
                    it > 1.25 && it <= 1.5 -> 6  // 1.5X
                    it > 1.5 && it < 2.0 -> 7  // 1.75X
                    it >= 2.0 -> 8  // 2X
                    else -> 4
                }
            }
            // Applies the config's tts flag before starting, so a config with tts off stops any
            // earlier channel 0 playback.
            setMutilTranslateFirstEnabledTTS(first.tts)
            // A null srcLang or targetLang falls back to zh-CN to en-US for channel 0; channel 1
            // uses the reverse pair.
            capability.startMultichannelRecognize(
                scenarioType = first.scenarioType,
                channel = 0,
                srcLang = first.srcLang ?: "zh-CN",
                destLang = first.targetLang ?: "en-US",
                identifyLanguage = first.identifyLanguage,
                vad = first.vad,
                speaker = ToneHelper.getDefaultTone().speaker,
                speed = speed0,
                enableFilterSensitiveWords = first.enableFilterSensitiveWords,
                recognizeCallback = recognizeCallback,
                ttsCallback = ttsCallback,
                errorCallback = this)

            // 通道1回调
            recognizeCallback = object : SpeechRecognizeCallback {
                override fun onRecognizeStart(id: String) {
                    sessionIds[1] = id
                    if (LOG_DEBUG) {
                        mLogHooker?.d("${TAG_PREFIX}${javaClass.simpleName}", "DualPath onRecognizeStart channel=1 id=$id sessionIds=${sessionIds}")
                    }
                }
                override fun onRecognizeResult(id: String, result: RecognizeResult) {
                    val resultSend = TranslationResult(id, result.segId, Gson().toJson(result.timestamp.ifEmpty { "" }), result.segTimestamp, result.isFinal,
                        result.srcStr, result.srcLang, result.destStr, result.destLang, result.isTranslationLast, result.speakId, result.beginOffset, result.endOffset, result.combine)
                    // Same result handling as channel 0, except that it is wrapped in the
                    // second-channel event.
                    val event = XiaoAiTranslateMutilSecondEvent(id, resultSend)
                    ProxyHolder.getAppProxy()?.sendEventToApp(event)
                }
                override fun onRecognizeStop(id: String, code: Int, reason: String) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d("${TAG_PREFIX}${javaClass.simpleName}", "DualPath onRecognizeStop channel=1 id=$id code=$code reason=$reason")
                    }
                    abnormalStopsReasonList.add(RecognizeStopEvent(id, code, reason))
                    // Removed only while it still matches, as on channel 0.
                    if (sessionIds[1] == id) sessionIds.remove(1)
                }
            }

            ttsCallback = object : TtsCallback {
                override fun onPlayStart(id : String, sampleRate : Int) {
                    // The channel 1 TTS callbacks match channel 0's but use ttsEnableSecond,
                    // secondConfig, audioTrack1 and channel value 1 in the forwarded events.
                    if (!ttsEnableSecond) return
                    if (secondConfig?.sendAudioData == true) {
                        AiSpeechEngine.INSTANCE.sendEventToApp(id, Gson().toJson(
                            TranslationAudioData(id, 1, 0)),
                            9)
                    } else {
                        audioTrack1.play()
                    }
                }
                override fun onReceiveData(id : String, data : ByteArray) {
                    if (!ttsEnableSecond) return
                    if (secondConfig?.sendAudioData == true) {
                        AiSpeechEngine.INSTANCE.sendEventToApp(id, Gson().toJson(
                            TranslationAudioData(id, 1, 1, data)),
                            9)
                    } else {
                        if (!audioTrack1.isPlaying) {
                            audioTrack1.ensurePlaying()
                            onPlayStart(id, 16000)
                        }
                        audioTrack1.onReceiveData(id, data)
                    }
                }
                override fun onPlayFinish(id : String) {
                    audioTrack1.onReceiveDataEnd(id)
                    if (secondConfig?.sendAudioData == true) {
                        AiSpeechEngine.INSTANCE.sendEventToApp(id, Gson().toJson(
                            TranslationAudioData(id, 1, 2)),
                            9)
                    }
                }
            }

            // Same mapping as channel 0; for example 2.5 gives 8 and 1.6 gives 7.
            val speed1 = second.speed.let {
                when {
                    it <= 0.5 -> 2  // 0.5X
                    it > 0.5 && it <= 0.75 -> 3  // 0.75X
                    it > 0.75 && it <= 1 -> 4  // 1X
                    it > 1 && it <= 1.25 -> 5  // 1.25X
                    it > 1.25 && it <= 1.5 -> 6  // 1.5X
                    it > 1.5 && it < 2.0 -> 7  // 1.75X
                    it >= 2.0 -> 8  // 2X
                    else -> 4
                }
            }
            // Applies channel 1's tts flag before starting channel 1.
            setMutilTranslateSecondEnabledTTS(second.tts)
            capability.startMultichannelRecognize(
                scenarioType = second.scenarioType,
                channel = 1,
                srcLang = second.srcLang ?: "en-US",
                destLang = second.targetLang ?: "zh-CN",
                identifyLanguage = second.identifyLanguage,
                vad = second.vad,
                speaker = ToneHelper.getDefaultTone().speaker,
                speed = speed1,
                enableFilterSensitiveWords = second.enableFilterSensitiveWords,
                recognizeCallback = recognizeCallback,
                ttsCallback = ttsCallback,
                errorCallback = this)

            // At this point sessionIds may still be empty, since ids are set only when the engine
            // calls onRecognizeStart.
            if (LOG_DEBUG) {
                mLogHooker?.d("${TAG_PREFIX}XiaoAiDualPathTranslateManager", "DualPath engines started, sessionIds will be set in onRecognizeStart")
            }
        } catch (e: Throwable) {
            aiLogW(this, "DualPath startMultichannelRecognize error: ${e.message}")
            onAction(AiWearSdkResult(AiWearSdkResultCode.TRANSLATION_START_FAILED, e.message ?: "Unknown", ""))
        }
    }

    /**
     * Stops local playback on both channels before ending the sessions, then resets the
     * capability. Configs and TTS flags are kept, so a later start reuses them.
     */
    override fun stopMutilTranslationEngine() {
        audioTrack0.stop("dualPath stop 0")
        audioTrack1.stop("dualPath stop 1")
        // Stop every session that has started; channels still waiting for onRecognizeStart have no
        // id here and are covered only by reset. A copy is walked: the stop callback removes entries
        // from the engine's thread.
        sessionIds.toMap().forEach {
            AiEngineManager.INSTANCE.aiCapability?.stopRecognize(it.value)
        }
        // Clearing at once makes postSpeechData drop any further audio, even before the stop
        // callbacks arrive.
        sessionIds.clear()
        AiEngineManager.INSTANCE.aiCapability?.reset()
    }
}
