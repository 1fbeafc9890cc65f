/*
 * Gives typed access to the record list screen's two views, a RecyclerView and a TextView. Both
 * are set once in the constructor and never reassigned. An instance comes either from inflating
 * device_settings_fragment_record_list or from binding a root that is already inflated. Both paths
 * use the default DataBindingUtil component, so the data binding mapper picks the concrete
 * subclass that fills the fields.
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
 * Binding for device_settings_fragment_record_list: the earphone's record list and its save button.
 */
public abstract class DeviceSettingsFragmentRecordListBinding extends ViewDataBinding {
  /**
   * Receives the view mapped from id record_list_view, which is slot 1 of the implementation's
   * bindings array.
   */
  @NonNull
  public final RecyclerView recordListView;

  /**
   * Receives the view mapped from id save_data, which is slot 2 of that array.
   */
  @NonNull
  public final TextView saveData;

  protected DeviceSettingsFragmentRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recordListView, TextView saveData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordListView = recordListView;
    this.saveData = saveData;
  }

  @NonNull
  public static DeviceSettingsFragmentRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent still supplies layout params, but
    // the view is not added to it.
    return ViewDataBinding.<DeviceSettingsFragmentRecordListBinding>inflateInternal(inflater, R.layout.device_settings_fragment_record_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static DeviceSettingsFragmentRecordListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated record list layout, because the cast relies on the
    // mapper returning this binding type for that layout id.
    return (DeviceSettingsFragmentRecordListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_fragment_record_list);
  }
}
