/*
 * A fixed set of vertical gradient brushes for dialog backgrounds. Each subclass is a single
 * object that builds its Brush once and exposes it through brush.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.xiaomi.aimiwear_ui.theme.color18191A
import com.xiaomi.aimiwear_ui.theme.colorWarning20
import com.xiaomi.aimiwear_ui.theme.colorWhite

/**
 * Sealed, so a when over the gradients needs no else branch.
 */
sealed class DialogGradient(val brush: Brush) {

    /**
     * Three identical stops, so the brush draws a solid fill.
     */
    object BlackGradient : DialogGradient(
        Brush.verticalGradient(
            listOf(
                color18191A,
                color18191A,
                color18191A,
            )
        )
    )

    // 警告
    object WarningGradient : DialogGradient(
        Brush.verticalGradient(
            listOf(
                colorWarning20,
                colorWhite,
                colorWhite,
            )
        )
    )

    // 纯色渐变
    object WriteGradient : DialogGradient(
        Brush.verticalGradient(
            listOf(
                colorWhite,
                colorWhite,
                colorWhite,
            )
        )
    )

}
