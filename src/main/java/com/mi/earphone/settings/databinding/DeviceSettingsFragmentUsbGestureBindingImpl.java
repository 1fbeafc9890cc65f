/*
 * Binds the USB gesture layout by mapping its three rows to slots 1 to 3 of a four-entry array
 * (slot 0 is the linear root) and passing them to the parent class in slot order. No variables or
 * observed fields exist. A single dirty flag marks a pending rebind: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentUsbGestureBindingImpl extends DeviceSettingsFragmentUsbGestureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Click is slot 1, double click slot 2, long press slot 3; with the root this makes the 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.click, 1);
        sViewsWithIds.put(R.id.double_click, 2);
        sViewsWithIds.put(R.id.long_press, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DeviceSettingsFragmentUsbGestureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentUsbGestureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order coincide here: 1 click, 2 double click, 3 long press.
        // Since all three casts share one type, a wrong index would still compile.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[1]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[2]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag on the root view now that mapping is finished.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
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
            // Reports pending work while the flag is nonzero.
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
        // Always false, because no observable field was registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
