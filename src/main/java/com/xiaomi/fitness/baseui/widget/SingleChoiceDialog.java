/*
 * Shows a dialog whose radio group offers numbered options; it keeps the choice as the checked
 * button id and reports it as an integer when the dialog closes. Two maps translate between button
 * ids and option numbers: setSelectedOption uses one before showing, and getSelectedOption uses
 * the other when the dismiss result is built. Callers must supply text resource ids through
 * setOptionTextIds before onStart, which applies them, checks the preselected button and installs
 * the listener. Each check marks only that button with the checkbox drawable and, unless disabled,
 * dismisses the dialog.
 */
package com.xiaomi.fitness.baseui.widget;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.xiaomi.fitness.baseui.dialog.AbstractDialogBuilder;
import com.xiaomi.fitness.baseui.dialog.CommonDialog;
import com.xiaomi.fitness.baseui.dialog.DialogParams;
import com.xiaomi.fitness.ui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.InvalidParameterException;
import java.util.Map;
import java.util.Objects;

public class SingleChoiceDialog extends CommonDialog<DialogParams> {

    public static final String KEY_SELECTED_OPTION = "selected_option";
    public int initialId;
    public int selectedId;
    public Map<Integer, Integer> idToOption;
    public Map<Integer, Integer> optionToId;

    public int[] optionTextIds;
    public boolean dismissOnSelect = true;

    // ========== 编译期注解 ==========
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChoiceStyle {
        int STYLE_DEFAULT = 0;
        int STYLE_ACTIVE = 1;
        int STYLE_DISABLED = 2;
    }

    // ========== end ==========

    public int getSelectedOption() {
        // An id missing from the map, such as the initial 0 when setSelectedOption was never
        // called, yields option 0.
        Integer option = idToOption.get(selectedId);
        return null == option ? 0 : option;
    }

    /**
     * Only the option1 and option2 buttons are mapped, to options 1 and 2; a map that is already
     * non-null is left untouched.
     */
    public final void initDefaultMaps() {
        if (idToOption == null) {
            idToOption = new ArrayMap<>();
            idToOption.put(R.id.radio_btn_option1, 1);
            idToOption.put(R.id.radio_btn_option2, 2);
        }

        if (optionToId == null) {
            optionToId = new ArrayMap<>();
            optionToId.put(1, R.id.radio_btn_option1);
            optionToId.put(2, R.id.radio_btn_option2);
        }
    }

    @Override
    public Builder buildUpon() {
        // Seeds a new builder with this dialog's current parameters.
        return new Builder(requireDialogParams());
    }

    public RadioGroup optionGroup;

    public SingleChoiceDialog() {
        initDefaultMaps();
    }

    @Override
    public void initCustomView(View customView) {
        super.initCustomView(customView);
        optionGroup = customView.findViewById(R.id.radio_group);
    }

    @Override
    public void onDialogDismiss(int which) {
        super.onDialogDismiss(which);
        // Packs the option number into the result for which, so receivers read it under
        // KEY_SELECTED_OPTION.
        Bundle data = new Bundle();
        data.putInt(KEY_SELECTED_OPTION, getSelectedOption());
        setResultData(which, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onStart() {
        super.onStart();
        applyOptionTexts();
        setOptionChecked(selectedId, true);
        // optionGroup comes from initCustomView, so onStart relies on that having run first. The
        // listener is attached after the preselection, so the preselection never reaches
        // onOptionChecked and cannot dismiss the dialog.
        optionGroup.setOnCheckedChangeListener((group, checkedId) -> onOptionChecked(group, checkedId));
    }

    public final void onOptionChecked(RadioGroup radioGroup, int checkedId) {
        selectedId = checkedId;

        int item_child_count = radioGroup.getChildCount();
        // Walks every child so the checked button gets the checkbox drawable and all others are
        // unchecked and lose it.
        for (int j = 0; j < item_child_count; j++) {
            View item_child = radioGroup.getChildAt(j);
            if (item_child.getId() == checkedId) {
                setOptionChecked(checkedId, true);
            } else {
                setOptionChecked(item_child.getId(), false);
            }
        }

        if (dismissOnSelect) {
            dismiss();
        }
    }

    public void setDismissOnSelect(boolean dismissOnSelect) {
        this.dismissOnSelect = dismissOnSelect;
    }

    /**
     * getDrawable with a theme argument needs API 21, hence the annotation; ids not found in the
     * group are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void setOptionChecked(int id, boolean checked) {
        RadioButton optionButton = optionGroup.findViewById(id);
        if (optionButton != null) {
            optionButton.setChecked(checked);
            if(checked){
                Drawable drawable = getResources().getDrawable(R.drawable.ic_checkbox, null);
                //必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                optionButton.setCompoundDrawablesRelative(null,null,drawable,null);
            }else {
                optionButton.setCompoundDrawablesRelative(null,null,null,null);
            }
        }
    }

    public void setSelectedOption(int option) {
        Integer id = optionToId.get(option);
        // Sets both the initial and the current selection; an unmapped option such as 5 falls back
        // to the first option button.
        selectedId = initialId = null == id ? R.id.radio_btn_option1 : id;
    }

    public void setOptionTextIds(@NonNull int[] optionTextIds) {
        this.optionTextIds = optionTextIds;
    }

    public final void applyOptionTexts() {
        // Throws if no text ids were set. It throws InvalidParameterException unless there is
        // exactly one id per group child, for example two ids for two buttons. Every child is cast
        // to RadioButton.
        Objects.requireNonNull(optionTextIds);
        if (optionTextIds.length != optionGroup.getChildCount()) {
            throw new InvalidParameterException("option res id array count mismatch radio group");
        }

        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            ((RadioButton) optionGroup.getChildAt(i)).setText(optionTextIds[i]);
        }
    }

    public static class Builder extends AbstractDialogBuilder<Builder, DialogParams, SingleChoiceDialog> {

        public Builder(String tag) {
            this(new DialogParams(tag));
        }

        public Builder(@NonNull DialogParams dialogParams) {
            super(dialogParams);
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @NonNull
        @Override
        public SingleChoiceDialog internalCreate() {
            // Returns a fresh dialog each time; its option texts and selection must be set on it
            // separately.
            return new SingleChoiceDialog();
        }
    }
}
