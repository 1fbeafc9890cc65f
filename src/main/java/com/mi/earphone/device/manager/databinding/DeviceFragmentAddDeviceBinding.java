/*
 * Declares the typed binding for the device_fragment_add_device layout: it holds the bindable
 * AddDeviceViewModel and offers static factories that inflate that layout or attach to an already
 * inflated view. Every overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and fills in DataBindingUtil's default component
 * when the caller gives none. setViewModel is left to the concrete subclass, which must also mark
 * the binding dirty.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.add.AddDeviceViewModel;

public abstract class DeviceFragmentAddDeviceBinding extends ViewDataBinding {
  @Bindable
  public AddDeviceViewModel mViewModel;

  public DeviceFragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AddDeviceViewModel viewModel);

  @Nullable
  public AddDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with root null and attachToRoot false, so the view is
    // created detached and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentAddDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_add_device, null, false, component);
  }

  @NonNull
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentAddDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_add_device, root, attachToRoot, component);
  }

  public static DeviceFragmentAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding returned for this view is of another
    // type.
    return (DeviceFragmentAddDeviceBinding)bind(component, view, R.layout.device_fragment_add_device);
  }
}
