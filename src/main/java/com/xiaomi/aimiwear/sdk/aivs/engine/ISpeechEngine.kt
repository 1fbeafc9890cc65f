package com.xiaomi.aimiwear.sdk.aivs.engine

import androidx.lifecycle.Lifecycle
import com.xiaomi.ai.api.FullScreenTemplate
import com.xiaomi.ai.api.MultiModal
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageFileHandler
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayResultListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.ISpeechEngineProxy
import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener

interface ISpeechEngine : ISpeechEngineProxy {

    /**
     * The three state getters return plain Int codes. Their meaning lies with the implementation.
     */
    fun engineState(): Int
    fun dialogState(): Int
    fun ttsState(): Int


    fun onImageUploadSuccess(dialogId: String?,imageId: String?)

    fun postSpeechRecognizerCancelEvent()
    fun postNlpEvent(query: String)

    /**
     * 当端到端链路请求结束时调用
     * @param requestId 链路ID
     * @param byCloud 是否由服务端主动挂断连麦
     * @param reason 结束原因
     * @param playSound 断开连麦后是否播放等待音
     * @param isNeedAudioResume 退出标品音准备重新开始时，抛出音频resume
     */
    fun finishSession(
        requestId: String? = null, byCloud: Boolean = false,
        reason: String? = "", playSound: Boolean = true, isNeedAudioResume: Boolean? = false,
        from: String? = null, fromCloud: Boolean = false, needSpeak: Boolean = false, needContinue: Boolean = false,
        pauseRemote: Boolean = false, isExitMultipleTurn: Boolean = false, isLongAudioPlaying: Boolean? = false
    )

    fun onReceiveRequestId(requestId: String, transactionId: String, cmd: Int)


    /**
     * dialogId is required and must not be null. transactionId may be null. Leaving out payload
     * and resourceId sends them as null.
     */
    fun onUploadMultiModalEvent(
        transactionId: String?,
        dialogId: String,
        payload: String? = null,
        isPush: Boolean = false,
        targetServiceFlag: Boolean = false,
        resourceId: String? = null
    )


    fun onReceiveWakeupEvent(requestId: String, cmd: Int, coWakeupContext: CoWakeupContext)


    //事件推送
    fun sendResponseInstruction(response: String, instructionId: String, dialogId: String) //AIVS识别出的文本和响应key
    fun sendAivsErrorExitInstruction(errorCode: Int, errorMsg: String)

    fun sendQueryInstruction(query: String, instructionId: String, dialogId: String) //ASR识别出的query内容

    fun pongNum(id: String)

    fun setRadioStationSource(source: Int)

    fun getRadioStationSource(): Int

    fun radioStationSources(): List<Pair<Int, String>>

    fun setMusicSource(source: Int)

    fun getMusicSource(): Int

    fun musicSources(): List<Pair<Int, String>>

    /**
     * The value is in seconds, matching fullDuplexTimeout().
     */
    fun setFullDuplexTimeout(second: Long)

    fun fullDuplexTimeout(): Long

    //唤醒
    /**
     * 唤醒开始
     * @param bufferSize
     */
    fun postWakeupBegin(bufferSize: Int)

    /**
     * 写入唤醒数据
     * @param bytes ByteArray
     * @param offset Int
     * @param length Int
     */
    fun postWakeupData(bytes: ByteArray?, offset: Int, length: Int)

    /**
     * 写入唤醒结束
     */
    fun postWakeupEnd()


    fun streamDialogType(): String
    /**
     * Returns a String. isDuplexMode defaults to true both here and in postSpeechEnd, so callers
     * outside duplex mode must pass false to both.
     */
    fun postSpeechBegin(isDuplexMode: Boolean = true): String
    fun postSpeechEnd(requestId: String, isDuplexMode: Boolean = true)

    //语音对话
    fun enterStandbyImmersive(streamId: String?)
    fun exitStandbyImmersive(reason: String? = "")

    fun enterEnglishTeacher()

    // 添加普听
    fun enterStandby(streamId: String?)
    fun exitStandby(reason: String? = "")


    // 支付宝相关接口定义
    /**
     * 进入支付宝模式
     * @param streamId 进入收款码的语音主题
     */
    fun enterAlipay(streamId: String?)

    /**
     * 退出支付宝模式
     * @param reason 退出的原因
     */
    fun exitAlipay(reason: String? = "")

    /**
     * 添加支付宝数据监听
     * @param key String
     * @param lifecycle Lifecycle?
     * @param listener IAlipayListener
     */
    fun addAlipayObserver(
        key: String,
        lifecycle: Lifecycle? = null,
        listener: IAlipayListener
    )

    /**
     * 移除支付宝监听
     * @param key String
     */
    fun removeAlipayObserver(key: String)

    /**
     * 添加支付宝结果监听
     * @param key String
     * @param lifecycle Lifecycle?
     * @param listener IAlipayResultListener
     */
    fun addAlipayResultsObserver(
        key: String,
        lifecycle: Lifecycle? = null,
        listener: IAlipayResultListener
    )

    /**
     * 移除支付宝结果监听
     * @param key String
     */
    fun removeAlipayResultsObserver(key: String)

    /**
     * 添加chat数据监听
     * @param key String
     * @param lifecycle Lifecycle?
     * @param listener ISpeechChatListener
     */
    fun addChatDataObserver(
        key: String,
        lifecycle: Lifecycle? = null,
        listener: ISpeechChatListener
    )

    /**
     * 移除chat数据监听
     * @param key String
     */
    fun removeChatDataObserver(key: String)

    /**
     * 添加引擎状态监听
     * @param key String
     * @param lifecycle Lifecycle?
     * @param listener ISpeechEngineListener
     */
    fun addEngineObserver(
        key: String,
        lifecycle: Lifecycle? = null,
        listener: ISpeechEngineListener
    )

    /**
     * 移除引擎状态监听
     * @param key String
     */
    fun removeEngineObserver(key: String)

    /**
     * 添加tts事件监听
     * @param key String
     * @param lifecycle Lifecycle?
     * @param listener UtteranceListener
     */
    fun addTtsResultsObserver(
        key: String,
        lifecycle: Lifecycle? = null,
        listener: UtteranceListener
    )

    /**
     * 移除tts事件监听
     * @param key String
     */
    fun removeTtsResultsObserver(key: String)

    /**
     * 上传传图片数据
     * @param bytes 图片数据
     * @param format 图片格式
     * @param size 目标宽高
     * @param type 类型
     */
    fun postImageData(
        bytes: ByteArray?, format: String = "PNG", size: Pair<Int, Int> = 600 to 600,
        type: ImageFileHandler.ImageType = ImageFileHandler.ImageType.CROPPED, postEnd: (() -> Unit)? = null
    )

    /**
     *OCR图片开始
     * @param totalSize
     */
    fun postImageOcrData(totalSize: Int, data: ByteArray?)

    /**
     * 上传传图片开始
     * @param totalSize Int
     */
    fun postImageBegin(
        totalSize: Int,
        chunkSize: Int,
        type: ImageFileHandler.ImageType = ImageFileHandler.ImageType.CROPPED
    )

    /**
     * 上传图片结束
     */
    fun postImageEnd(dialogId: String?)


    /**
     * 获取支持的tts音色列表
     * @return List<Int>
     */
    fun fontList(): List<Int>

    /**
     * 设置tts音色
     * @param font Int
     */
    fun setTtsFont(font: Int)

    /**
     * 获取当前音色
     * @return Int
     */
    fun getTtsFont(): Int

    fun closePingPong(reason: String)

    /**
     * 调用 集成方MediaStreamStartedEvent接口
     * @param payload 描述音频源最初状态的完整数据
     */
    fun postMediaStreamStartedEvent(
        payload: MultiModal.MultiModalModelConfig,
        transactionId: String
    )


    /**
     * streamId defaults to an empty string rather than null.
     */
    fun enterVoiceFeedBack(streamId: String? = "")

    fun postEnterThirdPartyLLMSkillEvent(streamDialogType: FullScreenTemplate.StreamDialogType)
}
