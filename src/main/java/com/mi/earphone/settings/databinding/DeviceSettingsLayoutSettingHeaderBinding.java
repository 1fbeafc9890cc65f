/*
 * Declares the binding for the settings header layout. It holds four final view references
 * (add-device icon, device name, show-all text and avatar) plus one bindable DeviceInfoModel
 * variable. Static inflate and bind overloads add the default component when none is given and
 * forward to the versions that use the header layout id. Callers set the model through the
 * abstract setDeviceInfo, which the subclass implements to store it and schedule a rebind, and
 * read it back through getDeviceInfo.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mi.earphone.settings.R;
import com.mi.earphone.settings.model.DeviceInfoModel;

@SuppressWarnings("unchecked")
public abstract class DeviceSettingsLayoutSettingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDeviceIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView showAllDeviceTv;

  @NonNull
  public final ShapeableImageView userAvatarIv;

  @Bindable
  public DeviceInfoModel mDeviceInfo;

  /**
   * Stores the four views in their fields. The parent receives the local field count, which the
   * subclass sets to one.
   */
  public DeviceSettingsLayoutSettingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addDeviceIv, TextView deviceNameTv, TextView showAllDeviceTv,
      ShapeableImageView userAvatarIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceIv = addDeviceIv;
    this.deviceNameTv = deviceNameTv;
    this.showAllDeviceTv = showAllDeviceTv;
    this.userAvatarIv = userAvatarIv;
  }

  @NonNull
  public static DeviceSettingsLayoutSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsLayoutSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DeviceSettingsLayoutSettingHeaderBinding>inflateInternal(inflater, R.layout.device_settings_layout_setting_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsLayoutSettingHeaderBinding>inflateInternal(inflater, R.layout.device_settings_layout_setting_header, null, false, component);
  }

  public static DeviceSettingsLayoutSettingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutSettingHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsLayoutSettingHeaderBinding)bind(component, view, R.layout.device_settings_layout_setting_header);
  }

  /**
   * The subclass implementation also raises a dirty bit, notifies listeners of the property and
   * requests a rebind.
   */
  public abstract void setDeviceInfo(@Nullable DeviceInfoModel deviceInfo);

  @Nullable
  public DeviceInfoModel getDeviceInfo() {
    return mDeviceInfo;
  }
}
