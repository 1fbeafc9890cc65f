/*
 * Connects the views of the simultaneous-title layout to its base binding and keeps a dirty-flag
 * word. Because no expressions are bound, that word is only ever set and cleared. Construction
 * maps the view tree once, hands ten views to the base constructor, stores this binding on the
 * root and schedules a first pass. Every later pass only resets the flags.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsLayoutTitleSimultaneousFragmentBindingImpl extends DeviceSettingsLayoutTitleSimultaneousFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // slots 1 to 10 account for the count of 11 passed in the constructor below.
        sViewsWithIds.put(R.id.back_tv, 1);
        sViewsWithIds.put(R.id.left_space_view, 2);
        sViewsWithIds.put(R.id.language_layout, 3);
        sViewsWithIds.put(R.id.original_layout, 4);
        sViewsWithIds.put(R.id.original_tv, 5);
        sViewsWithIds.put(R.id.switch_iv, 6);
        sViewsWithIds.put(R.id.translation_layout, 7);
        sViewsWithIds.put(R.id.translation_tv, 8);
        sViewsWithIds.put(R.id.right_space_view, 9);
        sViewsWithIds.put(R.id.setting_iv, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceSettingsLayoutTitleSimultaneousFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of 11 slots, which
        // the other constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsLayoutTitleSimultaneousFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 3, a
        // LinearLayout, comes before slot 2, a plain View. Swapping entries either fails a cast or
        // hands a view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the mapping step read from this view, so the view no longer carries it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that same view
        // returns this instance.
        setRootTag(root);
        // By now the field initializer has set all 64 flag bits; this narrows them to the single
        // full-refresh bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is shared between callers of invalidateAll and the rebind pass, so every
        // read and write happens under this lock.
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
            // Reports true for every id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here has a bound value, so a pass only zeroes the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
