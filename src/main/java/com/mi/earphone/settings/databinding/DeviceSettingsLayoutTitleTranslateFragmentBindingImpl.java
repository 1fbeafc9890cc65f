/*
 * Finds the twelve views of the translate-title layout and hands them to the base class. It also
 * keeps a dirty-flag word that, with no bound expressions, only records whether a pass is pending.
 * The constructor maps the tree, clears the root tag, registers the binding on the root and
 * invalidates. Each pass then clears the flags.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsLayoutTitleTranslateFragmentBindingImpl extends DeviceSettingsLayoutTitleTranslateFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 12 plus the root in slot 0 give the 13 used by mapBindings below.
        sViewsWithIds.put(R.id.back_tv, 1);
        sViewsWithIds.put(R.id.left_space_view, 2);
        sViewsWithIds.put(R.id.language_layout, 3);
        sViewsWithIds.put(R.id.original_layout, 4);
        sViewsWithIds.put(R.id.original_tv, 5);
        sViewsWithIds.put(R.id.original_iv, 6);
        sViewsWithIds.put(R.id.iv_switch, 7);
        sViewsWithIds.put(R.id.translation_layout, 8);
        sViewsWithIds.put(R.id.translation_tv, 9);
        sViewsWithIds.put(R.id.translation_iv, 10);
        sViewsWithIds.put(R.id.right_space_view, 11);
        sViewsWithIds.put(R.id.finish_tv, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceSettingsLayoutTitleTranslateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once; a view whose id is missing here leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsLayoutTitleTranslateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor: slot 1 becomes backTv, slot 12 (finish_tv)
        // becomes finishTv and slot 7 (iv_switch) becomes ivSwitch. Listing slots in numeric order
        // would mismatch fields and types.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the mapping step used to locate the root, so it is not left on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with only the full-refresh bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass has been requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true whatever the id, and keeps no value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view text or state depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
