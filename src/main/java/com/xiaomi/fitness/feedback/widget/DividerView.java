/*
 * A divider line whose background is a fixed drawable and whose thickness is the divider_height
 * dimension. The isHorizontal attribute, which defaults to false, picks the axis that gets that
 * thickness. When it is true the width is fixed; otherwise the height is fixed. The other axis
 * takes the parent's spec size whatever its measure mode.
 */
package com.xiaomi.fitness.feedback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.xiaomi.fitness.feedback.R;

public class DividerView extends View {

    /**
     * The constructor context is kept so onMeasure can look up the thickness dimension.
     */
    public Context context;
    public boolean horizontal;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundResource(R.drawable.device_settings_layer_divider_line);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DividerView);
        horizontal = attributes.getBoolean(R.styleable.DividerView_isHorizontal, false);
        attributes.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // A true flag fixes the width to the thickness and leaves the height at the spec size. A
        // false flag fixes the height instead.
        if (horizontal) {
            width = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
        } else {
            height = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
        }

        setMeasuredDimension(width, height);
    }
}
