/*
 * Declares the binding for the device_settings_activity_record_edit layout and exposes a content
 * LinearLayout plus time and title TextViews. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id. bind casts the binding found for an
 * existing root view. DataBindingUtil's default component is used unless a component is supplied.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsActivityRecordEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter named title is stored in the titleView field. All three views arrive already
   * located.
   */
  public DeviceSettingsActivityRecordEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, TextView timeView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.timeView = timeView;
    this.titleView = title;
  }

  @NonNull
  public static DeviceSettingsActivityRecordEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsActivityRecordEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies the layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsActivityRecordEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsActivityRecordEditBinding>inflateInternal(inflater, R.layout.device_settings_activity_record_edit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsActivityRecordEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root comes back unattached.
    return ViewDataBinding.<DeviceSettingsActivityRecordEditBinding>inflateInternal(inflater, R.layout.device_settings_activity_record_edit, null, false, component);
  }

  public static DeviceSettingsActivityRecordEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsActivityRecordEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout inflated with binding support.
    return (DeviceSettingsActivityRecordEditBinding)bind(component, view, R.layout.device_settings_activity_record_edit);
  }
}
