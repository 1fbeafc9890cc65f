/*
 * Concrete binding for the summary-translation layout, rooted at a ConstraintLayout with eight
 * views located by id. The short constructor fills a 9-slot array through mapBindings. The long
 * constructor casts those slots into the parent's parameter order and keeps slot 0 as the root.
 * The dirty-flag methods share one synchronized field and bind nothing, since the layout has no
 * variables.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.NoSpaceTextView;

public class DeviceSettingsFragmentSummaryTranslationBindingImpl extends DeviceSettingsFragmentSummaryTranslationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this put order, so summary_retry in slot 8 reaches the parent as
        // its fifth view argument.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.main_title, 2);
        sViewsWithIds.put(R.id.summary_content_layout, 3);
        sViewsWithIds.put(R.id.summary_content_tv, 4);
        sViewsWithIds.put(R.id.translation_ongoing_layout, 5);
        sViewsWithIds.put(R.id.translate_fail_layout, 6);
        sViewsWithIds.put(R.id.translate_fialed_notify, 7);
        sViewsWithIds.put(R.id.summary_retry, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DeviceSettingsFragmentSummaryTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root plus eight for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentSummaryTranslationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are tracked. The casts after it follow
        // the parent's parameter order, and each must match its slot's view type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (NoSpaceTextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that located the root, then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit, and requestRebind schedules executeBindings to clear
                // it.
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
            // Returns true for any id without storing anything, since no variables are declared.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
