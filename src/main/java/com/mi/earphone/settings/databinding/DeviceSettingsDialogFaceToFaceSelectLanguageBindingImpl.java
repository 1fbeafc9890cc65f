/*
 * Fills the face-to-face select language binding from an inflated tree and runs the
 * ViewDataBinding dirty-flag cycle for it. An id table gives each named view a slot, the
 * constructor reads the slots in field order, and the root ConstraintLayout is kept separately.
 * With no variables in the layout, invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear mDirtyFlags under the instance lock.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsDialogFaceToFaceSelectLanguageBindingImpl extends DeviceSettingsDialogFaceToFaceSelectLanguageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are given out here and slot 0 goes to the root, which gives the 13 used at
        // 424.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_title_top, 1);
        sViewsWithIds.put(R.id.guideline_title_bottom, 2);
        sViewsWithIds.put(R.id.close_layout, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.earphone_speak_hint_layout, 5);
        sViewsWithIds.put(R.id.phone_speak_hint_layout, 6);
        sViewsWithIds.put(R.id.original_tv, 7);
        sViewsWithIds.put(R.id.switch_iv, 8);
        sViewsWithIds.put(R.id.translation_tv, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.lang_title, 11);
        sViewsWithIds.put(R.id.language_rv, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceSettingsDialogFaceToFaceSelectLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 13 entries, indices 0 to 12. Mapping a new id to 13 or higher without
        // raising this count would put it outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsDialogFaceToFaceSelectLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id maps to. For example, closeIv, the first parameter,
        // reads bindings[4] because R.id.close_iv maps to 4. divider stays a plain View from
        // bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[9]
            );
        // Index 0 is the root ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests the first pass.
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
        // Nothing is stored, because the layout declares no variables, and every id is reported as
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does here, since no view depends on an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
