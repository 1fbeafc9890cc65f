/*
 * Fronts one online engine instance, tracking a single current task (recognition, text translation
 * or TTS) in an EngineState and forwarding engine events to an AiCapabilityCallback. Each start
 * method may first reset the engine, then hands the request to a processor whose returned state
 * becomes current, and returns that state's id as the event id. Handlers registered at
 * construction turn engine instructions and errors into callback events, and every recognition end
 * condition goes through onEndOfSpeechDetected into stopRecognize. stopRecognize checks the state
 * and the event id before going back to Idle. A main-thread timeout, re-armed on each progress
 * event, ends a recognition that stays quiet for CONNECT_TIMEOUT.
 */
package com.xiaomi.ai.capability.online

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.capability.AiCapabilityCallback
import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.capability.AiTranslateResult
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.online.EngineState.Idle
import com.xiaomi.ai.capability.online.EngineState.Recognize
import com.xiaomi.ai.capability.online.capability.ConnectionCapabilityImpl
import com.xiaomi.ai.capability.online.capability.ErrorCapabilityImpl
import com.xiaomi.ai.capability.online.capability.InstructionCapabilityImpl
import com.xiaomi.ai.capability.online.capability.SpeechSynthesizerCapabilityImpl
import com.xiaomi.ai.capability.online.processor.RecognizeProcessor
import com.xiaomi.ai.capability.online.processor.TranslateProcessor
import com.xiaomi.ai.capability.online.processor.TtsProcessor

@Suppress("LongLine", "SameParameterValue", "MagicNumber")
class OnlineEngineProxy(
    val context: Context,
    val id: Int = 0,
    config: AiConfig,
) {
    /**
     * Created once per proxy; every processor, capability handler and data or event post shares
     * this wrapper.
     */
    private val mEngineWrapper = AiEngineWrapper(context, id, config)

    /**
     * Idle means no task. The state's id is the event id returned by the start methods and matched
     * in stopRecognize. Each start call replaces it, and resetEngineState or a successful
     * stopRecognize sets it back to Idle.
     */
    private var mEngineState: EngineState = Idle
    private var mCallback: AiCapabilityCallback? = null

    /**
     * Bound to the main looper, so the timeout runnable always runs on the main thread, whatever
     * thread armed it.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "OnlineEngineProxy-[AC]"

        // 连接超时时间，超过开启识别超过这个时间，识别还没结束，则报错
        const val CONNECT_TIMEOUT: Long = 60 * 1000
    }

    /**
     * Per-instance log tag, e.g. id 3 gives "OnlineEngineProxy-[AC][3]".
     */
    private val tag: String
        get() = "$TAG[$id]"

    private fun getEventId(): String {
        return mEngineState.id
    }

    /**
     * 取消连接超时任务
     */
    fun cancelConnectTimeout() {
        uiHandler.removeCallbacks(onConnectTimeoutRunnable)
    }

    /**
     * 设置连接超时任务
     */
    fun setConnectTimeout() {
        // Only a recognition task gets a timeout; while idle, translating or speaking this call
        // does nothing.
        if (!isRecognizing()) {
            return
        }
        // Removing first keeps at most one pending runnable, so each call pushes the deadline a
        // full 60000 ms forward instead of stacking timers.
        uiHandler.removeCallbacks(onConnectTimeoutRunnable)
        uiHandler.postDelayed(onConnectTimeoutRunnable, CONNECT_TIMEOUT)
    }

    private val networkCallBack: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                SmartLog.i(tag, "network available")
            }

            override fun onLost(network: Network) {
                SmartLog.i(tag, "network lost")
            }
        }

    private fun isRecognizing(): Boolean {
        return mEngineState is Recognize
    }

    private fun isWorking(): Boolean {
        return mEngineState !is Idle
    }

    private fun observeNetworkChanged(observe: Boolean) {}

    init {
        registerCapability()
        observeNetworkChanged(true)
    }

    /**
     * 释放资源
     */
    fun destroy() {
        // release puts the state back to Idle and interrupts before the wrapper is destroyed;
        // clearing the callback last means later engine events reach no listener.
        release("destroy")
        observeNetworkChanged(false)
        mEngineWrapper.destroy()
        mCallback = null
    }

    /**
     * 获取token的接口
     */
    fun getToken(onGet: (String) -> Unit) {
        // The token is delivered through onGet, at whatever time the wrapper invokes it.
        mEngineWrapper.getAuthorization(onGet)
    }

    /**
     * 传递音频数据
     */
    fun postData(buffer: ByteArray, isLastFrame: Boolean, dialogId: String): Boolean {
        // Returns the wrapper's own result for the frame.
        return mEngineWrapper.postData(buffer, isLastFrame)
    }

    /**
     * 释放识别引擎
     */
    fun release(reason: String) {
        SmartLog.i(tag, "release, reason: $reason")
        resetEngineState("release")
        mEngineWrapper.interrupt()
    }

    /**
     * 重置引擎状态
     */
    @Synchronized
    fun resetEngineState(from: String) {
        SmartLog.i(tag, "resetEngineState: $from, state: $mEngineState")
        mEngineWrapper.interrupt()
        mEngineState = Idle
    }

    fun setCallback(callback: AiCapabilityCallback?) {
        this.mCallback = callback
    }

    /**
     * 开启语音识别
     *
     * @param tts               是否播放识别后的文本
     * @param identifyLanguage  是否自动识别语种
     */
    @Synchronized
    fun startRecognize(
        scenarioType: Int,
        startMode: Int,
        relatedRequest: String,
        srcLang: String,
        destLang: String? = null,
        tts: Boolean = false,
        identifyLanguage: Boolean = false,
        vad: Boolean = false,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean
    ): String {
        // With startMode 1 the running task is interrupted first; any other value leaves the
        // engine as is and just replaces the current state with the processor's result.
        if (startMode == 1) {
            resetEngineState("startRecognize")
        }

        mEngineState =
            RecognizeProcessor().startRecognize(
                mEngineWrapper,
                scenarioType,
                relatedRequest,
                srcLang,
                destLang,
                tts,
                identifyLanguage,
                vad,
                speaker,
                speed,
                enableFilterSensitiveWords)
        // Armed after the new state is stored, because setConnectTimeout only posts when that
        // state is Recognize.
        setConnectTimeout()
        return mEngineState.id
    }

    @Synchronized
    fun startTextTranslate(
        startMode: Int,
        scenarioType: Int,
        text: String,
        srcLang: String,
        destLang: String,
        enableFilterSensitiveWords: Boolean
    ): String {
        if (startMode == 1) {
            resetEngineState("startTextTranslate")
        }
        mEngineState =
            TranslateProcessor().startTextTranslate(
                mEngineWrapper,
                scenarioType,
                text,
                srcLang,
                destLang,
                enableFilterSensitiveWords
            )
        // No timeout is armed for text translation; the state stays until reset or replaced.
        return mEngineState.id
    }

    @Synchronized
    fun startTts(
        startMode: Int,
        scenarioType: Int,
        text: String,
        srcLang: String,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean
    ): String {
        if (startMode == 1) {
            resetEngineState("startTts")
        }
        // A TTS task replaces the current state the same way and also gets no timeout.
        mEngineState =
            TtsProcessor().startTts(mEngineWrapper, scenarioType, text, srcLang, speaker, speed,
                               enableFilterSensitiveWords)
        return mEngineState.id
    }

    @Synchronized
    fun stopRecognize(eventId: String?, code: Int, reason: String = "") {
        // 状态合法性判断，防止重复结束
        if (mEngineState !is Recognize) {
            SmartLog.e(
                tag,
                "stopRecognize, engine is not Recognize working! state: $mEngineState, eventId: $eventId, reason: $reason")
            return
        }

        // 事件过期，没用了
        if (getEventId() != eventId) {
            SmartLog.i(tag, "last recognize($eventId) task is invalid, reason: $reason")
            return
        }

        SmartLog.i(tag, "stopRecognize, eventId: $eventId, reason: $reason")
        ((mEngineState as Recognize).processor as RecognizeProcessor).stopRecognize(
            mEngineWrapper,
            mEngineState.id
        )
        // The listener gets the finished task's id before the state is cleared; a second stop for
        // the same id then fails the first check and only logs.
        mCallback?.onRecognizeStop(mEngineState.id, code, reason)
        mEngineState = Idle
        cancelConnectTimeout()
    }

    /**
     * Shared exit for every recognition end: code 1 Dialog.Finish, 2 final result, 3 StopCapture,
     * 4 errors and timeout. It is not synchronized itself, but stopRecognize repeats the state
     * check under the lock. An empty id such as "" from the timeout becomes the current id and so
     * always matches. A null id stays null and never matches, so that stop is logged as invalid.
     */
    private fun onEndOfSpeechDetected(eventId: String?, code: Int, reason: String) {
        if (mEngineState !is Recognize) {
            return
        }

        // 空的事件id表示当前识别任务
        stopRecognize(eventId?.ifEmpty { mEngineState.id }, code, "reason: $reason")
    }

    private fun postVadBeginEvent(eventId: String?) {
        val vadBegin = APIUtils.buildEvent(
            SpeechRecognizer.RecognizeStreamStarted(),
            null,
            eventId
        )
        val result: Boolean = mEngineWrapper.postEvent(vadBegin)
        SmartLog.i(tag, "post vad begin event: $result")
    }

    /**
     * Each handler runs whenever the wrapper delivers the matching engine event. An error or
     * unknown instruction is reported through onError and then ends the current recognition with
     * code 4 if its event id matches. Each onProcess re-arms the timeout before forwarding
     * progress.
     */
    private fun registerCapability() {
        // [capability:error]
        mEngineWrapper.registerCapability(
            ErrorCapabilityImpl(
                id = id,
                onError = { eventId, code, desc ->
                    mCallback?.onError(eventId, code, desc)
                    onEndOfSpeechDetected(eventId, 4, "[$code] $desc")
                },
            )
        )

        // [capability:DCS.Connection]
        mEngineWrapper.registerCapability(ConnectionCapabilityImpl(id))

        // [capability:SpeechSynthesizer]
        mEngineWrapper.registerCapability(
            SpeechSynthesizerCapabilityImpl(
                ownerId = id,
                onBeginPlaying = { eventId, type ->
                    mCallback?.onTtsStart(type, eventId)
                },
                onBuffer = { eventId, dataStream ->
                    mCallback?.onTtsData(dataStream, eventId)
                },
                onFinishedPlaying = {
                    mCallback?.onTtsFinish(it)
                },
            )
        )

        // [capability:dialog]
        mEngineWrapper.registerCapability(InstructionCapabilityImpl(
            ownerId = id,
            tts = { eventId, ttsText, lang ->
                mCallback?.onTtsSpeak(ttsText, lang, eventId)
            },

            finish = {
                onEndOfSpeechDetected(it, 1, "Dialog.Finish")
            },

            recognizeResult = { dialogId, segId, sourceStr, destStr, srcLang, destLang, speakId, timestamp, segTimestamp, beginOffset, endOffset, isFinal, isAsrLast, isTranslationLast, isSensitiveWordTriggered, combine ->
                val result = AiTranslateResult()
                result.dialogId = dialogId
                result.segId = segId
                result.srcStr = sourceStr
                result.destStr = destStr
                result.srcLang = srcLang
                result.destLang = destLang
                result.speakId = speakId
                result.timestamp = timestamp
                result.segTimestamp = segTimestamp
                result.beginOffset = beginOffset
                result.endOffset = endOffset
                result.isFinal = isFinal
                result.isAsrLast = isAsrLast
                result.isTranslationLast = isTranslationLast
                result.isSensitiveWordTriggered = isSensitiveWordTriggered
                result.combine = combine
                SmartLog.i(tag, "onSpeechRecognizeResult-$result")

                mCallback?.onRecognizeResult(result)

                if (isFinal) {
                    // The final result reaches onRecognizeResult first, so listeners see it before
                    // the onRecognizeStop that follows with code 2.
                    onEndOfSpeechDetected(dialogId, 2, "SpeechRecognizer.RecognizeResult is final")
                }
            },

            stopCapture = {
                onEndOfSpeechDetected(it, 3, "SpeechRecognizer.StopCapture")
            },

            textTranslate = { dialogId, srcText, destText, srcLang, destLang, _ ->
                val result = AiTranslateResult()
                result.dialogId = dialogId
                result.srcStr = srcText
                result.destStr = destText
                result.srcLang = srcLang
                result.destLang = destLang
                SmartLog.i(tag, "onTranslationResult-$result")
                mCallback?.onTextTranslateResult(result)
            },

            unknownInstruction = { eventId, code, desc ->
                mCallback?.onError(eventId, code, desc)
                onEndOfSpeechDetected(eventId, 4, "[$code] $desc")
            },

            onProcess = {
                setConnectTimeout()
                mCallback?.onProcess(it)
            },
        ))
    }

    /**
     *  连接超时
     */
    val onConnectTimeoutRunnable: Runnable = object : Runnable {
        // Runs on the main thread after CONNECT_TIMEOUT with no onProcess in between. The state
        // check covers reset and release, which leave the runnable posted.
        override fun run() {
            if (!isRecognizing()) {
                return
            }

            // The error carries an empty event id, and the empty id passed below resolves to the
            // current task's id, so the recognition stops with code 4.
            mCallback?.onError("", 2004, "connection timeout!")
            onEndOfSpeechDetected("", 4, "[2004] connection timeout!")
        }
    }
}
