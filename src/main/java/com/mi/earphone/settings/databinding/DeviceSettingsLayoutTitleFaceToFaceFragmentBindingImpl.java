/*
 * Builds the face-to-face title binding from an eleven-slot array. mapBindings places the
 * ConstraintLayout root at slot 0 and the ten mapped ids at slots 1 to 10, and the second
 * constructor casts those slots and reorders them into the parent's alphabetical parameters. There
 * are no variables or observed fields, so rebinding does nothing beyond clearing mDirtyFlags. That
 * field alone tracks pending work across invalidateAll, hasPendingBindings and executeBindings.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsLayoutTitleFaceToFaceFragmentBindingImpl extends DeviceSettingsLayoutTitleFaceToFaceFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_tv, 1);
        sViewsWithIds.put(R.id.left_space_view, 2);
        sViewsWithIds.put(R.id.language_layout, 3);
        sViewsWithIds.put(R.id.original_layout, 4);
        sViewsWithIds.put(R.id.original_tv, 5);
        sViewsWithIds.put(R.id.switch_iv, 6);
        sViewsWithIds.put(R.id.translation_layout, 7);
        sViewsWithIds.put(R.id.translation_tv, 8);
        sViewsWithIds.put(R.id.right_space_view, 9);
        // Slot numbers run from 1 to 10 in put order, and each cast below depends on its exact
        // value: img_setting, at 10, is the parent's second argument.
        sViewsWithIds.put(R.id.img_setting, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceSettingsLayoutTitleFaceToFaceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is one root slot plus ten ids, one more than the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsLayoutTitleFaceToFaceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 10, 3, 2, 4, 5, 9, 6, 7 and 8 are passed in that order to the parent's
        // alphabetical parameters. For example, slot 2 is left_space_view cast to a plain View,
        // and slot 9 is right_space_view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after field initialization, so it replaces the all-ones start value with 0x1
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
