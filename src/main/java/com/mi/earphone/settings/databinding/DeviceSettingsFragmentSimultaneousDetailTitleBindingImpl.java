/*
 * Concrete binding for the detail title layout. A static table numbers its four views with ids,
 * and the constructor maps the inflated tree into an array of those slots and passes them to the
 * parent class. It then marks itself dirty and requests a rebind. Since nothing is bound from
 * data, each rebind just clears mDirtyFlags, which is read and written under a lock on this.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentSimultaneousDetailTitleBindingImpl extends DeviceSettingsFragmentSimultaneousDetailTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the four ids take slots 1 to 4 and mapBindings is sized
        // 5.
        sViewsWithIds.put(R.id.edit_iv, 1);
        sViewsWithIds.put(R.id.copy_iv, 2);
        sViewsWithIds.put(R.id.summary_iv, 3);
        sViewsWithIds.put(R.id.more_iv, 4);
    }

    public DeviceSettingsFragmentSimultaneousDetailTitleBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsFragmentSimultaneousDetailTitleBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are passed in parameter order, not numeric order. For example, slot 2
        // (R.id.copy_iv) goes first as copyImageView and slot 1 (R.id.edit_iv) second as
        // editImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then registers this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass, which here only resets the flag.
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
            // Nothing depends on data, so clearing the flag ends the pass and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
