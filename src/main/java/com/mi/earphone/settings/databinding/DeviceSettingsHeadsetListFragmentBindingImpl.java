/*
 * Fills the headset list binding from an inflated layout. A static table gives seven view ids
 * slots 1 to 7, the library fills an eight-slot array, and the constructor casts each slot into
 * the superclass field of that type. No variables are bound, so rebinding only resets the dirty
 * flag.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsHeadsetListFragmentBindingImpl extends DeviceSettingsHeadsetListFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows the table: for example download_all gets slot 6 yet is the first
        // superclass argument, downloadAll.
        sViewsWithIds.put(R.id.download_layout, 1);
        sViewsWithIds.put(R.id.left_total_record_time_tv, 2);
        sViewsWithIds.put(R.id.left_progressBar, 3);
        sViewsWithIds.put(R.id.right_total_record_time_tv, 4);
        sViewsWithIds.put(R.id.right_progressBar, 5);
        sViewsWithIds.put(R.id.download_all, 6);
        sViewsWithIds.put(R.id.record_list_view, 7);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DeviceSettingsHeadsetListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the LinearLayout root at 0 plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsHeadsetListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 6, 1, 3, 2, 7, 5, 4 to match the superclass parameters; the left
        // bar is slot 3 and the right bar slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (miuix.androidbasewidget.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (miuix.androidbasewidget.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every assignment so the scheduled rebind sees all fields.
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
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
