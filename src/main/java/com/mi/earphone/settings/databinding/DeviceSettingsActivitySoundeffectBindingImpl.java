/*
 * Fills the soundeffect binding from six slots. Slot 0 is the root LinearLayout, slot 1 is the
 * binding of an included layout, and slots 2 to 5 are four rows found by id. The class keeps the
 * child binding in step with itself: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on soundEffectModeGroup. The child is the single observed field,
 * with local id 0. When the child reports BR.soundEffectModeGroup, bit 0 of mDirtyFlags is set.
 * executeBindings clears every bit and then runs the child's pending bindings.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsActivitySoundeffectBindingImpl extends DeviceSettingsActivitySoundeffectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the total slot count: root, included binding and four id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Registers one include under slot 0, the root. The included layout's binding goes into
        // slot 1, which the constructor casts to DeviceSettingsFragmentCustomizedEqBinding.
        sIncludes.setIncludes(0, 
            new String[] {"device_settings_fragment_customized_eq"},
            new int[] {1},
            new int[] {R.layout.device_settings_fragment_customized_eq});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 1 is taken by the include above.
        sViewsWithIds.put(R.id.virtual_surround_item, 2);
        sViewsWithIds.put(R.id.spatial_audio_item, 3);
        sViewsWithIds.put(R.id.adaptive_sense, 4);
        sViewsWithIds.put(R.id.adaptive_volume, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceSettingsActivitySoundeffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsActivitySoundeffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, which onFieldChange handles as local id 0.
        super(bindingComponent, root, 1
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[4]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[5]
            , (com.mi.earphone.settings.databinding.DeviceSettingsFragmentCustomizedEqBinding) bindings[1]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[3]
            , (com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the child, so a rebind the child requests is carried
        // out through this binding.
        setContainedBinding(this.soundEffectModeGroup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation, kept apart from bit 0, which only records
                // a change reported by the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass redo the included layout, not just
        // this one.
        soundEffectModeGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits of its own set, pending work in the child keeps this binding reported
        // as pending.
        if (soundEffectModeGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner down so that the included layout observes under the same lifecycle.
        soundEffectModeGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSoundEffectModeGroup((com.mi.earphone.settings.databinding.DeviceSettingsFragmentCustomizedEqBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSoundEffectModeGroup(com.mi.earphone.settings.databinding.DeviceSettingsFragmentCustomizedEqBinding SoundEffectModeGroup, int fieldId) {
        // Any other fieldId from the child returns false and leaves the flags as they were.
        if (fieldId == BR.soundEffectModeGroup) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared under the lock first; the child's bindings then run outside it.
        executeBindingsOn(soundEffectModeGroup);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): soundEffectModeGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
