/*
 * Draws 27 labels, A to Z and #, in equal rows that fill the view's height, and maps the y
 * position of a touch to a row. chosen holds the row under the finger, or -1 when there is none.
 * onDraw() paints that row black, and the check against chosen keeps the listener from firing
 * again while the finger stays in the same row.
 */
package com.mi.earphone.settings.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Letter index beside a list: touching or sliding over a letter reports it to the listener and shows it
 * in the hint text view until the finger lifts.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private var listener: ((String) -> Unit)? = null
    private var hintView: TextView? = null
    private var chosen = -1

    fun setTextView(textView: TextView) {
        hintView = textView
    }

    fun setOnTouchingLetterChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        // Each row is a 27th of the height. The text is 80% of the row height and sits 20% above
        // the row's bottom edge; for example, 540 px gives 20 px rows and 16 px text.
        val cell = height.toFloat() / letters.size
        paint.textSize = cell * 0.8f
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) Color.BLACK else Color.GRAY
            canvas.drawText(letter, (width - paint.measureText(letter)) / 2, cell * (i + 1) - cell * 0.2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Clamped so that a touch above or below the view maps to A or to #. For example, y = 270
        // in a 540 px view gives row 13, which is N.
        val index = if (height == 0) 0 else (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                hintView?.visibility = INVISIBLE
            }
            else -> if (index != chosen) {
                chosen = index
                listener?.invoke(letters[index])
                hintView?.apply {
                    text = letters[index]
                    visibility = VISIBLE
                }
            }
        }
        invalidate()
        // Returning true keeps the view receiving the moves and the final UP of the gesture.
        return true
    }
}
