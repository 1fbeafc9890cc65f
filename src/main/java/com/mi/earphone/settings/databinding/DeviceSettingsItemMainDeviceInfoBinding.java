/*
 * Declares the typed view fields for the main device info item: icon animation, connection state
 * text, battery container and charge indicators. It also holds a bindable DeviceInfoModel variable
 * that the concrete binding applies to those views. Callers inflate or bind the layout through the
 * static factories and then pass the model to setDeviceInfo. getDeviceInfo returns the last value
 * stored.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mi.earphone.settings.R;
import com.mi.earphone.settings.model.DeviceInfoModel;
import com.mi.earphone.settings.ui.battery.BatteryInfoContainer;
import com.mi.earphone.settings.ui.battery.BatteryView;

public abstract class DeviceSettingsItemMainDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boneConductionBatteryLayout;

  @NonNull
  public final BatteryView chargeBatteryView;

  @NonNull
  public final TextView chargePercentView;

  @NonNull
  public final TextView connectStateTv;

  /**
   * Battery display container from the settings battery UI package, exposed so callers can update
   * it directly.
   */
  @NonNull
  public final BatteryInfoContainer deviceBattery;

  /**
   * The device image is a Lottie animation view, so it can play an animation rather than show only
   * a static picture.
   */
  @NonNull
  public final LottieAnimationView deviceIcon;

  @NonNull
  public final ConstraintLayout iconContainer;

  @Bindable
  public DeviceInfoModel mDeviceInfo;

  /**
   * Stores the views found by the concrete binding. The parameter order must match the order in
   * which that subclass passes them.
   */
  public DeviceSettingsItemMainDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout boneConductionBatteryLayout,
      BatteryView chargeBatteryView, TextView chargePercentView, TextView connectStateTv,
      BatteryInfoContainer deviceBattery, LottieAnimationView deviceIcon,
      ConstraintLayout iconContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boneConductionBatteryLayout = boneConductionBatteryLayout;
    this.chargeBatteryView = chargeBatteryView;
    this.chargePercentView = chargePercentView;
    this.connectStateTv = connectStateTv;
    this.deviceBattery = deviceBattery;
    this.deviceIcon = deviceIcon;
    this.iconContainer = iconContainer;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mDeviceInfo and schedules the
   * view updates.
   */
  public abstract void setDeviceInfo(@Nullable DeviceInfoModel deviceInfo);

  @Nullable
  public DeviceInfoModel getDeviceInfo() {
    // Returns the stored model without reading any views, and returns null if nothing has been
    // set.
    return mDeviceInfo;
  }

  @NonNull
  public static DeviceSettingsItemMainDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemMainDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, which is the same as inflate with a null root and attachToRoot
    // false.
    return ViewDataBinding.<DeviceSettingsItemMainDeviceInfoBinding>inflateInternal(inflater, R.layout.device_settings_item_main_device_info, null, false, component);
  }

  @NonNull
  public static DeviceSettingsItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemMainDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsItemMainDeviceInfoBinding>inflateInternal(inflater, R.layout.device_settings_item_main_device_info, root, attachToRoot, component);
  }

  public static DeviceSettingsItemMainDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsItemMainDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is created for this layout's resource id.
    return (DeviceSettingsItemMainDeviceInfoBinding)bind(component, view, R.layout.device_settings_item_main_device_info);
  }
}
