/*
 * Gives typed access to the summary end view layout by holding its two image views, moreIv and
 * translateIv, as final fields that the constructor sets. Every static inflate and bind overload
 * resolves R.layout.device_settings_layout_summary_end_view through ViewDataBinding. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated forms, and
 * the library chooses the concrete class.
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

public abstract class DeviceSettingsLayoutSummaryEndViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView translateIv;

  /**
   * Both arguments are ImageView, so the subclass must pass more_iv first and translate_iv second;
   * the compiler cannot catch a swap.
   */
  public DeviceSettingsLayoutSummaryEndViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moreIv, ImageView translateIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIv = moreIv;
    this.translateIv = translateIv;
  }

  @NonNull
  public static DeviceSettingsLayoutSummaryEndViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutSummaryEndViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<DeviceSettingsLayoutSummaryEndViewBinding>inflateInternal(inflater, R.layout.device_settings_layout_summary_end_view, null, false, component);
  }

  @NonNull
  public static DeviceSettingsLayoutSummaryEndViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutSummaryEndViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsLayoutSummaryEndViewBinding>inflateInternal(inflater, R.layout.device_settings_layout_summary_end_view, root, attachToRoot, component);
  }

  public static DeviceSettingsLayoutSummaryEndViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutSummaryEndViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This wraps a view that is already inflated instead of creating new views, and the layout id
    // tells the library which binding class to build.
    return (DeviceSettingsLayoutSummaryEndViewBinding)bind(component, view, R.layout.device_settings_layout_summary_end_view);
  }
}
