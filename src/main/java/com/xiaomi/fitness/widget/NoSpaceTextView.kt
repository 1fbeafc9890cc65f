/*
 * Measures a text view whose width is its widest laid-out line rather than the width the
 * superclass picks, which removes the slack that wrapped text leaves beside it. The superclass
 * measures and lays out first, and only the width is replaced afterwards.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.xiaomi.fitness.extensions.getDimen

import kotlin.math.ceil

class NoSpaceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private fun getMaxLineWidth(layout: Layout): Float {
        var temp = 0F
        val lineCount = layout.lineCount
        for (i in 0 until lineCount) {
            layout.getLineWidth(i).let { width ->
                temp = width.coerceAtLeast(temp)
            }
        }
        // Empty text yields 0, so the remind dot size is used as the width instead.
        if (temp == 0F) {
            temp = getDimen(R.dimen.feature_item_remind_dot_size)
        }
        return temp
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Lines of 40.2 and 55.7 px give 55.7, which ceil rounds to 56. Compound paddings are then
        // added so the padding and drawables still fit.
        val maxLineWidth = getMaxLineWidth(layout)
        // 重置视图的宽高
        setMeasuredDimension(
            ceil(maxLineWidth.toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight,
            measuredHeight
        )
    }
}
