/*
 * Adds aspect-ratio sizing to any view that implements it. The view stores ratio and widthFixed,
 * calls obtainAttrs with its constructor arguments, and routes onMeasure through onRatioMeasure
 * with the superclass measure as the callback. The ratio is width divided by height: one side
 * comes from the incoming spec, and the other is forced to an exact size.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec

interface RatioView {

    var ratio: Float

    var widthFixed: Boolean

    /**
     * 获取属性
     */
    fun obtainAttrs(
        context: Context,
        attr: AttributeSet?
    ) {
        val ta = context.obtainStyledAttributes(
            attr, R.styleable.RatioView
        )
        // An absent ratio attribute keeps the value the implementer already holds. A
        // fixedDirection of 0, or no value at all, fixes the width; any other value fixes the
        // height.
        ratio = ta.getFloat(R.styleable.RatioView_ratio, ratio)
        widthFixed = ta.getInteger(R.styleable.RatioView_fixedDirection, 0) == 0
        ta.recycle()
    }

    /**
     * onMeasure方法中，重新计算宽高
     */
    fun onRatioMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        onMeasure: (Int, Int) -> Unit
    ) {
        var wms = widthMeasureSpec
        var hms = heightMeasureSpec
        // A ratio of 0 or below measures with the original specs unchanged.
        if (ratio <= 0) {
            onMeasure(wms, hms)
            return
        }
        when (widthFixed) {
            true -> {
                val widthSpecSize = MeasureSpec.getSize(wms)
                // A width of 300 with ratio 1.5 gives an exact height of 200. Because toInt
                // truncates, a width of 301 also gives 200. The width spec is passed on unchanged.
                val height = (widthSpecSize / ratio).toInt()
                hms = MeasureSpec.makeMeasureSpec(
                    height,
                    MeasureSpec.EXACTLY
                )
            }
            false -> {
                val heightSpecSize = MeasureSpec.getSize(hms)
                // A height of 200 with ratio 1.5 gives an exact width of 300.
                val width = (heightSpecSize * ratio).toInt()
                wms = MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY
                )
            }
        }
        onMeasure(wms, hms)
    }

}
