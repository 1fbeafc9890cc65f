/*
 * Tiles the given text as a faint watermark over the whole canvas, rotated -30 degrees around the
 * canvas centre. One Paint, built from the font size and colour, both sizes the tiles and draws
 * them. Each tile is the widest line plus 120dp wide and the stacked lines plus 80dp tall, and
 * every line is centred horizontally in its tile.
 */
package com.xiaomi.aimiwear_ui.common

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_120
import com.xiaomi.aimiwear_ui.theme.dp_80

@Composable
fun WatermarkedContent(
    text: String,
    modifier: Modifier,
    fontSize: Dp = dp_12,                    // 字体大小
    color: Color = Color(0xFF888888).copy(alpha = 0.15f),
) {


    Canvas(modifier = modifier.fillMaxSize()) {
        val paint = Paint().apply {
            this.color = color.toArgb()
            this.textSize = fontSize.toPx()
            this.isAntiAlias = true
        }

        val lines = text.split("\n")
        // A line's height is the font's full extent from top to bottom, so stacked lines don't
        // overlap.
        val lineHeight = paint.fontMetrics.let { it.bottom - it.top }

        // 💡 根据最大行宽计算 itemWidth
        val maxLineWidth = lines.maxOf { line ->
            paint.measureText(line).toInt()
        }

        val itemWidth = maxLineWidth + dp_120.toPx() // 120dp 的边距
        val itemHeight = (lineHeight * lines.size).toInt() + dp_80.toPx() // 80dp 的边距

        val width = size.width
        val height = size.height

        drawContext.canvas.nativeCanvas.apply {
            save()

            // 旋转 -30°，中心点为画布中心
            rotate(-30f, width / 2, height / 2)

            var y = 0f
            // Rows and columns start at 0 and run until one full tile past the height and width.
            // With a 100px-wide canvas and 150px-wide tiles, columns are drawn at x=0 and x=150,
            // then stop at 300.
            while (y < height + itemHeight) {
                var x = 0f
                while (x < width + itemWidth) {
                    lines.forEachIndexed { index, line ->
                        val textWidth = paint.measureText(line)
                        val drawX = x + (itemWidth - textWidth) / 2
                        val drawY = y + index * lineHeight

                        drawText(line, drawX, drawY, paint)
                    }
                    x += itemWidth
                }
                y += itemHeight
            }
            // Restoring undoes the rotation so later drawing on this canvas is not tilted.
            restore()
        }
    }
}
