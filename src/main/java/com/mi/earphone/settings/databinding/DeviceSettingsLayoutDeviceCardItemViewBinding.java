/*
 * Holds typed references to the six views of the device card item layout and supplies the static
 * entry points that create or look up a binding for it. Each inflate overload without a component
 * argument adds DataBindingUtil's default component and forwards to an overload that calls
 * inflateInternal with the card item layout id. The bind pair does the same for a view tree that
 * already exists. The concrete subclass passes the views it found into the constructor, so every
 * field is final and set exactly once.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

@SuppressWarnings("unchecked")
public abstract class DeviceSettingsLayoutDeviceCardItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final View remindView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters itemIv and moreIv are stored as itemIcon and moreIcon. The component, root and
   * local field count go unchanged to ViewDataBinding.
   */
  public DeviceSettingsLayoutDeviceCardItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemIv, ImageView moreIv, TextView remindText, View remindView,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIv;
    this.moreIcon = moreIv;
    this.remindText = remindText;
    this.remindView = remindView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DeviceSettingsLayoutDeviceCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and with attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsLayoutDeviceCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutDeviceCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<DeviceSettingsLayoutDeviceCardItemViewBinding>inflateInternal(inflater, R.layout.device_settings_layout_device_card_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutDeviceCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsLayoutDeviceCardItemViewBinding>inflateInternal(inflater, R.layout.device_settings_layout_device_card_item_view, null, false, component);
  }

  public static DeviceSettingsLayoutDeviceCardItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutDeviceCardItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the card item layout, because that layout id
    // selects the binding class.
    return (DeviceSettingsLayoutDeviceCardItemViewBinding)bind(component, view, R.layout.device_settings_layout_device_card_item_view);
  }
}
