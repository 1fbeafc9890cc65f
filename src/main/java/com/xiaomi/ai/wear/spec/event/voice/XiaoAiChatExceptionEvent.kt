/*
 * Input event reporting a chat error code, optionally with a message.
 */
package com.xiaomi.ai.wear.spec.event.voice

import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class XiaoAiChatExceptionEvent(val errorCode: Int, val errorMessage: String? = null) : InputAiEvent
