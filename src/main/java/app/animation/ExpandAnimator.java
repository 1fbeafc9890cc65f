/*
 * Drives an UpgradeManager range through two chained int animations and reports every frame to a
 * listener. expandTo stores the geometry, resets state around centerX, and puts two ValueAnimators
 * in a fresh AnimatorSet that plays them one after the other. Each frame passes through
 * dispatchUpdate into applyAnimatedValue, which writes the animated value to either the start or
 * the end of the state. setProgress seeks that set by hand and does nothing while animatorSet is
 * null.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import indicator.animation.AnimationFactory;
import indicator.value.UpgradeManager;

/**
 * 展开动画（ValueAnimator 实现）
 * - 利用 ValueAnimator 驱动数值变化，更新状态对象 state。
 */
public class ExpandAnimator extends AnimatorBase<AnimatorSet> {
    /**
     * Plain holder for four coordinates. With highSide the pairs are mirrored, so left is greater
     * than right and top is greater than bottom.
     */
    public class Bounds {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public int centerX; // 中心点X
    public int centerY; // 中心点Y

    public int radius; // 半径

    public boolean expanded; // 展开/收起

    public int startValue; // 开始值
    public int endValue; // 结束值

    /**
     * Shared by both child animators of a set. Each frame writes one end of it and then hands it
     * to the listener.
     */
    public UpgradeManager state = new UpgradeManager(); // 状态

    public ExpandAnimator(@NonNull AnimationFactory.ValueListener listener) {
        super(listener);
    }

    public static void dispatchUpdate(ExpandAnimator animator, UpgradeManager state, ValueAnimator animation, boolean highSide) {
        animator.applyAnimatedValue(state, animation, highSide);
    }

    @NonNull
    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet animation = new AnimatorSet();
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

    @NonNull
    public Bounds computeBounds(boolean highSide) {
        final int left;
        final int top;
        final int right;
        final int bottom;
        // Example: centerX 100, centerY 50 and radius 20 give 120, 70, 80, 30 when highSide is
        // true, and 80, 30, 120, 70 otherwise.
        if (highSide) {
            left = centerX + radius;
            top = centerY + radius;
            right = centerX - radius;
            bottom = centerY - radius;
        } else {
            left = centerX - radius;
            top = centerY - radius;
            right = centerX + radius;
            bottom = centerY + radius;
        }
        return new Bounds(left, top, right, bottom);
    }

    public ValueAnimator createValueAnimator(int start, int end, long duration, boolean highSide, UpgradeManager state) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        // The listener captures state and highSide, so each animator keeps writing to the target
        // and side it was built with.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dispatchUpdate(ExpandAnimator.this, state, animation, highSide);
            }
        });
        return animator;
    }

    @Override
    public ExpandAnimator setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    public boolean isDifferent(int centerX, int centerY, int radius, boolean expanded) {
        if (this.centerX != centerX) {
            return true;
        }
        if (this.centerY != centerY) {
            return true;
        }
        if (this.radius != radius) {
            return true;
        }
        if (this.expanded != expanded) {
            return true;
        }
        return false;
    }

    public final void applyAnimatedValue(@NonNull UpgradeManager target, @NonNull ValueAnimator value, boolean highSide) {
        // ValueAnimator.ofInt yields Integer values, so the unboxing cast holds for animators
        // built here.
        int current = (int) value.getAnimatedValue();
        boolean openMainAnimator = expanded;
        // expanded and highSide together pick the side. When expanded, the high step writes start
        // and the low step writes end; when collapsed, it is the reverse.
        if (openMainAnimator) {
            if (highSide) {
                target.setStart(current);
            } else {
                target.setEnd(current);
            }
        } else {
            if (highSide) {
                target.setEnd(current);
            } else {
                target.setStart(current);
            }
        }

        final AnimationFactory.ValueListener listener = this.listener;
        if (listener != null) {
            listener.onValueChanged(target);
        }
    }

    // 按进度依次设置各子动画的播放时间
    @Override
    public ExpandAnimator setProgress(float progress) {
        if (animatorSet == null) {
            return this;
        }
        // Elapsed time is handed to the children in order, each capped at its own duration.
        // Example: duration 400 with two 200 ms children and progress 0.75 gives 300, so the first
        // child is set to 200 and the second to 100.
        long startTime = (long) (progress * duration);
        for (Animator child : animatorSet.getChildAnimations()) {
            ValueAnimator animator = (ValueAnimator) child;
            long duration = animator.getDuration();
            long playTime = startTime <= duration ? startTime : duration;
            animator.setCurrentPlayTime(playTime);
            startTime -= playTime;
        }
        return this;
    }

    public ExpandAnimator expandTo(int centerX, int centerY, int radius, boolean expanded) {
        // A call that matches the stored geometry, including the zero defaults before the first
        // call, keeps the current set unchanged.
        if (isDifferent(centerX, centerY, radius, expanded)) {
            animatorSet = createAnimatorSet();
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            this.expanded = expanded;
            this.startValue = centerX - radius;
            this.endValue = centerX + radius;
            // State is reset to centerX minus radius through centerX plus radius before any frame
            // runs.
            state.setStart(startValue);
            state.setEnd(endValue);
            Bounds bounds = computeBounds(expanded);
            // Each of the two sequential steps gets half the duration, rounded down, so 301 gives
            // 150 each.
            long duration = this.duration / 2L;
            // With the example bounds above and expanded true, the first step runs from 120 to 70
            // writing end, then the second runs from 80 to 30 writing start.
            ValueAnimator animator = createValueAnimator(bounds.left, bounds.top, duration, false, state);
            ValueAnimator animator2 = createValueAnimator(bounds.right, bounds.bottom, duration, true, state);
            animatorSet.playSequentially(animator, animator2);
        }
        return this;
    }
}
