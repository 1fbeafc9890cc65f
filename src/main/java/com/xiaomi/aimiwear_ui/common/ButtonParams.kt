/*
 * Bundles a button label, color lists for enabled and disabled states, text color and an optional
 * click callback that can be reassigned.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import com.xiaomi.aimiwear_ui.theme.color222425
import com.xiaomi.aimiwear_ui.theme.color222425_30
import com.xiaomi.aimiwear_ui.theme.colorWhite

@Keep
data class ButtonParams(
    val text: String,
    val enableColors: List<Color> = listOf(color222425, color222425),
    val disableColors: List<Color> = listOf(color222425_30, color222425_30),
    val textColor: Color = colorWhite,
    var onClick: (() -> Unit)? = null
)
