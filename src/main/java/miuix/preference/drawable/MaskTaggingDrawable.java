/*
 * A tagging drawable that, after its normal drawing, can paint masks over a horizontal span set by
 * setMaskBounds. configure must supply the Paint, offsets, insets and corner radius before any
 * mask is drawn. draw adds three masked regions: a strip above the bounds, a strip below them, and
 * the bounds area itself. For the bounds area, drawMask cuts out an inset rectangle whose top and
 * bottom corners are rounded according to setRoundedCorners.
 */
package miuix.preference.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import miuix.internal.graphics.drawable.TaggingDrawable;

public class MaskTaggingDrawable
        extends TaggingDrawable {
    public int bottomOffset;
    public int cornerRadius;
    public int leftInset;
    public boolean masking = false;
    public int maskLeft;
    public int maskRight;
    public Paint paint;
    public int rightInset;

    public boolean roundTop = false;
    public boolean roundBottom = false;
    public boolean rtl;
    public int topOffset;

    public MaskTaggingDrawable(@NonNull Drawable taggingDrawable) {
        super(taggingDrawable);
    }

    public MaskTaggingDrawable(Drawable taggingDrawable, int[] taggingState) {
        super(taggingDrawable, taggingState);
    }


    public final void drawMask(
            @NonNull Canvas canvas,
            int left,
            int top,
            int right,
            int bottom,
            boolean roundTop,
            boolean roundBottom,
            boolean inverse,
            boolean rtl) {
        RectF rect = new RectF(left, top, right, bottom);
        // In RTL the insets swap sides. For example, with left 0, right 100, leftInset 10,
        // rightInset 20 and rtl set, the mask rectangle spans 20..90.
        int maskLeftInset = rtl ? this.rightInset : this.leftInset;
        int maskRightInset = rtl ? this.leftInset : this.rightInset;
        RectF maskRect = new RectF(left + maskLeftInset, top, right - maskRightInset, bottom);
        Path maskPath = new Path();
        float trCornerRadius = roundTop ? this.cornerRadius : 0.0f;
        float brCornerRadius = roundBottom ? this.cornerRadius : 0.0f;
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. The
        // first four values therefore round the top edge and the last four round the bottom edge.
        maskPath.addRoundRect(maskRect, new float[] {trCornerRadius, trCornerRadius, trCornerRadius, trCornerRadius, brCornerRadius, brCornerRadius, brCornerRadius, brCornerRadius}, Path.Direction.CW);
        // Drawing into a separate layer bounded by rect keeps the XOR compositing confined to this
        // rectangle instead of the content already on the canvas.
        int layerId = canvas.saveLayer(rect, this.paint, 31);
        canvas.drawRect(rect, this.paint);
        this.paint.setXfermode(
                inverse ? new PorterDuffXfermode(PorterDuff.Mode.SRC) : new PorterDuffXfermode(PorterDuff.Mode.XOR));
        canvas.drawPath(maskPath, this.paint);
        // The Paint is supplied by the caller and reused for later fills, including the next
        // drawMask's drawRect, so its xfermode must be cleared.
        this.paint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }

    public boolean isMasking() {
        return masking;
    }

    public void configure(
            @NonNull Paint paint, int topOffset, int bottomOffset, int leftInset, int rightInset, int cornerRadius) {
        this.paint = paint;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.cornerRadius = cornerRadius;
    }

    public void setMaskBounds(int left, int right, boolean rtlMode) {
        rtl = rtlMode;
        maskLeft = left;
        maskRight = right;
    }

    public void setMasking(boolean masking) {
        this.masking = masking;
    }

    public void setRoundedCorners(boolean roundTop, boolean roundBottom) {
        this.roundTop = roundTop;
        this.roundBottom = roundBottom;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // Masks are skipped until configure has set a paint and setMaskBounds has given a non-zero
        // edge.
        if (this.masking && this.paint != null && (this.maskLeft != 0 || this.maskRight != 0)) {
            Rect bounds = getBounds();
            // The strip above the bounds runs from top minus topOffset to top, so top 50 with
            // offset 8 gives 42..50. It is drawn inverse, so it is fully painted.
            this.drawMask(canvas, this.maskLeft, bounds.top - this.topOffset, this.maskRight, bounds.top, false, false, true, this.rtl);
            this.drawMask(canvas, this.maskLeft, bounds.bottom, this.maskRight, bounds.bottom + this.bottomOffset, false, false, true, this.rtl);
            // Only this call cuts out the content area, rounding corners as set by
            // setRoundedCorners.
            this.drawMask(canvas, this.maskLeft, bounds.top, this.maskRight, bounds.bottom, this.roundTop, this.roundBottom, false, this.rtl);
        }
    }
}
