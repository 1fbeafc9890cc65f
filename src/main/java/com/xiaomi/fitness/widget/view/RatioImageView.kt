/*
 * Measures a shape-capable image view so that its width divided by its height equals the ratio
 * attribute, keeping one side from the parent's spec and deriving the other side as an exact size.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.xiaomi.fitness.widget.R

class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ShapeableImageView(context, attrs, defStyle) {

    private var widthFixed: Boolean = true
    private var ratio: Float = 0F

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RatioView)
        ratio = ta.getFloat(R.styleable.RatioView_ratio, ratio)
        // A fixedDirection of 0, which is also the default, keeps the width as given; any other
        // value keeps the height.
        widthFixed = ta.getInteger(R.styleable.RatioView_fixedDirection, 0) == 0
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = widthMeasureSpec
        var h = heightMeasureSpec
        if (!(ratio <= 0F)) {
            if (widthFixed) {
                // With width 300 and ratio 1.5 the height is forced to exactly 200; a ratio of
                // zero or less skips both branches and measures normally.
                h =
                    MeasureSpec.makeMeasureSpec(
                        (MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt(),
                        MeasureSpec.EXACTLY
                    )
            } else {
                w =
                    MeasureSpec.makeMeasureSpec(
                        (MeasureSpec.getSize(heightMeasureSpec) * ratio).toInt(),
                        MeasureSpec.EXACTLY
                    )
            }
        }

        super.onMeasure(w, h)
    }
}
