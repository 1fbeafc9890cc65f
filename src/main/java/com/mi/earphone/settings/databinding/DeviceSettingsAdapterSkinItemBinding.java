/*
 * Binds one skin item layout, exposing its container, the image and two name text views as final
 * fields. The undeprecated inflate and bind overloads pass the default binding component to the
 * deprecated ones, which take a component of any type and do the work.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * One skin in the skin grid: picture and its two names.
 */
public abstract class DeviceSettingsAdapterSkinItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameCn;

  @NonNull
  public final TextView nameEn;

  @NonNull
  public final ImageView skinImage;

  /**
   * Views arrive already resolved from the layout, so each field stays fixed to one view.
   */
  protected DeviceSettingsAdapterSkinItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView nameCn, TextView nameEn, ImageView skinImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.nameCn = nameCn;
    this.nameEn = nameEn;
    this.skinImage = skinImage;
  }

  @NonNull
  public static DeviceSettingsAdapterSkinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component; the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsAdapterSkinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false, so the item keeps the sizes set
    // in its XML.
    return ViewDataBinding.<DeviceSettingsAdapterSkinItemBinding>inflateInternal(inflater, R.layout.device_settings_adapter_skin_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsAdapterSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item is returned unattached, and its XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsAdapterSkinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsAdapterSkinItemBinding>inflateInternal(inflater, R.layout.device_settings_adapter_skin_item, null, false, component);
  }

  public static DeviceSettingsAdapterSkinItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsAdapterSkinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for device_settings_adapter_skin_item returning this binding
    // type.
    return (DeviceSettingsAdapterSkinItemBinding)bind(component, view, R.layout.device_settings_adapter_skin_item);
  }
}
