/*
 * Wraps a click listener so that a click is dropped if it comes within the jump-tap timeout of the
 * last accepted click, timed with elapsedRealtime.
 */
package common;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ThrottledClickListener implements View.OnClickListener {

    public View.OnClickListener delegate;
    public long lastClickTime;
    public static long DOUBLE_TAP_TIMEOUT = ViewConfiguration.getJumpTapTimeout();

    private ThrottledClickListener(@NonNull View.OnClickListener listener) {
        Objects.requireNonNull(listener);
        this.delegate = listener;
    }

    @NonNull
    public static View.OnClickListener wrap(@NonNull View.OnClickListener listener) {
        // A listener that is already wrapped is returned as is, so wrapping it twice doesn't stack
        // two throttles.
        if (listener instanceof ThrottledClickListener) {
            return listener;
        } else {
            return new ThrottledClickListener(listener);
        }
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // lastClickTime starts at 0, so the first click passes. Only accepted clicks move it, so a
        // burst of rapid taps yields one call per timeout window.
        if (now - this.lastClickTime > DOUBLE_TAP_TIMEOUT) {
            delegate.onClick(v);
            lastClickTime = now;
        }
    }
}
