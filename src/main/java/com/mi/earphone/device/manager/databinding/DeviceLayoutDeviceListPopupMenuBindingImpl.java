/*
 * Concrete popup-menu binding: it finds the two buttons by id, exposes them through the parent's
 * fields, and has no variables or observed fields. `executeBindings` only clears the dirty flag.
 */
package com.mi.earphone.device.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.device.manager.R;

/**
 * The menu has no binding expressions: its two buttons are found by id.
 */
public class DeviceLayoutDeviceListPopupMenuBindingImpl extends DeviceLayoutDeviceListPopupMenuBinding {

    @Nullable
    public static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: rename is slot 1 and remove is slot 2,
        // while the root takes slot 0. That gives the 3 slots passed to `mapBindings`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rename_btn, 1);
        sViewsWithIds.put(R.id.remove_btn, 2);
    }

    public long mDirtyFlags = -1L;

    public DeviceLayoutDeviceListPopupMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    public DeviceLayoutDeviceListPopupMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes `removeBtn` first, so slot 2 comes before slot 1 here. Swapping them
        // would attach each button to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, and it means full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards `hasPendingBindings` returns false
            // until `invalidateAll` is called again.
            mDirtyFlags = 0;
        }
    }
}
