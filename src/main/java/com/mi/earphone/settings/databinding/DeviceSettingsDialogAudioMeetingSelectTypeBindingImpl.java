/*
 * Builds the dialog binding by collecting the layout's views into a 13-slot array once, at
 * construction, and handing them to the parent's fields. sViewsWithIds gives each view id a slot
 * from 1 to 12, and slot 0 holds the root ConstraintLayout. No variables or observed fields exist,
 * so mDirtyFlags only records whether a rebind is pending. executeBindings just clears that flag.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsDialogAudioMeetingSelectTypeBindingImpl extends DeviceSettingsDialogAudioMeetingSelectTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array: R.id.rv_single maps to 4, so bindings[4] becomes
        // rvSingle in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_title_top, 1);
        sViewsWithIds.put(R.id.guideline_title_bottom, 2);
        sViewsWithIds.put(R.id.device_settings_textview2, 3);
        sViewsWithIds.put(R.id.rv_single, 4);
        sViewsWithIds.put(R.id.tv_single_translate, 5);
        sViewsWithIds.put(R.id.tv_single_translate_desc, 6);
        sViewsWithIds.put(R.id.iv_single_icon, 7);
        sViewsWithIds.put(R.id.rv_double, 8);
        sViewsWithIds.put(R.id.tv_double_translate, 9);
        sViewsWithIds.put(R.id.tv_double_translate_desc, 10);
        sViewsWithIds.put(R.id.iv_double_icon, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceSettingsDialogAudioMeetingSelectTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root at index 0 plus the twelve id'd views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsDialogAudioMeetingSelectTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[9]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[10]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[5]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag associates this binding with root after the root view's own tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which ends in executeBindings clearing
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this single bit is ever set here; it stands for "everything needs
                // rebinding".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, as there are no variable fields here
        // to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
