/*
 * Binds the record-share dialog body, which exposes no views, so the type adds only the static
 * entry points. Each inflate or bind without a component uses DataBindingUtil's default and
 * forwards to a deprecated overload that takes the component explicitly. All of them resolve the
 * same layout resource.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Record share dialog body.
 */
public abstract class DeviceSettingsDialogRecordShareBinding extends ViewDataBinding {
  /**
   * No view fields, so only the component, root and local field count go to the base class.
   */
  protected DeviceSettingsDialogRecordShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceSettingsDialogRecordShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogRecordShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated body is added to root.
    return ViewDataBinding.<DeviceSettingsDialogRecordShareBinding>inflateInternal(inflater, R.layout.device_settings_dialog_record_share, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsDialogRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogRecordShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller adds the tree itself.
    return ViewDataBinding.<DeviceSettingsDialogRecordShareBinding>inflateInternal(inflater, R.layout.device_settings_dialog_record_share, null, false, component);
  }

  public static DeviceSettingsDialogRecordShareBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogRecordShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast takes the base bind's result for this layout id as this class.
    return (DeviceSettingsDialogRecordShareBinding)bind(component, view, R.layout.device_settings_dialog_record_share);
  }
}
