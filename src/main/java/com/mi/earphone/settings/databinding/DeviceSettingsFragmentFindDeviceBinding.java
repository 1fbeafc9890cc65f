/*
 * Declares the find-device screen's binding type: three views that the layout exposes by id, plus
 * the bindable FindDeviceViewModel. The static inflate and bind methods fill in the default
 * DataBindingComponent when none is given and resolve against
 * R.layout.device_settings_fragment_find_device. The subclass in
 * DeviceSettingsFragmentFindDeviceBindingImpl implements setViewModel and keeps the views in step
 * with the model.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.finddevice.FindDeviceViewModel;

public abstract class DeviceSettingsFragmentFindDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView boneConductionTitle;
    @NonNull
    public final LinearLayout findDeviceBoneConduction;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Set only through setViewModel in the subclass, which also marks the binding dirty.
     * getViewModel just returns this field.
     */
    @Bindable
    public FindDeviceViewModel mViewModel;

    /**
     * _localFieldCount fixes how many LiveData observer slots the base class reserves; the
     * subclass passes 3.
     */
    public DeviceSettingsFragmentFindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView boneConductionTitle
        , LinearLayout findDeviceBoneConduction
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boneConductionTitle = boneConductionTitle;
        this.findDeviceBoneConduction = findDeviceBoneConduction;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable FindDeviceViewModel viewModel);
    @Nullable
    public FindDeviceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These overloads only add the default component and delegate to the deprecated variants
     * below, which do the actual inflation or binding.
     */
    @NonNull
    public static DeviceSettingsFragmentFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceSettingsFragmentFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeviceSettingsFragmentFindDeviceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsFragmentFindDeviceBinding>inflateInternal(inflater, R.layout.device_settings_fragment_find_device, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is not attached anywhere,
        // and the caller must add it to a parent.
        return ViewDataBinding.<DeviceSettingsFragmentFindDeviceBinding>inflateInternal(inflater, R.layout.device_settings_fragment_find_device, null, false, component);
    }
    @Deprecated
    public static DeviceSettingsFragmentFindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree that was inflated from this layout. The result is cast to
        // this type.
        return (DeviceSettingsFragmentFindDeviceBinding) bind(component, view, R.layout.device_settings_fragment_find_device);
    }
}
