/*
 * Concrete binding for widget_top_bar, with no variables or expressions. sViewsWithIds assigns
 * each of the eight view ids a slot from 1 to 8, and mapBindings fills a nine-slot array with the
 * root in slot 0. The constructor hands slots 1 to 8 to the parent's typed fields and keeps the
 * root as mboundView0. mDirtyFlags is the only mutable state: invalidateAll sets it, and
 * executeBindings clears it.
 */
package com.xiaomi.fitness.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.R;

public class WidgetTopBarBindingImpl extends WidgetTopBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the bindings array. For example, top_bar_left_icon in slot
        // 1 becomes leftIcon, and top_bar_divider in slot 8 becomes divider.
        sViewsWithIds.put(R.id.top_bar_left_icon, 1);
        sViewsWithIds.put(R.id.top_bar_title, 2);
        sViewsWithIds.put(R.id.top_bar_sub_title, 3);
        sViewsWithIds.put(R.id.top_bar_right_icon, 4);
        sViewsWithIds.put(R.id.top_bar_right_icon_2, 5);
        sViewsWithIds.put(R.id.top_bar_right_button, 6);
        sViewsWithIds.put(R.id.top_bar_left_button, 7);
        sViewsWithIds.put(R.id.top_bar_divider, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public WidgetTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the eight ids above plus the root in slot 0. A new view id needs both a
        // new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WidgetTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order. Slot 8 is divider, slot 7
        // leftButton, slot 1 leftIcon, slot 6 rightButton, slot 4 rightIcon, slot 5 rightIcon2,
        // slot 3 subTitle and slot 2 title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the "layout/widget_top_bar_0" tag that the mapper checked, before setRootTag ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit covers the whole binding. It is set here and reset only by
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, since the constructor invalidates, until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored while true is still reported for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so the answer is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply to the views, executing bindings only clears the dirty
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
