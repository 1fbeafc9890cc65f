/*
 * A CoordinatorLayout whose layout pass catches any exception thrown by the standard layout and
 * logs its message instead of letting it propagate to the caller.
 */
package com.xiaomi.fitness.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.xiaomi.fitness.common.log.Logger;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    public CustomCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            // Only the message is logged, not the stack trace, and the layout pass then ends
            // without rethrowing.
            Logger.e("CustomCoordinatorLayout:", e.getMessage());
        }
    }
}
