/*
 * Concrete binding for the translate layout, rooted at a LinearLayout with nine views located by
 * id. The short constructor collects them into a 10-slot array with mapBindings. The long
 * constructor reorders and casts them into the parent's parameter order and keeps slot 0 as the
 * root. Invalidation, the pending check and execution share one synchronized dirty-flag field and
 * perform no binding.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentTranslateBindingImpl extends DeviceSettingsFragmentTranslateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order follows these puts; for example, call_ln takes slot 3 and becomes the
        // parent's first view argument.
        sViewsWithIds.put(R.id.layout_three, 1);
        sViewsWithIds.put(R.id.simultaneous_ln, 2);
        sViewsWithIds.put(R.id.call_ln, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.face_to_face_ln, 5);
        sViewsWithIds.put(R.id.layout_two, 6);
        sViewsWithIds.put(R.id.simultaneous, 7);
        sViewsWithIds.put(R.id.face_to_face, 8);
        sViewsWithIds.put(R.id.rv_translate_history, 9);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DeviceSettingsFragmentTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view type behind its slot, and the argument order must match
        // the parent constructor.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            );
        // Slot 0 holds the root. Its marker tag is cleared here, and setRootTag then ties this
        // binding to the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit; requestRebind schedules executeBindings, which clears
                // it again.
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
            // No variables are declared, so every id returns true and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, leaving hasPendingBindings false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
