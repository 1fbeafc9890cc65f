/*
 * Routes speech recognition (with optional spoken playback), text translation and standalone TTS
 * requests to one of two OnlineEngineProxy channels, then fans the engine's replies back out to
 * per-dialog client callbacks. Each start call gets a dialogId from a proxy and binds the caller's
 * callbacks to that id in one of four maps. The single sdkCallback object installed on every proxy
 * looks those callbacks up by dialogId as events arrive. Each callback map is guarded by its own
 * monitor, recognize sessions also keep a tracking record under trackLock, and destroy tears down
 * the proxies before it clears the bindings.
 */
package com.xiaomi.ai.capability

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.capability.callback.CoreCallback
import com.xiaomi.ai.capability.callback.ErrorCallback
import com.xiaomi.ai.capability.callback.SpeechRecognizeCallback
import com.xiaomi.ai.capability.callback.TextTranslateCallback
import com.xiaomi.ai.capability.callback.TtsCallback
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.model.RecognizeResult
import com.xiaomi.ai.capability.model.TranslateResult
import com.xiaomi.ai.capability.model.WordTimestamp
import com.xiaomi.ai.capability.online.OnlineEngineProxy
import com.xiaomi.ai.capability.track.TrackUtils

/**
 * description: 此类为 ai 能力核心处理器，通过 [OnlineEngineProxy] 调用引擎，并回调给调用侧
 * params: context, config SDK配置
 */

class AiCore(
    private val context: Context,
    private val config: AiConfig,
    val coreCallback: CoreCallback? = null
) {
    companion object {
        const val TAG = "AiCore-[AC]"
    }

    /**
     * Handler bound to the main looper; destroy drops every message and runnable still queued on
     * it.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /*--------------------------------监控打点相关-----------------------------------------------*/
    private val gson = Gson()
    // 用于 trackParamsMap 监控打点的同步锁
    private val trackLock = Any()
    // 监控打点缓存，key为dialogId, value为监控打点数据
    private val trackParamsMap: MutableMap<String, MutableMap<String, Any>> = mutableMapOf()
    /*-------------------------------------------------------------------------------------------*/

    /*---------------------------------引擎相关-----------------------------------------------------
    * 设计背景：双通道设计，2个通道就用2个引擎proxy对象
    * ----------------------------------------------------------------------------------------*/
    // 0表示main引擎通道，1表示share引擎通道
    private val presenterArray = arrayOfNulls<OnlineEngineProxy>(2)

    // 主引擎proxy初始化
    private val presenter: OnlineEngineProxy? = OnlineEngineProxy(context, 0, config).also {
        // Slot 0 is always filled at construction, and this works only because presenterArray is
        // declared above, so its initializer has already run.
        presenterArray[0] = it
    }

    // 实时语音识别处理对象
    private val speechRecognizerMap = hashMapOf<String, OnlineEngineProxy>()
    /*-------------------------------------------------------------------------------------------*/

    /*---------------------------------回调客户端相关------------------------------------------------
    * 此处假设：每个dialogId对应唯一个客户端回调SpeechRecognizeCallback，因此使用dialogId对回调进行绑定
    * ----------------------------------------------------------------------------------------*/
    // 实时语音识别回调： key: dialogId
    private val mRecognizeCallbackMap = mutableMapOf<String, SpeechRecognizeCallback>()

    // tts播放回调
    private val mTtsCallbackMap = mutableMapOf<String, TtsCallback>()

    // 不分语种的翻译卡片回调
    private val mTextTranslateCallbackMap = mutableMapOf<String, TextTranslateCallback>()

    // 错误回调
    private val mErrorCallbackMap = mutableMapOf<String, ErrorCallback>()
    /*-------------------------------------------------------------------------------------------*/

    // 给引擎设置回调，用于引擎回调给客户端
    private val sdkCallback = object : AiCapabilityCallback {
        // Left empty because startRecognize reports the start itself, right after it binds the
        // callbacks.
        override fun onRecognizeStart(dialogId: String) {
        }

        // Turns an engine result into a RecognizeResult for the dialog's recognize callback,
        // substituting "" for null strings.
        override fun onRecognizeResult(result: AiTranslateResult) {
            SmartLog.d(TAG, "onRecognizeResult, $result")
            val dialogId = result.dialogId
            // Results without a dialog id cannot be routed to any binding, so they are dropped.
            if (dialogId.isNullOrEmpty()) {
                return
            }
            getCallback<SpeechRecognizeCallback>(dialogId)?.onRecognizeResult(dialogId, RecognizeResult(
                result.segId,
                result.srcStr ?: "",
                result.destStr ?: "",
                result.srcLang ?: "",
                result.destLang ?: "",
                result.speakId,
                if (result.timestamp.isNullOrEmpty()) emptyList() else {
                    // The word timestamps arrive as a JSON array string; a null or empty string
                    // becomes an empty list instead of being parsed.
                    val listType = object : TypeToken<List<WordTimestamp>>() {}.type
                    gson.fromJson<List<WordTimestamp>>(result.timestamp, listType)
                },
                result.segTimestamp,
                result.beginOffset,
                result.endOffset,
                result.isFinal,
                result.isAsrLast,
                result.isTranslationLast,
                combine = result.combine
            ))
            // A text-translate binding on the same dialog also receives this result, once: it is
            // removed right after delivery, so later segments reach only the recognize callback.
            mTextTranslateCallbackMap[dialogId]?.onResult(TranslateResult(
                dialogId,
                result.srcLang ?: "", result.destLang ?: "", result.srcStr ?: "", result.destStr ?: ""))
            mTextTranslateCallbackMap.remove(dialogId)
        }

        // Delivers the single translation for the dialog, then unbinds it, so a second result for
        // the same id finds no callback.
        override fun onTextTranslateResult(result: AiTranslateResult) {
            SmartLog.i(TAG, "onTextTranslateResult, result: $result")
            val dialogId = result.dialogId
            if (dialogId.isNullOrEmpty()) {
                return
            }
            getCallback<TextTranslateCallback>(dialogId)?.onResult(TranslateResult(
                dialogId,
                result.srcLang ?: "",
                result.destLang ?: "",
                result.srcStr ?: "",
                result.destStr ?: ""))
            mTextTranslateCallbackMap.remove(dialogId)
        }

        // Records code, reason and end time in the tracking entry that startRecognize created; a
        // dialog that has no entry records nothing.
        override fun onRecognizeStop(dialogId: String, code: Int, reason: String) {
            SmartLog.i(TAG, "onRecognizeStop: $dialogId")
            getCallback<SpeechRecognizeCallback>(dialogId)?.onRecognizeStop(dialogId, code, reason)
            synchronized(trackLock) {
                trackParamsMap[dialogId] ?.apply {
                    this["code"] = code
                    this["reason"] = reason
                    this["end_time"] = System.currentTimeMillis()
                }
            }
        }

        // Uses the dialog's own ErrorCallback if one is bound; otherwise the error goes to
        // coreCallback.
        override fun onError(dialogId: String, code: Int, msg: String) {
            SmartLog.i(TAG, "onError, dialogId: $dialogId, code: $code, msg: $msg")
            this@AiCore.onError(dialogId, getCallback<ErrorCallback>(dialogId), code, msg)
        }

        override fun onTtsStart(sampleRate: Int, dialogId: String) {
            SmartLog.i(TAG, "onTtsStart, sampleRate: $sampleRate, dialogId: $dialogId")
            getCallback<TtsCallback>(dialogId)?.onPlayStart(dialogId, sampleRate)
        }

        override fun onTtsData(data: ByteArray, dialogId: String) {
            SmartLog.d(TAG, "onTtsData, dialogId: $dialogId")
            getCallback<TtsCallback>(dialogId)?.onReceiveData(dialogId, data)
        }

        override fun onTtsFinish(dialogId: String) {
            SmartLog.i(TAG, "onTtsFinish, dialogId: $dialogId")
            getCallback<TtsCallback>(dialogId)?.onPlayFinish(dialogId)
        }

        // Events are not dialog-scoped for clients: the dialogId is only logged and code and msg
        // go to coreCallback.
        override fun onEvent(dialogId: String, code: Int, msg: String) {
            SmartLog.i(TAG, "onEvent, dialogId: $dialogId, code: $code, msg: $msg")
            coreCallback?.onEvent(code, msg)
        }

        override fun onTtsSpeak(text: String, lang: String, dialogId: String) {
            SmartLog.i(TAG, "onTtsSpeak, text: $text, lang: $lang, dialogId: $dialogId")
            getCallback<TtsCallback>(dialogId)?.onSpeak(dialogId, text, lang)
        }

        // Engine instructions pass straight to coreCallback; with no coreCallback they are
        // dropped.
        override fun onProcess(inst: Instruction<*>) {
            coreCallback?.onProcess(inst)
        }
    }

    /**
     * Property initializers and init blocks run in textual order, so this must stay below
     * sdkCallback and presenter. At this point only slot 0 exists; slot 1 gets the callback when
     * startRecognize creates it.
     */
    init {
        setAiCapabilityCallback(sdkCallback)
    }

    private fun setAiCapabilityCallback(callback: AiCapabilityCallback) {
        presenterArray.forEach {
            it?.setCallback(callback)
        }
    }

    /**
     * Looks up the binding for dialogId in the map matching T, holding that map's monitor for the
     * read. An empty id or an unknown type returns null, for example getCallback<TtsCallback>("")
     * logs a warning and yields null.
     */
    private inline fun <reified T> getCallback(dialogId: String): T? {
        if (dialogId.isEmpty()) {
            SmartLog.w(TAG, "getCallback, dialogId is empty")
            return null
        }
        return when (T::class.java) {
            TtsCallback::class.java -> {
                (synchronized(mTtsCallbackMap) { mTtsCallbackMap[dialogId] } ?: return null) as T
            }
            SpeechRecognizeCallback::class.java -> {
                (synchronized(mRecognizeCallbackMap) { mRecognizeCallbackMap[dialogId] } ?: return null) as T
            }
            TextTranslateCallback::class.java -> {
                (synchronized(mTextTranslateCallbackMap) { mTextTranslateCallbackMap[dialogId] } ?: return null) as T
            }
            ErrorCallback::class.java -> {
                (synchronized(mErrorCallbackMap) { mErrorCallbackMap[dialogId] } ?: return null) as T
            }
            else -> null
        }
    }

    /**
     * Binds callback to dialogId in the map matching T, or unbinds the id when callback is null;
     * any other type is ignored.
     */
    private inline fun <reified T> setCallback(dialogId: String, callback: T?) {
        when (T::class.java) {
            TtsCallback::class.java -> if (callback != null) {
                synchronized(mTtsCallbackMap) { mTtsCallbackMap[dialogId] = callback as TtsCallback }
            } else {
                synchronized(mTtsCallbackMap) { mTtsCallbackMap.remove(dialogId) }
            }
            SpeechRecognizeCallback::class.java -> if (callback != null) {
                synchronized(mRecognizeCallbackMap) { mRecognizeCallbackMap[dialogId] = callback as SpeechRecognizeCallback }
            } else {
                synchronized(mRecognizeCallbackMap) { mRecognizeCallbackMap.remove(dialogId) }
            }
            // This branch takes no lock of its own; startTextTranslate calls it while already
            // holding the monitor of mTextTranslateCallbackMap.
            TextTranslateCallback::class.java -> if (callback != null) {
                mTextTranslateCallbackMap[dialogId] = callback as TextTranslateCallback
            } else {
                mTextTranslateCallbackMap.remove(dialogId)
            }
            ErrorCallback::class.java -> if (callback != null) {
                synchronized(mErrorCallbackMap) { mErrorCallbackMap[dialogId] = callback as ErrorCallback }
            } else {
                synchronized(mErrorCallbackMap) { mErrorCallbackMap.remove(dialogId) }
            }
            else -> {}
        }
    }

    // 用于内部处理错误的回调方法
    private fun onError(
        callback: ErrorCallback?,
        code: Int, msg: String
    ) {
        // Used before a dialog exists, so the error is reported with an empty dialogId.
        onError("", callback, code, msg)
    }

    /**
     * Falls back to the instance-wide coreCallback when no per-dialog ErrorCallback is given; with
     * neither, the error is silently dropped.
     */
    private fun onError(dialogId: String, callback: ErrorCallback?, code: Int, msg: String) {
        if (callback != null) {
            callback.onError(dialogId, code, msg)
        } else {
            coreCallback?.onError(code, msg)
        }
    }

    /*--------------------------回调客户端的方法 end -----------------------------------*/

    // 销毁引擎并清空客户端回调
    fun destroy() {
        // Engines are destroyed before the maps are cleared, so no engine event can be routed
        // while bindings are being emptied.
        SmartLog.i(TAG, "destroy")
        destroyEngineProxy()
        // A null token makes Handler remove every pending callback and message, not one specific
        // one.
        uiHandler.removeCallbacksAndMessages(null)
        mRecognizeCallbackMap.clear()
        mTtsCallbackMap.clear()
        mTextTranslateCallbackMap.clear()
        mErrorCallbackMap.clear()
    }

    // 仅销毁引擎，不移除引擎回调
    fun destroyEngineProxy() {
        // Only calls destroy on each proxy: the proxies stay in presenterArray, and every callback
        // binding stays in place.
        SmartLog.i(TAG, "destroyEngineProxy")
        presenterArray.forEach {
            it?.destroy()
        }
    }

    // 重置所有通道的引擎状态
    private fun resetEngine(reason: String) {
        // Applies one reason string to every channel that has a proxy.
        presenterArray.forEach {
            it?.resetEngineState(reason)
        }
    }

    /**
     * Valid channels are 0 and 1 because presenterArray has two slots: resetEngine(2) fails
     * require with IllegalArgumentException, and a channel whose slot is still null is skipped.
     */
    fun resetEngine(channel: Int = 0) {
        require(!(channel < 0 || channel >= presenterArray.size)) {
            "channel must be 0 or ${presenterArray.size - 1}."
        }
        presenterArray[channel]?.resetEngineState("resetEngine[$channel]")
    }

    // 拿token
    fun getToken(onGet: (String) -> Unit) {
        // If presenter is null, the callback receives an empty string at once.
        presenter?.getToken(onGet) ?: onGet("")
    }

    /*---------------------------------------实时传输语音数据-------------------------------------------
    * dialogId: 会话ID 必传
    */
    fun postData(pcm: ByteArray, isLastFrame: Boolean, dialogId: String): Boolean {
        // Routes audio to the proxy that started this dialog; an id that was never started or has
        // been stopped gives false.
        return speechRecognizerMap[dialogId] ?. postData(pcm, isLastFrame, dialogId) ?: false
    }


    /*-----------------------------------------实时语音识别----------------------------------------------*/

    fun startRecognize(
        scenarioType: Int,
        startMode: Int = 0,
        relatedRequest: String,
        channel: Int = 0,
        srcLang: String,
        destLang: String? = null,
        identifyLanguage: Boolean,
        vad: Boolean,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean,
        recognizeCallback: SpeechRecognizeCallback,
        ttsCallback: TtsCallback?,
        errorCallback: ErrorCallback?
    ) {
        // Whether the engine should also synthesize speech is decided only by whether a TTS
        // callback was supplied.
        val isPlayTts = ttsCallback != null
        // 对应channel初始化
        var engine = presenterArray[channel]
        // The share channel's proxy is created lazily on its first use, and sdkCallback is
        // installed before it starts, so its events route like the main channel's.
        if (engine == null) {
            engine = OnlineEngineProxy(context, channel, config)
            engine.setCallback(sdkCallback)
            presenterArray[channel] = engine
        }
        val dialogId = engine.startRecognize(
            scenarioType,
            startMode,
            relatedRequest,
            srcLang,
            destLang,
            isPlayTts,
            identifyLanguage,
            vad,
            speaker,
            speed,
            enableFilterSensitiveWords
        )
        // This mapping lets postData and stopRecognize reach the proxy that owns the dialog.
        speechRecognizerMap[dialogId] = engine
        // An empty id means the engine could not start; the caller learns this only through
        // errorCallback or coreCallback, with code 2002.
        if (dialogId.isEmpty()) {
            onError(errorCallback, 2002, "start recognize fail, dialogId is empty")
            return
        }
        // 设置监听器，key为dialogId
        setCallback<SpeechRecognizeCallback>(dialogId, recognizeCallback)
        // The TTS binding is made only when playback was requested, which matches the isPlayTts
        // flag sent to the engine.
        if (isPlayTts) {
            setCallback<TtsCallback>(dialogId, ttsCallback)
        }
        if (errorCallback != null) {
            setCallback<ErrorCallback>(dialogId, errorCallback)
        }

        // 通知识别开始
        recognizeCallback.onRecognizeStart(dialogId)
        // Seeds the tracking record that onRecognizeStop later completes with code, reason and
        // end_time.
        synchronized(trackLock) {
            trackParamsMap[dialogId] = mutableMapOf(
                "activity_type" to "simultaneous interpreting",
                "scenario_type" to scenarioType,
                "id" to dialogId,
                "channel" to channel,
                "start_time" to System.currentTimeMillis()
            )
        }
    }


    /*------------------------------------------------------语音识别 结束-------------------------------------------*/

    /*-----------------------------------------不分源语种的翻译-------------------------------------------*/

    fun startTextTranslate(
        startMode: Int = 0,
        scenarioType: Int,
        text: String, srcLang: String, destLang: String,
        enableFilterSensitiveWords: Boolean,
        textTranslateCallback: TextTranslateCallback,
        errorCallback: ErrorCallback?
    ) { synchronized(mTextTranslateCallbackMap) { // the answer may come before the binding: its lookup waits for it
        // The monitor is held across this engine call and the binding below. setCallback re-enters
        // the same monitor, which is allowed because JVM monitors are reentrant.
        val dialogId = presenter?.startTextTranslate(
            startMode,
            scenarioType,
            text,
            srcLang,
            destLang,
            enableFilterSensitiveWords
        )
        // A null dialogId, when presenter is null, is treated the same as an empty one.
        if (dialogId.isNullOrEmpty()) {
            onError(errorCallback, 2002, "start text translate fail, dialogId is empty")
            return
        }
        // The binding is one-shot: the first translate or recognize result for this dialog removes
        // it.
        setCallback<TextTranslateCallback>(dialogId, textTranslateCallback)
        if (errorCallback != null) {
            setCallback<ErrorCallback>(dialogId, errorCallback)
        }
    } }

    /*----------------------------------------------- 不分源语种的翻译 结束------------------------------------*/

    /*-----------------------------------------tts合成部分-------------------------------------------*/
    fun startTts(
        startMode: Int = 0,
        scenarioType: Int,
        text: String, srcLang: String,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean,
        ttsCallback: TtsCallback,
        errorCallback: ErrorCallback?
    ) { synchronized(mTtsCallbackMap) { // the answer may come before the binding: its lookup waits for it
        // Holds the TTS map monitor, so TTS events for the new id wait in getCallback until the
        // binding below is in place.
        val dialogId = presenter?.startTts(
            startMode,
            scenarioType,
            text,
            srcLang,
            speaker,
            speed,
            enableFilterSensitiveWords
        )
        if (dialogId.isNullOrEmpty()) {
            onError(errorCallback, 2002, "start tts fail, dialogId is empty")
            return
        }
        // Unlike text translation, this binding is never removed when TTS finishes.
        setCallback<TtsCallback>(dialogId, ttsCallback)
        if (errorCallback != null) {
            setCallback<ErrorCallback>(dialogId, errorCallback)
        }
    } }


    /**
     * Builds the records under trackLock so that no callback can change trackParamsMap while
     * TrackUtils reads it; the values of the returned map are copied into a list.
     */
    fun getRecognizeTrackRecord(start: Long, end: Long): List<Map<String, String>> {
        synchronized(trackLock) {
            return TrackUtils.getRecognizeTrackRecord(gson, trackParamsMap, start, end)
                .values
                .toList()
        }
    }

    // 维测获取打点数据用
    fun getRecognizeTrackRecord(
        channel: Int,
        scenarioType: Int,
        start: Long,
        end: Long
    ): Map<String, String>? {
        // Narrows the lookup to one channel and scenario type; the result may be null.
        synchronized(trackLock) {
            return TrackUtils.getRecognizeTrackRecord(
                gson,
                trackParamsMap,
                channel,
                scenarioType,
                start,
                end
            )
        }
    }

    /*-----------------------------------------tts合成部分 结束-------------------------------------------*/

    fun stopRecognize(dialogId: String) {
        // Removing the mapping first makes later postData calls for this dialog return false. Only
        // the engine mapping is dropped; the callback bindings stay until destroy.
        speechRecognizerMap.remove(dialogId)?.stopRecognize(dialogId, 0, "remote stop")
    }
}
