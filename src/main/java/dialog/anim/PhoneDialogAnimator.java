/*
 * Animates a dialog's content view in and out by fading it and scaling it from slightly smaller,
 * while FadeAnimUtils fades the mask alongside. show uses either a plain ObjectAnimator or a Folme
 * spring between states from buildTransition, depending on DeviceHelper.useSimpleAnim(). The
 * view's tag is the shared state: listeners set it to "show" or "hide" when an animation starts,
 * and hide returns early while it reads "hide". The listeners reach the view and the callbacks
 * only through weak references.
 */
package dialog.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import config.AnimConfig;
import app.animstate.Folme;
import listener.TransitionListener;
import property.AnimProperty;
import ease.EaseStyle;
import device.DeviceHelper;
import builder.AnimConfigBuilder;

import java.lang.ref.WeakReference;

import miuix.appcompat.app.AlertDialog;

public class PhoneDialogAnimator implements DialogAnimator {
    public static final String TAG = "PhoneDialogAnim";
    public static final String HIDE_TAG = "hide";
    public static final String SHOW_TAG = "show";
    public static final float MIN_SCALE = 0.8f;
    /**
     * Pixels the shrunken view loses on each side. computeScale turns this into a scale factor.
     */
    public static final float SIZE_DELTA = 30f;
    public static final float MAX_SCALE = 1.0f;
    public static final int HIDE_DURATION = 200;
    /**
     * Damping and response for the Folme spring ease built in show.
     */
    public static final float SPRING_DAMPING = 0.3f;
    public static final float SPRING_RESPONSE = 0.8f;

    /**
     * Runs 200 ms, fading alpha from 1 to 0 and shrinking both axes from 1 to computeScale(view).
     * The listener tags the view "hide" at the start and calls the dismiss callback on end or
     * cancel.
     */
    public final void animateHide(View view, HideAnimListener animatorListener) {
        PropertyValuesHolder hiddenOpt = PropertyValuesHolder.ofFloat(AnimProperty.ALPHA, 1.0f, 0);
        float targetScale = computeScale(view);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(AnimProperty.SCALE_X, 1.0f, targetScale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(AnimProperty.SCALE_Y, 1.0f, targetScale);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, hiddenOpt, scaleX, scaleY);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addListener(animatorListener);
        animator.setDuration(HIDE_DURATION);
        animator.start();
    }

    /**
     * Mirrors animateHide over 300 ms: the view grows from computeScale(view) to full size while
     * alpha rises from 0 to 1. Start and completion are reported through ShowAnimatorListener.
     */
    public final void animateShow(View view, AlertDialog.c_2 callback) {
        PropertyValuesHolder hiddenOpt = PropertyValuesHolder.ofFloat(AnimProperty.ALPHA, 0, 1.0f);
        float targetScale = computeScale(view);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(AnimProperty.SCALE_X, targetScale, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(AnimProperty.SCALE_Y, targetScale, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, hiddenOpt, scaleX, scaleY);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addListener(new ShowAnimatorListener(callback, view));
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void hide(View contentPanel, View mask, miuix.appcompat.widget.a_2.a_3 dismiss) {
        Object object = contentPanel.getTag();
        // Once a hide animation has started, the view is tagged "hide", so repeated calls start
        // neither a second animation nor a second mask fade.
        if (HIDE_TAG.equals(object)) {
            return;
        }
        // The content and mask animate in parallel. Only the content animator's listener reaches
        // the dismiss callback.
        animateHide(contentPanel, new HideAnimListener(dismiss, contentPanel));
        FadeAnimUtils.fadeOut(mask);
    }

    @Override
    public void reset() {

    }

    /**
     * @param view         对话框根View
     * @param mask         遮罩
     */
    @Override
    public void show(View view, View mask, boolean fromPrevious, AlertDialog.c_2 callback) {
        // Restores full scale left over from an earlier scaled animation before the show begins.
        // Only the X scale is checked, but both axes are reset.
        if (view.getScaleX() != 1) {
            view.setScaleX(1);
            view.setScaleY(1);
        }
        if (DeviceHelper.useSimpleAnim()) {
            animateShow(view, callback);
        } else {
            AnimConfigBuilder builder = new AnimConfigBuilder();
            // The spring ease uses SPRING_RESPONSE and SPRING_DAMPING. ShowAnimCallback reports
            // its begin and completion.
            builder.setEase(EaseStyle.getStyle(-2, SPRING_RESPONSE, SPRING_DAMPING));
            builder.addListener(new ShowAnimCallback(callback, view));
            // Goes from the start state (scaled down, alpha 0) to the end state (scale 1, alpha
            // 1), both built by buildTransition for a show.
            Folme.useAt(view)
                    .state().setFlags(1).fromTo(buildTransition(true, true, view),
                    buildTransition(true, false, view), builder);
        }
        // The mask fades in on both paths.
        FadeAnimUtils.fadeIn(mask);
    }

    // Shrinks the view by about SIZE_DELTA on each side, but never below MIN_SCALE.
    public final float computeScale(View view) {
        int size = Math.max(view.getWidth(), view.getHeight());
        // Example: a 600x400 view gives 1 - 60/600 = 0.9. A 200-pixel view gives 0.7, clamped to
        // 0.8. A 0x0 view divides by zero as a float, which yields negative infinity, so the
        // result is 0.8.
        return Math.max(MIN_SCALE, 1.0f - SIZE_DELTA * 2 / size);
    }

    // Builds the start (fromTo == true) or end state of the show or hide transition.
    public final AnimConfig buildTransition(boolean show, boolean fromTo, View view) {
        AnimConfig config = new AnimConfig();
        // Traced: show with fromTo=true gives the small scale and alpha 0, and show with
        // fromTo=false gives scale 1 and alpha 1. A hide reverses these, starting at scale 1 and
        // alpha 1 and ending small at alpha 0.
        boolean minToMax = show ? fromTo : !fromTo;
        float scale;
        if (minToMax) {
            scale = computeScale(view);
        } else {
            scale = MAX_SCALE;
        }
        boolean isVisible = show ? !fromTo : fromTo;
        config.add(AnimProperty.SCALE_X, scale);
        config.add(AnimProperty.SCALE_Y, scale);
        config.add(AnimProperty.ALPHA, isVisible ? 1 : 0);
        return config;
    }

    /**
     * Listener for the hide ObjectAnimator. The dismiss callback runs on cancel as well as on end,
     * so a cancelled hide still finishes the dismissal.
     */
    public class HideAnimListener implements Animator.AnimatorListener {
        public WeakReference<miuix.appcompat.widget.a_2.a_3> callbackRef;
        public WeakReference<View> viewRef;

        public HideAnimListener(miuix.appcompat.widget.a_2.a_3 callback, View view) {
            callbackRef = new WeakReference<>(callback);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            miuix.appcompat.widget.a_2.a_3 callback = callbackRef.get();
            if (callback != null) {
                callback.a();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            miuix.appcompat.widget.a_2.a_3 callback = callbackRef.get();
            if (callback != null) {
                callback.a();
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation) {
            View view = viewRef.get();
            if (view != null) {
                // This tag is what hide checks to ignore repeated requests.
                view.setTag(HIDE_TAG);
            }
        }
    }

    /**
     * Folme listener for the spring path of show. It sets the same tag and calls the same
     * callbacks as ShowAnimatorListener.
     */
    public class ShowAnimCallback extends TransitionListener {
        public WeakReference<View> viewRef;
        public WeakReference<AlertDialog.c_2> dialogRef;

        public ShowAnimCallback(AlertDialog.c_2 callback, View view) {
            dialogRef = new WeakReference<>(callback);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onBegin(Object toTag) {
            super.onBegin(toTag);
            View view = viewRef.get();
            if (view != null) {
                // Replacing the "hide" tag with "show" lets a later hide run again.
                view.setTag(SHOW_TAG);
            }
            AlertDialog.c_2 callback = dialogRef.get();
            if (callback != null) {
                callback.onShowAnimStart();
            }
        }

        @Override
        public void onComplete(Object toTag) {
            super.onComplete(toTag);
            AlertDialog.c_2 callback = dialogRef.get();
            if (callback != null) {
                callback.onShowAnimComplete();
            }
        }
    }

    /**
     * Listener for the simple ObjectAnimator path of show.
     */
    public class ShowAnimatorListener extends AnimatorListenerAdapter {
        public WeakReference<View> viewRef;
        public WeakReference<AlertDialog.c_2> dialogRef;

        public ShowAnimatorListener(AlertDialog.c_2 callback, View view) {
            dialogRef= new WeakReference<>(callback);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            AlertDialog.c_2 callback = dialogRef.get();
            if (callback != null) {
                callback.onShowAnimComplete();
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            View view = viewRef.get();
            if (view != null) {
                // Overwrites any "hide" tag so that a later hide is not skipped.
                view.setTag(SHOW_TAG);
            }
            AlertDialog.c_2 callback = dialogRef.get();
            if (callback != null) {
                callback.onShowAnimStart();
            }
        }
    }
}
