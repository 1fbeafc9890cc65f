package com.xiaomi.aimiwear.sdk.base.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Fades the content out towards the top edge: the top [fraction] of the height goes from
 * transparent to fully shown.
 */
fun Modifier.fadingTopEdge(fraction: Float): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        drawRect(
            brush = Brush.verticalGradient(0f to Color.Transparent, fraction to Color.Black),
            blendMode = BlendMode.DstIn
        )
    }
