/*
 * Exposes the banner layout's ViewPager2 as a final field set in the constructor. Six static entry
 * points reach the same layout resource. Each non-deprecated inflate or bind fills in
 * DataBindingUtil's default component and forwards to its deprecated twin that takes an explicit
 * component. The twins call inflateInternal or the base bind.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Banner strip: a pager of banner pictures.
 */
public abstract class DeviceSettingsBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the pager is kept as a field; the root is kept by the base class.
   */
  protected DeviceSettingsBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static DeviceSettingsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and is passed to inflateInternal as it is.
    return ViewDataBinding.<DeviceSettingsBannerLayoutBinding>inflateInternal(inflater, R.layout.device_settings_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload passes null and false, so the returned tree
    // is detached and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means no parent layout parameters are applied while inflating.
    return ViewDataBinding.<DeviceSettingsBannerLayoutBinding>inflateInternal(inflater, R.layout.device_settings_banner_layout, null, false, component);
  }

  public static DeviceSettingsBannerLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast takes whatever the base bind returns for this layout id as this class.
    return (DeviceSettingsBannerLayoutBinding)bind(component, view, R.layout.device_settings_banner_layout);
  }
}
