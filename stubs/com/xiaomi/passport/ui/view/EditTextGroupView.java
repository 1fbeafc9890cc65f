// Stand-in for the passport UI SDK's input field group: one text field and what was typed in it.
package com.xiaomi.passport.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class EditTextGroupView extends FrameLayout {
    private final EditText mInput;

    public EditTextGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInput = new EditText(context);
        addView(mInput);
    }

    public EditText getInputTextView() {
        return mInput;
    }

    public String getInputText() {
        return mInput.getText().toString();
    }
}
