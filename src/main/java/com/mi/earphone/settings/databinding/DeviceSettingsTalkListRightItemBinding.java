/*
 * Gives typed access to the single content TextView of a talk list item, set once in the
 * constructor. Every inflate and bind overload ends in either inflateInternal or the base bind
 * with the device_settings_talk_list_right_item layout id. The plain overloads supply
 * DataBindingUtil's default component, and the deprecated ones pass through whatever component the
 * caller gives.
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

import com.mi.earphone.settings.R;

/**
 * Binding for the mirrored face-to-face list item of the own side: its recognised text.
 */
public abstract class DeviceSettingsTalkListRightItemBinding extends ViewDataBinding {
  /**
   * Receives the view with id content_tv, which is slot 1 of the implementation's bindings array.
   */
  @NonNull
  public final TextView contentText;

  public DeviceSettingsTalkListRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static DeviceSettingsTalkListRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with the default component, so the view is
    // inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsTalkListRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies only the default component; the parent and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to inflateInternal unchanged, even when null.
    return ViewDataBinding.<DeviceSettingsTalkListRightItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_right_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DeviceSettingsTalkListRightItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_right_item, null, false, component);
  }

  public static DeviceSettingsTalkListRightItemBinding bind(@NonNull View view) {
    // Uses the default component through the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsTalkListRightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this item layout, or the mapper cannot return this binding
    // type.
    return (DeviceSettingsTalkListRightItemBinding)bind(component, view, R.layout.device_settings_talk_list_right_item);
  }
}
