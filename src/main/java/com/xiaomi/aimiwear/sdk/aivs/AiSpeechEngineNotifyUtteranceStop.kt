package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine

/**
 * `AiSpeechEngine` 的语音合成停止消息转发扩展函数。
 *
 * 将 TTS 状态置为 0，并把"语音合成停止"事件转发给已注册的 [ISpeechChatListener]
 * 集合（即 [chatObserverMaps]）。
 *
 * @param utteranceId 语音合成的唯一标识符
 * @param isUrl 是否为 URL 格式的音频
 */
internal fun AiSpeechEngine.notifyUtteranceStop(utteranceId: String, isUrl: Boolean) {
    // A stop resets the state to 0, the same as done, before any listener is notified.
    EngineStateMachine.onTtsStateChange(0)
    // Unlike start and done, this event carries no isLocalCorpus flag.
    chatObserverMaps.forEach { it.value.onUtteranceStop(utteranceId, isUrl) }
}
