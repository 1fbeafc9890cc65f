/*
 * Forwards a long press on a text query to the shared callback with both flags true, the item's
 * window Y truncated to an Int, and its height, both read from state when the press fires.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class TextQueryLongPress(
    private val onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)?,
    private val itemOffsetY: MutableState<Float>,
    private val itemHeight: MutableState<Int>,
) : (Offset) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Offset) {
        onLongPress?.invoke(
            true,
            itemOffsetY.value.toInt(),
            itemHeight.value,
            true,
        )
    }
}
