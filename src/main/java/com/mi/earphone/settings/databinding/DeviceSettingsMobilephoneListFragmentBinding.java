/*
 * Declares the single RecyclerView of the list-fragment layout and static helpers that inflate
 * that layout or wrap a view already built from it. Every helper ends in inflateInternal or bind
 * with the same layout resource. The overloads without a component pass the library's default one,
 * and the ones that take a component are marked deprecated.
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

public abstract class DeviceSettingsMobilephoneListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView downloadListView;

  /**
   * The subclass supplies the RecyclerView from its mapped view slots and passes 0 observable
   * fields, since nothing here is bound.
   */
  public DeviceSettingsMobilephoneListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView downloadListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadListView = downloadListView;
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsMobilephoneListFragmentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((DeviceSettingsMobilephoneListFragmentBinding)inflateInternal(inflater, R.layout.device_settings_mobilephone_list_fragment,
        null, false, component));
  }

  @NonNull
  public static DeviceSettingsMobilephoneListFragmentBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached and gets no layout params from a
    // container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsMobilephoneListFragmentBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((DeviceSettingsMobilephoneListFragmentBinding)inflateInternal(inflater, R.layout.device_settings_mobilephone_list_fragment,
        root, attachToRoot, component));
  }

  @NonNull
  public static DeviceSettingsMobilephoneListFragmentBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params; adding the view is left to
    // the caller.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsMobilephoneListFragmentBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    return (DeviceSettingsMobilephoneListFragmentBinding)bind(component, view, R.layout.device_settings_mobilephone_list_fragment);
  }

  public static DeviceSettingsMobilephoneListFragmentBinding bindView(@NonNull View view) {
    // Wraps an existing view instead of inflating one, for callers that built the view themselves.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
