/*
 * Draws a horizontal row of filled circles, one per page, with the circle at the current page
 * index in the selected colour and the rest in the unselected colour. Radius, spacing and colours
 * come from XML attributes read once in the constructor. setCurrentPage is the runtime entry
 * point: it either triggers a new measure when the count changes or only a redraw. onMeasure sizes
 * the view from radius, spacing and count, and onDraw places the circles on the same pitch, so the
 * two must stay in step.
 */
package com.xiaomi.fitness.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.xiaomi.fitness.ui.R;

public class PagerIndicator extends View {
    /**
     * These fallbacks go straight to getDimensionPixelSize, so they are raw pixels, not dp; since
     * they are static and mutable, a change affects only views constructed afterwards.
     */
    public static int defaultSpacing = 15;
    public static int defaultRadius = 10;
    public static int defaultSelectedColor = Color.WHITE;
    /**
     * Never assigned here, so the fallback unselected colour is the int default 0.
     */
    public static int defaultUnselectedColor;

    public int currentPage;
    public int pageCount;

    public int circleSpacing;
    public int circleRadius;
    public int selectedColor;
    public int unselectedColor;

    public Paint paint;

    public final int measureHeight(int heightMeasureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specHeight;
        } else {
            // Unless the parent fixes the height, it is one circle diameter plus the vertical
            // padding, capped by the spec size under AT_MOST.
            result = circleRadius * 2 + getPaddingTop() + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specHeight);
            }
        }

        return result;
    }

    public final int measureWidth(int widthMeasureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specWidth;
        } else {
            // Example: 3 pages, radius 10, spacing 15 and no padding give 3*20 + 15*2 = 90 pixels.
            result = pageCount * (circleRadius * 2) + circleSpacing * (pageCount - 1) + getPaddingLeft() + getPaddingRight();

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specWidth);
            }
        }

        return result;
    }

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
        circleSpacing = ta.getDimensionPixelSize(R.styleable.PagerIndicator_circleSpacing, defaultSpacing);
        circleRadius = ta.getDimensionPixelSize(R.styleable.PagerIndicator_circleRadius, defaultRadius);
        selectedColor = ta.getColor(R.styleable.PagerIndicator_selectedColor, defaultSelectedColor);
        unselectedColor = ta.getColor(R.styleable.PagerIndicator_unselectedColor, defaultUnselectedColor);
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setCurrentPage(int currentPage, int pageCount) {
        // Rejects indexes at or past the count (page 3 of 3 gives 4 > 3); on rejection neither the
        // page nor the count is stored.
        if (currentPage + 1 > pageCount)
        {
            return;
        }

        this.currentPage = currentPage;

        // Width depends on the count, so a new count needs a fresh measure pass, while the same
        // count only needs a redraw.
        if (this.pageCount != pageCount) {
            this.pageCount = pageCount;
            requestLayout();
        } else {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        // Centres start one radius in from the padded origin and advance by diameter plus spacing:
        // with radius 10 and spacing 15 they sit at 10, 45 and 80, matching the 90-pixel measured
        // width.
        int y = circleRadius;
        int x = circleRadius;

        for (int i = 0; i < pageCount; ++i) {
            paint.setColor(i == currentPage ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, circleRadius, paint);
            x += (circleRadius * 2) + circleSpacing;
        }

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
}
