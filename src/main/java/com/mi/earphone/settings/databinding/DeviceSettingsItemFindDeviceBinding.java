/*
 * Declares the typed view fields for the find-device list item layout and the static factories
 * that inflate or bind that layout through the shared data-binding machinery. The layout declares
 * no variables, so the binding only exposes a container, an icon and two text views for callers to
 * fill in.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsItemFindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * The subclass supplies the views it finds in the inflated tree, and this constructor stores
   * them unchanged in the final fields.
   */
  public DeviceSettingsItemFindDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, TextView itemDescription,
      ImageView itemIcon, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.itemDescription = itemDescription;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static DeviceSettingsItemFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and inflates without a parent, which is the same
    // as calling inflate with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsItemFindDeviceBinding>inflateInternal(inflater, R.layout.device_settings_item_find_device, null, false, component);
  }

  @NonNull
  public static DeviceSettingsItemFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root. With
    // attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<DeviceSettingsItemFindDeviceBinding>inflateInternal(inflater, R.layout.device_settings_item_find_device, root, attachToRoot, component);
  }

  public static DeviceSettingsItemFindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsItemFindDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast holds because the binding is looked up by this
    // layout's resource id.
    return (DeviceSettingsItemFindDeviceBinding)bind(component, view, R.layout.device_settings_item_find_device);
  }
}
