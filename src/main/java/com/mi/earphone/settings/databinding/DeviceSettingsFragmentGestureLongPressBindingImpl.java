/*
 * Binds the long-press gesture screen: it locates eight id-tagged views and the root layout in one
 * walk of the view tree, passes the eight to the parent constructor, and tags the root with this
 * binding. The layout has no variables, so rebinding only toggles the dirty flag. invalidateAll
 * sets the flag and schedules a pass, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentGestureLongPressBindingImpl extends DeviceSettingsFragmentGestureLongPressBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for mapBindings. The root takes slot 0 and these ids take slots 1 to 8,
        // giving the array size of 9 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_voice_awake, 1);
        sViewsWithIds.put(R.id.item_noise_control, 2);
        sViewsWithIds.put(R.id.item_take_photo, 3);
        sViewsWithIds.put(R.id.item_record, 4);
        sViewsWithIds.put(R.id.noise_control_content, 5);
        sViewsWithIds.put(R.id.noise_control_reduction, 6);
        sViewsWithIds.put(R.id.noise_control_transparent, 7);
        sViewsWithIds.put(R.id.noise_control_close, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public DeviceSettingsFragmentGestureLongPressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentGestureLongPressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order.
        // item_noise_control (slot 2) comes first and item_voice_awake (slot 1) fourth. Reordering
        // these casts would silently attach the wrong views to same-typed fields.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.SelectedItemView) bindings[2]
            , (com.xiaomi.fitness.widget.SelectedItemView) bindings[4]
            , (com.xiaomi.fitness.widget.SelectedItemView) bindings[3]
            , (com.xiaomi.fitness.widget.SelectedItemView) bindings[1]
            , (com.xiaomi.fitness.widget.CheckedButtonTwoLineTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.xiaomi.fitness.widget.CheckedButtonTwoLineTextView) bindings[6]
            , (com.xiaomi.fitness.widget.CheckedButtonTwoLineTextView) bindings[7]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the mapping tag on the root. setRootTag then records this binding on root for
        // later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the object lock, because Java does not guarantee atomic writes to a
                // long across threads.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a pass only resets the flags to 0. hasPendingBindings then
        // returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
