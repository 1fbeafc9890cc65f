/*
 * Concrete binding for the simultaneous layout. A static table gives each view with an id a slot.
 * The constructor maps the inflated tree into an array of those slots, passes them to the parent
 * class and marks the binding dirty. The layout has no variables or observed fields, so a rebind
 * pass only clears the dirty flag and never touches a view. mDirtyFlags is guarded by
 * synchronizing on this and is the only mutable state shared by invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentSimultaneousBindingImpl extends DeviceSettingsFragmentSimultaneousBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids take slots 1 to 11 and mapBindings is asked
        // for 12 entries. A new view with an id needs an entry here, a higher count and its slot
        // passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.original_listView, 1);
        sViewsWithIds.put(R.id.distributed_cl, 2);
        sViewsWithIds.put(R.id.original_sl, 3);
        sViewsWithIds.put(R.id.original_tv, 4);
        sViewsWithIds.put(R.id.device_settings_view, 5);
        sViewsWithIds.put(R.id.translation_sl, 6);
        sViewsWithIds.put(R.id.translation_tv, 7);
        sViewsWithIds.put(R.id.device_settings_linearlayout, 8);
        sViewsWithIds.put(R.id.start_fl, 9);
        sViewsWithIds.put(R.id.start_iv, 10);
        sViewsWithIds.put(R.id.overlay_iv, 11);
    }

    public DeviceSettingsFragmentSimultaneousBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsFragmentSimultaneousBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Each index must agree with the table above. For example, R.id.overlay_iv was put at 11,
        // so bindings[11] becomes overlayImageView. A mismatch would either wire the wrong view or
        // throw ClassCastException on the cast.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (View) bindings[5], (ConstraintLayout) bindings[2], (RecyclerView) bindings[1], (ScrollView) bindings[3], (TextView) bindings[4], (ImageView) bindings[11], (FrameLayout) bindings[9], (ImageView) bindings[10], (ScrollView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then associates this
        // binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports work until the first rebind pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty. This replaces the field's initial -1 with 1
                // before the rebind is requested.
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
        // Returns true for any variable id and stores nothing.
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
            // With no data to bind, clearing the flag is the whole pass. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
