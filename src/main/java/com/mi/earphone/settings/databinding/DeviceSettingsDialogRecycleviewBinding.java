/*
 * Gives typed access to the single RecyclerView of the device_settings_dialog_recycleview layout.
 * Each bind or inflate method ends in ViewDataBinding's bind or inflateInternal with that layout
 * id and casts the result, while the concrete subclass finds the list and passes it to the
 * constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsDialogRecycleviewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Wraps an existing root inflated from this layout, using the default binding component.
   */
  public static DeviceSettingsDialogRecycleviewBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogRecycleviewBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsDialogRecycleviewBinding)bind(bindingComponent, root, R.layout.device_settings_dialog_recycleview);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static DeviceSettingsDialogRecycleviewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsDialogRecycleviewBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot only takes effect when root is non-null.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogRecycleviewBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsDialogRecycleviewBinding)inflateInternal(inflater, R.layout.device_settings_dialog_recycleview, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogRecycleviewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false: the root is neither attached nor given layout params from a
    // container.
    return (DeviceSettingsDialogRecycleviewBinding)inflateInternal(inflater, R.layout.device_settings_dialog_recycleview, null, false, bindingComponent);
  }

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and list is stored as given.
   */
  public DeviceSettingsDialogRecycleviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
