/*
 * Binds a layout whose only view is its root, a RightArrowTwoLineTextView exposed as soundMode,
 * and binds no data to it. The constructors find that view, clear its binding tag and mark the
 * binding dirty. executeBindings then only clears the flag, so a rebind changes nothing on screen.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceSettingsLayoutTitleSpinnerItemBindingImpl extends DeviceSettingsLayoutTitleSpinnerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public DeviceSettingsLayoutTitleSpinnerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets a slot count of 1 because the root is the only view held. With no
        // includes and no id map, the root is found by its binding tag and stored in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsLayoutTitleSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[0]
            );
        this.soundMode.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
