/*
 * Concrete binding for the record scene dialog: it walks the inflated tree once, using a table
 * from view id to array slot, and passes the filled slots to the abstract parent's constructor.
 * The root ConstraintLayout stays in its own field at slot 0. The layout declares no variables or
 * expressions, so the rebind cycle only tracks one dirty flag: invalidateAll sets it and queues a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsDialogRecordSceneBindingImpl extends DeviceSettingsDialogRecordSceneBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 give each id its place in the bindings array; slot 0 is not in the table
        // because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_title_top, 1);
        sViewsWithIds.put(R.id.guideline_title_bottom, 2);
        sViewsWithIds.put(R.id.close_layout, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.on_site_layout, 5);
        sViewsWithIds.put(R.id.on_site_iv, 6);
        sViewsWithIds.put(R.id.on_site_tv, 7);
        sViewsWithIds.put(R.id.on_site_desc_tv, 8);
        sViewsWithIds.put(R.id.arrow_right_iv, 9);
        sViewsWithIds.put(R.id.real_time_layout, 10);
        sViewsWithIds.put(R.id.real_time_iv, 11);
        sViewsWithIds.put(R.id.real_time_translate_tv, 12);
        sViewsWithIds.put(R.id.real_time_desc_tv, 13);
        sViewsWithIds.put(R.id.real_time_arrow_right_iv, 14);
        sViewsWithIds.put(R.id.face_to_face_layout, 15);
        sViewsWithIds.put(R.id.face_to_face_iv, 16);
        sViewsWithIds.put(R.id.face_to_face_translate_tv, 17);
        sViewsWithIds.put(R.id.face_to_face_desc_tv, 18);
        sViewsWithIds.put(R.id.face_to_face_arrow_right_iv, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceSettingsDialogRecordSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 must exceed the highest slot, 19; a new id added to the table needs
        // this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsDialogRecordSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched. Each cast reads one slot, e.g.
        // arrowRightIv takes bindings[9], the slot for R.id.arrow_right_iv, so the arguments
        // follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, so the tag is free for other uses.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can return it for that view instead
        // of building a new one.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it narrows the flag to
        // 1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards hasPendingBindings and executeBindings; a long write is not atomic
        // in Java without it, so a reader could see half an update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable ids; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view has an expression to refresh, so executing the bindings only resets the
            // flag, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
