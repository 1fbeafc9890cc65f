/*
 * An edit text that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when that icon is tapped. initClearIcon registers the view as its own focus
 * listener and text watcher. Focus changes and edits then both recompute whether the icon shows.
 * afterTextChanged passes the full text to an optional TextChangeListener. The icon is kept in
 * clearIcon and swapped in or out of the right compound-drawable slot. Calling
 * setOnFocusChangeListener from outside replaces the view's own focus handling.
 */
package com.xiaomi.fitness.feedback.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.xiaomi.fitness.feedback.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {

    public Drawable clearIcon;
    public boolean focused;

    public TextChangeListener textChangeListener = null;

    /**
     * CycleInterpolator follows a sine curve, so the 0-to-10 px translation swings both ways
     * `counts` times over 1000 ms. For example, 5 gives five shakes of 200 ms each.
     */
    public static Animation createShakeAnimation(int counts) {
        final Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    public final void initClearIcon() {
        // Compound drawables are ordered left, top, right, bottom, so index 2 is an icon set in
        // the layout.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.feedback_delete);
        }
        // setCompoundDrawables uses the drawable's current bounds. Without bounds set here, the
        // icon would draw with zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The icon starts hidden and appears only once the view has focus and holds text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textChangeListener != null) {
            textChangeListener.onTextChange(s.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // The check is gated on focus, so setting text while unfocused does not show the icon.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int before) {

    }

    public interface TextChangeListener {
        void onTextChange(String newText);
    }

    public void setTextChangedLister(TextChangeListener listener) {
        this.textChangeListener = listener;
    }


    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));

    }

    public void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // A tap counts when x lies between the start of the icon area and the inner edge
                // of the plain right padding. The icon area starts at the width minus the total
                // right padding, which includes the icon. For example, with width 500, total right
                // padding 60 and padding 10, x must fall in (440, 490).
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing the text fires onTextChanged, which hides the icon while focused.
                    // It also fires afterTextChanged, which sends "" to the listener.
                    this.setText("");
                }
            }
        }
        // The event still reaches the superclass, so normal cursor and focus handling continue
        // after a clear.
        return super.onTouchEvent(event);
    }

}
