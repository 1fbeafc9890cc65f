/*
 * A text view that switches to the platform default bold typeface when its typeface is bold and
 * FontUtils.isDefaultBoldRequired() returns true. It wraps its paint in a BoldTextPaint and
 * catches index-out-of-bounds exceptions thrown while drawing or measuring. Subclasses such as the
 * dialog button get the wrapped paint through getPaint.
 */
package com.xiaomi.fitness.feedback.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.xiaomi.phonenum.utils.FontUtils;

import feedback.dialog.BoldTextPaint;

public class MLTextView extends AppCompatTextView {
    public BoldTextPaint fakeBoldPaint;

    public final void applyBoldTypeface() {
        // Each constructor runs this check once, after the superclass has applied XML styles. A
        // typeface set later is not checked again.
        if ((getTypeface() != null) && getTypeface().isBold() && FontUtils.isDefaultBoldRequired()) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public MLTextView(Context context) {
        super(context);
        applyBoldTypeface();
    }

    public MLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldTypeface();
    }

    public MLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldTypeface();
    }

    @Override
    public TextPaint getPaint() {
        // The wrapper is created on first use and reused. The field has no initializer, so a
        // wrapper created while the superclass constructor runs is not reset afterwards.
        if (fakeBoldPaint == null) {
            fakeBoldPaint = new BoldTextPaint(this, super.getPaint());
        }
        return fakeBoldPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // If drawing throws an index error, the exception is swallowed and the rest of that
            // frame's text is simply not drawn.
            super.onDraw(canvas);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.toString();
        } catch (IndexOutOfBoundsException ioe) {
            ioe.toString();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // If measuring fails, the view takes the sizes offered by the specs, which can be 0
            // under an UNSPECIFIED mode.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
    }
}
