/*
 * Makes a view a click target that launches a scale-up transition built from a snapshot of its
 * content. On ACTION_DOWN it captures the padded content into a bitmap and records its screen
 * position and corner radius. onClick then hands ActivityOptions built from that snapshot to the
 * subclass's startTransition. The helper sits as both click and touch listener on the given view
 * and forwards each touch event to an ITouchStyle. An optional external touch listener, or the
 * view's own onTouchEvent, decides the return value. Clicks closer together than the jump-tap
 * timeout are dropped, and the color and radius setters chain.
 */
package app.touch;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.xiaomi.fitness.ui.R;

import java.util.Objects;

import miuix.animation.ITouchStyle;
import miuix.transition.ActivityOptionsHelper;

import app.animstate.b;

public abstract class ScaleClickHelper implements View.OnClickListener,
        View.OnTouchListener {
    /**
     * Evaluated once at class load; when false, no snapshot is ever taken and createOptions always
     * returns null.
     */
    public static final boolean SUPPORTS_SCALE_ANIM =
            ActivityOptionsHelper.isSupportScaleUpDown();
    public static final int DEFAULT_BACKGROUND_COLOR = R.color.card_view_background;
    /**
     * Minimum gap in ms between two clicks that are acted on.
     */
    public static final long JUMP_TAP_TIMEOUT = ViewConfiguration.getJumpTapTimeout();
    public final Context context;
    public final View view;
    public final ITouchStyle touchStyle;
    /**
     * Retaken on each ACTION_DOWN; if capture throws, the snapshot from an earlier press stays.
     */
    public Bitmap snapshot;
    public int cornerRadius;
    @ColorInt
    public int backgroundColor;
    public int snapshotX;
    public int snapshotY;
    public View.OnClickListener clickListener;
    /**
     * Recomputed on every ACTION_MOVE against the slop-widened bounds, so it reflects only the
     * latest move.
     */
    public boolean touchInside = true;
    public View.OnTouchListener touchListener;
    public long lastClickTime;
    /**
     * Main-thread handler passed to makeScaleUpAnim.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ScaleClickHelper(@NonNull final Context context, @NonNull View view,
                            @Nullable View colorProvider) {
        this(context, view, colorProvider, null);
    }

    public ScaleClickHelper(@NonNull final Context context, @NonNull View view,
                            @Nullable View colorProvider, @Nullable ITouchStyle touchStyle) {
        this.context = Objects.requireNonNull(context);
        Objects.requireNonNull(view);
        // The optional second view, when given, is the one that is animated and captured
        this.view = colorProvider == null ? view : colorProvider;

        if (touchStyle == null) {
            touchStyle = b.M(this.view).d();
        }

        this.touchStyle = touchStyle;
        // Uses colorProvider's background color only when it is a plain ColorDrawable; otherwise
        // the card background color resource.
        this.backgroundColor =
                colorProvider != null && colorProvider.getBackground() instanceof ColorDrawable ? ((ColorDrawable) colorProvider.getBackground()).getColor() : context.getColor(DEFAULT_BACKGROUND_COLOR);
        // Listeners go on the first view even when colorProvider is the one animated and captured.
        view.setOnClickListener(this);
        view.setOnTouchListener(this);
    }

    @Nullable
    public final ActivityOptions createOptions() {
        if (SUPPORTS_SCALE_ANIM) {
            if (snapshot != null) {
                return ActivityOptionsHelper.makeScaleUpAnim(view, snapshot, snapshotX, snapshotY, cornerRadius,
                        backgroundColor, view.getScaleX(), handler, null, null, null,
                        null, 103);
            }

        }

        return null;
    }

    public abstract void startTransition(@Nullable ActivityOptions options);

    /**
     * x and y are view-local. The box grows by touch slop on every side: with slop 8 on a 100-wide
     * view, x from -8 up to but not including 108 counts as inside.
     */
    public final boolean isWithinBounds(float x, float y) {
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        return x >= -slop && y >= -slop && x < (float)(view.getWidth() + slop)
                && y < (float)(view.getHeight() + slop);
    }

    public ScaleClickHelper setColor(@ColorInt int color) {
        // A value of 0 means no change, so fully transparent black cannot be set here.
        if (color != 0) {
            backgroundColor = color;
        }

        return this;
    }


    public ScaleClickHelper setRadius(int radius) {
        // Rejects negative radii; 0 is accepted.
        if (radius < 0) {
            throw new IllegalArgumentException("radius should larger than 0");
        } else {
            cornerRadius = radius;
            return this;
        }
    }


    public ScaleClickHelper setColorRes(@ColorRes int color) {
        // A resource id of 0 is ignored.
        if (color != 0) {
            backgroundColor = context.getColor(color);
        }

        return this;
    }

    @Override
    public final void onClick(View v) {
        // elapsedRealtime is unaffected by wall-clock changes. A click runs only if more than
        // JUMP_TAP_TIMEOUT ms have passed since the last one that ran, and startTransition runs
        // before the extra click listener.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime > JUMP_TAP_TIMEOUT) {
            startTransition(createOptions());
            lastClickTime = now;
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action codes 0 to 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
        switch (event.getAction()) {
            case 0:
                if (SUPPORTS_SCALE_ANIM) {
                    // Capture region is the content box inside the padding, in view-local pixels.
                    Rect rect = new Rect(view.getPaddingStart(), view.getPaddingTop(),
                            view.getWidth() - view.getPaddingEnd(), view.getHeight() -
                            view.getPaddingBottom());
                    try {
                        // createBitmap throws IllegalArgumentException for a zero-size region,
                        // such as one taken before layout; the error is printed and the earlier
                        // snapshot kept.
                        snapshot = Bitmap.createBitmap(ActivityOptionsHelper.captureSnapshot(view),
                                rect.left, rect.top, rect.width(), rect.height());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Screen position of the cropped area, so the transition begins where that
                    // content is drawn.
                    snapshotX = location[0] + rect.left;
                    snapshotY = location[1] + rect.top;
                    // A CardView's own radius overrides a value set through setRadius on every
                    // press.
                    if (view instanceof CardView) {
                        this.cornerRadius = (int) ((CardView) view).getRadius();
                    }
                }
                touchStyle.c(event);
                break;
            case 1:
                // An explicit performClick runs only when an external touch listener is set and
                // the finger stayed within bounds. Without one, the view's own onTouchEvent
                // produces the click.
                if (touchInside && touchListener != null) {
                    v.performClick();
                }

                touchStyle.c(event);
                break;
            case 2:
                touchInside = isWithinBounds(event.getX(), event.getY());
                touchStyle.c(event);
                break;
            case 3:
                touchStyle.c(event);
        }

        return touchListener == null ? v.onTouchEvent(event) : touchListener.onTouch(v, event);
    }

    /**
     * Null is ignored, so once set the listener cannot be cleared.
     */
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        if (listener != null) {
            clickListener = listener;
        }

    }

    /**
     * Null is ignored, so once set the touch listener cannot be cleared.
     */
    public void setOnTouchListener(@Nullable View.OnTouchListener touchListener) {
        if (touchListener != null) {
            this.touchListener = touchListener;
        }

    }

}
