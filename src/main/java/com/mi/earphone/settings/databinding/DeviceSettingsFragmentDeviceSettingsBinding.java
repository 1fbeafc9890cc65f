/*
 * Declares the typed binding for the device settings fragment layout. It exposes as fields the
 * banner, three included item bindings, an empty-state stub that is inflated only on demand, and
 * the scroll view. Each static inflate and bind method ends in ViewDataBinding's inflateInternal
 * or bind with the device_settings_fragment_device_settings layout, and the default binding
 * component fills in when the caller gives none. The Impl subclass finds the views and passes them
 * to the constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.banner.BannerView;

import miuix.core.widget.NestedScrollView;

public abstract class DeviceSettingsFragmentDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final BannerView deviceBannerLayout;

  @NonNull
  public final DeviceSettingsItemMainDeviceInfoBinding deviceInfoItem;

  /**
   * Wraps a ViewStub, so the empty-state view and its binding exist only after the stub has been
   * inflated.
   */
  @NonNull
  public final ViewStubProxy emptyLayout;

  @NonNull
  public final DeviceSettingsItemFunctionLayoutBinding functionItemLayout;

  @NonNull
  public final DeviceSettingsItemNoiseReductionBinding noiseItem;

  @NonNull
  public final NestedScrollView springBackTarget;

  /**
   * The subclass passes views it has already found in the layout; the local field count sizes the
   * base class's table of observed fields.
   */
  public DeviceSettingsFragmentDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerView deviceBannerLayout,
      DeviceSettingsItemMainDeviceInfoBinding deviceInfoItem, ViewStubProxy emptyLayout,
      DeviceSettingsItemFunctionLayoutBinding functionItemLayout,
      DeviceSettingsItemNoiseReductionBinding noiseItem, NestedScrollView springBackTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBannerLayout = deviceBannerLayout;
    this.deviceInfoItem = deviceInfoItem;
    this.emptyLayout = emptyLayout;
    this.functionItemLayout = functionItemLayout;
    this.noiseItem = noiseItem;
    this.springBackTarget = springBackTarget;
  }

  @NonNull
  public static DeviceSettingsFragmentDeviceSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentDeviceSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentDeviceSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout params.
    return ViewDataBinding.<DeviceSettingsFragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_device_settings, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentDeviceSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DeviceSettingsFragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_device_settings, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one.
   */
  public static DeviceSettingsFragmentDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentDeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from this layout.
    return (DeviceSettingsFragmentDeviceSettingsBinding)bind(bindingComponent, view, R.layout.device_settings_fragment_device_settings);
  }
}
