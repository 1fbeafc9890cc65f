/*
 * Binds the realtime record edit layout by exposing its list of content lines and its time and
 * title text views as final fields. Callers get an instance from inflate or bind, and both go
 * through the default binding component.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

/**
 * Binding for device_settings_activity_realtime_record_edit: the record's title and time over its editable lines.
 */
public abstract class DeviceSettingsActivityRealtimeRecordEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already resolved from the layout, so each final field refers to one view for
   * the whole life of the binding.
   */
  protected DeviceSettingsActivityRealtimeRecordEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRv, TextView timeView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRv = contentRv;
    this.timeView = timeView;
    this.title = title;
  }

  @NonNull
  public static DeviceSettingsActivityRealtimeRecordEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, root only supplies layout params and the view
    // is not added to it.
    return ViewDataBinding.<DeviceSettingsActivityRealtimeRecordEditBinding>inflateInternal(inflater, R.layout.device_settings_activity_realtime_record_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsActivityRealtimeRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is returned unattached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  public static DeviceSettingsActivityRealtimeRecordEditBinding bind(@NonNull View view) {
    // The cast relies on the mapper returning this binding type for this layout id.
    return (DeviceSettingsActivityRealtimeRecordEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_activity_realtime_record_edit);
  }
}
