package com.xiaomi.ai.capability

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import androidx.annotation.IntRange

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.capability.callback.CoreCallback
import com.xiaomi.ai.capability.callback.ErrorCallback
import com.xiaomi.ai.capability.callback.InstructionCallback
import com.xiaomi.ai.capability.callback.SpeechRecognizeCallback
import com.xiaomi.ai.capability.callback.TextTranslateCallback
import com.xiaomi.ai.capability.callback.TtsCallback
import com.xiaomi.ai.capability.log.LogHooker
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.monitor.NetworkMonitor
import com.xiaomi.ai.capability.request.Cancelable
import com.xiaomi.ai.capability.request.IRequestFactory
import com.xiaomi.ai.capability.request.PolishCallback
import com.xiaomi.ai.capability.request.RequestFactory
import com.xiaomi.ai.capability.request.RequestManager
import com.xiaomi.ai.capability.request.TransCallback
import com.xiaomi.ai.capability.request.fds.FDSUploader
import com.xiaomi.ai.capability.utils.DeviceUtil
import com.xiaomi.ai.capability.utils.ThreadProxy

/**
 * Facade over AiCore: streaming recognize, translate and TTS jobs are queued on one private
 * HandlerThread, and user callbacks are wrapped to run on that same thread. It is its own
 * CoreCallback, so core errors, events and instructions arrive through onError, onEvent and
 * onProcess.
 */
class AiCapability(
    private val context: Context,
    private val config: AiConfig,
    private val logHooker: LogHooker? = null,
    private val onEvent: ((Int, String) -> Unit)? = null,
    private val onError: ((Int, String) -> Unit)? = null
) : CoreCallback {
    companion object {
        const val TAG = "AiCapability-[AC]"
    }

    private val handlerThread =
        HandlerThread("ai-capability-thread").apply {
            start()
        }

    private val handler = Handler(handlerThread.looper)
    private val core: AiCore = AiCore(context, config, this)

    /**
     * Wrapped once at construction, so later core events and errors go through the handler thread
     * too.
     */
    private var eventCallback: ((code: Int, message: String) -> Unit)? =
        onEvent?.getThreadCallback()

    private var errorCallback: ((code: Int, message: String) -> Unit)? =
        onError?.getThreadCallback()

    private var instructionCallback: InstructionCallback? = null

    private var requestFactory: IRequestFactory? = null

    /**
     * NetworkMonitor and the log hook are set up process-wide on every construction, so the last
     * instance built decides which hook is in effect.
     */
    init {
        NetworkMonitor.init(context)
        SmartLog.setLogHooker(logHooker)
    }

    fun getRecognizeTrackRecord(start: Long, end: Long): List<Map<String, String>> {
        return core.getRecognizeTrackRecord(start, end)
    }

    fun getRequestManager(): IRequestFactory {
        // 注意：此处使用 getToken 获取 OAuth token
        return getRequestManager(this::getToken)
    }

    /**
     * 开始实时语音识别
     *
     * - 调用场景：【开启】实时语音识别
     *
     * - 调用依据：asr 录音音频帧
     *
     * - 结果回调：通过 handler post 回调
     *
     * - 异常处理：异常回调 errorCallback
     *
     * @param scenarioType 场景类型
     * @param interrupt 是否允许打断, 0:不打断 1:打断
     * @param relatedRequest 关联请求
     * @param channel 通道
     * @param destLang 目标语言
     * @param identifyLanguage 是否识别语言
     * @param vad 是否启用 vad（voice activity detection）
     * @param speaker 说话人
     * @param speed 说话速度
     * @param enableFilterSensitiveWords 是否启用敏感词过滤
     * @param recognizeCallback 实时语音识别回调
     * @param ttsCallback tts 回调，可为 null
     * @param errorCallback 错误回调，可为 null
     * */
    fun startMultichannelRecognize(
        scenarioType: Int = -1,
        relatedRequest: String = "",
        @IntRange(from = 0L, to = 4L) channel: Int,
        interrupt: Boolean = false,
        srcLang: String,
        destLang: String? = null,
        identifyLanguage: Boolean = false,
        vad: Boolean = false,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean = false,
        recognizeCallback: SpeechRecognizeCallback,
        ttsCallback: TtsCallback? = null,
        errorCallback: ErrorCallback? = null
    ) {
        // Runs on the handler thread. The Boolean interrupt is turned into the 0/1 form the core
        // expects, and every supplied callback is wrapped so its results come back through the
        // handler.
        doTask {
            core.startRecognize(
                scenarioType = scenarioType,
                startMode = if (interrupt) 1 else 0,
                relatedRequest = relatedRequest,
                channel = channel,
                srcLang = srcLang,
                destLang = destLang,
                identifyLanguage = identifyLanguage,
                vad = vad,
                speaker = speaker,
                speed = speed,
                enableFilterSensitiveWords = enableFilterSensitiveWords,
                recognizeCallback = recognizeCallback.getThreadCallback(),
                ttsCallback = ttsCallback?.getThreadCallback(),
                errorCallback = errorCallback?.getThreadCallback()
            )
        }
    }

    /**
     * 开始实时语音识别（通道 0）
     *
     * - 调用场景：【开启】实时语音识别
     *
     * - 调用依据：asr 录音音频帧
     *
     * - 结果回调：通过 handler post 回调
     *
     * - 异常处理：异常回调 errorCallback
     *
     * @param scenarioType 场景类型
     * @param interrupt 是否允许打断, 0:不打断 1:打断
     * @param relatedRequest 关联请求
     * @param destLang 目标语言
     * @param identifyLanguage 是否识别语言
     * @param vad 是否启用 vad（voice activity detection）
     * @param speaker 说话人
     * @param speed 说话速度
     * @param enableFilterSensitiveWords 是否启用敏感词过滤
     * @param recognizeCallback 实时语音识别回调
     * @param ttsCallback tts 回调，可为 null
     * @param errorCallback 错误回调，可为 null
     * */
    fun startRecognize(
        scenarioType: Int = -1,
        relatedRequest: String = "",
        interrupt: Boolean = false,
        srcLang: String,
        destLang: String? = null,
        identifyLanguage: Boolean = false,
        vad: Boolean = false,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean = false,
        recognizeCallback: SpeechRecognizeCallback,
        ttsCallback: TtsCallback? = null,
        errorCallback: ErrorCallback? = null
    ) {
        // Channel is fixed at 0; all other arguments are passed through unchanged.
        startMultichannelRecognize(
            scenarioType = scenarioType,
            interrupt = interrupt,
            relatedRequest = relatedRequest,
            channel = 0,
            srcLang = srcLang,
            destLang = destLang,
            identifyLanguage = identifyLanguage,
            vad = vad,
            speaker = speaker,
            speed = speed,
            enableFilterSensitiveWords = enableFilterSensitiveWords,
            recognizeCallback = recognizeCallback,
            ttsCallback = ttsCallback,
            errorCallback = errorCallback
        )
    }

    /**
     * 开始实时语音识别，使用默认说话人 "Male" 与语速 4
     *
     * - 调用场景：【开启】实时语音识别
     *
     * - 调用依据：asr 录音音频帧
     *
     * - 结果回调：通过 handler post 回调
     *
     * - 异常处理：异常回调 errorCallback
     *
     * @param scenarioType 场景类型
     * @param interrupt 是否允许打断, 0:不打断 1:打断
     * @param relatedRequest 关联请求
     * @param channel 通道
     * @param destLang 目标语言
     * @param identifyLanguage 是否识别语言
     * @param vad 是否启用 vad（voice activity detection）
     * @param enableFilterSensitiveWords 是否启用敏感词过滤
     * @param recognizeCallback 实时语音识别回调
     * @param ttsCallback tts 回调，可为 null
     * @param errorCallback 错误回调，可为 null
     * */
    fun startMultichannelRecognize(
        scenarioType: Int = -1,
        relatedRequest: String = "",
        @IntRange(from = 0L, to = 4L) channel: Int,
        interrupt: Boolean = false,
        srcLang: String,
        destLang: String? = null,
        identifyLanguage: Boolean = false,
        vad: Boolean = false,
        enableFilterSensitiveWords: Boolean = false,
        recognizeCallback: SpeechRecognizeCallback,
        ttsCallback: TtsCallback? = null,
        errorCallback: ErrorCallback? = null
    ) {
        // Fills in the defaults named in the doc: speaker "Male" and speed 4.
        startMultichannelRecognize(
            scenarioType = scenarioType,
            interrupt = interrupt,
            relatedRequest = relatedRequest,
            channel = channel,
            srcLang = srcLang,
            destLang = destLang,
            identifyLanguage = identifyLanguage,
            vad = vad,
            speaker = "Male",
            speed = 4,
            enableFilterSensitiveWords = enableFilterSensitiveWords,
            recognizeCallback = recognizeCallback,
            ttsCallback = ttsCallback,
            errorCallback = errorCallback
        )
    }

    /**
     * 开始实时语音识别（通道 0），使用默认说话人 "Male" 与语速 4
     *
     * @param scenarioType 场景类型
     * @param interrupt 是否允许打断, 0:不打断 1:打断
     * @param relatedRequest 关联请求
     * @param destLang 目标语言
     * @param identifyLanguage 是否识别语言
     * @param vad 是否启用 vad（voice activity detection）
     * @param enableFilterSensitiveWords 是否启用敏感词过滤
     * @param recognizeCallback 实时语音识别回调
     * @param ttsCallback tts 回调，可为 null
     * @param errorCallback 错误回调，可为 null
     * */
    fun startRecognize(
        scenarioType: Int = -1,
        relatedRequest: String = "",
        interrupt: Boolean = false,
        srcLang: String,
        destLang: String? = null,
        identifyLanguage: Boolean = false,
        vad: Boolean = false,
        enableFilterSensitiveWords: Boolean = false,
        recognizeCallback: SpeechRecognizeCallback,
        ttsCallback: TtsCallback? = null,
        errorCallback: ErrorCallback? = null
    ) {
        startRecognize(
            scenarioType = scenarioType,
            relatedRequest = relatedRequest,
            interrupt = interrupt,
            srcLang = srcLang,
            destLang = destLang,
            identifyLanguage = identifyLanguage,
            vad = vad,
            speaker = "Male",
            speed = 4,
            enableFilterSensitiveWords = enableFilterSensitiveWords,
            recognizeCallback = recognizeCallback,
            ttsCallback = ttsCallback,
            errorCallback = errorCallback
        )
    }

    /**
     * 获取实时语音识别轨迹数据
     *
     * - 获取某一路（channel）的实时语音识别轨迹数据
     *
     * - 调用场景：【获取】实时语音识别轨迹数据
     * */
    fun getRecognizeTrackRecord(
        channel: Int,
        scenarioType: Int,
        start: Long,
        end: Long
    ): Map<String, String>? {
        return core.getRecognizeTrackRecord(channel, scenarioType, start, end)
    }

    fun getRequestManager(getOAuthToken: (onGet: (String) -> Unit) -> Unit): IRequestFactory {
        // Lazily built and cached, so the getOAuthToken passed on the first call is the one
        // FDSUploader keeps; later calls return the cached factory and ignore their argument.
        // After destroy() clears the cache, the next call builds a new one.
        return requestFactory ?: RequestFactory(
            ctx = context,
            requestManager = RequestManager(
                config = config,
                getToken = this::getToken,
                getDeviceId = {
                    DeviceUtil.getDeviceId(context)
                }
            ),
            fdsUpload = FDSUploader(
                config = config,
                getToken = getOAuthToken,
                getDeviceId = {
                    DeviceUtil.getDeviceId(context)
                }
            )
        ).also {
            // Cached without locking, so two threads calling at once for the first time can each
            // build a factory, and only the last one stays cached.
            requestFactory = it
        }

    }

    // 将任务投递到 handler 线程执行
    private fun doTask(task: Runnable) {
        // The wrapping Runnable is run at once on the caller's thread, so the effect is a plain
        // handler.post: the task runs later on the handler thread, never inline, and queued tasks
        // keep their order.
        Runnable {
            handler.post(task)
        }.run()
    }

    /**
     * 获取ASR语音识别和可读性检查(文本润色)结果
     *
     * @param requestOrigin 请求来源
     * @param asrLangList ASR语音识别支持的语言
     * @param isEnableSpeakerRecognition 是否开启人声分离和角色识别
     * @param filePath  本地录音文件路径
     * @param audioDuration  音频录时长
     * @param isEnablePolish 是否开启润色
     * @param maxRetries 最大重试次数
     * @param retryTimeInterval 间隔重试时长
     * @param disableCache 是否关闭缓存
     * @param callback 回调结果
     *
     */
    fun getAsrResult(
        requestOrigin: String,
        asrLangList: List<String>,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean = false,
        maxRetries: Int,
        retryTimeInterval: Long,
        disableCache: Boolean = false,
        callback: TransCallback
    ): Cancelable {
        // Goes through the cached factory, so the getToken-only overload's factory serves this
        // request unless an earlier call already built one with a different OAuth source.
        return getRequestManager().getAsrResult(
            requestOrigin,
            asrLangList,
            isEnableSpeakerRecognition,
            filePath,
            audioDuration,
            isEnablePolish,
            maxRetries,
            retryTimeInterval,
            disableCache,
            callback
        )
    }

    /**
     * Wraps the receiver in a ThreadProxy bound to handler, so a callback handed to the core goes
     * through the handler rather than running directly on whatever thread the core uses.
     */
    private fun <T> T.getThreadCallback(): T {
        return ThreadProxy<T>(this, handler).proxy
    }

    /**
     * 向引擎端post录音音频帧(pcm)数据
     *
     * @param pcm 音频帧数据
     * @param isLastFrame 是否是最后一帧，标识录音结束
     * @param dialogId 该音频帧对应的dialogId
     * @return 引擎端的处理结果
     * */
    fun postData(pcm: ByteArray, isLastFrame: Boolean = false, dialogId: String): Boolean {
        // Called straight on the caller's thread, not through doTask, so audio frames skip the
        // handler queue and can reach the core before a just-posted startRecognize has run.
        return core.postData(pcm, isLastFrame, dialogId)
    }

    /**
     * 重置一个通道的引擎状态
     *
     * - 结果回调：无回调
     *
     * @param channel 通道
     * */
    fun reset(channel: Int = 0) {
        // Queued behind any earlier start calls, so the reset lands after them.
        doTask {
            core.resetEngine(channel)
        }
    }

    /**
     * 开始文本翻译
     *
     * - 调用场景：【开启】文本翻译
     *
     * - 调用依据：文本，如：语音识别后，将结果作为本次参数传入
     *
     * - 结果回调：通过 handler post 回调
     *
     * - 异常处理：异常回调 errorCallback
     *
     * @param scenarioType 场景类型
     * @param text 待翻译文本
     * @param destLang 目标语言
     * @param enableFilterSensitiveWords 是否启用敏感词过滤
     * @param textTranslateCallback 翻译回调
     * @param errorCallback 错误回调，可为 null
     * */
    fun startTextTranslate(
        scenarioType: Int,
        text: String,
        srcLang: String,
        destLang: String,
        enableFilterSensitiveWords: Boolean = false,
        textTranslateCallback: TextTranslateCallback,
        errorCallback: ErrorCallback? = null
    ) {
        doTask {
            // startMode is always passed as 0 from here.
            core.startTextTranslate(
                startMode = 0,
                scenarioType = scenarioType,
                text = text,
                srcLang = srcLang,
                destLang = destLang,
                enableFilterSensitiveWords = enableFilterSensitiveWords,
                textTranslateCallback = textTranslateCallback.getThreadCallback(),
                errorCallback = errorCallback?.getThreadCallback()
            )
        }
    }

    /**
     * 开始文本合成语音
     *
     * - 调用场景：【开启】文本合成语音
     *
     * - 调用依据：文本，作为本次参数传入
     *
     * - 结果回调：通过 handler post 回调
     *
     * - 异常处理：异常回调 errorCallback
     *
     * @param scenarioType 场景类型
     * @param text 待处理文本
     * @param speaker 说话人
     * @param speed 语速
     * @param enableFilterSensitiveWords 是否启用敏感词过滤
     * @param ttsCallback tts 回调
     * @param errorCallback 错误回调，可为 null
     * */
    fun startTts(
        scenarioType: Int,
        text: String,
        srcLang: String,
        speaker: String = "Male",
        speed: Int = 4,
        enableFilterSensitiveWords: Boolean = false,
        ttsCallback: TtsCallback,
        errorCallback: ErrorCallback? = null
    ) {
        doTask {
            // The first argument is always 0 here, the same as startMode in startTextTranslate.
            // The arguments are positional apart from enableFilterSensitiveWords, so their order
            // must follow core.startTts.
            core.startTts(
                0,
                scenarioType,
                text,
                srcLang,
                speaker,
                speed,
                enableFilterSensitiveWords = enableFilterSensitiveWords,
                ttsCallback.getThreadCallback(),
                errorCallback?.getThreadCallback()
            )
        }
    }

    /**
     * 销毁对象
     *
     * - 结束引擎、销毁引擎，释放回调与请求资源
     *
     * - 结果回调：无回调
     * */
    fun destroy() {
        // The core is stopped first, before the thread quits and the queue is cleared. quitSafely
        // lets already due messages finish, and removeCallbacksAndMessages(null) then drops
        // whatever is still pending. Tasks posted after this point are not run, since the looper
        // has quit.
        core.destroy()
        handlerThread.quitSafely()
        handler.removeCallbacksAndMessages(null)

        // Once cleared, any core event or error that still arrives is dropped by the null-safe
        // invoke.
        eventCallback = null
        errorCallback = null
        instructionCallback = null

        // The factory is released and the cache cleared, so a later getRequestManager() call
        // builds a fresh one instead of handing back a released one.
        requestFactory?.release()
        requestFactory = null

        // The hook is process-wide, set again in init, so destroying one instance also removes the
        // hook used by any other instance.
        SmartLog.setLogHooker(null)
    }

    /**
     * 获取token
     * */
    fun getToken(onGet: (String) -> Unit) {
        // The answer comes through onGet, from whatever thread the core uses.
        core.getToken(onGet)
    }

    /**
     * Logs and forwards on the handler thread through the wrapped errorCallback; nothing is
     * forwarded if onError was null or destroy() has run.
     */
    override fun onError(code: Int, msg: String) {
        SmartLog.i(TAG, "onError, code: $code, msg: $msg")
        this.errorCallback?.invoke(code, msg)
    }

    override fun onEvent(code: Int, msg: String) {
        this.eventCallback?.invoke(code, msg)
    }

    /**
     * The instruction callback is not wrapped, so onProcess runs on whatever thread the core calls
     * it from.
     */
    override fun onProcess(inst: Instruction<*>) {
        instructionCallback?.onProcess(inst)
    }

    /**
     * 对ASR语音识别结果做文本润色
     * @param channel    请求通道
     * @param data   json字符串
     * @param maxRetries    最大重试次数
     * @param retryTimeInterval 间隔重试时长
     * @param callback 回调结果
     *
     */
    fun polishAsrResult(channel: String,
        data: String, maxRetries: Int,
        retryTimeInterval: Long,callback: PolishCallback):Cancelable{
        // Uses the same cached factory as getAsrResult.
        return getRequestManager().polishRequest(channel,data,maxRetries,retryTimeInterval,callback)
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun registerInstructionCallback(callback: InstructionCallback) {
        instructionCallback = callback
    }

    /**
     * 结束实时语音识别
     *
     * - 调用场景：【关闭】实时语音识别
     *
     * - 结果回调：无回调
     * */
    fun stopRecognize(dialogId: String) {
        // Called directly, not queued, so it can run before start tasks still waiting on the
        // handler.
        core.stopRecognize(dialogId)
    }
}
