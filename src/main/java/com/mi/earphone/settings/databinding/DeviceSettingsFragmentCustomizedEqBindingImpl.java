/*
 * Concrete binding for the customized equalizer layout. mapBindings fills ten slots: slot 0 is the
 * root LinearLayout and slots 1 to 9 are the id'd views listed in sViewsWithIds, which the
 * constructor passes to the base class. It has no variables and no observed fields, so the
 * dirty-flag cycle only clears itself.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentCustomizedEqBindingImpl extends DeviceSettingsFragmentCustomizedEqBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot; the constructor reads the same slot numbers, so any entry
        // changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sound_mode, 1);
        sViewsWithIds.put(R.id.equalizer_group, 2);
        sViewsWithIds.put(R.id.reset_item, 3);
        sViewsWithIds.put(R.id.tv_feature_item_title, 4);
        sViewsWithIds.put(R.id.trash, 5);
        sViewsWithIds.put(R.id.upper_bound_tv, 6);
        sViewsWithIds.put(R.id.audio_equalizer_recycler, 7);
        sViewsWithIds.put(R.id.lower_bound_tv, 8);
        sViewsWithIds.put(R.id.unit_tv, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceSettingsFragmentCustomizedEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentCustomizedEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The arguments follow the base constructor's
        // order, not slot order, e.g. slot 7 comes first as the RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since executeBindings writes no views.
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
        // Nothing is bound, so a pass only clears the flag, which makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
