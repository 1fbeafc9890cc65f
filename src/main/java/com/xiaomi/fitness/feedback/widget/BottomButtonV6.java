/*
 * A dialog bottom-button text view that sets its text color from a style value and its background
 * from a position value. The constructor reads both values from XML attributes, then applies the
 * color and background. It then sets fake bold according to boldMode and applies a fixed pixel
 * text size. setButtonStyle changes the style and reapplies both color and background. position is
 * public, so code that writes it must call updateBackground for the change to show.
 */
package com.xiaomi.fitness.feedback.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.xiaomi.fitness.feedback.R;

public class BottomButtonV6 extends MLTextView {

    public static final int STYLE_DARK = 0;
    public static final int STYLE_LIGHT = 1;

    public int style = STYLE_DARK;
    public int position = 0;

    public int boldMode = 0;

    public final void updateTextColor() {
        // A style value other than 0 or 1 leaves the current text color unchanged.
        switch (style) {
            case STYLE_DARK:
                setTextColor(getResources().getColor(R.color.black));
                return;
            case STYLE_LIGHT:
                setTextColor(getResources().getColor(R.color.white));
                return;
        }
    }

    public final void updateBackground() {
        // Position 0 gives the single-button shape, 1 and 2 share the left-edge shape, and 3 gives
        // the right-edge shape. Any other value keeps whatever background is already set.
        switch (position) {
            case 0:
                this.setBackgroundResource(R.drawable.feedback_ml_alertdialog_bottom_button_single_v6);
                return;
            case 1:
            case 2:
                this.setBackgroundResource(R.drawable.feedback_ml_alertdialog_bottom_button_left_v6);
                return;
            case 3:
                this.setBackgroundResource(R.drawable.feedback_ml_alertdialog_bottom_button_right_v6);
                return;
            default:
                return;
        }
    }

    public BottomButtonV6(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.feedback_MLAlertDialogBottomButton);

        style = a.getInteger(R.styleable.feedback_MLAlertDialogBottomButton_feedback_ml_alertdialog_button_style, STYLE_DARK);
        position = a.getInteger(R.styleable.feedback_MLAlertDialogBottomButton_feedback_ml_alertdialog_button_position, 0);
        updateTextColor();
        updateBackground();

        // Mode 1 forces fake bold off and mode 2 forces it on. Both skip the change in the layout
        // editor. getPaint returns the BoldTextPaint wrapper supplied by MLTextView.
        if (this.boldMode == 1) {
            if (!isInEditMode()) {
                getPaint().setFakeBoldText(false);
            }
        } else if (this.boldMode == 2 && !isInEditMode()) {
            getPaint().setFakeBoldText(true);
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, which getDimension has already
        // converted to pixels, is used as it is.
        setTextSize(0, getResources().getDimension(R.dimen.feedback_dialog_bottom_btn_text_size));
        a.recycle();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // This runs on every drawable state change. Disabling the button draws it at half opacity,
        // and enabling it again restores full opacity.
        setAlpha(isEnabled() ? 1 : 0.5f);
    }

    public void setButtonStyle(int style) {
        this.style = style;
        updateTextColor();
        updateBackground();
    }
}
