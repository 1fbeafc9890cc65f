package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine

/**
 * `AiSpeechEngine` 的语音合成开始消息转发扩展函数。
 *
 * 将 TTS 状态置为 1，并把"语音合成开始"事件转发给已注册的 [ISpeechChatListener]
 * 集合（即 [chatObserverMaps]）。
 *
 * @param utteranceId 语音合成的唯一标识符
 * @param isUrl 是否为 URL 格式的音频
 * @param isLocalCorpus 是否使用本地语料
 */
internal fun AiSpeechEngine.notifyUtteranceStart(utteranceId: String, isUrl: Boolean, isLocalCorpus: Boolean) {
    // The state is set to 1 before listeners run, so any listener that reads it sees TTS as
    // active.
    EngineStateMachine.onTtsStateChange(1)
    // Every registered listener is called; with none registered, only the state change happens.
    chatObserverMaps.forEach { it.value.onUtteranceStart(utteranceId, isUrl, isLocalCorpus) }
}
