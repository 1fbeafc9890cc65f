/*
 * Mutable set of settings and runtime state for a page indicator: dot sizing, count and selection,
 * scroll offsets, animation timing, orientation and RTL mode. Setters store values without
 * validation, and most getters return them unchanged. The three enum getters are the exception:
 * each replaces a null with a default (NONE, HORIZONTAL, Off) and stores it, so from the first
 * read on that field is non-null.
 */
package indicator;

import androidx.annotation.NonNull;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

public class IndicatorConfig {

    /**
     * Only DEFAULT_ANIMATION_FPS and NO_POSITION seed fields in this class. The other default
     * constants are not read here.
     */
    public static final int DEFAULT_SELECTED_INDEX = 1;
    public static final int DEFAULT_PADDING = 6;
    public static final int MAX_ALPHA = 250;
    public static final int DEFAULT_RADIUS = 8;
    public static final int DEFAULT_ANIMATION_FPS = 3;
    /**
     * Means no dot. touchedIndex starts with it, so no dot counts as touched until setTouchedIndex
     * is called.
     */
    public static final int NO_POSITION = -1;

    /**
     * Sizing fields stay 0 until set, and none of them is derived from another here.
     */
    public int radius;
    public int padding;
    public int scale;

    public int count;
    public int strokeWidth;
    public int strokeRadius;

    public int spacing;
    public int slideOffset;

    /**
     * These two are independent. setSelectedPosition does not copy the old selection into
     * lastSelectedPosition, so both must be set to track a change.
     */
    public int lastSelectedPosition;
    public int selectedPosition;
    /**
     * No range is enforced on progress. setProgress stores the float exactly as given.
     */
    public float progress;

    public int visibleCount;

    public int scrollOffsetX;
    public int scrollOffsetY;

    /**
     * Stored as plain longs, with no unit or ordering against each other checked here.
     */
    public long animationStart;
    public long animationDelay;
    public int animationSpeed;
    /**
     * Starts at DEFAULT_ANIMATION_FPS (3), unlike the other numeric fields, which start at 0.
     */
    public int animationFps = DEFAULT_ANIMATION_FPS;

    public int touchedIndex = NO_POSITION;

    /**
     * Each enum field may be null until it is set or first read through its getter.
     */
    public AnimationType animationType;
    public Orientation orientation;

    public RtlMode rtlMode;

    /**
     * All flags start false, so until set the indicator reads as hidden and non-interactive, with
     * fade, autoplay and dynamic slide off.
     */
    public boolean visible;
    public boolean interactive;
    public boolean fadeEnabled;

    public boolean autoPlay;
    public boolean dynamicSlide;

    public boolean isVisible() {
        return visible;
    }

    public void setAnimationStart(long animationStart) {
        this.animationStart = animationStart;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setAnimationFps(int animationFps) {
        this.animationFps = animationFps;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Doesn't check selectedPosition against count or NO_POSITION.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setDynamicSlide(boolean dynamicSlide) {
        this.dynamicSlide = dynamicSlide;
    }

    public void setAnimationDelay(long animationDelay) {
        this.animationDelay = animationDelay;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * visibleCount is independent of count; nothing here keeps it at or below count.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStrokeRadius(int strokeRadius) {
        this.strokeRadius = strokeRadius;
    }

    public void setScrollOffsetX(int scrollOffsetX) {
        this.scrollOffsetX = scrollOffsetX;
    }

    public void setScrollOffsetY(int scrollOffsetY) {
        this.scrollOffsetY = scrollOffsetY;
    }

    public void setSlideOffset(int slideOffset) {
        this.slideOffset = slideOffset;
    }

    public void setAnimationSpeed(int animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    public long getAnimationStart() {
        return animationStart;
    }

    public void setTouchedIndex(int touchedIndex) {
        this.touchedIndex = touchedIndex;
    }

    /**
     * Falls back to AnimationType.NONE and writes it back, so this getter can change state, and a
     * setAnimationType(null) is replaced on the next read.
     */
    @NonNull
    public AnimationType getAnimationType() {

        if (animationType == null) {
            animationType = AnimationType.NONE;
        }

        return animationType;
    }

    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public int getAnimationFps() {
        return animationFps;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public long getAnimationDelay() {
        return animationDelay;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    /**
     * Same lazy fallback as getAnimationType, defaulting to HORIZONTAL and storing it.
     */
    @NonNull
    public Orientation getOrientation() {

        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }

        return orientation;
    }

    public int getPadding() {
        return padding;
    }

    public int getScale() {
        return scale;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getRadius() {
        return radius;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getCount() {
        return count;
    }

    /**
     * Falls back to RtlMode.Off and stores it, so a null set earlier is replaced on first read.
     */
    @NonNull
    public RtlMode getRtlMode() {

        if (rtlMode == null) {
            rtlMode = RtlMode.Off;
        }
        return rtlMode;

    }

    public float getProgress() {
        return progress;
    }

    public int getStrokeRadius() {
        return strokeRadius;
    }

    public int getScrollOffsetX() {
        return scrollOffsetX;
    }

    public int getScrollOffsetY() {
        return scrollOffsetY;
    }

    public int getSlideOffset() {
        return slideOffset;
    }

    public int getAnimationSpeed() {
        return animationSpeed;
    }

    /**
     * Returns NO_POSITION (-1) until a touch index is set.
     */
    public int getTouchedIndex() {
        return touchedIndex;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isFadeEnabled() {
        return fadeEnabled;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isDynamicSlide() {
        return dynamicSlide;
    }
}
