/*
 * A ring progress view. It draws a grey full-circle track, unless the view has a background
 * drawable. It then draws an arc from the top, clockwise, covering progress/max of the circle. The
 * two-argument constructor reads max, stroke width, color and indent from XML. The one-argument
 * constructor keeps the defaults, so its paints keep a stroke width of 0, which Paint draws as a
 * hairline. ArcConfig holds both paints and the bounds rectangle. onMeasure records the background
 * for onDraw, and onSizeChanged recomputes the bounds. setMax and setProgress clamp each value
 * against the other and then redraw.
 */
package com.xiaomi.fitness.feedback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.xiaomi.fitness.feedback.R;

public class CustomCircleProgressBar extends View {

    public int max = 100;

    public int progress = 0;

    public static final int DEFAULT_STROKE_WIDTH = 10;
    public static final int DEFAULT_COLOR = Color.WHITE;
    public static final int DEFAULT_INDENT = 0;
    public static final int DEFAULT_MAX = 100;
    public Drawable backgroundDrawable = null;

    /**
     * ArcConfig is an inner, non-static class so that updateBounds can read the enclosing view's
     * padding.
     */
    public class ArcConfig {
        public RectF bounds = new RectF();

        public int indent = DEFAULT_INDENT;
        public int strokeWidth = 0;
        public int color = DEFAULT_COLOR;
        public Paint progressPaint;
        public Paint backgroundPaint;
        /**
         * Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arc at 12
         * o'clock.
         */
        public int startAngle = -90;

        public void updateBounds(int parentWidth, int parentHeight) {
            // A stroke is centered on its path, so the bounds are inset by half the stroke width
            // to keep the ring inside. For example, a 200x200 view with stroke 10 and no indent or
            // padding gives (5, 5, 195, 195). Integer division means an odd stroke of 11 still
            // insets by 5.
            if (indent != 0) {
                // If indent available, use indent only.
                bounds.set(indent + strokeWidth / 2, indent + strokeWidth / 2, parentWidth - strokeWidth / 2 - indent,
                        parentHeight - strokeWidth / 2 - indent);
            } else {
                int paddingLeft = CustomCircleProgressBar.this.getPaddingLeft();
                int paddingRight = CustomCircleProgressBar.this.getPaddingRight();
                int paddingTop = CustomCircleProgressBar.this.getPaddingTop();
                int paddingBottom = CustomCircleProgressBar.this.getPaddingBottom();
                bounds.set(paddingLeft + strokeWidth / 2, paddingTop + strokeWidth / 2,
                        parentWidth - paddingRight - strokeWidth / 2,
                        parentHeight - paddingBottom - strokeWidth / 2);
            }
        }

        /**
         * Neither setter invalidates the view or recomputes bounds. A new stroke width changes the
         * inset only at the next onSizeChanged.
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
         * Field initializers have already run here, so both paints start with stroke width 0 and
         * the progress paint starts white.
         */
        public ArcConfig() {
            this.progressPaint = new Paint();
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

    public ArcConfig arcConfig = new ArcConfig();

    public CustomCircleProgressBar(Context context) {
        super(context);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CustomCircleProgressBar);
        max = attributes.getInteger(R.styleable.CustomCircleProgressBar_max2, DEFAULT_MAX);

        arcConfig.setStrokeWidth(attributes.getInt(R.styleable.CustomCircleProgressBar_paint_width, DEFAULT_STROKE_WIDTH));
        arcConfig.setColor(attributes.getColor(R.styleable.CustomCircleProgressBar_paint_color, DEFAULT_COLOR));
        // The indent is assigned directly because only updateBounds reads it, and onSizeChanged
        // calls updateBounds after construction.
        arcConfig.indent = attributes.getInt(R.styleable.CustomCircleProgressBar_inside_indent, DEFAULT_INDENT);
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

        // onMeasure sets backgroundDrawable, so this check depends on a measure pass having run
        // first. When a background exists, the view itself draws it and the grey track is left
        // out.
        if (backgroundDrawable == null) {
            Paint paint = arcConfig.backgroundPaint;
            // useCenter is false, so the stroke-only paint draws just the ring with no radius
            // lines.
            canvas.drawArc(arcConfig.bounds, 0, 360, false, paint);
        }

        // The cast to float comes before the division so integer division does not truncate. For
        // example, progress 25 of max 100 gives 0.25 * 360 = 90 degrees.
        float sweepAngle = (float) progress / max * 360;

        Paint paint = arcConfig.progressPaint;
        canvas.drawArc(arcConfig.bounds, arcConfig.startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A background's minimum size replaces the spec sizes as the desired size. resolveSize
        // then applies the spec: EXACTLY takes the spec size, and AT_MOST caps at it.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        backgroundDrawable = getBackground();
        if (backgroundDrawable != null) {
            w = backgroundDrawable.getMinimumWidth();
            h = backgroundDrawable.getMinimumHeight();
        }

        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The arc bounds change only here, after layout gives the view a new size.
        arcConfig.updateBounds(w, h);
    }

    public synchronized void setMax(int max) {
        this.max = max;
        // Negative values become 0, then max is raised to at least progress. For example, with
        // progress 40, setMax(30) leaves max at 40.
        if (this.max < 0) {
            this.max = 0;
        }
        if (this.max < this.progress) {
            this.max = this.progress;
        }
        invalidate();
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
        // Progress is clamped to the range [0, max]. For example, with max 100, setProgress(150)
        // stores 100 and setProgress(-5) stores 0.
        if (this.progress < 0) {
            this.progress = 0;
        }
        if (this.progress > this.max) {
            this.progress = this.max;
        }
        invalidate();
    }
}
