/*
 * Custom view that draws a row of evenly spaced grey dots across its padded width and leaves a gap
 * where the dot at the selected position would be. setData stores the count and position and
 * invalidates, so the next onDraw repaints with them.
 */
package com.mi.earphone.settings.ui.noise

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.getDp

private const val TAG = "NoiseReductionDotView"

class LevelDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paddingHor: Int = getDp(8)
    private val dotRadius: Float = getDp(4).toFloat()
    private val dotDiameter: Float = dotRadius * 2
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF8C93B0.toInt()
    }

    private var dotCount = 4

    private var curPos = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width - paddingHor * 2.0F
        // The gap between dot edges is the padded width minus all diameters, shared over count − 1
        // gaps; e.g. a padded width of 200 px with 4 dots of diameter 8 gives (200 − 32) / 3 = 56.
        val dx = (width - dotCount * dotDiameter) / (dotCount - 1)
        val cy = height / 2.0F

        for (i in 0 until dotCount) {

            if (curPos != i) {
                canvas.drawCircle(
                    (paddingHor + i * (dotDiameter + dx) + dotRadius), cy, dotRadius, paint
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
