/*
 * Connects a layout's root ConstraintLayout and three views found by id to typed fields. A static
 * table gives each id a slot in the array that mapBindings fills: slot 0 is the root and slots 1
 * to 3 are the id'd views. The constructor casts those slots and hands them to the parent class.
 * The layout has no variables or observed fields, so the remaining methods only track whether a
 * rebind was asked for: invalidateAll sets bit 0, hasPendingBindings reports any set bit, and
 * executeBindings clears the bits without touching a view.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsActivityRecordEditBindingImpl extends DeviceSettingsActivityRecordEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indices the constructor reads: slot 3 is cast to LinearLayout and
        // slots 1 and 2 to TextView, so a renumbering here means changing the matching cast there.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.timeView, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceSettingsActivityRecordEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsActivityRecordEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange handling no
        // ids.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, so it can be found again from that
        // view.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and narrows them to bit 0
        // before the first rebind pass.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
