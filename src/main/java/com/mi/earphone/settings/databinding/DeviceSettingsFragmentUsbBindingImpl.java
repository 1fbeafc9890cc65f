/*
 * Binds the USB settings layout by giving six id-bearing views slots 1 to 6 in a seven-entry array
 * (slot 0 is the scrolling root) and handing them to the parent class in its parameter order.
 * There are no variables or observable fields. The dirty flag alone records a pending rebind:
 * invalidateAll sets it, and executeBindings clears it without updating any view.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentUsbBindingImpl extends DeviceSettingsFragmentUsbBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 6: mode, ear monitor container, ear monitor switch row, volume label,
        // seek bar, gesture row. Adding the root at 0 gives the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.usb_mode, 1);
        sViewsWithIds.put(R.id.usb_ear_monitor_layout, 2);
        sViewsWithIds.put(R.id.usb_ear_monitor_tv, 3);
        sViewsWithIds.put(R.id.volume, 4);
        sViewsWithIds.put(R.id.seekbar, 5);
        sViewsWithIds.put(R.id.usb_gesture, 6);
    }
    // views
    @NonNull
    public final miuix.core.widget.NestedScrollView mboundView0;

    public DeviceSettingsFragmentUsbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentUsbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, not slot numbers: seek bar 5,
        // container 2, switch row 3, gesture 6, mode 1, volume 4. Each cast fails at runtime if a
        // slot holds a view of another type.
        super(bindingComponent, root, 0
            , (miuix.androidbasewidget.widget.SeekBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.xiaomi.fitness.widget.SwitchButtonSingleLineTextView) bindings[3]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[6]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (miuix.core.widget.NestedScrollView) bindings[0];
        // Drops the layout tag from the root view after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests the first rebind.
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
            // Nonzero means a rebind is owed; the check is locked like the writes.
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
        // No observable fields are registered (0 local fields), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all executeBindings does, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
