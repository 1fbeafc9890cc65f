/*
 * Declares the binding for the trans-operation layout: two final image views, editIv and
 * summaryIv, plus static factories. The inflate overloads narrow down to inflateInternal with the
 * device_settings_fragment_trans_operation layout, filling in the default component when it is
 * omitted. The bind overloads wrap an already inflated root of that layout.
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

public abstract class DeviceSettingsFragmentTransOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView summaryIv;

  /**
   * Stores the two views found by the subclass; the local field count is passed to the base class
   * unchanged.
   */
  public DeviceSettingsFragmentTransOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView editIv, ImageView summaryIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIv = editIv;
    this.summaryIv = summaryIv;
  }

  @NonNull
  public static DeviceSettingsFragmentTransOperationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentTransOperationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentTransOperationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DeviceSettingsFragmentTransOperationBinding>inflateInternal(inflater, R.layout.device_settings_fragment_trans_operation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentTransOperationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view is not attached and has no parent layout parameters.
    return ViewDataBinding.<DeviceSettingsFragmentTransOperationBinding>inflateInternal(inflater, R.layout.device_settings_fragment_trans_operation, null, false, component);
  }

  public static DeviceSettingsFragmentTransOperationBinding bind(@NonNull View view) {
    // Expects the root view of a layout inflated from trans_operation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentTransOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout id, which keeps the cast valid.
    return (DeviceSettingsFragmentTransOperationBinding)bind(component, view, R.layout.device_settings_fragment_trans_operation);
  }
}
