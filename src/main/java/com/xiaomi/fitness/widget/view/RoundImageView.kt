/*
 * Draws a bitmap image with rounded corners: on each draw, a BitmapDrawable is stretched to the
 * view's size, masked to a rounded rectangle, and the result is drawn at the origin. Other
 * drawables fall back to the normal image view drawing without rounding. The corner radius comes
 * from the cornerRadius attribute and defaults to 30 dp converted to pixels; the one-argument
 * constructor reads no attributes and leaves it at 0. The shared paint is altered while masking,
 * so onDraw resets it before drawing the result.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.xiaomi.fitness.common.utils.DisplayUtil
import com.xiaomi.fitness.widget.R

class RoundImageView : AppCompatImageView {
    private val DEFAULT_RADIUS = 30  //圆角半径
    private val paint = Paint()
    private var cornerRadius = 0  //圆角半径

    constructor(context: Context?) : super(context!!)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoundImageView, defStyle, 0
        )

        cornerRadius = typedArray.getDimensionPixelSize(
            R.styleable.RoundImageView_cornerRadius, DisplayUtil.dip2px(DEFAULT_RADIUS)
        )
        typedArray.recycle()
    }

    private fun scaleBitmap(origin: Bitmap): Bitmap {
        val newWidth: Int = width
        val newHeight: Int = height
        // Width and height scale independently, so a 400x400 bitmap in a 200x100 view becomes
        // 200x100 and its aspect ratio is not kept.
        val scaleWidth = newWidth.toFloat() / origin.width
        val scaleHeight = newHeight.toFloat() / origin.height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(
            origin,
            0,
            0,
            origin.width,
            origin.height,
            matrix,
            true
        )
    }

    private fun toRoundCorner(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(output)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rectF, pixels.toFloat(), pixels.toFloat(), paint)
        // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was painted, so the
        // corners stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable is BitmapDrawable) {
            // Only a BitmapDrawable reaches here; other drawables use the default drawing below.
            val bitmap = drawable.bitmap
            val scaleBitmap = toRoundCorner(scaleBitmap(bitmap), cornerRadius)
            val rect = Rect(0, 0, scaleBitmap.width, scaleBitmap.height)
            // Clears the SRC_IN transfer mode left on the shared paint by toRoundCorner, which
            // would otherwise mask this draw as well.
            paint.reset()
            canvas.drawBitmap(scaleBitmap, rect, rect, paint)
        } else {
            super.onDraw(canvas)
        }
    }
}
