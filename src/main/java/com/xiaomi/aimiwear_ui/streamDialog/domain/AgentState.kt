/*
 * Agent-screen UI state, holding just a loading flag that defaults to false.
 */
package com.xiaomi.aimiwear_ui.streamDialog.domain

import androidx.annotation.Keep
import com.xiaomi.aimiwear_ui.mvi.UiState

@Keep
data class AgentState(
    val isLoading: Boolean = false
) : UiState
