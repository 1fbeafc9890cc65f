/*
 * Defines the contract for a proxy in front of the AI speech engine. It covers engine setup,
 * posting events and audio or image data, media playback control, TTS playback and teardown. Setup
 * is split into init with an AuthConfig and startup with an AccountConfig, and teardown is split
 * into releaseEngine and destroy; the interface itself enforces no call order. TTS stopping and
 * interrupting take option and engine-type types from the companion of SpeechEngineProxyImpl, so
 * users of this interface also depend on that class.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import android.content.Context
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.EventPayload
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.ai.wear.spec.config.AiStreamTts
import com.xiaomi.ai.wear.spec.config.TtsConfig
import com.xiaomi.ai.wear.spec.event.voice.WakeUpEvent
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.aimiwear.sdk.aivs.data.model.AccountConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig

/**
 * In Kotlin, overriding functions cannot redeclare default arguments, so the defaults declared
 * here in postEvent, postImageEvent, stopTts and interrupt apply to every call made through this
 * interface type. In stopTts only dialogId has a default, so stopOptions must always be passed.
 */
interface ISpeechEngineProxy {

    /**
     * init engine
     */
    fun init(context: Context, config: AuthConfig)

    /**
     * startup
     */
    fun startup(accountConfig: AccountConfig)

    /**
     * post event to AiEngine
     */
    fun postEvent(event: Event<*>)

    /**
     * post event to AiEngine
     */
    fun postEvent(
        payload: EventPayload,
        requestId: String? = null,
        params: Map<String, String>? = null,
        preRunnable : Runnable? = null,
        withContext: Boolean = true,
        isFetchDeviceInfo: Boolean = false,
    ): String

    /**
     * update AiEngine current WakeUp Event
     */
    fun updateWakeupEvent(wakeUpEvent: WakeUpEvent?)

    /**
     * post speech data to AiEngine
     */
    fun postSpeechData(bytes: ByteArray?, offset: Int, length: Int, isFinal: Boolean)

    /**
     * post raw speech data
     */
    fun postRowSpeechData(bytes: ByteArray?, offset: Int, length: Int, isFinal: Boolean)

    /**
     * upload one package of wakeup data
     */
    fun uploadWakeupDataOnePackage(
        vendorName: String,
        eventId: String?,
        buffer: ByteArray?,
        streamDataType: StreamDataType,
    )

    /**
     * 保存反馈使用的语音识别结果
     */
    fun saveFeedBackAsr(asr: String, requestId: String)


    /**
     * 发送反馈事件
     */
    fun postFeedBackEvent()

    /**
     * 获取AiEngine实例
     */
    val aiEngine: Engine?

    /* mediaPlayer API*/
    fun handleMediaControl(payload: InstructionPayload)

    /**
     * The reason is nullable but defaults to an empty string, so implementations can receive null,
     * an empty string or real text.
     */
    fun pauseMediaPlayer(reason: String? = "")

    fun resumeMediaPlayer(reason: String? = "")

    /**
     * Uses the same nullable reason with an empty-string default as pause and resume.
     */
    fun stopMediaPlayer(reason: String? = "")

    /**
     * Returns a nullable Boolean, so callers get three possible results and must treat null
     * separately from false.
     */
    fun isLongAudioPlaying(): Boolean?

    fun isLongAudioPausing(): Boolean?
    // end

    fun playTipSound(resourceId: Int, complete: (()->Unit)?)

    /**
     * 上传image数据
     */
    fun uploadImageDataToEngine(
        requestId: String,
        format: String,
        size: Pair<Int, Int>,
        chunk: Pair<Int, Int>,
        bytes: ByteArray?,
    )

    /** Get tts is speaking */
    fun isTtsSpeaking(): Boolean

    /** Start tts，Return value (Dialog Id) */
    fun startTts(text: String, params: Map<String, String>? = null): String?

    /**
     * 播放流式tts
     */
    fun playStreamTts(aiStreamTts: AiStreamTts, id: String, ttsConfig: TtsConfig): String?

    /** Stop tts for dialogId */
    fun stopTts(dialogId: String? = null, stopOptions: SpeechEngineProxyImpl.Companion.TtsStopOptions)

    /** Interrupt all task and tts */
    fun interrupt(
        stopTts: Boolean = true,
        reason: String,
        stopOptions: SpeechEngineProxyImpl.Companion.TtsStopOptions,
        interruptPay: Boolean = true,
        interruptEngines: Set<SpeechEngineProxyImpl.Companion.EngineType>? = null
    )

    /**
     * 发送任务处理广播
     */
    fun sendTaskBroadcast(requestId: String, requestType: String)

    /**
     * post image event
     */
    fun postImageEvent(
        payload: EventPayload,
        requestId: String? = null,
        isFetchDeviceInfo: Boolean = false,
        params: Map<String, String>? = null
    ): String


    /**
     * 释放引擎
     */
    fun releaseEngine()

    /**
     * 释放SpeechEngine
     */
    fun destroy()
}
