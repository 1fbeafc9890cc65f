/*
 * Agent-screen events; the single one carries a welcome text with its dialog id.
 */
package com.xiaomi.aimiwear_ui.streamDialog.domain

import androidx.annotation.Keep
import com.xiaomi.aimiwear_ui.mvi.UiEvent

@Keep
sealed class AgentEvent : UiEvent {
    data class InsertWelcome(val dialogId: String, val welcome: String) : AgentEvent()
}
