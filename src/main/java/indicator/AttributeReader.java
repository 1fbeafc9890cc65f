/*
 * Reads the PageIndicatorView XML attributes into an IndicatorConfig, applying defaults and
 * clamping out-of-range values. readAttributes is the entry point: it opens the TypedArray, runs
 * four readers in a fixed order, then recycles the array. Each reader pulls its own group of
 * attributes and pushes the results through the config setters. Two switch helpers turn the stored
 * integer ids into AnimationType and RtlMode values.
 */
package indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;
import com.xiaomi.fitness.widget.R;

import app.ui.DimensionUtils;

/**
 * Helper class to contain all attribute read logic
 */

public class AttributeReader {

    /**
     * Fallback for the idle duration attribute when the layout leaves it unset.
     */
    public static final int DEFAULT_IDLE_DURATION = 3000;
    public IndicatorConfig config;

    public AttributeReader(@NonNull IndicatorConfig config) {
        this.config = config;
    }

    public void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // No default style attribute or style resource is passed, so only the given attrs and the
        // context theme supply values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);
        readViewPagerAttributes(typedArray);
        readColors(typedArray);
        // Animation attributes must be stored before shape attributes, because readShapeAttributes
        // reads the animation type back from the config to decide the stroke width.
        readAnimationAttributes(typedArray);
        readShapeAttributes(typedArray);
        // Recycling returns the TypedArray for reuse, so it must not be read after this point.
        typedArray.recycle();
    }

    public final void readAnimationAttributes(@NonNull TypedArray typedArray) {
        boolean interactiveAnimation = false;
        interactiveAnimation = typedArray.getBoolean(
                R.styleable.PageIndicatorView_piv_interactiveAnimation,
                interactiveAnimation
        );

        long animationDuration = typedArray.getInt(
                R.styleable.PageIndicatorView_piv_animationDuration,
                350
        );
        // A negative duration from the layout is clamped to zero; when the attribute is absent the
        // duration is 350.
        if (animationDuration < 0) {
            animationDuration = 0;
        }

        int animTypeId = typedArray.getInt(
                R.styleable.PageIndicatorView_piv_animationType,
                AnimationType.NONE.ordinal()
        );

        int rtlModeId = typedArray.getInt(
                R.styleable.PageIndicatorView_piv_rtl_mode,
                RtlMode.Off.ordinal()
        );
        // Raw ids go through the switch helpers, so an unknown value falls back to a default enum
        // instead of failing.
        RtlMode rtlMode = toRtlMode(rtlModeId);
        AnimationType animationType = toAnimationType(animTypeId);

        boolean fadeOnIdle = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_fadeOnIdle, false);
        long idleDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_idleDuration, DEFAULT_IDLE_DURATION);

        config.setAnimationDuration(animationDuration);
        config.setInteractiveAnimation(interactiveAnimation);
        config.setAnimationType(animationType);
        config.setRtlMode(rtlMode);
        config.setFadeOnIdle(fadeOnIdle);
        config.setIdleDuration(idleDuration);
    }

    public final void readColors(@NonNull TypedArray typedArray) {
        // These parsed colors are only fallbacks; getColor returns the layout value whenever the
        // attribute is present.
        int unselectedColor = Color.parseColor("#33ffffff");
        unselectedColor = typedArray.getColor(
                R.styleable.PageIndicatorView_piv_unselectedColor,
                unselectedColor
        );

        int selectedColor = Color.parseColor("#ffffff");
        selectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_selectedColor, selectedColor);

        config.setUnselectedColor(unselectedColor);
        config.setSelectedColor(selectedColor);
    }

    public final void readViewPagerAttributes(@NonNull TypedArray typedArray) {
        // Without a view pager reference the id stays View.NO_ID.
        int viewPagerId = typedArray.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);

        boolean autoVisibility = true;
        autoVisibility = typedArray.getBoolean(
                R.styleable.PageIndicatorView_piv_autoVisibility,
                autoVisibility
        );

        boolean dynamicCount = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);

        int count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        // A missing count, read as -1, becomes 3; any other value, including 0, is kept as given.
        count = count != -1 ? count : 3;

        int position = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        position = position >= 0 ? position : 0;
        // The start position is clamped into the item range. With count 3, a value of 5 becomes 2
        // and -1 becomes 0. With count 0, only the negative clamp applies.
        position = count > 0 && position > count - 1 ? count - 1 : position;

        config.setViewPagerId(viewPagerId);
        config.setAutoVisibility(autoVisibility);
        config.setDynamicCount(dynamicCount);
        config.setCount(count);
        // Selected, selecting and last selected positions all start at the same value.
        config.setSelectedPosition(position);
        config.setSelectingPosition(position);
        config.setLastSelectedPosition(position);
    }

    public final void readShapeAttributes(@NonNull TypedArray typedArray) {
        int orientationId = typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation.HORIZONTAL.ordinal());
        // Only id 0 means horizontal; every other value is treated as vertical.
        Orientation orientation = (orientationId == 0) ? Orientation.HORIZONTAL : Orientation.VERTICAL;

        // Dimensions are truncated to whole pixels and negatives are clamped to zero. The defaults
        // are dp values converted by DimensionUtils.
        int radius = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_radius, DimensionUtils.dpToPx(6));
        radius = (radius < 0) ? 0 : radius;

        int padding = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_padding, DimensionUtils.dpToPx(8));
        padding = (padding < 0) ? 0 : padding;

        float scaleFactor = typedArray.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        // The scale factor is clamped to the range 0.3 to 1: 0.2 becomes 0.3 and 1.5 becomes 1.
        scaleFactor = (scaleFactor < 0.3f) ? 0.3f : scaleFactor;
        scaleFactor = (scaleFactor > 1) ? 1f : scaleFactor;

        int strokeWidth = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, DimensionUtils.dpToPx(1));
        // The stroke is first capped at the radius, then kept only for the FILL animation. For
        // example, radius 10 and stroke 15 give 10 with FILL and 0 with any other type.
        strokeWidth = (strokeWidth > radius) ? radius : strokeWidth;

        AnimationType type = config.getAnimationType();
        strokeWidth = (type == AnimationType.FILL) ? strokeWidth : 0;

        config.setRadius(radius);
        config.setOrientation(orientation);
        config.setPadding(padding);
        config.setScaleFactor(scaleFactor);
        config.setStroke(strokeWidth);
    }

    /**
     * Ids 0 to 9 map in order to the animation types; any id outside that range gives NONE.
     */
    public final AnimationType toAnimationType(int id) {
        switch (id) {
            case 0:
                return AnimationType.NONE;

            case 1:
                return AnimationType.COLOR;

            case 2:
                return AnimationType.SCALE;

            case 3:
                return AnimationType.WORM;

            case 4:
                return AnimationType.SLIDE;

            case 5:
                return AnimationType.FILL;

            case 6:
                return AnimationType.THIN_WORM;

            case 7:
                return AnimationType.DROP;

            case 8:
                return AnimationType.SWAP;

            case 9:
                return AnimationType.SCALE_DOWN;

            default:
                return AnimationType.NONE;
        }
    }

    /**
     * Ids 0, 1 and 2 give On, Off and Auto; any other id gives Auto.
     */
    public final RtlMode toRtlMode(int id) {
        switch (id) {
            case 0:
                return RtlMode.On;

            case 1:
                return RtlMode.Off;

            case 2:
                return RtlMode.Auto;

            default:
                return RtlMode.Auto;
        }
    }
}
