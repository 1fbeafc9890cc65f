/*
 * Static helpers that configure touch feedback and state animations on views through the
 * ITouchStyle from b.M(view).d() and the f_2 from b.M(view).a(). Most binders set values per touch
 * type with g1, k0, g or Y0, then call Q0 with the view and return the style for further changes.
 * Two helpers animate translationZ with the view's ViewPropertyAnimator and adjust the touch style
 * from the animator listener. Another pair routes a view's touches to a Spinner and releases the
 * style when the spinner is dismissed. The state helpers define three named states and choose the
 * starting value from a visibility flag.
 */
package app.touch;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import fb.j_2;

import miuix.animation.ITouchStyle;
import miuix.appcompat.widget.Spinner;

import app.animstate.b;
import app.animstate.f_2;

public class TouchAnimHelper {
    /**
     * TRANSPARENT and OPAQUE are the values the state helpers assign; OPAQUE also serves as the
     * scale reset to 1 in resetView.
     */
    public static final float TRANSPARENT = 0;
    public static final float NO_TRANSLATION = 0;
    public static final float OPAQUE = 1f;
    /**
     * Names of the three states that animateAlphaState and animateScaleState register.
     */
    public static final String STATE_START = "start";
    public static final String STATE_SHOW = "show";
    public static final String STATE_HIDE = "hide";
    public static final long SHORT_DURATION = 200L;

    public static void attachStyle(View styleHoster, View attachView) {
        // Does nothing if either view is null; otherwise attachView's touch style receives
        // styleHoster through Q0.
        if (styleHoster == null || attachView == null) {
            return;
        }
        b.M(attachView).d().Q0(styleHoster);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void resetView(@NonNull final View view) {
        view.animate()
                .setDuration(SHORT_DURATION)
                .translationZ(NO_TRANSLATION)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        b.M(view).d().g1(1f, ITouchStyle.TouchType.UP)
                                .q();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setAlpha(OPAQUE);
                        view.setScaleX(OPAQUE);
                        view.setScaleY(OPAQUE);
                        view.setScrollX(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void elevateView(@NonNull final View view) {
        view.animate()
                .setDuration(300L)
                .translationZ(20f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(final Animator animator) {
                        b.M(view).d().cancel();
                        b.M(view).d().g1(1.04f, ITouchStyle.TouchType.UP)
                                .q();
                    }

                    @Override
                    public void onAnimationEnd(final Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(final Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(final Animator animator) {

                    }
                }).start();
    }


    /**
     * g1 is set to 1 for both DOWN and UP, and k0 to 0.6 on DOWN and 1 on UP, before Q0.
     */
    public static ITouchStyle bindPressAnimation(@NonNull final View view) {
        final ITouchStyle itemTouch = b.M(view).d();
        itemTouch.g1(1f, ITouchStyle.TouchType.DOWN)
                .g1(1f, ITouchStyle.TouchType.UP)
                .k0(0.6f, ITouchStyle.TouchType.DOWN)
                .k0(1f, ITouchStyle.TouchType.UP);
        itemTouch.Q0(view);
        return itemTouch;
    }

    public static ITouchStyle bindPlainStyle(@NonNull final View view) {
        // g and f each receive four zeros before Q0.
        final ITouchStyle itemTouch = b.M(view).d();
        itemTouch.g(0.0f, 0f, 0f, 0f);
        itemTouch.f(0f, 0f, 0f, 0f);
        itemTouch.Q0(view);
        return itemTouch;
    }

    public static ITouchStyle bindDefaultStyle(@NonNull final View view) {
        // Keeps the style's own settings and only calls Q0.
        final ITouchStyle itemTouch = b.M(view).d();
        itemTouch.Q0(view);
        return itemTouch;
    }

    public static ITouchStyle bindScaleStyle(@NonNull final View view) {
        // g1 is set to 1 for DOWN and UP before Q0.
        final ITouchStyle itemTouch = b.M(view).d();
        itemTouch.g1(1f, ITouchStyle.TouchType.DOWN)
                .g1(1f, ITouchStyle.TouchType.UP)
                .Q0(view);
        return itemTouch;
    }

    /**
     * 批量绑定点击有弹性（scale）效果
     *
     */
    public static void bindScaleStyleAll(@NonNull final View... views) {
        // Each view gets its own style from bindScaleStyle; the returned styles are discarded, and
        // an empty array does nothing.
        for (final View v : views) {
            bindScaleStyle(v);
        }
    }

    public static ITouchStyle bindHoverStyle(@NonNull final View view) {
        // Same as bindScaleStyle plus g with 0.08 as its first argument.
        final ITouchStyle itemTouch = b.M(view).d();
        itemTouch.g(0.08f, 0f, 0f, 0f)
                .g1(1f, ITouchStyle.TouchType.DOWN)
                .g1(1f, ITouchStyle.TouchType.UP)
                .Q0(view);
        return itemTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void bindSpinnerTouch(final View view, final Spinner spinner) {
        spinner.setClickable(false);
        spinner.setLongClickable(false);
        spinner.setContextClickable(false);
        spinner.setOnSpinnerDismissListener(() -> releaseStyle(view));
        view.setOnTouchListener((v, event) -> handleSpinnerTouch(spinner, v, event));
    }

    public static ITouchStyle bindTextStyle(@NonNull final TextView view) {
        // Same as bindTextStyleWithRange with fixed Y0 arguments 0, 4 and 5.
        final ITouchStyle ts = b.M(view).d();
        ts.g1(1f, ITouchStyle.TouchType.DOWN)
                .g1(1f, ITouchStyle.TouchType.UP);
        ts.Y0(view, 0, 4, 5);
        ts.Q0(view);
        return ts;
    }

    public static ITouchStyle bindTextStyleWithRange(@NonNull final TextView view, final int progress,
                                                     final int minProgress, final int maxProgress) {
        final ITouchStyle ts = b.M(view).d();
        ts.g1(1f, ITouchStyle.TouchType.DOWN)
                .g1(1f, ITouchStyle.TouchType.UP);
        ts.Y0(view, progress, minProgress, maxProgress);
        ts.Q0(view);
        return ts;
    }

    public static f_2 animateAlphaState(@NonNull final View view, boolean isVisible) {
        // t() runs on the state object first. The start state then gets h0 with OPAQUE or
        // TRANSPARENT from isVisible, show and hide get L0 with 1 and 0, and Y selects start.
        f_2 stateStyle = b.M(view).a();
        stateStyle.t();
        stateStyle.set(STATE_START)
                .h0(j_2.p, isVisible ? OPAQUE : TRANSPARENT)
                .set(STATE_SHOW)
                .L0(j_2.p, OPAQUE)
                .set(STATE_HIDE)
                .L0(j_2.p, TRANSPARENT)
                .Y(STATE_START);
        return stateStyle;
    }

    public static f_2 animateScaleState(@NonNull final View view, boolean isVisible) {
        // Same structure as animateAlphaState, but using j_2.o instead of j_2.p.
        f_2 stateStyle = b.M(view).a();
        stateStyle.t();
        stateStyle.set(STATE_START)
                .h0(j_2.o, isVisible ? OPAQUE : TRANSPARENT)
                .set(STATE_SHOW)
                .L0(j_2.o, OPAQUE)
                .set(STATE_HIDE)
                .L0(j_2.o, TRANSPARENT)
                .Y(STATE_START);
        return stateStyle;
    }

    public static void releaseStyle(View view) {
        // Calls q() on the view's touch style; bindSpinnerTouch also uses it as the dismiss
        // callback.
        b.M(view).d().q();
    }

    public static boolean handleSpinnerTouch(final Spinner spinner, final View view, final MotionEvent event) {
        // Always returns true, consuming every event, so the view's own click handling never runs
        // while bound. DOWN calls g1(1f) then i1(); UP hands the view-local coordinates to
        // spinner.n; CANCEL calls q(). MOVE and other actions are consumed without effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                b.M(view).d().g1(1f)
                        .i1();
                break;
            }
            case MotionEvent.ACTION_UP: {
                spinner.n(event.getX(), event.getY());
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                b.M(view).d().q();
                break;
            }
        }
        return true;
    }
}
