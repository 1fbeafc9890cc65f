/*
 * A CommonDialog that shows privacy text with clickable links and tracks a selected index. The
 * text, given as a literal or a string resource, is bound in onCreateDialog after the base dialog
 * exists, and viewReady marks the span between that and onDestroyView. A positive dismissal
 * returns the selected index in the result bundle, and the index is also saved to instance state.
 * PrivacySensitiveDialogBuilder creates instances through the shared builder flow.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.xiaomi.fitness.common.utils.UIUtils;
import com.xiaomi.fitness.ui.R;

import java.util.Objects;

public class PrivacySensitiveDialog extends CommonDialog<DialogParams> {

    public static final String SELECTED_VALUE_KEY = "sel_val";
    public static final String SELECTED_INDEX_KEY = "sel_idx";
    @StringRes
    public int textResId;
    public CharSequence text;
    /**
     * -1 means nothing is selected.
     */
    public int selectedIndex = -1;

    public TextView privacyText;
    public boolean viewReady;

    @Override
    public PrivacySensitiveDialogBuilder buildUpon() {
        return new PrivacySensitiveDialogBuilder(getDialogParams3());
    }

    @NonNull
    public final DialogParams getDialogParams3() {
        DialogParams param = requireDialogParams();
        if (param instanceof DialogParams) {
            return param;
        }
        return new DialogParams("");
    }

    private int defaultIndex() {
        return 0;
    }

    public int getSelectedValue() {
        return selectedIndex;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    /**
     * set the selected index, can be called before or after dialog created
     */
    public void setSelectedIndex(int idx) {
        // Must run on the main thread. Both branches end with selectedIndex set to idx;
        // applySelection is used only once the text view is bound and ready.
        UIUtils.checkInMainThread();
        if (viewReady && privacyText != null) {
            applySelection(idx);
        } else {
            selectedIndex = idx;
        }
    }

    @Override
    public void initCustomView(View customView) {
        super.initCustomView(customView);
        privacyText = customView.findViewById(R.id.permission_privacy);
    }

    private void bindPrivacyText() {
        if (privacyText != null) {
            // A literal text takes precedence, and the resource is used only when text is null and
            // textResId is nonzero. If both are unset, the view's text is set to null.
            if (text == null && textResId != 0) {
                privacyText.setText(textResId);
            } else {
                privacyText.setText(text);
            }
            // Makes link spans in the text respond to taps.
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void applySelection(int idx) {
        selectedIndex = idx;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs after super.onCreateDialog. If privacyText is still null at this point,
        // bindPrivacyText does nothing.
        bindPrivacyText();
        viewReady = true;
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    @Override
    public void onDialogDismiss(int which) {
        super.onDialogDismiss(which);
        if (which == DialogResultListener.DialogResultCodes.BUTTON_POSITIVE) {
            Bundle data = new Bundle();
            // Holds selectedIndex itself, not any value read from an adapter.
            data.putInt(SELECTED_VALUE_KEY, getSelectedValue());
            setResultData(which, data);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        int index = selectedIndex;
        // Saved under SELECTED_INDEX_KEY, which is a different key from the one used in the result
        // bundle.
        outState.putInt(SELECTED_INDEX_KEY, index);
    }

    public interface SelectionValueAdapter {
        public int getCount();

        public int getValue(int position);
    }


    public static class PrivacySensitiveDialogBuilder
            extends AbstractDialogBuilder<PrivacySensitiveDialogBuilder, DialogParams, PrivacySensitiveDialog> {

        public PrivacySensitiveDialogBuilder(@NonNull DialogParams param) {
            super(param);
        }

        public PrivacySensitiveDialogBuilder(String dialogName) {
            this(new DialogParams(dialogName));
        }

        @Override
        public PrivacySensitiveDialog internalCreate() {
            return new PrivacySensitiveDialog();
        }

        @Override
        public PrivacySensitiveDialogBuilder getThis() {
            return this;
        }

        /**
         * Reads every value of the adapter; the values are not kept
         */
        public PrivacySensitiveDialogBuilder setValueAdapter(@NonNull SelectionValueAdapter adapter) {
            // Calls getCount once, then getValue for each position, so a count of 3 reads
            // positions 0, 1 and 2. A negative count throws NegativeArraySizeException.
            Objects.requireNonNull(adapter, "adapter can not be null");
            final int count = adapter.getCount();
            int[] values = new int[count];
            for (int idx = 0; idx < count; idx++) {
                values[idx] = adapter.getValue(idx);
            }
            return this;
        }

    }
}
