/*
 * Declares the binding for the device_settings_activity_content_edit layout and exposes its
 * cancel, recovery and save ImageViews as fields. Every static inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and bind uses the same id. Each uses
 * DataBindingUtil's default component unless a component is given.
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

public abstract class DeviceSettingsActivityContentEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ImageView recoveryIv;

  @NonNull
  public final ImageView saveIv;

  /**
   * The three views come in already located, and the constructor only stores them.
   */
  public DeviceSettingsActivityContentEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelIv, ImageView recoveryIv, ImageView saveIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = cancelIv;
    this.recoveryIv = recoveryIv;
    this.saveIv = saveIv;
  }

  @NonNull
  public static DeviceSettingsActivityContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsActivityContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root joins parent. With false, parent only supplies
    // the layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsActivityContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsActivityContentEditBinding>inflateInternal(inflater, R.layout.device_settings_activity_content_edit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsActivityContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached.
    return ViewDataBinding.<DeviceSettingsActivityContentEditBinding>inflateInternal(inflater, R.layout.device_settings_activity_content_edit, null, false, component);
  }

  public static DeviceSettingsActivityContentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsActivityContentEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout inflated with binding support.
    return (DeviceSettingsActivityContentEditBinding)bind(component, view, R.layout.device_settings_activity_content_edit);
  }
}
