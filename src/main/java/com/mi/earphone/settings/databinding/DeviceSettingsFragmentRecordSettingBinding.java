/*
 * Holds typed references to the two FeatureItemSwitchView rows of the record settings screen, set
 * once in the constructor. Instances come either from inflating
 * device_settings_fragment_record_setting or from binding an existing root. Both use the default
 * DataBindingUtil component.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.FeatureItemSwitchView;

/**
 * Binding for device_settings_fragment_record_setting: the record guide and real-time switches.
 */
public abstract class DeviceSettingsFragmentRecordSettingBinding extends ViewDataBinding {
  /**
   * Receives the view with id record_guide, which is slot 1 of the implementation's bindings
   * array.
   */
  @NonNull
  public final FeatureItemSwitchView recordGuide;

  /**
   * Receives the view with id record_realtime, which is slot 2 of that array.
   */
  @NonNull
  public final FeatureItemSwitchView recordRealtime;

  protected DeviceSettingsFragmentRecordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeatureItemSwitchView recordGuide, FeatureItemSwitchView recordRealtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordGuide = recordGuide;
    this.recordRealtime = recordRealtime;
  }

  @NonNull
  public static DeviceSettingsFragmentRecordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no one-argument inflate overload here, so callers must always pass the parent and
    // attachToRoot themselves.
    return ViewDataBinding.<DeviceSettingsFragmentRecordSettingBinding>inflateInternal(inflater, R.layout.device_settings_fragment_record_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceSettingsFragmentRecordSettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated record setting layout, or the mapper cannot return
    // this binding type.
    return (DeviceSettingsFragmentRecordSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_fragment_record_setting);
  }
}
