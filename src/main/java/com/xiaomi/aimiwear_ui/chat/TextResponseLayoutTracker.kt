/*
 * Records an element's window position and height in the state objects that the text long-press
 * handlers read when a press fires.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class TextResponseLayoutTracker(
    private val itemOffsetY: MutableState<Float>,
    private val itemHeight: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Mapping the local origin to the window gives the top edge in window pixels, so the value
        // changes whenever the element moves on screen.
        itemOffsetY.value = coordinates.localToWindow(Offset.Zero).y
        itemHeight.value = coordinates.size.height
    }
}
