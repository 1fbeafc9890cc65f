/*
 * Binds the find-device header, an icon and a name, to the DeviceInfoModel held in a
 * FindDeviceViewModel's device LiveData. The data goes through two levels: the outer device
 * LiveData yields a DeviceInfoModel, whose own deviceIcon and deviceName LiveData supply the
 * values. All three are observed in slots 0–2. Replacing the view model, any of the three
 * changing, or invalidateAll sets a bit in mDirtyFlags. executeBindings then clears those bits
 * under the lock, re-reads what the bits require, and writes the icon and text.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsFragmentFindDeviceBindingImpl extends DeviceSettingsFragmentFindDeviceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3–5: the bone-conduction container, its title and the RecyclerView.
        // None of them carries a binding expression.
        sViewsWithIds.put(R.id.find_device_bone_conduction, 3);
        sViewsWithIds.put(R.id.bone_conduction_title, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final miuix.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Six slots: the root in 0, the icon and name views in 1–2, and the three id-only views in
     * 3–5.
     */
    public DeviceSettingsFragmentFindDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Only slots 0–2 are kept here as mboundView fields. Their tags are cleared, and the root is
     * tagged so the binding can be found from it.
     */
    public DeviceSettingsFragmentFindDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (miuix.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask used below (0x1f, 0x1b, 0x1d), so it alone forces a full re-read
     * and both view writes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Returns true only for BR.viewModel. For other ids it returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mi.earphone.settings.ui.finddevice.FindDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 is in every mask, so a new or null view model re-reads the device LiveData and moves all
     * three observer slots. A null model leaves the icon and the name with null values.
     */
    @Override
    public void setViewModel(@Nullable com.mi.earphone.settings.ui.finddevice.FindDeviceViewModel MViewModel) {
        this.mViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slot numbers match updateLiveDataRegistration in executeBindings: 0 is device, 1 is
     * deviceIcon and 2 is deviceName. Each slot maps to bit 1<<slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((androidx.lifecycle.MutableLiveData<com.mi.earphone.settings.model.DeviceInfoModel>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData change reports, marks the bit and returns true. Any other id
     * returns false.
     */
    public final boolean onChangeViewModelDevice(androidx.lifecycle.MutableLiveData<com.mi.earphone.settings.model.DeviceInfoModel> MViewModelDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceIcon(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelDeviceDeviceIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelDeviceDeviceName, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.mi.earphone.settings.model.DeviceInfoModel> viewModelDevice = null;
        java.lang.String viewModelDeviceIconGetValue = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceIcon = null;
        com.mi.earphone.settings.ui.finddevice.FindDeviceViewModel viewModel = mViewModel;
        com.mi.earphone.settings.model.DeviceInfoModel viewModelDeviceGetValue = null;

        // The device LiveData and its value are read on every pass, because both the icon read and
        // the name read depend on the current DeviceInfoModel.
        if ((dirtyFlags & 0x1fL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.device
                        viewModelDevice = viewModel.getDevice();
                    }
                    // When the device value changes (bit 0x1), slots 1 and 2 must move to the new
                    // DeviceInfoModel's LiveData. That is why 0x1 appears in both inner masks.
                    updateLiveDataRegistration(0, viewModelDevice);


                    if (viewModelDevice != null) {
                        // read viewModel.device.getValue()
                        viewModelDeviceGetValue = viewModelDevice.getValue();
                    }
            // 0x1b leaves out the name bit 0x4. If only deviceName changes, dirtyFlags is 0x4 and
            // 0x4 & 0x1b is 0, so the icon is neither re-read nor rewritten.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModelDeviceGetValue != null) {
                        // read viewModel.device.getValue().deviceIcon
                        viewModelDeviceIcon = viewModelDeviceGetValue.getDeviceIcon();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceIcon);


                    if (viewModelDeviceIcon != null) {
                        // read viewModel.device.getValue().deviceIcon.getValue()
                        viewModelDeviceIconGetValue = viewModelDeviceIcon.getValue();
                    }
            }
            // 0x1d leaves out the icon bit 0x2, so an icon-only change skips the name.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModelDeviceGetValue != null) {
                        // read viewModel.device.getValue().deviceName
                        viewModelDeviceName = viewModelDeviceGetValue.getDeviceName();
                    }
                    updateLiveDataRegistration(2, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.device.getValue().deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {

            // The icon URL goes to the same setIcon adapter the ear-canal screen uses, with the
            // three trailing arguments null.
            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.mboundView1, viewModelDeviceIconGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // A null device, or a null deviceName LiveData or value, leaves a null here, and that
            // null is passed to setText as-is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDeviceNameGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.device
        flag 1 (0x2L): viewModel.device.getValue().deviceIcon
        flag 2 (0x4L): viewModel.device.getValue().deviceName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
