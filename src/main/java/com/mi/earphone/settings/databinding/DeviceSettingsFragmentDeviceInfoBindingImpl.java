/*
 * Binds the device detail screen to a DeviceInfoViewModel and shows the device's icon, name,
 * model, MAC address and firmware version from the view model's device LiveData. Changes reach the
 * binding in three ways: onFieldChange sets bits in mDirtyFlags, setViewModel sets its own bit,
 * and invalidateAll sets its own bit. executeBindings then takes and clears the flags under the
 * lock. It reads only the values that the set bits need and pushes them into the five bound views.
 * The device name and icon are LiveData held inside the device value, so each rebind re-registers
 * listeners on whichever inner LiveData instances are current.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsFragmentDeviceInfoBindingImpl extends DeviceSettingsFragmentDeviceInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry no binding expression to their slots in the bindings array; the
     * serial-number view gets slot 6, after the six bound views in slots 0 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_sn_text, 6);
    }
    /**
     * Bit set of pending work: 0x1 device name LiveData changed, 0x2 device icon LiveData changed,
     * 0x4 device LiveData changed, 0x8 view model replaced, 0x10 full invalidation. It starts at
     * -1 so everything reads as dirty until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final miuix.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView mboundView3;
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView mboundView4;
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView mboundView5;

    public DeviceSettingsFragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree into a 7-slot array using the two tables above, then passes
        // that array to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; slot
        // 6 becomes the serial-number view held by the base class.
        super(bindingComponent, root, 3
            , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[6]
            );
        this.mboundView0 = (miuix.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 on its own passes every mask tested in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.mi.earphone.settings.ui.detail.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mi.earphone.settings.ui.detail.DeviceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside every mask in executeBindings, so a new view model refreshes every
            // view and re-registers every LiveData listener.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's viewModel property about the change before the rebind
        // is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 device
        // name, 1 device icon, 2 device. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDevice((androidx.lifecycle.MutableLiveData<com.mi.earphone.settings.model.DeviceInfoModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only a whole-value change (BR._all) marks the name dirty; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceIcon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceIcon, int fieldId) {
        // Same rule as the name handler, but it sets bit 0x2, which only the icon mask 0x1e tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDevice(androidx.lifecycle.MutableLiveData<com.mi.earphone.settings.model.DeviceInfoModel> ViewModelDevice, int fieldId) {
        // Bit 0x4 is inside every mask, since a new device value can change every field read from
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives during binding
        // is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mi.earphone.settings.ui.detail.DeviceInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceNameGetValue = null;
        int viewModelDeviceDefaultIcon = 0;
        java.lang.String viewModelMacGetValue = null;
        java.lang.String viewModelDeviceVersionLayoutGetValue = null;
        java.lang.String viewModelDeviceModelGetValue = null;
        androidx.lifecycle.LiveData<com.mi.earphone.settings.model.DeviceInfoModel> viewModelDevice = null;
        java.lang.String viewModelDeviceIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        com.mi.earphone.settings.model.DeviceInfoModel viewModelDeviceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceIcon = null;

        // 0x1f covers every bit, so any change re-reads and re-registers the device LiveData.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Registering null drops the old listener, so without a view model or device no
                // updates come from a stale source.
                updateLiveDataRegistration(2, viewModelDevice);

                if (viewModelDevice != null) {
                    // read viewModel.device.getValue()
                    viewModelDeviceGetValue = viewModelDevice.getValue();
                }

                // 0x1d leaves out the icon bit 0x2. For example, flags of 0x2 from an icon change
                // skip this block, and the name text is not touched.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModelDeviceGetValue != null) {
                        // read viewModel.device.getValue().getDeviceName()
                        viewModelDeviceName = viewModelDeviceGetValue.getDeviceName();
                    }
                    updateLiveDataRegistration(0, viewModelDeviceName);

                    if (viewModelDeviceName != null) {
                        // read viewModel.device.getValue().getDeviceName().getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
                }

                // 0x1c holds only the device, view model and full bits, because model, MAC and
                // firmware are plain values with no LiveData of their own.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelDeviceGetValue != null) {
                        // read viewModel.device.getValue().getModel()
                        viewModelDeviceModelGetValue = viewModelDeviceGetValue.getModel();
                        // read viewModel.device.getValue().getFwVersion()
                        viewModelDeviceVersionLayoutGetValue = viewModelDeviceGetValue.getFwVersion();
                        // read viewModel.device.getValue().getMac()
                        viewModelMacGetValue = viewModelDeviceGetValue.getMac();
                    }
                }

                // 0x1e leaves out the name bit 0x1; the default icon stays 0 when there is no
                // device value.
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModelDeviceGetValue != null) {
                        // read viewModel.device.getValue().getDeviceIcon()
                        viewModelDeviceIcon = viewModelDeviceGetValue.getDeviceIcon();
                        // read viewModel.device.getValue().getDefaultIcon()
                        viewModelDeviceDefaultIcon = viewModelDeviceGetValue.getDefaultIcon();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceIcon);

                    if (viewModelDeviceIcon != null) {
                        // read viewModel.device.getValue().getDeviceIcon().getValue()
                        viewModelDeviceIconGetValue = viewModelDeviceIcon.getValue();
                    }
                }
        }
        // Passes the current icon string and the boxed default icon to setIcon; with no device
        // these are null and 0.
        if ((dirtyFlags & 0x1eL) != 0) {
            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.mboundView1, viewModelDeviceIconGetValue, java.lang.Integer.valueOf(viewModelDeviceDefaultIcon),
                    null, null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The text is null when there is no view model, no device, or no name value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Model, MAC and firmware version go to views 3, 4 and 5 in that order, all through
            // the same remindText adapter.
            com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView.remindText(this.mboundView3, viewModelDeviceModelGetValue);
            com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView.remindText(this.mboundView4, viewModelMacGetValue);
            com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView.remindText(this.mboundView5, viewModelDeviceVersionLayoutGetValue);
        }
    }
}
