/*
 * Declares the engine contract: setup with initEngine, refreshEngine and the tracking config, app
 * and device proxy registration, TTS start and stop, input events and stream data, and
 * chat-history updates. It holds no state. Default argument values declared here are inherited by
 * every implementation, because overrides cannot redeclare them.
 */
package com.xiaomi.ai.aimiwearsdk.inner

import android.content.Context
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.config.AiCapability
import com.xiaomi.ai.wear.spec.config.AiStreamTts
import com.xiaomi.ai.wear.spec.config.AppConfig
import com.xiaomi.ai.wear.spec.config.DeviceInfo
import com.xiaomi.ai.wear.spec.config.EnvConfig
import com.xiaomi.ai.wear.spec.config.LinkConfig
import com.xiaomi.ai.wear.spec.config.TrackConfig
import com.xiaomi.ai.wear.spec.config.TtsConfig
import com.xiaomi.ai.wear.spec.conversation.TtsStopParams
import com.xiaomi.ai.wear.spec.device.DeviceContext
import com.xiaomi.ai.wear.spec.device.IWearableDeviceProxy
import com.xiaomi.ai.wear.spec.event.InputAiEvent
import com.xiaomi.ai.wear.spec.review.ContentReviewResult
import com.xiaomi.ai.wear.spec.stream.AIStreamData
import com.xiaomi.aimiwear_ui.chat.ChatContentType

interface XiaoAiEngine {
    fun initEngine(
        context: Context,
        deviceInfo: DeviceInfo,
        appConfig: AppConfig,
        linkConfig: LinkConfig,
        envConfig: EnvConfig,
        aiWearCapability: AiCapability
    )

    fun setTrackConfig(trackConfig: TrackConfig)

    fun log(msg: String)

    fun refreshEngine(
        context: Context,
        linkConfig: LinkConfig,
        deviceInfo: DeviceInfo
    )

    fun addAppProxy(wearableAppProxy: IWearableAppProxy)

    /**
     * Same generic shape as IWearableDeviceProxy.getTypedDeviceContext, whose XiaoAiDefault
     * version throws IllegalArgumentException for unlisted context types.
     */
    fun <T : DeviceContext> getTypedDeviceContext(clazz: Class<T>): T

    fun addDeviceProxy(wearableDeviceProxy: IWearableDeviceProxy)

    /**
     * onStopTask is nullable but has no default here, unlike playStreamTts, so Kotlin callers must
     * pass null explicitly.
     */
    fun playTts(text: String, param: TtsConfig, onStopTask: Runnable?)

    fun playStreamTts(aiStreamTts: AiStreamTts, id: String, ttsConfig: TtsConfig, onStopTask: Runnable? = null)

    fun inputEvent(aiEvent: InputAiEvent)

    fun inputStreamData(aiStreamData: AIStreamData)

    fun stopTts(ttsStopParams: TtsStopParams) // 停止 TTS 播放

    /**
     * With only the first three arguments, the entry has isAgent = true and isAiGenerate = false,
     * and no review callback is passed.
     */
    fun updateChatHistory(
        dialogId: String,
        content: String,
        chatContentType: ChatContentType,
        isAgent: Boolean = true,
        isAiGenerate: Boolean = false,
        reviewCallback: ((ContentReviewResult) -> Unit)? = null // 审核回调
    )

    /**
     * deviceInfo may be null here, whereas initEngine and refreshEngine require a non-null
     * DeviceInfo.
     */
    fun initTrackConfig(
        config: TrackConfig,
        userId: String,
        deviceInfo: DeviceInfo?
    )
}
