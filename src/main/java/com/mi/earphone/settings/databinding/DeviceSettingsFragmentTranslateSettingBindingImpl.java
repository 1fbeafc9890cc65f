/*
 * Binds the translate setting layout by mapping its one id-bearing view, the speed row, into a
 * two-entry array whose slot 0 is the scrolling root, and passing that row to the parent class.
 * With no variables or observed fields, the dirty flag alone tracks whether a rebind is pending.
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentTranslateSettingBindingImpl extends DeviceSettingsFragmentTranslateSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The speed row takes slot 1 and the root takes slot 0, which is why mapBindings is called
        // with 2.
        sViewsWithIds.put(R.id.speed_tv, 1);
    }
    // views
    @NonNull
    public final miuix.core.widget.NestedScrollView mboundView0;

    public DeviceSettingsFragmentTranslateSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the views first, then hands the filled array to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentTranslateSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; bindings[1] is cast to the speed row type expected by the
        // parent.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[1]
            );
        this.mboundView0 = (miuix.core.widget.NestedScrollView) bindings[0];
        // Removes the root view's layout tag after mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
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
            // Any nonzero flag means a rebind is still owed.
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
        // Always false, because no observable field was ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding step here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
