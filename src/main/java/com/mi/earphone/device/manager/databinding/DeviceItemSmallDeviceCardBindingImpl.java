/*
 * Data binding for the small device card: the root, icon, name, edition and tag views are taken
 * from five binding slots. A `Device` arrives through `setDevice`, and its tag-text LiveData is
 * observed in local field slot 0. `executeBindings` re-registers that LiveData on every pass,
 * refreshes icon, name and edition only when the device changed or everything was invalidated, and
 * then sets the tag text and hides the tag view when the text is empty. The dirty bits are 0x1 for
 * a tag change, 0x2 for a new device and 0x4 for full invalidation.
 */
package com.mi.earphone.device.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mi.earphone.device.manager.DataBindingVariables;
import com.mi.earphone.device.manager.ui.scan.Device;
import com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters;

/**
 * Binds the small device card: icon, name, edition and the tag text, which it observes.
 */
public class DeviceItemSmallDeviceCardBindingImpl extends DeviceItemSmallDeviceCardBinding {

    @Nullable
    public static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.ViewGroup mboundView0;

    /**
     * Starts as -1, with all bits set, until the constructor's `invalidateAll` replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public DeviceItemSmallDeviceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root at index 0, icon 1, name 2, edition 3 and tag 4, as cast in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public DeviceItemSmallDeviceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed tag-text LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clearing the tags removes the markers that were used to find these views while mapping
        // the bindings.
        this.mboundView0.setTag(null);
        this.deviceEditionTv.setTag(null);
        this.deviceIconIv.setTag(null);
        this.deviceNameTv.setTag(null);
        this.deviceTagTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone still passes the 0x6 test in `executeBindings`, so the next
                // pass fills every view.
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
        // The `IndeterminateActionData` id carries the `Device`. Any other id returns false to
        // tell the caller the variable was not taken.
        if (DataBindingVariables.IndeterminateActionData == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingVariables.IndeterminateActionData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported from slot 0 with the `all` field id counts. It sets 0x1, which
        // refreshes just the tag views.
        if (localFieldId == 0 && fieldId == DataBindingVariables.all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        MutableLiveData<String> deviceTagText = null;
        String tag = null;
        if (device != null) {
            deviceTagText = device.getTagText();
        }
        // Runs on every pass, so a new device moves observation to its LiveData. A null device
        // registers null, which stops the observation.
        updateLiveDataRegistration(0, deviceTagText);
        if (deviceTagText != null) {
            tag = deviceTagText.getValue();
        }
        // 0x6 is the sum of the device bit 0x2 and the invalidate bit 0x4. A tag-only change gives
        // 0x1 & 0x6 = 0, so icon, name and edition are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            String icon = device != null ? device.getIcon() : null;
            // The default icon from `Device.Companion` is passed as the fallback image, together
            // with the device's lifecycle.
            ImageViewBindingAdapters.setIcon(this.deviceIconIv, icon, Device.Companion.getDefaultIcon(), null,
                device != null ? device.getLifecycle() : null);
            TextViewBindingAdapter.setText(this.deviceNameTv, device != null ? device.getName() : null);
            TextViewBindingAdapter.setText(this.deviceEditionTv, device != null ? device.getEdition() : null);
        }
        TextViewBindingAdapter.setText(this.deviceTagTv, tag);
        // A null or empty tag makes the view GONE, so it takes no space; any other text shows it.
        this.deviceTagTv.setVisibility(tag == null || tag.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
