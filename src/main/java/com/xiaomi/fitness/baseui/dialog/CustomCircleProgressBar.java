/*
 * Draws a circular progress ring. When the view has no background drawable, a gray full circle is
 * drawn first; then a stroked arc starts at twelve o'clock and runs clockwise, its sweep being
 * progress/max of 360 degrees. The nested PaintConfig holds both paints and the arc bounds, which
 * onSizeChanged recomputes from the inset or the padding. XML attributes set max, stroke width,
 * color and inset, while setMax and setProgress clamp their values and redraw.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.xiaomi.fitness.ui.R;

public class CustomCircleProgressBar extends View {
    public static final int DEFAULT_MAX = 100;
    public static final int DEFAULT_PAINT_WIDTH = 10;
    public static final int DEFAULT_PAINT_COLOR = Color.WHITE;
    public static final int DEFAULT_INSIDE_INDENT = 0;


    /**
     * Public fields can be written directly, which skips the clamping and the invalidate() that
     * setMax and setProgress do.
     */
    public int max = DEFAULT_MAX;
    public int progress = 0;
    public Drawable background = null;
    public PaintConfig paintConfig = new PaintConfig();

    /**
     * Keeps the defaults: stroke width 0 from PaintConfig rather than DEFAULT_PAINT_WIDTH, a white
     * progress color and max 100.
     */
    public CustomCircleProgressBar(Context context) {
        super(context);
    }

    public CustomCircleProgressBar(Context context, final AttributeSet attrs) {
        super(context, attrs);

        // paintConfig already exists here, because its field initializer runs before the
        // constructor body.
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CustomCircleProgressBar);
        max = attributes.getInteger(R.styleable.CustomCircleProgressBar_max2, DEFAULT_MAX);
        paintConfig.setStrokeWidth(attributes.getInt(R.styleable.CustomCircleProgressBar_paint_width, DEFAULT_PAINT_WIDTH));
        paintConfig.setColor(attributes.getColor(R.styleable.CustomCircleProgressBar_paint_color, DEFAULT_PAINT_COLOR));
        paintConfig.inset = attributes.getInt(R.styleable.CustomCircleProgressBar_inside_indent, DEFAULT_INSIDE_INDENT);
        attributes.recycle();
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 没有背景图时绘制完整的底圈
        if (background == null) {
            canvas.drawArc(paintConfig.bounds, 0, 360, true, paintConfig.backgroundPaint);
        }
        // Example: progress 25 of max 100 gives 25 / 100 × 360 = 90 degrees, an arc from the top
        // to three o'clock.
        float angle = progress / (float) max * 360;
        canvas.drawArc(paintConfig.bounds, paintConfig.startAngle, angle, false, paintConfig.progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Caches the background for onDraw; when one is present, its minimum size replaces the
        // spec size, still limited by resolveSize to what the parent allows.
        background = getBackground();
        if (background != null) {
            width = background.getMinimumWidth();
            height = background.getMinimumHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paintConfig.updateBounds(w, h);
    }

    /**
     * Clamped to at least 0 and never below the current progress: with progress 40, setMax(30)
     * leaves max at 40.
     */
    public synchronized void setMax(int max) {
        this.max = max;
        if (max < 0) {
            this.max = 0;
        }
        if (this.max < progress) {
            this.max = progress;
        }
        invalidate();
    }

    /**
     * Clamped to 0..max: with max 100, setProgress(150) stores 100, so raise max first when
     * raising both.
     */
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        if (this.progress < 0) {
            this.progress = 0;
        }
        if (this.progress > max) {
            this.progress = max;
        }
        invalidate();
    }

    public class PaintConfig {
        public Paint progressPaint;
        public Paint backgroundPaint;
        public RectF bounds = new RectF();
        public int inset = 0;
        public int strokeWidth = 0;
        public int color = Color.WHITE;
        public int startAngle = -90;

        /**
         * Half the stroke is added on each side because a stroke is centered on its path. Example:
         * a 100×100 view with no inset or padding and stroke 10 gives bounds 5,5 to 95,95. A
         * nonzero inset replaces the padding rather than adding to it.
         */
        public void updateBounds(int w, int h) {
            if (inset != 0) {
                bounds.set(inset + strokeWidth / 2, inset + strokeWidth / 2, w - strokeWidth / 2 - inset, h - strokeWidth / 2 - inset);
            } else {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                int paddingTop = getPaddingTop();
                int paddingBottom = getPaddingBottom();
                bounds.set(paddingLeft + strokeWidth / 2,
                        paddingTop + strokeWidth / 2,
                        w - paddingRight - strokeWidth / 2,
                        h - paddingBottom - strokeWidth / 2);
            }
        }

        /**
         * Only the progress paint changes; the background ring stays gray.
         */
        public void setColor(int color) {
            this.color = color;
            progressPaint.setColor(color);
        }

        public void setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            progressPaint.setStrokeWidth(strokeWidth);
            backgroundPaint.setStrokeWidth(strokeWidth);
        }

        /**
         * Both paints start from the field defaults, width 0 and white for progress; the view's
         * attribute constructor then overwrites the width and the color.
         */
        public PaintConfig() {
            progressPaint = new Paint();
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeWidth(strokeWidth);
            progressPaint.setColor(color);

            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setStrokeWidth(strokeWidth);
            backgroundPaint.setColor(Color.GRAY);
        }
    }
}
