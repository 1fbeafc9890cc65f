/*
 * Draws a card background: a solid fill over a rounded path, with whatever the parent
 * CardStateDrawable draws on top, and reports padding insets and an outline. Values arrive by XML
 * inflate, by the Builder or by copying a ConstantState, and all three end in the same live fields
 * that draw and getOutline read. The ConstantState is a separate copy refreshed by saveState,
 * which getConstantState calls so that a drawable cloned later carries setter changes.
 * restoreState goes the other way, from a state into the live fields, and is run by the copying
 * constructor.
 */
package com.miui.support.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miui.support.cardview.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CardDrawable extends CardStateDrawable {
    public int backgroundColor;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * Pixel radius; below API 30 getOutline uses it as one uniform radius over the bounds.
     */
    public int cornerRadius;
    public final Paint fillPaint = new Paint();
    /**
     * Holds the four insets in its left/top/right/bottom slots, not a rectangle; e.g. padding
     * 8,4,8,4 gives Rect(8,4,8,4).
     */
    public final Rect paddingRect = new Rect();
    public boolean supportOutline = true;
    /**
     * Both constructors create a fresh instance, so two drawables never write into the same state
     * object.
     */
    public ConstantState state;

    public static final class ConstantState extends CardStateDrawable.BaseConstantState {
        public int backgroundColor;
        public int paddingLeft;
        public int paddingRight;
        public int paddingTop;
        public int paddingBottom;
        public int cornerRadius;
        public int radiusMode;
        public boolean supportOutline = true;

        public ConstantState() {
        }

        /**
         * Card fields are copied here; the parent part of the state is passed to super.
         */
        public ConstantState(@NonNull ConstantState state) {
            super(state);
            this.backgroundColor = state.backgroundColor;
            this.paddingLeft = state.paddingLeft;
            this.paddingRight = state.paddingRight;
            this.paddingTop = state.paddingTop;
            this.paddingBottom = state.paddingBottom;
            this.cornerRadius = state.cornerRadius;
            this.radiusMode = state.radiusMode;
            this.supportOutline = state.supportOutline;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            // The no-resources variant copies this state like the variant with resources.
            return new CardDrawable(new ConstantState(this), null);
        }

        @NonNull
        @Override
        public Drawable newDrawable(@Nullable Resources res) {
            // The copy keeps the new drawable from sharing mutable state with drawables made
            // earlier from this state.
            return new CardDrawable(new ConstantState(this), res);
        }

        @Override
        public int getChangingConfigurations() {
            // Declares no configuration-change dependencies for drawables made from this state.
            return 0;
        }
    }

    /**
     * Pushes live fields into state; setters below do not call this, so getConstantState runs it
     * to keep changes made after inflate or construction.
     */
    public final void saveState() {
        state.backgroundColor = backgroundColor;
        state.cornerRadius = cornerRadius;
        state.paddingLeft = paddingLeft;
        state.paddingTop = paddingTop;
        state.paddingRight = paddingRight;
        state.paddingBottom = paddingBottom;
        state.radiusMode = radiusMode;
        state.supportOutline = supportOutline;
        // Parent drawing parameters go into the same state object, so one saveState captures both
        // layers.
        syncBaseState();
    }

    /**
     * Reverse of saveState for the card fields only; the paint and rounded shape are rebuilt here
     * because copying the ints alone would leave fillPaint and the corners stale.
     */
    public final void restoreState(@NonNull ConstantState state) {
        fillPaint.setStyle(Paint.Style.FILL);
        backgroundColor = state.backgroundColor;
        paddingLeft = state.paddingLeft;
        paddingRight = state.paddingRight;
        paddingTop = state.paddingTop;
        paddingBottom = state.paddingBottom;
        cornerRadius = state.cornerRadius;
        radiusMode = state.radiusMode;
        supportOutline = state.supportOutline;
        paddingRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        fillPaint.setColor(backgroundColor);
        // Runs last so it sees the restored radius and mode.
        applyCornerRadius(cornerRadius, radiusMode);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // The paint must track the field, since draw reads fillPaint and never backgroundColor.
        fillPaint.setColor(backgroundColor);
        invalidateSelf();
    }

    public void setSupportOutline(boolean supportOutline) {
        // Only stores the flag; getOutline reads it the next time an outline is requested.
        this.supportOutline = supportOutline;
    }

    public void setPadding(Rect padding) {
        // A null rect is ignored and the current insets stay; Builder.build relies on this when no
        // padding was set.
        if (padding != null) {
            paddingLeft = padding.left;
            paddingTop = padding.top;
            paddingRight = padding.right;
            paddingBottom = padding.bottom;
            paddingRect.set(padding);
            invalidateSelf();
        }
    }

    public void setCornerRadius(int radius, int mode) {
        cornerRadius = radius;
        radiusMode = mode;
        // Gets both radius and mode so the parent can rebuild the rounded shape before the redraw
        // is requested.
        applyCornerRadius(cornerRadius, mode);
        invalidateSelf();
    }

    /**
     * Collects values, then build applies them to a new CardDrawable through its setters; unset
     * numbers stay 0, supportOutline defaults to true and padding stays null.
     */
    public static class Builder {
        public int stateColor;
        public float shadowRadius;
        public int radiusMode;
        public int cornerRadius;
        public int backgroundColor;
        public Rect padding;
        public float shadowBlur;
        public float shadowDy;
        public float shadowDx;
        public float shadowSpread;
        public float shadowAlpha;
        public float strokeWidth;
        public boolean supportOutline = true;

        /**
         * 设置背景颜色
         */
        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * 设置状态色
         */
        public Builder setStateColor(int stateColor) {
            this.stateColor = stateColor;
            return this;
        }

        /**
         * 设置圆角半径和圆角模式
         */
        public Builder setCornerRadius(int cornerRadius, int radiusMode) {
            this.cornerRadius = cornerRadius;
            this.radiusMode = radiusMode;
            return this;
        }

        /**
         * 设置阴影的x偏移
         */
        public Builder setShadowDx(float shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        /**
         * 设置阴影的y偏移
         */
        public Builder setShadowDy(float shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        /**
         * 设置阴影的模糊半径大小
         */
        public Builder setShadowBlur(float shadowBlur) {
            this.shadowBlur = shadowBlur;
            return this;
        }

        /**
         * 设置阴影的扩展大小
         */
        public Builder setShadowSpread(float shadowSpread) {
            this.shadowSpread = shadowSpread;
            return this;
        }

        /**
         * 设置阴影的alpha
         */
        public Builder setShadowAlpha(float shadowAlpha) {
            this.shadowAlpha = shadowAlpha;
            return this;
        }

        /**
         * Applies the parent's shadow and stroke settings first, then fill colour, radius, outline
         * flag and padding; refresh runs last, after every value is in place.
         */
        public CardDrawable build() {
            CardDrawable drawable = new CardDrawable();
            drawable.setStateColor(stateColor);
            drawable.setShadowDx(shadowDx);
            drawable.setShadowDy(shadowDy);
            drawable.setShadowBlur(shadowBlur);
            drawable.setShadowSpread(shadowSpread);
            drawable.setShadowAlpha(shadowAlpha);
            drawable.setShadowRadius(shadowRadius);
            drawable.setStrokeWidth(strokeWidth);
            drawable.setBackgroundColor(backgroundColor);
            drawable.setCornerRadius(cornerRadius, radiusMode);
            drawable.setSupportOutline(supportOutline);
            drawable.setPadding(padding);
            drawable.refresh();
            return drawable;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        /**
         * 设置Outline
         */
        public Builder setSupportOutline(boolean supportOutline) {
            this.supportOutline = supportOutline;
            return this;
        }

        public Builder setPadding(Rect padding) {
            this.padding = padding;
            return this;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (isVisible()) {
            // The path is rebuilt from the parent's roundRect and radii on each visible draw, so
            // changes to corners or bounds show without extra bookkeeping.
            path.reset();
            path.addRoundRect(roundRect, radii, Path.Direction.CW);
            canvas.drawPath(path, fillPaint);
        }
        // Called even when invisible and after the fill, so the parent's drawing sits over the
        // card colour.
        super.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // Declares no opacity class, so callers cannot assume the drawable covers its bounds.
        return PixelFormat.UNKNOWN;
    }

    @Nullable
    @Override
    public Drawable.ConstantState getConstantState() {
        // Running saveState first makes the returned state include setter calls made since
        // construction or inflate.
        saveState();
        return state;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        // With outline support off, the parent decides the outline.
        if (!supportOutline) {
            super.getOutline(outline);
            return;
        } else {
            // 按路径设置Outline需要API 30
            if (Build.VERSION.SDK_INT >= 30) {
                // Reuses the path built in the last draw, so the outline's corners match the fill.
                outline.setPath(path);
            } else {
                // This fallback has one radius for all four corners and does not apply radiusMode.
                outline.setRoundRect(getBounds(), cornerRadius);
            }
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Returns true: the insets are always reported, even when all four are 0.
        padding.set(paddingRect);
        return true;
    }

    @Override
    public void inflate(@NonNull Resources res, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(res, parser, attrs, theme);
        final TypedArray a;
        // Without a theme, attributes come straight from the resources and theme references cannot
        // resolve.
        if (theme != null) {
            a = theme.obtainStyledAttributes(attrs, R.styleable.CardDrawable, 0, 0);
        } else {
            a = res.obtainAttributes(attrs, R.styleable.CardDrawable);
        }
        fillPaint.setStyle(Paint.Style.FILL);
        // Defaults when an attribute is absent: opaque black fill, zero padding and radius, mode
        // 0, outline on.
        backgroundColor = a.getColor(R.styleable.CardDrawable_backgroundColor, 0xFF000000);
        paddingLeft = a.getDimensionPixelSize(R.styleable.CardDrawable_paddingLeft, 0);
        paddingRight = a.getDimensionPixelSize(R.styleable.CardDrawable_paddingRight, 0);
        paddingTop = a.getDimensionPixelSize(R.styleable.CardDrawable_paddingTop, 0);
        paddingBottom = a.getDimensionPixelSize(R.styleable.CardDrawable_paddingBottom, 0);
        cornerRadius = a.getDimensionPixelSize(R.styleable.CardDrawable_cardRadius, 0);
        radiusMode = a.getInteger(R.styleable.CardDrawable_radiusMode, 0);
        supportOutline = a.getBoolean(R.styleable.CardDrawable_supportOutline, true);
        paddingRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        fillPaint.setColor(backgroundColor);
        applyCornerRadius(cornerRadius, radiusMode);
        // Stores the parsed values in state before the TypedArray is recycled; it must not be read
        // after recycle.
        saveState();
        a.recycle();
    }

    /**
     * Card fields stay 0 until a setter or inflate runs; outline support starts on.
     */
    public CardDrawable() {
        state = new CardDrawable.ConstantState();
    }

    public CardDrawable(@NonNull ConstantState state, @Nullable Resources resource) {
        super(state, resource);
        // The caller's state is copied rather than kept; restoreState then reads the caller's
        // object, which holds the same values.
        this.state = new ConstantState(state);
        restoreState(state);
        // Writes the restored card fields and the parent's current values back into this
        // drawable's own copy.
        saveState();
    }

    // 将父类的绘制参数同步到ConstantState
    public final void syncBaseState() {
        state.stateColor = stateColor;
        state.shadowDx = shadowDx;
        state.shadowDy = shadowDy;
        state.shadowBlur = shadowBlur;
        state.shadowSpread = shadowSpread;
        state.shadowAlpha = shadowAlpha;
        state.shadowRadius = shadowRadius;
        state.strokeWidth = strokeWidth;
        state.strokeColor = strokeColor;
    }
}
