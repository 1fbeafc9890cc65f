/*
 * Declares the binding for the device card item layout. Unlike the screen bindings it holds no
 * view fields, only a bindable SettingListItem. Subclasses store the item through the abstract
 * setter, and the getter returns it. Every inflate overload ends in inflateInternal with
 * device_settings_item_device_card_item, adding the default component when none is given, and the
 * bind overloads wrap an already inflated root.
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
import com.mi.earphone.settings.export.SettingListItem;

public abstract class DeviceSettingsItemDeviceCardItemBinding extends ViewDataBinding {
  @Bindable
  public SettingListItem mSettingListItem;

  /**
   * Takes no views, only the binding component, root and local field count for the base class.
   */
  public DeviceSettingsItemDeviceCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses supply the body; passing null is permitted by the annotation.
   */
  public abstract void setSettingListItem(@Nullable SettingListItem settingListItem);

  @Nullable
  public SettingListItem getSettingListItem() {
    return mSettingListItem;
  }

  @NonNull
  public static DeviceSettingsItemDeviceCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsItemDeviceCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemDeviceCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DeviceSettingsItemDeviceCardItemBinding>inflateInternal(inflater, R.layout.device_settings_item_device_card_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemDeviceCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the item view is returned detached, with no parent layout parameters.
    return ViewDataBinding.<DeviceSettingsItemDeviceCardItemBinding>inflateInternal(inflater, R.layout.device_settings_item_device_card_item, null, false, component);
  }

  public static DeviceSettingsItemDeviceCardItemBinding bind(@NonNull View view) {
    // Expects the root of an inflated device card item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsItemDeviceCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout id, which makes the cast hold.
    return (DeviceSettingsItemDeviceCardItemBinding)bind(component, view, R.layout.device_settings_item_device_card_item);
  }
}
