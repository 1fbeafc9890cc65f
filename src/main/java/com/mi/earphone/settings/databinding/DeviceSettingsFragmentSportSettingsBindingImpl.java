/*
 * Concrete binding for the sport-settings layout, rooted at a NestedScrollView with seven views
 * located by id. The short constructor collects them into an 8-slot array via mapBindings. The
 * long constructor casts each slot to the type the parent expects, in the parent's parameter order
 * rather than slot order. Invalidation, the pending check and execution share one synchronized
 * dirty-flag field and do no binding work.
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
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;

import miuix.androidbasewidget.widget.SeekBar;
import miuix.core.widget.NestedScrollView;

public class DeviceSettingsFragmentSportSettingsBindingImpl extends DeviceSettingsFragmentSportSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these puts. For example, swim_pool_settings takes slot 1 and
        // reaches the parent as its last argument, while the root keeps slot 0.
        sViewsWithIds.put(R.id.swim_pool_settings, 1);
        sViewsWithIds.put(R.id.swim_length, 2);
        sViewsWithIds.put(R.id.swim_pool_length_layout, 3);
        sViewsWithIds.put(R.id.current_length_tv, 4);
        sViewsWithIds.put(R.id.length_seekbar, 5);
        sViewsWithIds.put(R.id.min_length_tv, 6);
        sViewsWithIds.put(R.id.max_length_tv, 7);
    }
    // views
    @NonNull
    public final NestedScrollView rootLayout;

    public DeviceSettingsFragmentSportSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentSportSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type behind that id's slot. Changing the map without these
        // arguments would hand the parent the wrong views or fail on a cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (SeekBar) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RightArrowSingleLineTextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through requestRebind; that pass
        // only clears the flags.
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
            // Reads under the same lock that invalidateAll and executeBindings use, so the check
            // sees a consistent flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables. Any id returns true and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
