/*
 * Declares the binding type for the small device card layout: four views (edition, icon, name and
 * tag text) and a Device variable. The static inflate and bind factories all resolve to
 * R.layout.device_item_small_device_card. Where no component is given, the library's default
 * component is filled in. The views are assigned once in the constructor, and setDevice is left to
 * a concrete subclass.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.scan.Device;

public abstract class DeviceItemSmallDeviceCardBinding extends ViewDataBinding {
  @NonNull
  public static DeviceItemSmallDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemSmallDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller must add the returned root view.
    return (DeviceItemSmallDeviceCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_small_device_card,
                              null, false, bindingComponent);
  }

  @NonNull
  public static DeviceItemSmallDeviceCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemSmallDeviceCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Here the parent supplies layout parameters, and attachToRoot decides whether the root view
    // is added to it.
    return ViewDataBinding.<DeviceItemSmallDeviceCardBinding>inflateInternal(inflater, R.layout.device_item_small_device_card, root, attachToRoot, bindingComponent);
  }

  public static DeviceItemSmallDeviceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceItemSmallDeviceCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view that was inflated from the small device card layout.
    return (DeviceItemSmallDeviceCardBinding)bind(bindingComponent, view, R.layout.device_item_small_device_card);
  }

  /**
   * The views are public and final, so callers reach them directly, and they do not change after
   * construction.
   */
  @NonNull
  public final TextView deviceEditionTv;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceTagTv;

  @Bindable
  public Device mDevice;

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  /**
   * Abstract; storing the device and refreshing the views are left to the concrete binding.
   */
  public abstract void setDevice(@Nullable Device Device);

  /**
   * _localFieldCount is the number of observable slots the concrete binding uses; the four views
   * arrive from the inflated layout in the order the subclass passes them.
   */
  public DeviceItemSmallDeviceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceEditionTv, ImageView deviceIconIv, TextView deviceNameTv,
      TextView deviceTagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceEditionTv = deviceEditionTv;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceTagTv = deviceTagTv;
  }
}
