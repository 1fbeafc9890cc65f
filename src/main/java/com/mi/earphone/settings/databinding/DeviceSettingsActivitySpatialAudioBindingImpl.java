/*
 * Fills the spatial-audio binding from a twelve-slot view array. Slot 0 is the root LinearLayout;
 * slots 1 to 11 are views found through the id table, each cast to its field type and passed to
 * the parent constructor by position. The layout has no variables, includes or observed fields, so
 * the remaining methods only manage the dirty flag. invalidateAll sets bit 0 and asks for a
 * rebind, hasPendingBindings reports any set bit, and executeBindings clears the bits without
 * updating a view.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsActivitySpatialAudioBindingImpl extends DeviceSettingsActivitySpatialAudioBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indices the constructor reads: slot 7 is cast to RadioGroup and
        // slots 8 to 11 to RadioButton, so a renumbering means editing both places.
        sViewsWithIds.put(R.id.immersive_sound_switch_item, 1);
        sViewsWithIds.put(R.id.spatial_audio_notify_sound, 2);
        sViewsWithIds.put(R.id.head_tracking_switch_item, 3);
        sViewsWithIds.put(R.id.scene_rendering_group, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.scene_rendering_item, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.scene_classic, 8);
        sViewsWithIds.put(R.id.scene_music, 9);
        sViewsWithIds.put(R.id.scene_video, 10);
        sViewsWithIds.put(R.id.scene_game, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceSettingsActivitySpatialAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root's slot 0 plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsActivitySpatialAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. The divider from slot 5
        // comes first, and the immersive switch from slot 1 comes third.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.view.DividerView) bindings[5]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[3]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
        // No variables are declared, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; no view is written, since nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
