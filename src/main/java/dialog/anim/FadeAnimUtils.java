/*
 * Fades a dialog's dimming mask between fully transparent and 0.3 alpha on a decelerating curve.
 */
package dialog.anim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class FadeAnimUtils {
    public static void fadeIn(View maskView) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 0.3f);
        fadeIn.setInterpolator(new DecelerateInterpolator(1.5f));
        fadeIn.setDuration(300);
        fadeIn.start();
    }

    public static void fadeOut(View maskView) {
        // The fade-out runs 250 ms against the 300 ms fade-in. Both start from fixed alpha values
        // rather than the mask's current alpha.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(maskView, "alpha", 0.3f, 0f);
        fadeOut.setInterpolator(new DecelerateInterpolator(1.5f));
        fadeOut.setDuration(250);
        fadeOut.start();
    }
}
