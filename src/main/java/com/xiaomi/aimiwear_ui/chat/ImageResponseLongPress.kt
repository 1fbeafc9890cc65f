/*
 * Turns a long press on an image reply into one call to the shared long-press callback, passing
 * the item's window Y position plus dp_10 converted to pixels, and the item's height. The class
 * reads both values from its state objects when the press fires. The extension function wraps
 * plain values in new state objects, builds the handler around the receiving pointer scope and
 * runs it at once with the press offset, which the handler ignores.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.xiaomi.aimiwear_ui.theme.dp_10

internal class ImageResponseLongPress(
    private val onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)?,
    private val scope: PointerInputScope,
    private val itemOffsetY: MutableState<Float>,
    private val itemHeight: MutableState<Int>,
) : (Offset) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Offset) {
        // The flags here are true then false, while TextQueryLongPress passes true and true and
        // TextResponseLongPress false and true. Each part is truncated before the sum, so Y 123.7
        // with dp_10 at 27.5 px gives 123 + 27 = 150.
        onLongPress?.invoke(
            true,
            itemOffsetY.value.toInt() +
                with(scope) { dp_10.toPx() }.toInt(),
            itemHeight.value,
            false,
        )
    }
}

// The call form the chat items use: bounds read from their delegated state at press time
internal fun PointerInputScope.imageLongPressHandler(
    onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)?,
    offset: Offset,
    itemOffsetY: Float,
    itemHeight: Int,
) = ImageResponseLongPress(onLongPress, this, mutableStateOf(itemOffsetY), mutableStateOf(itemHeight))(offset)
