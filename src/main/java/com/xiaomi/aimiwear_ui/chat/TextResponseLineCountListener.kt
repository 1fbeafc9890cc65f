/*
 * Text layout callback that sets supportAction from the measured line count.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class TextResponseLineCountListener(
    private val isStreamItem: Boolean,
    private val supportAction: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if (!isStreamItem) {
            // Stream items leave the flag untouched; otherwise a text of 3 lines gives false and
            // one of 4 lines gives true.
            supportAction.value = result.lineCount >= 4
        }
    }
}
