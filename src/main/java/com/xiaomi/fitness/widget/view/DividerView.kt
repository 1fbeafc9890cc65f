/*
 * A divider line whose background is layer_divider_line and whose thickness comes from the
 * divider_height dimension. The isHorizontal attribute, default false, decides in onMeasure which
 * axis gets that thickness.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.xiaomi.fitness.widget.R

class DividerView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(mContext, attrs, defStyleAttr) {

    private val mHorizontal: Boolean

    init {
        setBackgroundResource(R.drawable.layer_divider_line)
        // Attributes are read once here, and mHorizontal cannot change afterwards.
        val t = mContext.obtainStyledAttributes(attrs, R.styleable.DividerView)
        mHorizontal = t.getBoolean(R.styleable.DividerView_isHorizontal, false)
        t.recycle()
    }

    /**
     * MeasureSpec.getSize ignores the mode, so the long side always takes the size the parent
     * offers, even for wrap_content. With isHorizontal true the width is the thickness and the
     * height spans the offered height; otherwise the width spans and the height is the thickness.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int
        var height: Int
        if (mHorizontal) {
            width = mContext.resources.getDimensionPixelSize(R.dimen.divider_height)
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = mContext.resources.getDimensionPixelSize(R.dimen.divider_height)
        }
        setMeasuredDimension(width, height)
    }
}
