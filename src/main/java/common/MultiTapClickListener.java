/*
 * Calls the delegate only when the configured number of taps falls within two seconds, measured
 * between the oldest and newest entries of a sliding window of uptime timestamps.
 */
package common;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class MultiTapClickListener implements View.OnClickListener {

    public final View.OnClickListener delegate;
    public final long[] tapTimestamps;

    public MultiTapClickListener(int taps, @NonNull View.OnClickListener listener) {
        tapTimestamps = new long[Math.max(taps, 1)];
        this.delegate = listener;
    }

    @Override
    public void onClick(View v) {
        // Slots still holding 0 make delta equal to the uptime itself, so a match needs a full set
        // of real taps. Clearing the window after a match means a new run must start.
        System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.length - 1);
        tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();
        final long delta = tapTimestamps[tapTimestamps.length - 1] - tapTimestamps[0];
        if (delta > 0 && delta < 2000) {
            Arrays.fill(tapTimestamps, 0);
            delegate.onClick(v);
        }
    }
}
