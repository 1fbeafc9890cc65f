/*
 * Tracks the raw screen coordinates of the current, previous and down touch events, fed one
 * MotionEvent at a time through updatePosition. From them it derives per-event and since-down
 * deltas, drag angles and tap detection. Static helpers beside it hit-test children of a
 * ViewGroup, clamp a scroll delta to a range, query scroll ability per direction and ask a view's
 * parent to stop intercepting touches. The instance getters mean something only after
 * updatePosition has seen the ACTION_DOWN of the current gesture.
 */
package app.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.LinkedList;
import java.util.List;

public class TouchTracker {
    /**
     * Raw screen coordinates, so they do not shift when the touched view itself moves or scrolls.
     */
    public float rawX;
    public float rawY;
    public float prevRawX;
    public float prevRawY;
    public float downRawX;
    public float downRawY;

    /**
     * Walks children from the highest index down and tests the point against each child's layout
     * bounds, which are in the parent's coordinates and ignore translation. Returns an empty list
     * when nothing matches.
     */
    public static List<View> findChildrenAt(ViewGroup parent, int x, int y) {
        List<View> children = new LinkedList<>();

        for(int i = parent.getChildCount() - 1; i >= 0; --i) {
            View view = parent.getChildAt(i);
            if (isPointInView(view, x, y)) {
                children.add(view);
            }
        }

        return children;
    }

    /**
     * Starts from the highest-index hit and replaces it only with a child of strictly greater Z,
     * so among equal Z the highest index wins. Returns null when no child contains the point.
     */
    public static View findTopChildAt(ViewGroup parent, int x, int y) {
        List<View> children = findChildrenAt(parent, x, y);
        if (children.isEmpty()) {
            return null;
        } else {
            View top = children.remove(0);

            for (View child : children) {
                if (child.getZ() > top.getZ()) {
                    top = child;
                }
            }

            return top;
        }
    }

    /**
     * Shrinks delta so scroll + delta stays within [min, max]. Example: scroll 90, max 100, delta
     * 25 gives 115, so delta becomes 25 + (100 - 115) = 10. A zero delta returns at once, even if
     * scroll is already out of range.
     */
    public static int clampDelta(int scroll, int min, int max, int delta) {
        if (delta == 0) {
            return 0;
        } else {
            int newValue = scroll + delta;
            if (newValue < min) {
                delta += min - newValue;
            } else if (newValue > max) {
                delta += max - newValue;
            }

            return delta;
        }
    }

    public float getRawX() {
        return this.rawX;
    }

    public float getRawY() {
        return this.rawY;
    }

    public static boolean cannotScrollDown(View view) {
        // Direction 1 asks about scrolling toward the bottom or right edge and -1 toward the top
        // or left, as View.canScrollVertically and canScrollHorizontally define.
        return !view.canScrollVertically(1);
    }

    public static boolean cannotScrollLeft(View view) {
        return !view.canScrollHorizontally(-1);
    }

    public static boolean cannotScrollRight(View view) {
        return !view.canScrollHorizontally(1);
    }

    public static boolean cannotScrollUp(View view) {
        return !view.canScrollVertically(-1);
    }

    public static boolean isPointInView(View view, int x, int y) {
        // Uses layout bounds, so x and y must be in the parent's coordinates; the right and bottom
        // edges are exclusive.
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    /**
     * Compares against the view's on-screen position, which fits the raw coordinates from getRawX
     * and getRawY.
     */
    public static boolean isPointInScreenView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return x >= location[0] && x < location[0] + view.getWidth() && y >= location[1] && y < location[1] + view.getHeight();
    }

    public static void requestDisallowIntercept(View view, boolean disallowIntercept) {
        // Does nothing for a view with no parent.
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }

    }

    /**
     * Angle of the last movement from the horizontal, in degrees between 0 and 90. A move of (3,
     * 3) gives 45; when deltaX is 0 it returns 0, which includes a purely vertical move.
     */
    public double getDeltaAngle() {
        float deltaX = this.getDeltaX();
        if (deltaX == 0.0F) {
            return 0.0D;
        } else {
            float deltaY = this.getDeltaY();
            return Math.toDegrees(Math.atan(Math.abs(deltaY) / Math.abs(deltaX)));
        }
    }

    public double getDownAngle() {
        float downDeltaX = this.getDownDeltaX();
        if (downDeltaX == 0.0F) {
            return 0.0D;
        } else {
            float downDeltaY = this.getDownDeltaY();
            return Math.toDegrees(Math.atan(Math.abs(downDeltaY) / Math.abs(downDeltaX)));
        }
    }

    /**
     * Same measure taken from the vertical: a (5, 5) move gives 45, and any move with deltaY 0
     * gives 0.
     */
    public double getDeltaAngleInverse() {
        float deltaY = this.getDeltaY();
        if (deltaY == 0.0F) {
            return 0.0D;
        } else {
            float deltaX = this.getDeltaX();
            return Math.toDegrees(Math.atan(Math.abs(deltaX) / Math.abs(deltaY)));
        }
    }

    public double getDownAngleInverse() {
        float downDeltaY = this.getDownDeltaY();
        if (downDeltaY == 0.0F) {
            return 0.0D;
        } else {
            float downDeltaX = this.getDownDeltaX();
            return Math.toDegrees(Math.atan(Math.abs(downDeltaX) / Math.abs(downDeltaY)));
        }
    }

    public float getDeltaX() {
        return this.rawX - this.prevRawX;
    }

    public float getDownDeltaX() {
        return this.rawX - this.downRawX;
    }

    public float getDeltaY() {
        return this.rawY - this.prevRawY;
    }

    public float getDownDeltaY() {
        return this.rawY - this.downRawY;
    }

    public float getDownX() {
        return this.downRawX;
    }

    public float getDownY() {
        return this.downRawY;
    }

    public float getPrevX() {
        return this.prevRawX;
    }

    public float getPrevY() {
        return this.prevRawY;
    }

    /**
     * Only an ACTION_UP (action value 1) can be a tap. The gesture must last less than the
     * pressed-state duration plus the tap timeout, and the since-down offset, truncated to int,
     * must stay below touch slop on both axes. updatePosition must already have seen this up
     * event.
     */
    public boolean isTap(MotionEvent event, Context context) {
        if (event.getAction() == 1) {
            long timeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
            int slop = ViewConfiguration.get(context).getScaledTouchSlop();
            long time = event.getEventTime() - event.getDownTime();
            int downDeltaX = Math.abs((int)this.getDownDeltaX());
            int downDeltaY = Math.abs((int)this.getDownDeltaY());
            return time < timeout && downDeltaX < slop && downDeltaY < slop;
        } else {
            return false;
        }
    }

    /**
     * Call for every event of the gesture. ACTION_DOWN (action value 0) also resets the down
     * point, so until the next event prev still holds the last position of the previous gesture.
     */
    public void updatePosition(MotionEvent event) {
        this.prevRawX = this.rawX;
        this.prevRawY = this.rawY;
        this.rawX = event.getRawX();
        this.rawY = event.getRawY();
        if (event.getAction() == 0) {
            this.downRawX = this.rawX;
            this.downRawY = this.rawY;
        }

    }
}
