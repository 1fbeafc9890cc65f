/*
 * Bridges up to three speech engines (main, image and TTS) to the rest of the SDK: it registers
 * capability callbacks on each engine, turns incoming instructions and synthesized audio into
 * playback, and sends outgoing events. Incoming PCM goes to the AudioPlayer; URLs, music and long
 * audio go to the MPLayer. Every engine callback first checks isEngineActive, so callbacks from an
 * engine that is no longer held are dropped, and most then return early while EngineStateMachine
 * reports idle. The shared curTtsId decides which utterance may feed PCM to the AudioPlayer: the
 * latest start callback sets it, and data tagged with another id is discarded. Public entry points
 * build the event on the caller's thread so they can return its id, then launch the slow work on
 * workScope's single thread. Playback progress returns through the UtteranceListener callbacks,
 * which manage audio focus, timers, TTS dependencies, pending Speak callbacks and resuming paused
 * long audio.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import androidx.annotation.Keep

import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.android.capability.AgentCapability
import com.xiaomi.ai.android.capability.AuthCapability
import com.xiaomi.ai.android.capability.ConnectionCapability
import com.xiaomi.ai.android.capability.ErrorCapability
import com.xiaomi.ai.android.capability.InstructionCapability
import com.xiaomi.ai.android.capability.LargeModelCapability
import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.android.helper.MultiChannelHelper
import com.xiaomi.ai.android.helper.WakeupInfo
import com.xiaomi.ai.android.utils.DeviceUtils
import com.xiaomi.ai.api.Execution
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.EventHeader
import com.xiaomi.ai.api.common.EventPayload
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.ai.api.common.ServerEvent
import com.xiaomi.ai.log.Logger
import com.xiaomi.ai.wear.spec.config.AiStreamTts
import com.xiaomi.ai.wear.spec.config.TtsConfig
import com.xiaomi.ai.wear.spec.config.TtsPacketType
import com.xiaomi.ai.wear.spec.event.voice.WakeUpEvent
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.bridge.PhoneBridge
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.AccountConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.engine.event.EventBuilder
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.InstructionProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.TtsDependency
import com.xiaomi.aimiwear.sdk.aivs.engine.process.stream.StreamProcessCallback
import com.xiaomi.aimiwear.sdk.aivs.engine.state.AudioFocusState
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.net.OauthRetrofitFactory
import com.xiaomi.aimiwear.sdk.aivs.net.repository.OauthAccountRepository
import com.xiaomi.aimiwear.sdk.aivs.net.retrofit.service.OauthApiService
import com.xiaomi.aimiwear.sdk.aivs.player.AudioPlayer
import com.xiaomi.aimiwear.sdk.aivs.player.MPLayer
import com.xiaomi.aimiwear.sdk.aivs.player.SoundPlayer
import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun
import com.xiaomi.aimiwear.sdk.aivs.utils.FeedbackAsrUtil
import com.xiaomi.aimiwear.sdk.aivs.utils.toHex
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.min

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking

/**
 * Passes itself as the UtteranceListener to both players, so start, stop and done events from
 * streamed and URL playback all arrive in the onUtterance* methods below.
 */
class SpeechEngineProxyImpl(internal val context: Context) : ISpeechEngineProxy, UtteranceListener,
    StreamProcessCallback {

    internal val TAG = "SpeechEngineProxyImpl"

    /**
     * The main engine; isEngineActive compares engines by identity against this field, imageEngine
     * and ttsEngine.
     */
    override var aiEngine: Engine? = null

    /**
     * Stays null until assigned; the capabilities call it with ?., so instructions that arrive
     * before then are silently not processed.
     */
    var instructionProcessor: InstructionProcessor? = null
        internal set
    internal var imageEngine: Engine? = null

    /** While set, TTS and long-audio URLs that arrive are not played. */
    @Volatile
    internal var isTtsPlayIgnore = false
    /**
     * Gets its callbacks from registerTtsCapability rather than registerCapability.
     */
    internal var ttsEngine: Engine? = null

    /**
     * Receives streamed PCM chunks keyed by an utterance id and reports playback progress back
     * through this object.
     */
    internal val audioTrack = AudioPlayer(this)
    /**
     * Built from AiSpeechEngine's application context rather than the constructor's context, so
     * that singleton must already be set up when this class is created.
     */
    internal val mpLayer = MPLayer(AiSpeechEngine.INSTANCE.appContext, this)

    /**
     * Holds only the most recent URL playback task: onReceiveTtsUrl cancels the previous job
     * before launching a new one, and stopTts cancels it and clears the field.
     */
    private var currentSpeakJob: Job? = null

    /**
     * Set by updateWakeupEvent; uploadWakeupDataOnePackage reads its wakeup payload and sends it
     * with the audio.
     */
    private var mWakeUpEvent: WakeUpEvent? = null

    /**
     * Shared by every TtsCapability and StreamCapability instance: each start callback writes its
     * dialog id here, and the data callbacks compare their own ttsId against it, so only the most
     * recently started stream reaches audioTrack.
     */
    private var curTtsId: String? = ""

    /**
     * Request id shared by a run of stream-TTS packets; playStreamTts replaces it only on
     * TEXT_BEGIN, so TEXT_FOLLOW and TEXT_END reuse whatever the last BEGIN stored.
     */
    internal var ttsEventId: String = ""

    /**
     * All background tasks launched here run on one dedicated thread, so event building, posting
     * and engine calls made from these tasks never run in parallel with each other; uncaught
     * failures are logged through the handler.
     */
    private val workScope = CoroutineScope(
        newSingleThreadContext("SpeechEngineProxy") +
                CoroutineExceptionHandler { _, throwable ->
                    aiLogE(TAG, "workScope exception: ${throwable.message}")
                }
    )

    private val oauthApiService = OauthRetrofitFactory.provideService(OauthApiService::class.java)

    /**
     * Wraps the OAuth Retrofit service created just above; the two must be created in this order
     * because the repository takes the service.
     */
    internal val oauthAccountRepository = OauthAccountRepository(oauthApiService)

    /**
     * Released in destroy; also the source of request context through requestContextHolder.
     */
    internal val phoneBridge = PhoneBridge()

    private val requestContextHolder = RequestContextHolder(phoneBridge)

    /**
     * Every event built by this class goes through this builder, which draws its context from
     * requestContextHolder and so from phoneBridge.
     */
    private val eventBuilder = EventBuilder(requestContextHolder)

    private val serialIoDispatcher = Dispatchers.IO.limitedParallelism(1)

    companion object {
        /**
         * 引擎工作类型
         */
        enum class EngineType {
            MAIN, IMAGE, TTS
        }

        enum class WakeUpCmd(val cmd: Int) {
            WAKE_UP_REAL(1),
            WAKE_UP_REAL_MANUAL(2),
            WAKE_UP_SUSPECT(3),
            WAKE_UP_INBIBITION(4)
        }

        @Keep
        enum class AudioType {
            TTS, MUSIC, LONG_AUDIO
        }

        @Keep
        data class TtsStopOptions(
            val calledFrom: String,
            val needResumeMediaPlayer: Boolean? = false,
            val needStopMediaPlayer: Boolean? = false,
            val stopReason: String?
        )

        // Serialized to JSON by processFetchDeviceLog and sent to the app; each field comes from
        // the optional fields of a General.FetchDeviceLog payload and is null when the payload
        // leaves it out.
        data class FetchDeviceLogParams(
            val feedbackId: String? = null,
            val collectDuration: Long? = null,
            val needRomLog: Boolean? = null,
            val logSize: Long? = null,
            val logLevel: String? = null,
            val isStopCollect: Boolean? = null
        )
    }

    /**
     * 连接性能力实现类
     */
    internal val connectionCapability: ConnectionCapability = SpeechConnectionCapability()

    /**
     * Rejects a null engine and any engine not currently held in one of the three fields;
     * capabilities registered on an engine that has since been replaced or cleared therefore do
     * nothing.
     */
    internal fun isEngineActive(engine: Engine?): Boolean {
        return engine != null &&
                (engine === aiEngine || engine === imageEngine || engine === ttsEngine)
    }

    /**
     * 语音合成能力实现类
     */
    inner class TtsCapability(
        private val requestJudgment: Boolean = true,
        private val registeredEngine: Engine? = null
    ) : SpeechSynthesizerCapability() {

        /**
         * Dialog id of the last stream this instance started; compared with the shared curTtsId to
         * decide whether its PCM chunks are still wanted.
         */
        private var ttsId: String? = ""

        /**
         * Overload without a dialog id only logs; playback setup happens in the overload that
         * carries the dialog id.
         */
        override fun onPlayStart(sampleRate: Int) {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG){
                mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "onPlayStart")
            }
        }

        override fun onPlayFinish() {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "onPlayFinish")
            }
        }

        /**
         * Forwards PCM only when the engine is active, the dialog is not idle (if
         * requestJudgment), this instance has started a stream, that stream is not the blocked
         * calendar-permission dialog, and its id is still current.
         */
        override fun onPcmData(data: ByteArray?) {
            if (!isEngineActive(registeredEngine)) {
                return
            }

            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + this.javaClass.simpleName, "onPcmData:" +
                            "$ttsId,$curTtsId,${data?.size},$requestJudgment"
                )
            }
            // With requestJudgment false, as registerTtsCapability uses, audio keeps flowing even
            // while the state machine is idle.
            if (requestJudgment && EngineStateMachine.isIdle()) {
                return
            }
            // Stays empty until onPlayStart stores a dialog id, so chunks that arrive before any
            // start are dropped.
            if (!ttsId.isNullOrEmpty()) {
                // 当前对话为日历权限请求时阻止播放
                if (MMKVUtils.decodeString("current_dialog_id_calendar_permission", "") == ttsId) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + TAG, "onPcmData: 阻止TTS数据播放," +
                            "mkv=${MMKVUtils.decodeString("current_dialog_id_calendar_permission")}, ttsId=$ttsId")
                    }
                    return
                }
                // 事件跟踪TTS拿到第一包数据时间
                EventTrack.onEventTrackTime(ttsId, EventTrackKv.TTS_FIRST_PACK_RECEIVED)
                // If another capability instance has started a newer dialog in the meantime,
                // curTtsId no longer equals this ttsId and the chunk is discarded; for example
                // ttsId "a" with curTtsId "b" drops the chunk.
                if (ttsId == curTtsId && data != null) {
                    audioTrack.onReceiveData(ttsId.toString(), data)
                }
            }
        }

        /**
         * Prepares audioTrack for a new dialog: checks the guards, makes room among the other
         * players, records the dialog as current, then restarts the player.
         */
        override fun onPlayStart(sampleRate: Int, dialogId: String?) {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + this.javaClass.simpleName,
                    "onPlayStart:${sampleRate}，$dialogId,$requestJudgment"
                )
            }
            if (requestJudgment && EngineStateMachine.isIdle()) {
                return
            }
            // 当前对话为日历权限请求时阻止播放
            if (MMKVUtils.decodeString("current_dialog_id_calendar_permission", "") == dialogId) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + TAG, "onPlayStart: 阻止TTS播放, " +
                        "mkv=${MMKVUtils.decodeString("current_dialog_id_calendar_permission")}," +
                        "dialogId=$dialogId")
                }
                return
            }

            // Long audio is paused rather than stopped so onUtteranceDone or onUtteranceStop can
            // resume it; the saved volume restores the level postFeedBackEvent lowered, and is
            // skipped when the stored value is 0.
            if (mpLayer.isLongAudioPlaying()) {
                mpLayer.pause()
                val currentVolume: Int = MMKVUtils.decodeInt("current_volume")
                if (currentVolume != 0) {
                    // TTS播放前恢复压音前保存的系统音量
                    AudioHelper.setStreamVolume(AiSpeechEngine.INSTANCE.appContext,
                        AudioManager.STREAM_MUSIC, currentVolume)
                }
            } else if (mpLayer.isAudioPlaying()) {
                // Other MPLayer audio that is not long audio is stopped outright instead of
                // paused.
                mpLayer.stopAll("onPlayStart")
            }
            SoundPlayer.INSTANCE.stop(R.raw.standby_enter)
            // Both ids are set before audioTrack is restarted, so chunks arriving right after
            // play() already match curTtsId; stop clears the previous utterance before
            // ensurePlaying and play start the new one.
            this.ttsId = dialogId
            curTtsId = dialogId
            audioTrack.stop("onPlayStart")
            audioTrack.ensurePlaying()
            audioTrack.play()
        }

        /**
         * Marks end of data using this instance's stored ttsId, not the dialogId argument.
         */
        override fun onPlayFinish(dialogId: String?) {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + this.javaClass.simpleName,
                    "onPlayFinish:$dialogId,$requestJudgment"
                )
            }
            if (requestJudgment && EngineStateMachine.isIdle()) {
                return
            }
            audioTrack.onReceiveDataEnd(ttsId.toString())
        }
    }

    /**
     *  流式能力实现类
     */
    inner class StreamCapability(
        private val engineType: EngineType,
        private val registeredEngine: Engine?
    ) : LargeModelCapability() {

        /**
         * Same role as TtsCapability.ttsId, kept separately per StreamCapability instance.
         */
        private var ttsId: String? = ""

        /**
         * Streaming instructions are dropped while idle unless
         * EngineStateMachine.isInnerAliAqHealth() is true; otherwise they go first to
         * AiSpeechEngine and then to the processor, with true as the second argument where
         * NormalCapability passes false.
         */
        override fun onStreamInstruction(instruction: Instruction<*>?) {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + StreamCapability::class.java.simpleName,
                    "onStreamInstruction:${instruction?.header?.fullName}"
                )
            }
            if (EngineStateMachine.isIdle() && !EngineStateMachine.isInnerAliAqHealth()) {
                aiLogi(
                    TAG,
                    "onStreamInstruction dialogState:" +
                            "${EngineStateMachine.dialogState()}," +
                            " EngineStateMachine.innerState=${EngineStateMachine.innerState()}"
                )
                return
            }
            AiSpeechEngine.INSTANCE.onStreamInstruction(instruction)
            instruction?.let {
                instructionProcessor?.process(it, true, engineType)
            }
        }

        /**
         * Unlike TtsCapability.onPlayStart, this stops any MPLayer audio, including long audio,
         * instead of pausing it, and has no calendar-permission check or requestJudgment switch.
         */
        override fun onTtsStart(sampleRate: Int, dialogId: String?) {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + StreamCapability::class.java.simpleName,
                    "onTtsStart:$sampleRate,$dialogId"
                )
            }
            if (EngineStateMachine.isIdle()) {
                return
            }
            EventTrack.onEventTrackTime(dialogId, EventTrackKv.TTS_STREAM_START)
            if (mpLayer.isAudioPlaying()) {
                mpLayer.stopAll("onTtsStart")
            }
            SoundPlayer.INSTANCE.stop(R.raw.standby_enter)
            this.ttsId = dialogId
            curTtsId = dialogId
            audioTrack.stop("onTtsStart")
            audioTrack.ensurePlaying()
            audioTrack.play()
        }

        /**
         * Chunks are accepted when this stream is current, or in immersive standby even when it is
         * not; they are always filed under curTtsId, not under the dialogId argument.
         */
        override fun onTtsData(data: ByteArray?, dialogId: String?) {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + StreamCapability::class.java.simpleName,
                    "onTtsData:${data?.size}"
                )
            }
            if (EngineStateMachine.isIdle()) {
                return
            }
            // 事件跟踪TTS拿到第一包数据时间
            EventTrack.onEventTrackTime(dialogId, EventTrackKv.TTS_FIRST_PACK_RECEIVED)
            data?.let {
                if (ttsId == curTtsId || EngineStateMachine.isStandByImmersive()) {
                    // A failure inside audioTrack is caught and logged here, so it does not
                    // propagate back into the engine's callback thread.
                    try {
                        audioTrack.onReceiveData(curTtsId.toString(), data)
                    } catch (e: Exception) {
                        aiLogE(TAG,
                            "onTtsData: onReceiveData failed, curTtsId=$curTtsId, " +
                                "dataSize=${data.size}, error=${e.message}")
                    }
                } else {
                    aiLogW(TAG,
                        "onTtsData: data DROPPED! ttsId=$ttsId, curTtsId=$curTtsId, " +
                            "dataSize=${data.size}")
                }
            }
        }

        /**
         * No idle check, so the end marker still reaches audioTrack after the dialog has gone
         * idle; uses the dialogId argument rather than the stored ttsId.
         */
        override fun onTtsFinish(dialogId: String?) {
            if (!isEngineActive(registeredEngine)) {
                return
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + StreamCapability::class.java.simpleName,
                    "onTtsFinish:$dialogId"
                )
            }
            audioTrack.onReceiveDataEnd(dialogId.toString())
        }
    }

    /**
     * 普通指令实现类
     */
    inner class NormalCapability(
        private val engineType: EngineType,
        private val registeredEngine: Engine?
    ) : InstructionCapability() {

        /**
         * Returns true on every path, including for an inactive engine. Device-log, Speak and
         * Toast pushes are handled before the idle check, so they still run while idle; all other
         * instructions go to the processor only when not idle.
         */
        override fun process(instruction: Instruction<*>?): Boolean {
            if (!isEngineActive(registeredEngine)) {
                return true
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + NormalCapability::class.java.simpleName,
                    "onInstructadbion:${instruction?.header?.fullName}"
                )
            }
            this.processFetchDeviceLog(instruction)
            if (EngineStateMachine.isIdle()) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + NormalCapability::class.java.simpleName,
                        "onInstruction dialogState:${EngineStateMachine.dialogState()}"
                    )
                }
                return true
            }
            instruction?.let {
                instructionProcessor?.process(it, false, engineType)
            }
            return true
        }

        /**
         * Logs the bytes as hex and then defers to the base class behaviour.
         */
        override fun processBinary(data: ByteArray?, extra: String?): Boolean {
            if (!isEngineActive(registeredEngine)) {
                return true
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + NormalCapability::class.java.simpleName,
                    "processBinary:${data?.toHex()}"
                )
            }
            return super.processBinary(data, extra)
        }

        /**
         * Looks only at General.Push instructions and walks the instructions packed inside them,
         * handling FetchDeviceLog, SpeechSynthesizer.Speak and Template.Toast; other names fall
         * through the when and are ignored.
         */
        fun processFetchDeviceLog(instruction: Instruction<*>?) {
            if (instruction?.header?.fullName != "General.Push") {
                return
            }
            val push = instruction.payload as? General.Push ?: return
            with(ExtensionFun) {
                APIUtils.readInstructions(push.instructions).forEach { instruction ->
                    when {
                        "General.FetchDeviceLog".equals(instruction?.fullName, true) -> {
                            val startTime = System.currentTimeMillis()
                            val fetchDeviceLog = instruction?.payload as? General.FetchDeviceLog
                            val params = FetchDeviceLogParams(
                                feedbackId = fetchDeviceLog?.feedbackId?.getOrNull(),
                                collectDuration = fetchDeviceLog?.collectDuration?.getOrNull(),
                                needRomLog = fetchDeviceLog?.isNeedRomLog?.getOrNull(),
                                logSize = fetchDeviceLog?.logSize?.getOrNull(),
                                logLevel = fetchDeviceLog?.logLevel?.getOrNull().toString(),
                                isStopCollect = fetchDeviceLog?.isStopCollect?.getOrNull()
                            )
                            // Uses the push's message id first, then the feedback id, and skips
                            // this nested instruction when both are missing; a push with no
                            // message id but feedbackId "f1" sends under "f1".
                            val requestId = push.msgMeta.getOrNull()?.id ?: params.feedbackId ?: return@forEach
                            AiSpeechEngine.INSTANCE.sendEventToApp(
                                requestId,
                                requestId,
                                LiteJsonUtils.toJson(params),
                                2
                            )
                            // Tracking is skipped for a nested instruction without an id; the
                            // event to the app has already been sent by this point.
                            val instructionId = instruction.id ?: return@forEach
                            EventTrack.trackInstructionProcessorResultEvent(
                                requestId = ImageEventCache.dialogId,
                                commandId = instructionId,
                                name = "General.FetchDeviceLog",
                                status = "success",
                                type = "CERTAINLY",
                                startTime = startTime,
                                endTime = System.currentTimeMillis())
                        }

                        "SpeechSynthesizer.Speak".equals(instruction?.fullName, true) -> {
                            // Only Speak payloads that carry a URL are played, through
                            // startUrlWithCallback; the tracking event is recorded whenever that
                            // callback fires.
                            val startTime = System.currentTimeMillis()
                            val speak = instruction.payload as? SpeechSynthesizer.Speak
                            val dialogId = instruction.header.dialogId.getOrNull()
                            val url = speak?.url?.getOrNull()
                            if (url != null) {
                                startUrlWithCallback(dialogId, url) { _, _ ->
                                    EventTrack.trackInstructionProcessorResultEvent(
                                        requestId = dialogId,
                                        commandId = instruction.id ?: return@startUrlWithCallback,
                                        name = "SpeechSynthesizer.Speak",
                                        status = "success",
                                        type = "CERTAINLY",
                                        startTime = startTime,
                                        endTime = System.currentTimeMillis())
                                }
                            }
                        }

                        "Template.Toast".equals(instruction?.fullName, true) -> {
                            val startTime = System.currentTimeMillis()
                            // Both forEach and with are inline, so this return leaves
                            // processFetchDeviceLog entirely, and any instructions after this
                            // Toast in the same push are not handled.
                            if (ImageEventCache.isThinkWithImage) {
                                return
                            }
                            val toast = instruction.payload as? Template.Toast
                            val dialogId = instruction.header.dialogId.getOrNull()
                            val toastText = toast?.text
                            if (LOG_DEBUG) {
                                mLogHooker?.d(TAG_PREFIX + NormalCapability::class.java.simpleName, "Current Toast 指令: dialogId=$dialogId, toastText=$toastText")
                            }
                            // Hands the toast text to AiSpeechEngine with isNeedSpeak set; the
                            // trailing lambda records tracking when it is invoked.
                            AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                                transactionId = instruction.header?.transactionId?.getOrNull(),
                                dialogId = dialogId,
                                text = toastText,
                                isNeedSpeak = true, instructionText = instruction.toString()) {
                                EventTrack.trackInstructionProcessorResultEvent(
                                    requestId = dialogId,
                                    commandId = instruction.id ?: return@onTextResponseSynthesizer,
                                    name = "Template.Toast",
                                    status = "success",
                                    type = "CERTAINLY",
                                    startTime = startTime,
                                    endTime = System.currentTimeMillis())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 认证能力实现类
     */
    internal val authCapability = object : AuthCapability() {
        // runBlocking holds the engine's calling thread until AuthTokenFetcher returns, because
        // the engine expects the token as a direct return value.
        override fun onGetToken(authType: Int, needRefresh: Boolean): String {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + this.javaClass.simpleName, "onGetToken:$authType,$needRefresh,${Thread.currentThread()}"
                )
            }

            return runBlocking {
                AuthTokenFetcher(this@SpeechEngineProxyImpl, needRefresh)()
            }
        }

        // Same blocking pattern as onGetToken, with the OAuth-code fetcher.
        override fun onGetOAuthCode(): String {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + this.javaClass.simpleName, "onGetOAuthCode:${Thread.currentThread()}"
                )
            }
            return runBlocking {
                AuthOAuthCodeFetcher()(this)
            }
        }
    }

    /**
     * 错误处理能力实现类
     */
    internal val errorCapability: ErrorCapability = SpeechErrorCapability()

    /**
     * 按需注册错误与代理能力，再注册连接、普通指令、流式和语音合成能力
     */
    fun registerCapability(
        engine: Engine?,
        requestJudgment: Boolean = true,
        extraCapabilities: Boolean = false,
        engineType: EngineType
    ) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}",
                "registerCapability:$requestJudgment,$extraCapabilities"
            )
        }
        // The extra error and agent capabilities only log; they are registered before, and in
        // addition to, the ErrorCapabilityImpl registered below.
        if (extraCapabilities) {
            engine?.registerCapability(
                object : ErrorCapability() {
                    override fun onException(type: String, info: String?) {
                        aiLogE(TAG, "onException: fullName: $type, info: $info")
                    }

                    override fun process(serverEvent: ServerEvent?) {
                        if (LOG_DEBUG){
                            mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "process(serverEvent):$serverEvent")
                        }
                    }
                }
            )
            engine?.registerCapability(object : AgentCapability() {
                override fun onDelegateEvent(delegateId: String?, result: String?) {
                    aiLogi(TAG, "onDelegateEvent result:$result delegateId:$delegateId")
                }
            })
        }
        // Connection, error and auth capabilities are registered for every engine; with
        // requestJudgment false only these and TtsCapability are added, so that engine's
        // instructions and stream callbacks are not handled here.
        engine?.registerCapability(ConnectionCapabilityImpl(this, engine))
        engine?.registerCapability(ErrorCapabilityImpl(this, engine))
        engine?.registerCapability(AuthCapabilityImpl(this, engine))
        if (requestJudgment) {
            engine?.registerCapability(NormalCapability(engineType, engine))
            engine?.registerCapability(StreamCapability(engineType, engine))
        }
        engine?.registerCapability(TtsCapability(requestJudgment, engine))
    }

    /**
     * Gives the TTS engine its own auth capability, a StreamCapability tagged TTS and a
     * TtsCapability with requestJudgment false, so its audio plays even while the dialog is idle;
     * no NormalCapability is registered.
     */
    internal fun registerTtsCapability() {
        val engine = ttsEngine
        engine?.registerCapability(ConnectionCapabilityImpl(this, engine))
        engine?.registerCapability(ErrorCapabilityImpl(this, engine))
        engine?.registerCapability(TtsAuthCapabilityImpl(this, engine))
        ttsEngine?.registerCapability(StreamCapability(EngineType.TTS, engine))
        ttsEngine?.registerCapability(TtsCapability(false, engine))
    }

    /**
     * Only the log level is set on the caller's thread; engine setup runs later on workScope.
     */
    override fun init(context: Context, config: AuthConfig) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + this.javaClass.simpleName, "init:$config"
            )
        }
        Logger.setLogLevel(1)
        workScope.launch {
            SpeechEngineInitializer(this@SpeechEngineProxyImpl, context, config)(this)
        }
    }

    override fun startup(accountConfig: AccountConfig) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + this.javaClass.simpleName, "startup"
            )
        }
        // Runs on workScope, so it starts only after tasks launched earlier on that thread, such
        // as the initializer from init, have finished or suspended.
        workScope.launch {
            startupTask(this, accountConfig)
        }
    }

    override fun saveFeedBackAsr(asr: String, requestId: String) {
        FeedbackAsrUtil.writeToCacheFile(context, asr, requestId)
    }

    /**
     * Setting the package makes the broadcast explicit, so it is delivered only to receivers in
     * this same app package.
     */
    override fun sendTaskBroadcast(requestId: String, requestType: String) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + this.javaClass.simpleName,
                "sendTaskBroadcast packageName: ${context.packageName}"
            )
        }
        Intent("com.superhexa.supervision.ACTION_TASK_TRIGGER").apply {
            `package` = context.packageName
            // 携带请求ID和请求类型参数
            putExtra("request_id", requestId)
            putExtra("request_type", requestType)
            context.sendBroadcast(this)
        }
    }

    /**
     * Only the latest URL list plays: a running playback task is cancelled before the new one is
     * launched.
     */
    override fun onReceiveTtsUrl(
        dialogId: String?,
        urls: List<String>,
        audioType: AudioType
    ) {
        ImageTrackTimeHelper.onTtsUrlReceived(dialogId)
        currentSpeakJob?.cancel()
        currentSpeakJob = workScope.launch {
            onReceiveTtsUrlTask(this, dialogId, audioType, urls)
        }
    }

    override fun postEvent(
        payload: EventPayload,
        requestId: String?,
        params: Map<String, String>?,
        preRunnable: Runnable?,
        withContext: Boolean,
        isFetchDeviceInfo: Boolean
    ): String {
        // Uses the caller's requestId when given; if it is null, or the builder returns null for
        // it, a second build without an id supplies one.
        var event = if (requestId == null) {
            null
        } else {
            eventBuilder.buildEvent(payload, params, requestId, withContext)
        } ?: eventBuilder.buildEvent(payload, params, withContext = withContext)

        // Fetch-device-info events are also marked passive.
        if (isFetchDeviceInfo) {
            (event.header as EventHeader).setIsPassive(true)
            (event.header as EventHeader).setIsFetchDeviceInfo(true)
        }
        // preRunnable runs on the caller's thread before sending is queued, so it always completes
        // before the event goes out.
        preRunnable?.run()
        workScope.launch {
            this@SpeechEngineProxyImpl.postPerfStatsEvent(this, event, requestId)
        }
        // The id is returned at once; the event is actually sent later on workScope.
        return event.id
    }

    override fun postEvent(event: Event<*>) {
        workScope.launch {
            this@SpeechEngineProxyImpl.postEventLog(this, event)
        }
    }

    override fun postImageEvent(
        payload: EventPayload,
        requestId: String?,
        isFetchDeviceInfo: Boolean,
        params: Map<String, String>?
    ): String {
        // Same id fallback as postEvent, but image events are always passive and the
        // fetch-device-info flag is copied as given.
        val event = if (requestId == null) {
            null
        } else {
            eventBuilder.buildEvent(payload, params, requestId)
        } ?: eventBuilder.buildEvent(payload, params)
        (event.header as EventHeader).setIsPassive(true)
        (event.header as EventHeader).setIsFetchDeviceInfo(isFetchDeviceInfo)
        workScope.launch {
            this@SpeechEngineProxyImpl.postImageEventTask(this, event, isFetchDeviceInfo, payload)
        }
        return event.id
    }

    /**
     * Starts a recognition-only request (TTS and NLP disabled, VAD off) and ducks music volume
     * while it runs.
     */
    override fun postFeedBackEvent() {
        val disabled: LinkedList<Execution.RequestControlType> = LinkedList()
        disabled.add(Execution.RequestControlType.TTS)
        disabled.add(Execution.RequestControlType.NLP)
        val requestControl = Execution.RequestControl().apply { setDisabled(disabled) }
        // 构建请求事件
        val asrConfig = Settings.AsrConfig().setVad(false)
        val event = APIUtils.buildEvent(SpeechRecognizer.Recognize().setAsr(asrConfig))
        event.addContext(APIUtils.buildContext(requestControl))
        // The pre-duck volume is saved under "current_volume" so TtsCapability.onPlayStart can
        // restore it before speaking.
        val currentVolume = AudioHelper.streamVolume(
            AiSpeechEngine.INSTANCE.appContext,
            AudioManager.STREAM_MUSIC
        ).also {
            // 存储当前音量
            MMKVUtils.encode("current_volume", it)
        }
        // Takes the lower of half the current volume and 20% of the maximum; current 10 with
        // maximum 15 gives min(5, 3) = 3, while current 1 gives 0 and leaves the volume unchanged.
        val minVolume = min(
            currentVolume / 2,
            ((AudioHelper.streamMaxVolume(
                AiSpeechEngine.INSTANCE.appContext,
                AudioManager.STREAM_MUSIC
            ) * 0.2F).toInt())
        )
        if (minVolume != 0) {
            // 降低媒体音量实现压音
            AudioHelper.setStreamVolume(
                AiSpeechEngine.INSTANCE.appContext,
                AudioManager.STREAM_MUSIC,
                minVolume
            )
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    "$TAG_PREFIX${this.javaClass.simpleName}",
                    "postSpeechBegin: 全双工模式且长音频正在播放，请求音频焦点实现压音 当前音量：$currentVolume" +
                            ",设置为：$minVolume"
                )
            }
        }

        // Focus is requested on the caller's thread before the event is sent on workScope.
        AudioHelper.requestAudioFocus(
            AiSpeechEngine.INSTANCE.appContext,
            AudioManager.STREAM_MUSIC,
            PostFeedBackEventCallback(this)
        )

        workScope.launch {
            this@SpeechEngineProxyImpl.postFeedBackEventTask(this, event)
        }
    }

    /**
     * Maps each text packet to a StreamSynthesize payload: BEGIN starts a new request id and asks
     * for URL audio, FOLLOW carries the text, END closes the stream. All three are built with
     * ttsEventId, so they share one request.
     */
    override fun playStreamTts(
        aiStreamTts: AiStreamTts, id: String, ttsConfig: TtsConfig
    ): String? {
        val streamSync: SpeechSynthesizer.StreamSynthesize?
        val wearTtsPayload: EventPayload
        when (aiStreamTts.ttsPacketType) {
            TtsPacketType.TEXT_BEGIN -> {
                ttsEventId = APIUtils.randomRequestId(false)
                streamSync =
                    SpeechSynthesizer.StreamSynthesize(SpeechSynthesizer.StreamSynthesizeType.BEGIN)
                        .apply {
                            setStartInfo(
                                SpeechSynthesizer.SpeechStreamTtsStartInfo().apply {
                                    setTts(Settings.TtsConfig()
                                        .setStreamingAudioType(Settings.TtsAudioType.URL))
                                })
                        }
                wearTtsPayload = streamSync
            }

            TtsPacketType.TEXT_FOLLOW -> {
                wearTtsPayload =
                    SpeechSynthesizer.StreamSynthesize(
                        SpeechSynthesizer.StreamSynthesizeType.SPEAK_STREAM
                    ).apply {
                        setSpeakStream(
                            SpeechSynthesizer.SpeechStreamTtsSpeak(aiStreamTts.text))
                    }
            }

            TtsPacketType.TEXT_END -> {
                streamSync =
                    SpeechSynthesizer.StreamSynthesize(SpeechSynthesizer.StreamSynthesizeType.END)
                wearTtsPayload = streamSync
            }
        }
        // Built on the caller's thread so the id can be returned before playStreamTtsTask runs.
        val event = eventBuilder.buildEvent(wearTtsPayload, null, ttsEventId)
        workScope.launch {
            this@SpeechEngineProxyImpl.playStreamTtsTask(
                this, event, aiStreamTts, id, ttsConfig
            )
        }
        return event.id
    }

    /**
     * A null params map is passed on to the task as an empty map.
     */
    override fun startTts(text: String, params: Map<String, String>?): String? {
        val event = eventBuilder.buildEvent(SpeechSynthesizer.Synthesize(text), params)
        workScope.launch {
            this@SpeechEngineProxyImpl.startTtsTask(this, event, text, params.orEmpty())
        }
        return event.id
    }

    /**
     * Cancels pending URL playback, then decides what to do with MPLayer, stops audioTrack and
     * abandons audio focus.
     */
    override fun stopTts(dialogId: String?, stopOptions: TtsStopOptions) {
        // 取消正在进行的播放任务
        currentSpeakJob?.cancel()
        currentSpeakJob = null

        val paused: Boolean = mpLayer.isLongAudioPausing()
        val isPlaying: Boolean = mpLayer.isLongAudioPlaying()
        val userPause: Boolean = mpLayer.isUserPause

        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}",
                "stopTts: $dialogId, resume=$stopOptions paused=$paused, playing=$isPlaying, userPause=$userPause"
            )
        }

        when {
            // Example: needStop null, needResume true, long audio paused by the system rather than
            // the user, so the second branch resumes it. With both flags unset, media is stopped
            // only when long audio is neither paused nor playing; otherwise it is left alone.
            stopOptions.needStopMediaPlayer == true -> {
                stopMediaPlayer(stopOptions.calledFrom)
            }
            stopOptions.needResumeMediaPlayer == true && paused && !userPause -> {
                resumeMediaPlayer("isNeedAudioResume")
            }
            !paused && !isPlaying -> {
                stopMediaPlayer(stopOptions.calledFrom)
            }
        }
        // With a dialog id, only that utterance is stopped; without one, audioTrack is stopped
        // regardless of id.
        dialogId?.let { audioTrack.stopWithId(it, "stopTts") } ?: audioTrack.stop(stopOptions.calledFrom)
        // 音频焦点回收
        AudioFocusState.doFocusAbandon(
            AiSpeechEngine.INSTANCE.appContext, "stopTts"
        )
        if (!stopOptions.stopReason.isNullOrBlank()) {
        }
    }

    /**
     * Releases only phoneBridge; engine release is the separate releaseEngine call.
     */
    override fun destroy() {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "destroy"
            )
        }
        phoneBridge.release(context)
    }

    override fun handleMediaControl(payload: InstructionPayload) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "handleMediaControl"
            )
        }
        mpLayer.handleMediaControl(payload)
    }

    override fun isLongAudioPausing(): Boolean {
        return mpLayer.isLongAudioPausing()
    }

    override fun isLongAudioPlaying(): Boolean {
        return mpLayer.isLongAudioPlaying()
    }

    /**
     * True when streamed PCM is playing or MPLayer is playing audio of type TTS; music or long
     * audio on MPLayer does not count.
     */
    override fun isTtsSpeaking(): Boolean {
        val isPlaying = audioTrack.isPlaying()
        val isMediaTtsPlaying = mpLayer.isPlaying() && AudioType.TTS == mpLayer.currentAudioType
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "isTtsSpeaking:$isPlaying,$isMediaTtsPlaying"
            )
        }
        return isPlaying || isMediaTtsPlaying
    }

    override fun postRowSpeechData(bytes: ByteArray?, offset: Int, length: Int, isFinal: Boolean) {
    }

    /**
     * A null buffer becomes an empty array, while offset and length are passed through unchanged.
     */
    override fun postSpeechData(bytes: ByteArray?, offset: Int, length: Int, isFinal: Boolean) {
        workScope.launch {
            postSpeechDataTask(bytes ?: ByteArray(0), offset, length, isFinal)
        }
    }

    override fun updateWakeupEvent(wakeUpEvent: WakeUpEvent?) {
        this.mWakeUpEvent = wakeUpEvent
    }

    override fun uploadWakeupDataOnePackage(
        vendorName: String, eventId: String?,
        buffer: ByteArray?, streamDataType: StreamDataType
    ) {
        // Builds a new MultiChannelHelper over aiEngine on every call and fills in WakeupInfo for
        // this single package.
        val deviceId = DeviceUtils.getDeviceId(context)
        val multiChannelHelper = MultiChannelHelper(aiEngine)
        val wakeupInfo = WakeupInfo()
        wakeupInfo.deviceId = deviceId
        wakeupInfo.requestId = eventId

        aiLogi(
            TAG, "uploadRawWakeUpData deviceId = ${SensitiveLogUtils.encrypt(deviceId)}" +
                    ";requestId = $eventId, streamDataType=$streamDataType"
        )
        wakeupInfo.wakeupVendor = vendorName
        // Only the first-audio stream types set a wakeup type; every other stream type leaves it
        // null.
        val wakeupType: WakeupInfo.WakeupType? = when (streamDataType) {
            StreamDataType.WAKE_UP_AUDIO_FIRST -> WakeupInfo.WakeupType.WAKEUP_REAL
            StreamDataType.WAKE_UP_SUSPECT_AUDIO_FIRST -> WakeupInfo.WakeupType.WAKEUP_SUSP
            else -> null
        }
        wakeupInfo.wakeupType = wakeupType
        aiLogi(TAG, "uploadRawWakeUpData $wakeupType")
        // Declares the upload as FLAC, one channel, 16000 Hz; the channel count and rate passed to
        // uploadData below must agree with this metadata.
        val wakeupMeta = WakeupInfo.AudioMeta().apply {
            codec = "FLAC"
            channel = 1
            rate = 16000
        }
        wakeupInfo.audioMeta = wakeupMeta
        // 唤醒hint随上行数据上传
        wakeupInfo.algorithmInfo = mWakeUpEvent?.requestInfo?.wakeupPayload
        multiChannelHelper.uploadData(
            wakeupInfo,
            buffer,
            wakeupMeta.channel,
            16,
            16000,
            UploadWakeupDataCallback()
        )
    }

    override fun releaseEngine() {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "releaseEngine"
            )
        }
        workScope.launch {
            releaseEngineTask()
        }
    }

    /**
     * Each chunk is uploaded in its own workScope task, so chunks are handed to
     * UploadImageDataToEngine one at a time in the order their tasks run.
     */
    override fun uploadImageDataToEngine(
        requestId: String, format: String, size: Pair<Int, Int>,
        chunk: Pair<Int, Int>, bytes: ByteArray?
    ) {
        workScope.launch {
            UploadImageDataToEngine(format, size, bytes, chunk, this@SpeechEngineProxyImpl, requestId).upload(this)
        }
    }

    /**
     * TTS is stopped synchronously on the caller's thread; the engine interruption itself runs
     * later on workScope.
     */
    override fun interrupt(
        stopTts: Boolean, reason: String, stopOptions: TtsStopOptions,
        interruptPay: Boolean, interruptEngines: Set<EngineType>?
    ) {
        aiLogi(TAG, "interruptEngine, stopTts = $stopTts, reason = $reason, " +
                "interruptPay = $interruptPay, interruptEngines = $interruptEngines")
        if (stopTts) {
            stopTts(stopOptions = stopOptions)
        }
        workScope.launch {
            SpeechEngineInterruptor(interruptPay, interruptEngines, this@SpeechEngineProxyImpl)(this)
        }
    }

    /**
     * Local-corpus utterances skip tracking and timer handling; otherwise the timer is cancelled
     * unless long audio is the current media. Audio focus is requested in every case.
     */
    override fun onUtteranceStart(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "onUtteranceStart:$utteranceId,$isUrl,$isLocalCorpus"
            )
        }

        if (!isLocalCorpus) {
            EventTrack.onEventTrackTime(
                utteranceId,
                if (isUrl) EventTrackKv.TTS_URL_START else EventTrackKv.TTS_STREAM_START
            )
            if (AiSpeechEngine.INSTANCE.currentMediaType == AudioType.LONG_AUDIO) {
                if (LOG_DEBUG) {
                    mLogHooker?.d("$TAG_PREFIX${this.javaClass.simpleName}", "onUtteranceStart:LONG_AUDIO")
                }
            } else {
                AiSpeechEngine.INSTANCE.cancelTimer("TTS开始播报.", true)
            }
            // 播报开始记录播放时间
            ImageTrackTimeHelper.onTtsPlayStarted(utteranceId)
        }
        AudioFocusState.doFocusRequest(context, "onUtteranceStart")
        AiSpeechEngine.INSTANCE.onUtteranceStart(utteranceId, isUrl, isLocalCorpus)
    }

    /**
     * Abandons focus, ends the utterance's TTS dependency, fails any pending Speak callback for
     * it, and resumes long audio unless the user paused it.
     */
    override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "onUtteranceStop:$utteranceId,$isUrl"
            )
        }

        // 音频焦点回收
        AudioFocusState.doFocusAbandon(context, "onUtteranceStop", isUrl = isUrl)
        AiSpeechEngine.INSTANCE.onUtteranceStop(utteranceId, isUrl)
        // 从依赖管理中取消
        utteranceId?.let { TtsDependency.onTtsPlayStop(it) }
        utteranceId?.takeIf { it.isNotEmpty() }?.let { id ->
            pendingSpeakCallbacks.remove(id)?.invoke(id, false)
        }
        if (mpLayer.isLongAudioPausing() && !mpLayer.isUserPause) {
            // 恢复长音频的播放
            resumeMediaPlayer("onUtteranceStop")
        }
    }

    /**
     * For non-local utterances, restarts the countdown timer, moves the state machine to
     * "asr_restart", marks the dependency done and completes the pending Speak callback with true;
     * focus is released and paused long audio resumed either way.
     */
    override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
        if (LOG_DEBUG){
            mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName,
                "onUtteranceDone:$utteranceId,$isUrl,$isLocalCorpus")
        }
        if (!isLocalCorpus) {
            AiSpeechEngine.INSTANCE.restartTimer(
                "TTS播报结束.", AiSpeechEngine.INSTANCE.countdownTime()
            )
            // 激活流水线
            EngineStateMachine.onDialogNode("asr_restart")
            // 依赖管理
            utteranceId?.let { TtsDependency.onTtsPlayDone(it) }
            utteranceId?.takeIf { it.isNotEmpty() }?.let { id ->
                pendingSpeakCallbacks.remove(id)?.invoke(id, true)
            }
        }
        AudioFocusState.doFocusAbandon(context, "onUtteranceDone", 2000L, isUrl)
        AiSpeechEngine.INSTANCE.onUtteranceDone(utteranceId, isUrl, isLocalCorpus)
        if (mpLayer.isLongAudioPausing() && !mpLayer.isUserPause) {
            // 恢复长音频的播放
            resumeMediaPlayer("onUtteranceDone")
        }
    }

    /**
     * Stops TTS first with all-null options, so media is stopped only when long audio is neither
     * paused nor playing, then plays the tip sound through MPLayer.
     */
    @SuppressLint("ImplicitSamInstance")
    override fun playTipSound(resourceId: Int, complete: (() -> Unit)?) {
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}${this.javaClass.simpleName}", "playTipSound")
        }
        stopTts(stopOptions = TtsStopOptions("playTipSound", null, null, null))
        mpLayer.playTipSound(resourceId, complete)
    }

    /**
     * A non-null reason is passed to mpLayer.userPauseChane with true before pausing; a null
     * reason pauses without that call.
     */
    override fun pauseMediaPlayer(reason: String?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "pauseMediaPlayer $reason"
            )
        }
        if (reason != null) {
            mpLayer.userPauseChane(reason, true)
        }
        mpLayer.pause()
    }

    override fun resumeMediaPlayer(reason: String?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "resumeMediaPlayer $reason"
            )
        }
        mpLayer.resume()
    }

    override fun stopMediaPlayer(reason: String?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                "$TAG_PREFIX${this.javaClass.simpleName}", "stopMediaPlayer:$reason"
            )
        }
        mpLayer.stopAll("stopMediaPlayer:$reason")
    }

    /**
     * Keyed by dialog id; every completion path uses remove then invoke, so whichever path fires
     * first calls the callback and later ones find nothing.
     */
    private val pendingSpeakCallbacks =
        ConcurrentHashMap<String, (String?, Boolean) -> Unit>()

    /**
     * An empty or null dialog id fails at once with (null, false). Otherwise the callback is
     * stored (replacing any earlier one for the same id) and TtsDependency decides whether the URL
     * plays or is cancelled; onUtteranceDone or onUtteranceStop later completes it.
     */
    fun startUrlWithCallback(dialogId: String?, url: String,
        onComplete: (String?, Boolean) -> Unit) {
        if (dialogId.isNullOrEmpty()) {
            onComplete.invoke(null, false)
            return
        }
        pendingSpeakCallbacks[dialogId] = onComplete

        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName,
                "Current Speak(url) 指令: dialogId=$dialogId, url=$url")
        }

        // If the dependency is cancelled, the pending callback gets false; if it runs, the dialog
        // is registered as a TTS speech and its URL goes through onReceiveTtsUrl, which cancels
        // any URL playback still running.
        TtsDependency.processDependencyTask(dialogId, onStopTask = {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    "${TAG_PREFIX}${this.javaClass.simpleName}",
                    "Speak(url) 依赖被取消: dialogId=$dialogId, url=$url"
                )
            }
            pendingSpeakCallbacks.remove(dialogId)?.invoke(dialogId, false)
        }, dependencyTask = {
            if (LOG_DEBUG) {
                mLogHooker?.d("${TAG_PREFIX}${this.javaClass.simpleName}",
                    "执行 Speak(url) 指令: dialogId=$dialogId, url=$url")
            }
            TtsDependency.onReceiveTtsSpeech(dialogId)
            onReceiveTtsUrl(dialogId, listOf(url), AudioType.TTS)
        })
    }

}
