// Stand-in for the vendor blur library's drawable: this host has no platform blur, so it reports blur unsupported and fills with its mix colour.
package com.miui.blur.sdk.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BlurDrawable extends Drawable {
    private final Paint paint = new Paint();
    private float blurRatio;

    /** Whether the platform can blur behind a window. */
    public static boolean isSupportBlur() {
        return false;
    }

    /** Sets the blend mode and the colour mixed over the blurred content. */
    public void setMixColor(int blendMode, int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /** Sets how strongly the content behind is blurred, 0 to 1. */
    public void setBlurRatio(float ratio) {
        blurRatio = ratio;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
