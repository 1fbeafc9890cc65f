/*
 * Draws either a solid-colour rounded square or a bitmap shaped to a rounded rectangle, choosing
 * the mode by whether bitmap is non-null. Bitmap mode paints through a BitmapShader, so filling
 * the rect shows the image. Colour mode uses size and cornerRadius instead. Intrinsic width and
 * height follow the same choice, and alpha and colour filter go to the single paint.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedDrawable extends Drawable {

    public Paint paint;
    public RectF bounds;
    public Bitmap bitmap;
    /**
     * In colour mode, size is the side of the square in pixels and is also reported as the
     * intrinsic width and height.
     */
    public int size,padding,cornerRadius;

    public RoundedDrawable(int color, int size, int corners) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        this.size = size;
        this.cornerRadius = corners;
    }

    public RoundedDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats edge pixels outside the bitmap, but the drawn rect matches the bitmap's
        // own size.
        Shader shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (bitmap != null) {
            // Both branches draw from the canvas origin at their own size rather than at
            // getBounds(). Bitmap mode uses a fixed corner radius of 100 instead of cornerRadius.
            canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 100, 100, paint);
        } else {
            canvas.drawRoundRect(new RectF(0, 0, size, size), cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        if (bitmap != null) {
            return bitmap.getHeight();
        } else {
            return size;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (bitmap != null) {
            return bitmap.getWidth();
        } else {
            return size;
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
