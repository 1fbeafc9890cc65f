/*
 * Click callback that flips the shared expanded state, so each call switches between expanded and
 * collapsed.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.MutableState

internal class TextResponseToggleExpanded(
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
