/*
 * Keeps a NoiseReductionView in step with one boolean LiveData of its model. Setting the model, a
 * change in that LiveData, or a full invalidation each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then re-observes the model's current LiveData, unboxes its value and
 * passes it to NoiseReductionView.setActiveDeviceChange.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsItemNoiseReductionBindingImpl extends DeviceSettingsItemNoiseReductionBinding {

    /**
     * There are no included layouts and no id-only views; the root is the single bound view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 for the activeDeviceChanged LiveData, 0x2 for the model variable, 0x4 for a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final com.mi.earphone.settings.ui.noise.NoiseReductionView mboundView0;

    public DeviceSettingsItemNoiseReductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array is enough because only the root view is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsItemNoiseReductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable field, which is registered as id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.mi.earphone.settings.ui.noise.NoiseReductionView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which falls inside the 0x7 mask in executeBindings, so the whole
                // bind runs.
                mDirtyFlags = 0x4L;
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
        // Other ids return false so the caller knows this layout does not use them.
        if (BR.model == variableId) {
            setModel((com.mi.earphone.settings.model.NoiseReductionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.mi.earphone.settings.model.NoiseReductionModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onActiveDeviceChangedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onActiveDeviceChangedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NoiseReductionModelActiveDeviceChanged, int fieldId) {
        // Only BR._all marks bit 0x1; other notifications are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so changes made during binding
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    boolean modelActiveDeviceChangedSafeUnbox = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelActiveDeviceChanged = null;
    java.lang.Boolean modelActiveDeviceChangedSafeUnboxModelActiveDeviceChangedGetValue11 = null;
    com.mi.earphone.settings.model.NoiseReductionModel model = mModel;

        // Any of the three bits rebuilds everything, since there is only one output.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.activeDeviceChanged
                    modelActiveDeviceChanged = model.getActiveDeviceChanged();
                }
                // Points the observer at the current model's LiveData, or removes it when the
                // model or the LiveData is null.
                updateLiveDataRegistration(0, modelActiveDeviceChanged);


                if (modelActiveDeviceChanged != null) {
                    // read model.activeDeviceChanged.getValue()
                    modelActiveDeviceChangedSafeUnboxModelActiveDeviceChangedGetValue11 = modelActiveDeviceChanged.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.activeDeviceChanged.getValue())
                modelActiveDeviceChangedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelActiveDeviceChangedSafeUnboxModelActiveDeviceChangedGetValue11);
        }
        // safeUnbox turns a null model, null LiveData or null value into false, so the view
        // receives false in those cases, for example before the LiveData is first set.
        if ((dirtyFlags & 0x7L) != 0) {

            com.mi.earphone.settings.ui.noise.NoiseReductionView.setActiveDeviceChange(this.mboundView0, modelActiveDeviceChangedSafeUnbox);
        }
    }
}
