/*
 * Concrete binding for the simultaneous detail layout. A static table numbers the sixteen views
 * that have ids, and the constructor maps the inflated tree into an array by those numbers and
 * passes the entries to the parent constructor. It then marks itself dirty and requests a rebind.
 * With no variables or observed fields, each rebind only resets mDirtyFlags, the one mutable
 * field, which invalidateAll, hasPendingBindings and executeBindings all read or write under a
 * lock on this.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentSimultaneousDetailBindingImpl extends DeviceSettingsFragmentSimultaneousDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root view, so the ids fill slots 1 to 16 and mapBindings is asked
        // for 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.timeView, 2);
        sViewsWithIds.put(R.id.distributed_cl, 3);
        sViewsWithIds.put(R.id.original_sl, 4);
        sViewsWithIds.put(R.id.original_tv, 5);
        sViewsWithIds.put(R.id.device_settings_view, 6);
        sViewsWithIds.put(R.id.translation_sl, 7);
        sViewsWithIds.put(R.id.translation_tv, 8);
        sViewsWithIds.put(R.id.listView, 9);
        sViewsWithIds.put(R.id.emptyView, 10);
        sViewsWithIds.put(R.id.emptyIconView, 11);
        sViewsWithIds.put(R.id.playContainnerView, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.curretTimeView, 14);
        sViewsWithIds.put(R.id.durationTimeView, 15);
        sViewsWithIds.put(R.id.playView, 16);
    }

    public DeviceSettingsFragmentSimultaneousDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsFragmentSimultaneousDetailBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Entries are passed in the parent constructor's parameter order, not slot order. For
        // example, R.id.curretTimeView sits in slot 14 but is passed first and becomes
        // currentTimeTextView, while slot 1 (R.id.title) is passed fourteenth and becomes
        // titleTextView.
        super(bindingComponent, root, 0, (TextView) bindings[14], (View) bindings[6], (ConstraintLayout) bindings[3], (TextView) bindings[15], (ImageView) bindings[11], (ConstraintLayout) bindings[10], (RecyclerView) bindings[9], (ScrollView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[12], (ImageView) bindings[16], (SeekBar) bindings[13], (TextView) bindings[2], (TextView) bindings[1], (ScrollView) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work. The initial -1 is overwritten with 1 here.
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
        // Accepts every variable id by returning true, without keeping the value.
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
            // No view depends on data, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
