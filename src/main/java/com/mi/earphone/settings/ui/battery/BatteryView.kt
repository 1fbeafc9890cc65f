/*
 * Draws a battery icon from a frame, a dot on the right and a rounded fill bar, with a charging
 * symbol on top while charging. setBatteryValue stores the fill fraction, picks its colour and
 * requests a redraw. onMeasure sizes the view from the drawables alone.
 */
package com.mi.earphone.settings.ui.battery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.dp
import com.xiaomi.fitness.common.utils.getColor

/**
 * 电量显示View
 */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(
    context, attrs, defStyle
) {
    private val frameDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.device_settings_battery_frame)!!
    private val chargingDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.device_settings_charging)!!
    private val dotDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.device_settings_battery_dot)!!
    private val progressPadding: Float = 2.dp.toFloat()
    private val progressRadius: Float = 1.dp.toFloat()
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.device_settings_fit_detection_well.getColor()
    }
    private var progress: Float = 0f
    /**
     * Fill width at 100%: with a 40 px frame and 4 px padding it is 32 px, so progress 0.5 draws
     * from x 4 to x 20.
     */
    private val progressFullWidth: Float = frameDrawable.intrinsicWidth - progressPadding * 2
    private var charging: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frameDrawable.setBounds(0, 0, frameDrawable.intrinsicWidth, frameDrawable.intrinsicHeight)
        frameDrawable.draw(canvas)

        // Right-aligned to the view and centred vertically.
        dotDrawable.setBounds(
            width - dotDrawable.intrinsicWidth,
            (height - dotDrawable.intrinsicHeight) / 2,
            width,
            (height - dotDrawable.intrinsicHeight) / 2 + dotDrawable.intrinsicHeight,
        )
        dotDrawable.draw(canvas)
        canvas.drawRoundRect(
            progressPadding,
            progressPadding,
            progressPadding + progressFullWidth * progress,
            frameDrawable.intrinsicHeight - progressPadding,
            progressRadius,
            progressRadius,
            progressPaint
        )

        if (charging) {
            // Centred over the frame, not the whole view, and stretched to the view's height.
            val left = (frameDrawable.intrinsicWidth - chargingDrawable.intrinsicWidth) / 2
            chargingDrawable.setBounds(
                left,
                0,
                left + chargingDrawable.intrinsicWidth,
                height
            )
            chargingDrawable.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored.
        setMeasuredDimension(
            frameDrawable.intrinsicWidth + dotDrawable.intrinsicWidth + 0.67f.dp,
            frameDrawable.intrinsicHeight
        )
    }

    /**
     * @param value  0~100
     */
    fun setBatteryValue(value: Int, charging: Boolean = false) {
        // A value of 55 gives progress 0.55 of the full fill width.
        progress = value / 100f
        // A value of 21 uses the good colour, while 20 or below uses the other one.
        progressPaint.color =
            if (value > 20) R.color.device_settings_fit_detection_well.getColor()
            else R.color.device_settings_fit_detection_not_good.getColor()
        this.charging = charging
        invalidate()
    }
}
