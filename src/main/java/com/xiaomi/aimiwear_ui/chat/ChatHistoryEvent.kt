/*
 * User intents sent to chat history: load records, remove a record, or load one session's stream.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.annotation.Keep

import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear_ui.mvi.UiEvent

@Keep
sealed class ChatHistoryEvent : UiEvent {
    object LoadChatRecord : ChatHistoryEvent()

    /**
     * Remove is not a data class, so two Remove events compare by identity.
     */
    class Remove(val record: ChatRecord?, var needToast: Boolean? = true) : ChatHistoryEvent()

    data class LoadStreamRecord(val sessionId: String) : ChatHistoryEvent()
}
