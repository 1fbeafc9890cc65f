/*
 * Reports a long press on a text reply to the shared callback, using the Y position and height
 * kept up to date by TextResponseLayoutTracker.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class TextResponseLongPress(
    private val onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)?,
    private val itemOffsetY: MutableState<Float>,
    private val itemHeight: MutableState<Int>,
) : (Offset) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Offset) {
        // Unlike TextQueryLongPress the first flag is false; the Y value is truncated, so 412.9
        // becomes 412.
        onLongPress?.invoke(
            false,
            itemOffsetY.value.toInt(),
            itemHeight.value,
            true,
        )
    }
}
