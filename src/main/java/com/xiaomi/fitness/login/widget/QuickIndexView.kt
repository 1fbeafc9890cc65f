/*
 * onDraw splits the height into 27 equal cells, A to Z and then '#', and draws each letter in the
 * middle of its cell. onTouchEvent maps the touch's y position into the same cells and calls
 * onSelect only when the cell changes. lastIndex remembers the last reported cell until the finger
 * lifts or the gesture is cancelled, which triggers onSelectOver.
 */
package com.xiaomi.fitness.login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Vertical A–Z index beside the country list: touching or dragging over a letter reports it,
 * lifting the finger reports the end of the selection.
 */
class QuickIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterSelectListener {
        fun onSelect(letter: String?)
        fun onSelectOver()
    }

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        // scaledDensity makes the letters follow the user's font-size setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnLetterSelectListener? = null
    private var lastIndex = -1

    fun setOnLetterSelectListener(listener: OnLetterSelectListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With a height of 540 and y at 95, 95/540*27 is 4.75, which truncates to 4 and
                // selects "E". A drag above or below the view is clamped to "A" or "#".
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != lastIndex) {
                    lastIndex = index
                    listener?.onSelect(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting lastIndex lets the next press report its letter even if it is the same
                // cell.
                lastIndex = -1
                listener?.onSelectOver()
            }
        }
        // Returning true consumes ACTION_DOWN, so this view keeps receiving the MOVE and UP events
        // of the gesture.
        return true
    }
}
