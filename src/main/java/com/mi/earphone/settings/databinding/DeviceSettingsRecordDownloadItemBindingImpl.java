/*
 * Builds the recording-item binding by finding its root and fourteen child views and handing them
 * to the parent constructor, with no variables, observers or bound expressions. The static id map
 * gives each child's resource id a slot from 1 to 14. mapBindings fills a 15-slot array with the
 * root at 0, and the constructor reads the slots back in the order the parent's parameters expect.
 * Because nothing is bound, invalidateAll and executeBindings only set and clear a flag.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsRecordDownloadItemBindingImpl extends DeviceSettingsRecordDownloadItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the order of the ids listed here, not the field order. For example,
        // record_type is slot 1 but is the thirteenth argument passed to the parent.
        sViewsWithIds.put(R.id.record_type, 1);
        sViewsWithIds.put(R.id.record_start_time, 2);
        sViewsWithIds.put(R.id.record_duration, 3);
        sViewsWithIds.put(R.id.record_content, 4);
        sViewsWithIds.put(R.id.record_trans_status, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.record_share, 7);
        sViewsWithIds.put(R.id.record_delete, 8);
        sViewsWithIds.put(R.id.record_trans, 9);
        sViewsWithIds.put(R.id.record_play, 10);
        sViewsWithIds.put(R.id.audio_play_layout, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.currentTimeView, 13);
        sViewsWithIds.put(R.id.totalTimeView, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public DeviceSettingsRecordDownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsRecordDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 12 holds the
        // progressBar SeekBar and slot 11 holds the audioPlayLayout ConstraintLayout. Renumbering
        // the map without updating these lines would hand the wrong view to a field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Nothing reads the flags here, so the pass has no effect on the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
