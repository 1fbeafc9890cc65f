/*
 * Draws thin divider strokes over a RecyclerView's rows after the children are drawn. Each pass
 * recolours one shared Paint from a colour resource. It then walks the visible children by their
 * index among attached views. The first child may get a horizontal line under it, odd indices get
 * nothing, and every other even index gets a short vertical line at its left edge.
 */
package com.xiaomi.fitness.baseui.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.common.utils.DisplayUtil;
import com.xiaomi.fitness.common.utils.ColorUtil;
import com.xiaomi.fitness.ui.R;

/**
 * 数据详情列表页面，分割线
 */
public class DataDetailItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Built by the instance initializer before either constructor body runs. The style and stroke
     * width set in initPaint persist, but the colour is replaced on every draw.
     */
    public Paint paint;

    public boolean showTopDivider;

    {
        initPaint();
    }

    public DataDetailItemDecoration() {
        this(false);
    }

    public DataDetailItemDecoration(boolean showTopDivider) {
        this.showTopDivider = showTopDivider;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.75f);
        paint.setColor(Color.BLACK);
        paint.setAlpha(160);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        @ColorInt int lineColor = ColorUtil.getColorSafely(R.color.common_divider_bg_color);
        paint.setColor(lineColor);
        for (int i = 0; i < childCount; i++) {
            Path path = null;
            // Index 0 is the first attached child, not adapter position 0. Its line runs along the
            // child's bottom edge, inset 20dp at both ends.
            if (i == 0) {
                if (!showTopDivider) {
                    continue;
                }
                View childView = parent.getChildAt(i);
                float y = childView.getBottom();
                path = new Path();
                path.moveTo(childView.getLeft() + DisplayUtil.dip2px(20.0f), y);
                path.lineTo(childView.getRight() - DisplayUtil.dip2px(20.0f), y);
            }  else if (i % 2 != 0) {
                continue;
            } else {
                View childView = parent.getChildAt(i);
                float x = childView.getLeft();
                path = new Path();
                // The vertical line sits on the child's left edge, trimmed 6dp from the top and
                // 2dp from the bottom.
                path.moveTo(x, childView.getTop() + DisplayUtil.dip2px(6.0f));
                path.lineTo(x, childView.getBottom() - DisplayUtil.dip2px(2.0f));
            }
            c.drawPath(path, paint);
        }
    }
}
