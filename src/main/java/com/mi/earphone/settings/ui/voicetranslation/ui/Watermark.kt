/*
 * Tiles a rotated text watermark over an activity's content view. WatermarkDrawable is configured
 * through chainable setters and paints the text in staggered rows on each draw. Watermark sets it
 * as the background of a full-size FrameLayout, which show adds to the content view and hide
 * removes. That layout is created once on the first show and then reused, so it must be hidden
 * before being shown again. A drawable assigned after that first show is not picked up.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import kotlin.math.sqrt
import units.SizeUtils

class Watermark(builder: WatermarkDrawable) {


    class WatermarkDrawable : Drawable() {

        private var dataText: String = ""
        /**
         * Passed to Color.parseColor, so any replacement must be a string that method accepts.
         */
        private var textColor = "#10000000"
        private var textPxSize = 48f
        private var textRotation = -25f //水印倾斜角度

        private var mPaint: TextPaint = TextPaint()

        /**
         * The paint is configured here with the defaults. The color and size setters update the
         * paint, and the text and rotation are read again in draw.
         */
        init {
            mPaint.color = Color.parseColor(textColor)
            mPaint.textSize = SizeUtils.toPx(textPxSize)
            mPaint.isAntiAlias = true
            mPaint.textAlign = Paint.Align.CENTER
        }

        fun setText(text: String): WatermarkDrawable {
            dataText = text
            return this
        }

        fun setTextColor(color: String): WatermarkDrawable {
            textColor = color
            mPaint.color = Color.parseColor(textColor)
            return this
        }

        fun setTextSize(size: Float): WatermarkDrawable {
            this.textPxSize = size
            mPaint.textSize = SizeUtils.toPx(textPxSize)
            return this
        }

        fun setRotation(rotation: Float): WatermarkDrawable {
            this.textRotation = rotation
            return this
        }

        fun build(): WatermarkDrawable {
            return this
        }

        // Tiles the text in staggered rows over the rotated canvas, covering the bounds' diagonal
        override fun draw(canvas: Canvas) {
            val delWidth = bounds.right
            val delHeight = bounds.bottom
            // Row positions are spread over the bounds' diagonal. Example: 300 by 400 bounds give
            // 500, so rows sit at y 50, 100 and so on up to 500, ten in all.
            val minLen = sqrt((delWidth * delWidth + delHeight * delHeight).toDouble()).toInt()
            val textWidth =
                mPaint.measureText(dataText).toInt()
            // Rotates about the canvas origin, so every tile below is placed in the rotated frame.
            canvas.rotate(textRotation)
            for ((index, textYPos) in (minLen / 10..minLen step minLen / 10).withIndex()) {
                // Odd rows shift right by one text width, so the tiles stagger between rows.
                val xWRange = if (index % 2 == 0) 0 else (textWidth)
                // Each row runs from minus the bounds width up to the width in steps of two text
                // widths. With width 300 and text 100 wide, even rows draw at -300, -100 and 100,
                // and odd rows at -200, 0 and 200.
                for (textXpos in -delWidth + xWRange until delWidth step textWidth * 2) {
                    val textLayout: StaticLayout =
                        StaticLayout.Builder.obtain(dataText, 0, dataText.length, mPaint, textWidth).build()
                    // Saving and restoring stops the translations from adding up across tiles.
                    canvas.save()
                    canvas.translate(textXpos.toFloat(), textYPos.toFloat())
                    textLayout.draw(canvas)
                    canvas.restore()
                }
            }
        }

        override fun setAlpha(alpha: Int) {

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        override fun getOpacity(): Int {
            // Declares the drawable translucent, so the system does not treat it as covering what
            // lies behind.
            return PixelFormat.TRANSLUCENT
        }

    }


    private var mLayout: FrameLayout? = null

    var drawable: WatermarkDrawable? = builder

    fun show(activity: Activity?) {
        if (activity == null) {
            return
        }
        // The overlay goes into the content view, not the whole window decor.
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
        if (mLayout == null) {
            mLayout = FrameLayout(activity).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                background = drawable
            }

        }

        // Added as the last child, so the FrameLayout draws it above the content's existing
        // children.
        decorView.addView(mLayout)
    }

    fun hide(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (mLayout == null) {
            return
        }
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
        // mLayout is kept after removal, so the next show reuses it.
        decorView.removeView(mLayout)
    }
}
