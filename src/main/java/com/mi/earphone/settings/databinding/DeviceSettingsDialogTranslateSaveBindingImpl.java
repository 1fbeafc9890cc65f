/*
 * Fills in the three views of the translate save dialog from an inflated tree and keeps a dirty
 * flag for rebinding. Static ids map the linear layout, progress bar and message text to slots 1
 * to 3, and slot 0 holds the root FrameLayout. The layout binds no variables, so rebinding only
 * resets the flag.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsDialogTranslateSaveBindingImpl extends DeviceSettingsDialogTranslateSaveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The highest slot is 3, so mapBindings below allocates an array of 4 with room for the
        // root at index 0.
        sViewsWithIds.put(R.id.xq_progress_dialog_linearlayout, 1);
        sViewsWithIds.put(R.id.xq_progress_dialog_indeterminate, 2);
        sViewsWithIds.put(R.id.xq_progress_dialog_message, 3);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public DeviceSettingsDialogTranslateSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsDialogTranslateSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order: 2 (progress bar), 1 (linear layout),
        // then 3 (message). Each index must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read, and setRootTag then records this binding on
        // the root view.
        this.rootFrame.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so whatever is passed is ignored and true comes back.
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
            // Nothing is written to the views, and resetting to 0 is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
