/*
 * Draws a light rounded track filling the view, then the same evenly spaced grey dot row as
 * LevelDotView, skipping the dot at curPos. setData replaces the count and position and
 * invalidates the view. One Paint is recoloured inside each onDraw call, so the track colour has
 * to be set before the track is drawn and the dot colour after it.
 */
package com.mi.earphone.settings.ui.noise

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.getDp

private const val TAG = "NoiseLevelView"

class NoiseLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val dotPaddingHor: Int = getDp(8)
    private val thumbPaddingHor: Int = getDp(3)
    private val dotRadius: Float = getDp(4).toFloat()
    private val dotDiameter: Float = dotRadius * 2
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var dotCount = 4
    private var curPos = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = 0xFFEEF1F5.toInt()
        // Both corner radii are half the width, so a view taller than it is wide gets fully
        // rounded ends.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), width / 2f, width / 2f, paint)

        val width = width - dotPaddingHor * 2.0F
        val dx = (width - dotCount * dotDiameter) / (dotCount - 1)
        val cy = height / 2.0F

        paint.color = 0xFF8C93B0.toInt()

        for (i in 0 until dotCount) {
            if (curPos != i) {
                canvas.drawCircle(
                    (dotPaddingHor + i * (dotDiameter + dx) + dotRadius), cy, dotRadius, paint
                )
            }
        }
    }

    fun setData(count: Int, curPos: Int) {
        this.dotCount = count
        this.curPos = curPos
        Logger.i((TAG), "setData: count = $count, pos = $curPos")
        invalidate()
    }
}
