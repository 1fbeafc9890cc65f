/*
 * Holds the device info screen's binding: the deviceSnText row view and a bindable
 * DeviceInfoViewModel, plus static helpers that inflate or bind the device info layout. Overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated component overloads.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.detail.DeviceInfoViewModel;
import com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView;

public abstract class DeviceSettingsFragmentDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final RightArrowBindingSingleLineTextView deviceSnText;

    /**
     * This field is null until the concrete binding's setViewModel stores a value; getViewModel
     * returns it as is.
     */
    @Bindable
    public DeviceInfoViewModel mViewModel;

    public DeviceSettingsFragmentDeviceInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RightArrowBindingSingleLineTextView deviceSnText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceSnText = deviceSnText;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model is stored and rebound.
     */
    public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);

    @Nullable
    public DeviceInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeviceSettingsFragmentDeviceInfoBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and delegates to the component overload, which
        // inflates without a parent and with attachToRoot false.
        return DeviceSettingsFragmentDeviceInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsFragmentDeviceInfoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DeviceSettingsFragmentDeviceInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentDeviceInfoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Passes the fixed device info layout id and the possibly null component to
        // ViewDataBinding.inflateInternal.
        return ViewDataBinding.<DeviceSettingsFragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.device_settings_fragment_device_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentDeviceInfoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsFragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.device_settings_fragment_device_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from the device info layout rather than inflating a new one.
     */
    public static DeviceSettingsFragmentDeviceInfoBinding bind(@NonNull View view) {
        return DeviceSettingsFragmentDeviceInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentDeviceInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DeviceSettingsFragmentDeviceInfoBinding)bind(component, view, R.layout.device_settings_fragment_device_info);
    }
}
