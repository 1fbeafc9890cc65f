/*
 * Hands out one animation object per indicator animation type, creating each on first request and
 * returning that same instance afterwards. Every animation is built with the listener passed to
 * the constructor, so all of them report their values to one shared ValueListener.
 */
package indicator.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.animation.c_2;
import app.animation.d_2;
import app.animation.e_2;
import app.animation.f_2;
import app.animation.g_2;
import app.animation.h_2;
import app.animation.i_2;
import app.animation.j_2;

/**
 * Factory that lazily creates and caches one animation instance per animation type.
 */
public class AnimationFactory {

    /**
     * Each field stays null until its getter first runs; after that the getter returns the cached
     * object, so every caller gets the same instance back.
     */
    public o5.b colorAnimation;
    public e_2 scaleAnimation;
    public j_2 wormAnimation;
    public g_2 slideAnimation;
    public d_2 fillAnimation;
    public i_2 thinWormAnimation;
    public c_2 dropAnimation;
    public h_2 swapAnimation;
    public f_2 scaleDownAnimation;

    public ValueListener listener;

    /**
     * The listener may be null and is stored as is. It is handed to each animation only when that
     * animation is first created, so later changes to the field affect only animations not yet
     * built.
     */
    public AnimationFactory(@Nullable ValueListener listener) {
        this.listener = listener;
    }

    @NonNull
    public o5.b getColorAnimation() {
        if (colorAnimation == null) {
            colorAnimation = new o5.b(listener);
        }

        return colorAnimation;
    }

    @NonNull
    public c_2 getDropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new c_2(listener);
        }

        return dropAnimation;
    }

    @NonNull
    public d_2 getFillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new d_2(listener);
        }

        return fillAnimation;
    }

    @NonNull
    public e_2 getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new e_2(listener);
        }

        return scaleAnimation;
    }

    @NonNull
    public f_2 getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new f_2(listener);
        }

        return scaleDownAnimation;
    }

    @NonNull
    public g_2 getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new g_2(listener);
        }

        return slideAnimation;
    }

    @NonNull
    public h_2 getSwapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new h_2(listener);
        }

        return swapAnimation;
    }

    @NonNull
    public i_2 getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new i_2(listener);
        }

        return thinWormAnimation;
    }

    @NonNull
    public j_2 getWormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new j_2(listener);
        }

        return wormAnimation;
    }


    /**
     * Receives animation values; null is allowed, and the controller passes null when no animation
     * type is selected.
     */
    public interface ValueListener {
        void onValueChanged(@Nullable m5.b values);
    }
}
