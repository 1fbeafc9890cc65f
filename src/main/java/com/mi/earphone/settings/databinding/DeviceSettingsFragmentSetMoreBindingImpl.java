/*
 * Binds the settings screen's more-options layout. A static table gives each of fourteen view ids
 * a slot. The two-argument constructor has the library fill a fifteen-slot array from the inflated
 * tree, and the three-argument constructor casts those slots into the superclass's view fields. No
 * variables or observed fields exist, so the dirty flag only records whether a rebind is pending,
 * and executeBindings has nothing to push into views.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentSetMoreBindingImpl extends DeviceSettingsFragmentSetMoreBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into the bindings array; for example R.id.fitDetect gets slot
        // 4, so bindings[4] is cast to a RightArrowSingleLineTextView below.
        sViewsWithIds.put(R.id.label_function, 1);
        sViewsWithIds.put(R.id.handsFreeView, 2);
        sViewsWithIds.put(R.id.monitorView, 3);
        sViewsWithIds.put(R.id.fitDetect, 4);
        sViewsWithIds.put(R.id.ear_canal_detection, 5);
        sViewsWithIds.put(R.id.multy_connect_View, 6);
        sViewsWithIds.put(R.id.auto_pick_call, 7);
        sViewsWithIds.put(R.id.hotwordView, 8);
        sViewsWithIds.put(R.id.low_latency, 9);
        sViewsWithIds.put(R.id.notification_show, 10);
        sViewsWithIds.put(R.id.personal_skin, 11);
        sViewsWithIds.put(R.id.label_other, 12);
        sViewsWithIds.put(R.id.renameDevice, 13);
        sViewsWithIds.put(R.id.delete_device, 14);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DeviceSettingsFragmentSetMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 for the root view plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentSetMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 7 comes first;
        // a cast throws if the layout holds a view of another type under that id.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[5]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[4]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[2]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[9]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[3]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[6]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[10]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[11]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view
        // so the static bind methods can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; the lock guards the flag when
                // callers are on different threads.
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
        // No variables are declared, so every id is reported as set without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
