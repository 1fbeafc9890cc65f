/*
 * ImageView that sizes itself through RatioView: onMeasure calls onRatioMeasure and passes the
 * ImageView's own measuring as the callback. The view starts with a ratio of 1 and widthFixed set
 * to true.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SquareImageView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), RatioView {
    override var ratio: Float = 1f
    override var widthFixed: Boolean = true

    /**
     * Defers wholly to the RatioView default.
     */
    override fun obtainAttrs(context: Context, attrs: AttributeSet?) {
        super.obtainAttrs(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure through the ratio logic, falling back to the default measuring
        onRatioMeasure(widthMeasureSpec, heightMeasureSpec) { w, h ->
            super.onMeasure(w, h)
        }
    }
}
