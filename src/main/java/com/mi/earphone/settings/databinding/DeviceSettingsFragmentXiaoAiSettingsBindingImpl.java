/*
 * Concrete binding for the settings layout. One mapBindings pass collects the root
 * SpringBackLayout and the thirteen views with ids into an array. The constructor then hands those
 * views to the abstract base in the base's own parameter order. A single dirty bit records whether
 * a rebind is pending. Since no variables or observed fields exist, executeBindings only clears
 * it.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import miuix.springback.view.SpringBackLayout;

public class DeviceSettingsFragmentXiaoAiSettingsBindingImpl extends DeviceSettingsFragmentXiaoAiSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 13 with no gaps or repeats, which fits the array size of 14
        // used below. Slot 0 belongs to the root.
        sViewsWithIds.put(R.id.spring_back_target, 1);
        sViewsWithIds.put(R.id.wake_up_switch, 2);
        sViewsWithIds.put(R.id.continuous_dialogue_duration, 3);
        sViewsWithIds.put(R.id.voice_tone, 4);
        sViewsWithIds.put(R.id.music_playback_source, 5);
        sViewsWithIds.put(R.id.radio_playback_source, 6);
        sViewsWithIds.put(R.id.smart_home_control_authorization, 7);
        // Example: background_location_permissions gets slot 8. bindings[8] is the first argument
        // to the base constructor and becomes backgroundLocationPermissions.
        sViewsWithIds.put(R.id.background_location_permissions, 8);
        sViewsWithIds.put(R.id.optimization, 9);
        sViewsWithIds.put(R.id.super_aivs_memory, 10);
        sViewsWithIds.put(R.id.super_aivs_language_practice, 11);
        sViewsWithIds.put(R.id.super_aivs_dialogue_history, 12);
        sViewsWithIds.put(R.id.super_aivs_feature_guide, 13);
    }
    // views
    @NonNull
    public final SpringBackLayout mboundView0;

    public DeviceSettingsFragmentXiaoAiSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 ids above. Adding an id to this map also needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentXiaoAiSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments keep the base's alphabetical order, so the slot numbers appear out of
        // sequence. For example, wake_up_switch in slot 2 is the last argument. Each cast throws
        // ClassCastException if the view in that slot is of another type.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[8]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[3]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[5]
            , (com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView) bindings[9]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[6]
            , (com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[12]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[13]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[11]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[10]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[4]
            , (com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView) bindings[2]
            );
        this.mboundView0 = (miuix.springback.view.SpringBackLayout) bindings[0];
        // Removes the tag left on the root during mapping, so setRootTag can store this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because there are no variables to give bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes no action and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the rebind consists only of this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
