package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

/**
 * `AiSpeechEngine` 的文本响应合成消息转发扩展函数。
 *
 * 先将原始对话 ID 经 `imageEventProcess` 映射，再把事件转发给已注册的
 * [ISpeechChatListener] 集合（即 [chatObserverMaps]）。
 *
 * @param dialogId 原始对话 ID
 * @param sessionId 关联的会话 ID
 * @param result 文本响应合成结果
 * @param isFinal 是否为最终结果
 * @param instructionJson 原始 Instruction JSON
 * @param streamId 流 ID
 */
internal fun AiSpeechEngine.notifyTextResponseSynthesizer(
    dialogId: String,
    sessionId: String,
    result: String,
    isFinal: Boolean,
    instructionJson: String,
    streamId: String
) {
    // The ID is mapped before forwarding, so listeners only ever receive the mapped dialog ID, not
    // the raw one.
    val mappedDialogId = imageEventProcess.imageQueryDialogId(dialogId)
    // The listener takes sessionId first and dialogId second, the reverse of this function's
    // parameters; keep that order.
    chatObserverMaps.forEach { it.value.onTextResponseSynthesizer(sessionId, mappedDialogId, result, isFinal, instructionJson, streamId) }
}
