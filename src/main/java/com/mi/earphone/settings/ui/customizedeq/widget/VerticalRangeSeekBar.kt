/*
 * Draws a grey full-height track, a blue fill from the bottom up to the thumb, and a round thumb.
 * A touch maps the finger's y to progress. Down and move report the unrounded gain, and release
 * snaps to a whole step and reports the integer gain to three listeners.
 */
package com.mi.earphone.settings.ui.customizedeq.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * One equaliser bar: a vertical track whose thumb the finger drags. Progress is a 0..1 fraction
 * (bottom to top) split into [steps] steps; the listeners get the gain, the step counted from the
 * middle, so 12 steps give -6..6.
 */
class VerticalRangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The default of 10 gives release values -5..5.
     */
    var steps = 10
    var equalizerProgress = 0.5f
        set(value) {
            // Clamping maps a finger dragged past either end to 0 or 1.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }
    var onAutoBondingListener: OnAutoBondingListener? = null
    var onFrequencyBarValueChangeListener: OnFrequencyBarValueChangeListener? = null
    var onFingerUpListener: OnFingerUpOnBarListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Continuous gain: progress 0.5 with 10 steps gives 0, and progress 1 gives 5.
     */
    private fun gain(progress: Float) = progress * steps - steps / 2f

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        paint.color = Color.LTGRAY
        paint.strokeWidth = width / 4f
        canvas.drawLine(cx, 0f, cx, height.toFloat(), paint)
        paint.color = Color.BLUE
        // y is measured from the top, so progress 1 puts the thumb at the top edge.
        val y = height * (1 - equalizerProgress)
        canvas.drawLine(cx, height.toFloat(), cx, y, paint)
        canvas.drawCircle(cx, y, width / 2f, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events are not consumed while the view is disabled or has zero height; the height check
        // also prevents dividing by zero.
        if (!isEnabled || height == 0) return false
        // For example, height 200 and y 50 give 0.75.
        equalizerProgress = 1 - event.y / height
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                onFrequencyBarValueChangeListener?.onFrequencyBarValueChange(gain(equalizerProgress), false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The thumb settles on the nearest step.
                val step = (equalizerProgress * steps).roundToInt()
                equalizerProgress = step.toFloat() / steps
                val value = step - steps / 2
                // Listeners are called in a fixed order: auto-bound, then the value change with
                // true, then finger up.
                onAutoBondingListener?.onAutoBound(value)
                onFrequencyBarValueChangeListener?.onFrequencyBarValueChange(value.toFloat(), true)
                onFingerUpListener?.onFingerUp(value)
            }
        }
        // Every event is consumed, so the rest of the gesture reaches this view.
        return true
    }
}
