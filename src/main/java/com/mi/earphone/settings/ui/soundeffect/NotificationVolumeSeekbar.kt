/*
 * Draws a volume slider whose track is filled up to the thumb in the primary colour, with the base
 * seek bar painted over that fill and a dot on top marking a recommended value. setConfig maps
 * min..max onto progress 0..max-min and places the dot. A finger lift reports progress plus min
 * through onValueChanged.
 */
package com.mi.earphone.settings.ui.soundeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.xiaomi.fitness.extensions.getColor

import miuix.androidbasewidget.widget.SeekBar

class NotificationVolumeSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBar(context, attrs, defStyleAttr) {
    /**
     * Called on each finger lift with a value in min..max, not the raw progress.
     */
    var onValueChanged: ((Int) -> Unit)? = null

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@NotificationVolumeSeekbar.getColor(R.color.device_settings_notification_volume_point_color)
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@NotificationVolumeSeekbar.getColor(R.color.colorPrimary)
        style = Paint.Style.FILL
    }

    /**
     * Dot diameter in dp; init halves it after scaling, so at density 3 the radius is 12 px.
     */
    private val DEFAULT_DOT_SIZE_DP = 8f

    private var dotRadiusPx: Float = 0f

    private var thumbX: Float = 0f

    private val thumbWidth = 28f

    private var thumbWidthPx = 0f

    private var minValue: Int = 0
    private var maxValue: Int = 100
    private var recommendedValue: Int = 66
    private var currentValue: Int = 0
    // 红点的位置比例（0.0 ~ 1.0）
    private var dotPositionRatio: Float = 0f

    init {
        init()
    }

    /**
     * Returns the right edge of the fill. With width 300, no padding, thumbWidthPx 84 and progress
     * 50 of 100, the track is 216 and the result is 0 + 108 + 84 = 192.
     */
    private fun calculateThumbPosition(): Float {
        // 计算滑块可移动的区域宽度
        val trackWidth =
            width - paddingLeft - paddingRight - thumbWidthPx
        val progressRatio = progress.toFloat() / max
        // 根据进度计算滑块的位置，注意滑块的左边界称为 paddingLeft
        return paddingLeft + (progressRatio * trackWidth) + (thumbWidthPx)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The track length depends on width, so the fill end is recomputed here.
        thumbX = calculateThumbPosition()
    }

    private fun init() {
        val density = resources.displayMetrics.density
        dotRadiusPx = DEFAULT_DOT_SIZE_DP * density / 2
        thumbWidthPx = thumbWidth * density
        setConfig(minValue, maxValue, currentValue, recommendedValue)
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {

            }

            override fun onProgressChanged(
                seekBar: android.widget.SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Keeps the fill in step with the thumb both while dragging and when progress is
                // set in code.
                thumbX = calculateThumbPosition()
                invalidate()
            }

        })
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            // The fill has half-height corners and is drawn before super, so the base track and
            // thumb paint over it.
            val clipRect = RectF(0f, 0f, thumbX, measuredHeight.toFloat())
            val roundRadius = (measuredHeight / 2).toFloat()
            drawRoundRect(clipRect, roundRadius, roundRadius, progressPaint)
        }
        super.onDraw(canvas)
        canvas.apply {
            // 计算红点的X坐标
            // 1. 获取可用宽度（不包括左右padding）
            val availableWidth = width - paddingStart - paddingEnd
            // 2. 计算滑块中心线可移动的范围
            val thumbMoveRange = availableWidth - thumbWidthPx
            // Thumb centre at progress 0. With width 300, no padding, thumbWidthPx 84 and ratio
            // 0.66, the dot lands at 42 + 216 × 0.66 = 184.56.
            val startX = paddingStart + thumbWidthPx / 2
            // 3. 根据比例计算中心线的位置
            val thumbCenterX = startX + thumbMoveRange * dotPositionRatio
            drawCircle(thumbCenterX, (measuredHeight / 2).toFloat(), dotRadiusPx, dotPaint)
        }
    }

    @DeviceStatusCheck
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the drag until ACTION_UP.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                currentValue = progress + minValue
                onValueChanged?.invoke(currentValue)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return handled
    }

    fun setConfig(
        min: Int,
        max: Int,
        current: Int,
        recommended: Int
    ) {
        this.minValue = min
        this.maxValue = max
        // Clamping keeps the dot ratio within 0..1 whenever max exceeds min.
        this.recommendedValue = recommended.coerceIn(min, max)
        this.currentValue = current.coerceIn(min, max)

        dotPositionRatio = if (this.maxValue > this.minValue) {
            (this.recommendedValue - this.minValue).toFloat() / (this.maxValue - this.minValue)
        } else {
            // An empty or reversed range has no span to divide by, so the dot uses a fixed ratio.
            0.66f
        }
        // For min 20 and max 80, max becomes 60 and current 50 becomes progress 30.
        super.setMax(this.maxValue - this.minValue)
        setProgress(this.currentValue - this.minValue)
        requestLayout()
        invalidate()
    }

    override fun setProgress(current: Int) {
        // The argument is not used; progress is re-derived from currentValue, so the position
        // changes only through setConfig.
        super.setProgress(currentValue - minValue)
        invalidate()
    }
}
