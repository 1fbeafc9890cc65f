/*
 * Declares the binding for the device_settings_activities_dialog layout and exposes its close and
 * icon ImageViews as fields. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind passes the view to ViewDataBinding's bind with the same id. Each
 * uses DataBindingUtil's default component unless a component is passed in.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsActivitiesDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activitiesCloseIv;

  @NonNull
  public final ImageView activitiesIcon;

  /**
   * The views arrive already located, and the constructor only stores them.
   */
  public DeviceSettingsActivitiesDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activitiesCloseIv, ImageView activitiesIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesCloseIv = activitiesCloseIv;
    this.activitiesIcon = activitiesIcon;
  }

  @NonNull
  public static DeviceSettingsActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies the layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsActivitiesDialogBinding>inflateInternal(inflater, R.layout.device_settings_activities_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached and without layout parameters
    // from a parent.
    return ViewDataBinding.<DeviceSettingsActivitiesDialogBinding>inflateInternal(inflater, R.layout.device_settings_activities_dialog, null, false, component);
  }

  public static DeviceSettingsActivitiesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsActivitiesDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout inflated with binding support.
    return (DeviceSettingsActivitiesDialogBinding)bind(component, view, R.layout.device_settings_activities_dialog);
  }
}
