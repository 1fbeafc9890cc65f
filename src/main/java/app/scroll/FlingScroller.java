/*
 * Wraps a replaceable ScrollEngine, by default one backed by android.widget.Scroller, and turns
 * its polled animation into listener callbacks for start, per-frame movement and finish. Callers
 * start a motion with one of the startScroll or fling variants, then call computeScrollOffset once
 * per frame until it returns false. Each of these calls ends in update, which compares the
 * engine's isFinished with the cached finished flag and fires onStarted or onFinished only when it
 * changes. lastX and lastY hold the last seen position, so onScrolled gets old and new
 * coordinates. A negative duration makes computeDuration derive one from the distance and three
 * tunable settings.
 */
package app.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.Objects;

public class FlingScroller {
    /**
     * Never null after construction: every constructor ends in setEngine, which rejects null.
     */
    public ScrollEngine engine;
    /**
     * Distance in pixels that adds one defaultDuration to a computed duration; the initial 0 makes
     * every computed duration equal defaultDuration.
     */
    public int scrollFactor;
    /**
     * Upper bound in ms for computed durations; when scrollFactor is non-zero it must be at least
     * defaultDuration in absolute value, or computeDuration throws.
     */
    public int maxDuration = 400;
    public int defaultDuration = 200;
    /**
     * Position last seen, passed as the old coordinates to onScrolled on the next frame.
     */
    public int lastX;
    public int lastY;
    /**
     * Cached engine state; it starts true so the first motion that begins fires onStarted.
     */
    public boolean finished = true;
    public ScrollListener listener;

    public FlingScroller(Context context) {
        // A null interpolator is handed to android.widget.Scroller, which then uses its built-in
        // default curve.
        this(context, (Interpolator)null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this((ScrollEngine)(new FlingScroller.ScrollerEngine(context, interpolator)));
    }

    public FlingScroller(ScrollEngine engine) {
        this.setEngine(engine);
    }

    /**
     * Signs of all three settings are ignored. A scrollFactor of 0 yields defaultDuration;
     * otherwise the result is distance / scrollFactor * defaultDuration + defaultDuration, capped
     * at maxDuration, and zero distance yields 0. Example: dx 300, dy 400, factor 500, default
     * 200, max 400 gives distance 500 and 500/500*200+200 = 400; with dx 150, dy 200 it is
     * 250/500*200+200 = 300.
     */
    public static int computeDuration(int dx, int dy, int scrollFactor, int maxDuration, int defaultDuration) {
        int absMax = Math.abs(maxDuration);
        int absDefaultDuration = Math.abs(defaultDuration);
        int absScrollFactor = Math.abs(scrollFactor);
        if (absScrollFactor == 0) {
            return absDefaultDuration;
        } else if (absDefaultDuration > absMax) {
            throw new IllegalArgumentException();
        } else {
            float distance = (float)Math.sqrt((double)(Math.abs(dx * dx) + Math.abs(dy * dy)));
            if (distance == 0.0F) {
                return 0;
            } else {
                // The int cast truncates toward zero, so 333.9 becomes 333.
                int duration = (int)(distance / (float)absScrollFactor * (float)absDefaultDuration + (float)absDefaultDuration);
                return Math.min(duration, absMax);
            }
        }
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Returns false and changes nothing when both deltas are zero, leaving lastX, lastY and the
     * finished flag as they were. A negative duration means compute one; zero or positive goes to
     * the engine unchanged.
     */
    public final boolean startScroll(int left, int top, int dx, int dy, int duration) {
        boolean started = dx != 0 || dy != 0;
        if (started) {
            // Seeding the last position makes the first onScrolled report movement from the start
            // point rather than from a previous motion.
            this.lastX = left;
            this.lastY = top;
            if (duration < 0) {
                duration = computeDuration(dx, dy, this.scrollFactor, this.maxDuration, this.defaultDuration);
            }

            this.engine.startScroll(left, top, dx, dy, duration);
            // Fires onStarted when the engine now reports running and the previous motion had
            // finished.
            this.update();
        }

        return started;
    }

    public final boolean startScrollX(int left, int dx, int duration) {
        return this.startScroll(left, 0, dx, 0, duration);
    }

    public final boolean startScrollY(int top, int dy, int duration) {
        return this.startScroll(0, top, 0, dy, duration);
    }

    public final boolean startScrollTo(int left, int top, int toX, int toY, int duration) {
        // Turns absolute targets into deltas: from (10, 20) to (50, 20) becomes dx 40, dy 0.
        return this.startScroll(left, top, toX - left, toY - top, duration);
    }

    public final boolean startScrollToX(int x, int toX, int duration) {
        return this.startScrollTo(x, 0, toX, 0, duration);
    }

    public final boolean startScrollToY(int y, int toY, int duration) {
        return this.startScrollTo(0, y, 0, toY, duration);
    }

    public final boolean fling(int x, int y, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Starts only if some axis lies strictly inside its bounds with non-zero velocity; a
        // position equal to a bound counts as outside. flingX and flingY pass 0 for the other
        // axis's position, velocity and bounds, which fails this test for that axis.
        boolean started = x > minX && x < maxX && velocityX != 0 || y > minY && y < maxY && velocityY != 0;
        if (started) {
            this.lastX = x;
            this.lastY = y;
            this.engine.fling(x, y, velocityX, velocityY, minX, maxX, minY, maxY);
            this.update();
        }

        return started;
    }

    public final boolean flingX(int x, int velocityX, int minX, int maxX) {
        return this.fling(x, 0, velocityX, 0, minX, maxX, 0, 0);
    }

    public final boolean flingY(int y, int velocityY, int minY, int maxY) {
        return this.fling(0, y, 0, velocityY, 0, 0, minY, maxY);
    }

    public final boolean abortAnimation() {
        // Returns true only when the cached state changed, i.e. a running motion was stopped.
        // onFinished then receives true; finishes seen through update always pass false.
        this.engine.abortAnimation();
        return this.updateState(true);
    }

    // Returns true while the scroll is still running
    public final boolean computeScrollOffset() {
        // onScrolled fires only while the engine reports more frames and the position moved. On
        // the last frame the new position is stored without a callback, and update then fires
        // onFinished(false).
        boolean more = this.engine.computeScrollOffset();
        int newX = this.engine.getCurrX();
        int newY = this.engine.getCurrY();
        if (more && (newX != this.lastX || newY != this.lastY)) {
            this.notifyScrolled(this.lastX, this.lastY, newX, newY);
        }

        // Stored even when no callback fired, so the next frame reports movement from the current
        // point.
        this.lastX = newX;
        this.lastY = newY;
        this.update();
        return more;
    }

    public final void setFriction(float friction) {
        // With the default engine this sets the friction Scroller applies to flings; timed scrolls
        // ignore it.
        this.engine.setFriction(friction);
    }

    public final void setScrollFactor(int factor) {
        this.scrollFactor = factor;
    }

    public final void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public final void setDefaultDuration(int defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setEngine(ScrollEngine engine) {
        this.engine = Objects.requireNonNull(engine);
    }

    public final void update() {
        this.updateState(false);
    }

    /**
     * Returns true only on a transition. The flag is passed through to onFinished and is unused
     * when the transition is to running.
     */
    public final boolean updateState(boolean currentIsFinished) {
        boolean finished = this.engine.isFinished();
        if (this.finished == finished) {
            return false;
        } else {
            this.finished = finished;
            if (finished) {
                this.notifyFinished(currentIsFinished);
            } else {
                this.notifyStarted();
            }

            return true;
        }
    }

    public void notifyScrolled(int oldX, int oldY, int newX, int newY) {
        if (this.listener != null) {
            this.listener.onScrolled(oldX, oldY, newX, newY);
        }

    }

    public void notifyFinished(boolean currentIsFinished) {
        if (this.listener != null) {
            this.listener.onFinished(currentIsFinished);
        }

    }

    public void notifyStarted() {
        if (this.listener != null) {
            this.listener.onStarted();
        }

    }

    /**
     * Default engine: each method forwards directly to one android.widget.Scroller built with the
     * given interpolator.
     */
    public static class ScrollerEngine implements ScrollEngine {
        public final Scroller scroller;

        public ScrollerEngine(Context context, Interpolator interpolator) {
            this.scroller = new Scroller(context, interpolator);
        }

        @Override
        public boolean computeScrollOffset() {
            return this.scroller.computeScrollOffset();
        }

        @Override
        public int getCurrX() {
            return this.scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return this.scroller.getCurrY();
        }

        @Override
        public boolean isFinished() {
            return this.scroller.isFinished();
        }

        @Override
        public void setFriction(float friction) {
            this.scroller.setFriction(friction);
        }

        @Override
        public void abortAnimation() {
            this.scroller.abortAnimation();
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            this.scroller.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
            this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }
    }

    /**
     * Called synchronously on the thread that calls FlingScroller's methods. onFinished's flag is
     * true when the finish came from abortAnimation and false when update observed it.
     */
    public interface ScrollListener {
        void onScrolled(int oldX, int oldY, int newX, int newY);

        void onFinished(boolean currentIsFinished);

        void onStarted();
    }

    /**
     * Mirrors android.widget.Scroller so another implementation can be swapped in through
     * setEngine. FlingScroller reads getCurrX and getCurrY only right after computeScrollOffset.
     */
    public interface ScrollEngine {
        boolean computeScrollOffset();

        int getCurrX();

        int getCurrY();

        boolean isFinished();

        void setFriction(float friction);

        void abortAnimation();

        void startScroll(int startX, int startY, int dx, int dy, int duration);

        void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY);
    }
}
