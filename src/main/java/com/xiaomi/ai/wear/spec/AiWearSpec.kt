/*
 * Declares the surface a host uses to drive the wearable AI assistant: setup from device, app,
 * link and environment configs, lifecycle and timer control, event and stream input, proxy
 * registration, TTS playback and opening assistant screens. Input enters through inputAivsEvent
 * and inputStreamData. Host-side proxies registered with addDeviceProxy and addAppProxy expose
 * methods such as onStreamData and sendEventToApp for the other direction. init reports whether
 * setup worked through the code of its AiWearSdkResult, so callers should check it before they
 * rely on the other calls.
 */
package com.xiaomi.ai.wear.spec

import android.content.Context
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
import com.xiaomi.ai.wear.spec.stream.AIStreamData
import kotlin.reflect.KClass

interface AiWearSpec {
    /**
     * android端sdk init函数
     */
    fun init(
        context: Context,
        deviceInfo: DeviceInfo,
        appConfig: AppConfig,
        linkConfig: LinkConfig,
        envConfig: EnvConfig,
        aiWearCapability: AiCapability
    ): AiWearSdkResult
    /**
     * 更新设备信息
     */
    fun refresh(context: Context, linkConfig: LinkConfig, deviceInfo: DeviceInfo)
    /**
     * 资源释放
     */
    fun release(from: String)
    /**
     * 设置日志等级
     */
    fun setLogLevel(logLevel: LogLevel)
    /**
     * 更新小爱能力支持
     */
    fun updateCapability(aiWearCapability: AiCapability)
    /**
     * 设置跟踪配置
     */
    fun setTrackConfig(trackConfig: TrackConfig)

    /**
     * 初始化事件跟踪配置
     */
    fun initTrackConfig(config: TrackConfig, userId: String, deviceInfo: DeviceInfo?)

    /**
     * 重启退出定时器
     */
    fun restartExitTimer(reason: String)
    /**
     * 断开连接
     */
    fun disConnect(reason: String)
    //事件处理入口
    fun inputAivsEvent(aiEvent: InputAiEvent)
    /**
     * Takes continuous stream chunks, kept apart from the discrete events that go to
     * inputAivsEvent.
     */
    fun inputStreamData(aiStreamData: AIStreamData)
    /**
     * The KClass brings the element type of the generic batch to runtime. completion is nullable,
     * so callers may pass nothing, and it is given a Boolean outcome.
     */
    fun <T: Any> receiveLegacyDataBatch(models: List<T>, clazz: KClass<T>, completion: ((Boolean)->Unit)?)
    /**
     * Proxies are added rather than set, so the signature does not limit registration to a single
     * one.
     */
    fun addDeviceProxy(wearableDeviceProxy: IWearableDeviceProxy)
    fun addAppProxy(wearableAppProxy: IWearableAppProxy)
    /**
     * The AgentType value picks which agent is opened.
     */
    fun openAgent(type: AgentType)
    /**
     * Takes a Context so the implementation can start an Activity.
     */
    fun launchStandbyActivityIfNeed(context: Context)
    /**
     * 外部播报的接口
     * text 文本
     */
    fun playTts(text: String, param: TtsConfig, onStopTask: Runnable? = null)

    /**
     * 外部播报片源的接口
     * aiStreamTts:AiStreamTts
     */
    fun playStreamTts(aiStreamTts: AiStreamTts, id: String, ttsConfig: TtsConfig, onStopTask: Runnable? = null)

    /**
     * 是否处于vad免唤醒状态之中
     */
    fun isVoiceStandbyImmersive(): Boolean

    /**
     * 停止tts播报
     */
    fun stopTts(ttsStopParams: TtsStopParams)

    /**
     * 读取能力信息
     */
    fun getCapability(): AiCapability

    /**
     * 打开记忆记录
     */
    fun openMemoryRecords(context: Context)

    /**
     * 打开助手配置列表
     */
    fun startSettingsList(context: Context)

    /**
     * 打开会话列表，小爱会话记录
     */
    fun openChatHistory(context: Context)

    /**
     * 设置当前AI环境
     * 读取当前AI环境
     */
    var env: AiEnv

    /**
     * 设置小爱配置信息
     */
    fun setAiConfig(aiConfig: XiaoAiConfig)

    /**
     * Counterpart to setAiConfig, returning a non-null XiaoAiConfig.
     */
    fun getAiConfig(): XiaoAiConfig
}
