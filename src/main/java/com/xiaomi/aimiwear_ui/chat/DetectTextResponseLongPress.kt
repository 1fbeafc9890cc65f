/*
 * Wraps detectTapGestures so that only long presses are handled, passing them to a
 * TextResponseLongPress built from the caller's callback and the item's offset and height states.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend inline fun PointerInputScope.detectTextResponseLongPress(
    noinline onLongPress: (isNeedFeedback: Boolean, itemHeight: Int, textHeight: Int, isImageRequestItem: Boolean) -> Unit,
    itemOffsetY: MutableState<Float>,
    itemHeight: MutableState<Int>,
) = detectTapGestures(
    onLongPress = TextResponseLongPress(
        onLongPress = onLongPress,
        itemOffsetY = itemOffsetY,
        itemHeight = itemHeight,
    )
)
