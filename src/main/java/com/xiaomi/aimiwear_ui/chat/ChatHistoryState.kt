/*
 * Immutable chat history screen state, which starts out loading on the default first page.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.annotation.Keep

import com.xiaomi.aimiwear_ui.mvi.UiState

@Keep
data class ChatHistoryState(
    val isLoading: Boolean = true,
    val pageNo: Number = DEFAULT_PAGE_NO,
) : UiState
