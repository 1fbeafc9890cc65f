// Replacement for the unserved haptic-effect engine that HapticFeedbackUtil calls; this host has no haptic motor with named effects, so no effect is supported.
package sd;

import android.content.Context;

public class HapticEngine {
    public HapticEngine(Context context) {
    }

    /** Whether the effect is supported. */
    public boolean isSupported(int effect) {
        return false;
    }

    /** Plays the effect; returns whether it was played. */
    public boolean perform(int effect) {
        return isSupported(effect);
    }
}
