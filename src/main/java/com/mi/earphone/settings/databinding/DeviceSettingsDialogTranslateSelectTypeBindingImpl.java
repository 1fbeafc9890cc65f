/*
 * Fills in the thirteen views of the translate type selection dialog from an inflated tree and
 * tracks whether a rebind is pending. Static ids give each view a slot from 1 to 13, with the root
 * ConstraintLayout in slot 0. mapBindings builds the fourteen-slot array in one walk, and the
 * constructor casts each slot into the superclass parameter order. No variables or expressions
 * exist, so rebinding only clears a flag.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsDialogTranslateSelectTypeBindingImpl extends DeviceSettingsDialogTranslateSelectTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers follow layout order: guidelines 1 and 2, title 3, ear row 4 to 7, phone
        // row 8 to 11, and the cancel and config texts 12 and 13. The highest index, 13, plus the
        // root gives the array size of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_title_top, 1);
        sViewsWithIds.put(R.id.guideline_title_bottom, 2);
        sViewsWithIds.put(R.id.device_settings_textview2, 3);
        sViewsWithIds.put(R.id.ear_rv, 4);
        sViewsWithIds.put(R.id.ear_tv, 5);
        sViewsWithIds.put(R.id.ear_des_tv, 6);
        sViewsWithIds.put(R.id.ear_iv, 7);
        sViewsWithIds.put(R.id.phone_rv, 8);
        sViewsWithIds.put(R.id.phone_tv, 9);
        sViewsWithIds.put(R.id.phone_des_tv, 10);
        sViewsWithIds.put(R.id.phone_iv, 11);
        sViewsWithIds.put(R.id.cancle_tv, 12);
        sViewsWithIds.put(R.id.config_tv, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceSettingsDialogTranslateSelectTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsDialogTranslateSelectTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, cancelTv comes first but reads slot
        // 12 (cancle_tv), and earRowLayout reads slot 4 (ear_rv). Changing an id's slot above
        // means updating the matching index here, or the cast fails or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, and setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // By this point field initialisers have set mDirtyFlags to all ones, and this call narrows
        // it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays non-zero from construction until executeBindings runs, and the lock keeps the
            // read in step with writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout defines no variable ids, so the value is dropped and true is returned for
        // any id.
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
            // No expressions write into the views, so resetting to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
