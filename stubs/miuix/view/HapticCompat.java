// Replacement for miuix.view.HapticCompat (not served): haptic feedback through the view.
package miuix.view;

import android.view.View;

public final class HapticCompat {
    private HapticCompat() {
    }

    public static boolean performHapticFeedback(View view, int feedback) {
        return view.performHapticFeedback(feedback);
    }
}
