/*
 * Binding for the layout device_settings_volume_control_item. It holds the icon, seek bar and hint
 * text views, plus a bindable EarBoxVolumeBean item. Callers hand a bean to setItem, which the
 * subclass implements to drive the seek bar and hint; getItem returns whatever was last stored.
 * The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind with this layout id. DataBindingUtil.getDefaultComponent() is filled in
 * where no component is given.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.earbox.EarBoxVolumeBean;

public abstract class DeviceSettingsVolumeControlItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView hintText;

  /**
   * Written by setItem in the subclass and read during binding; null until first set.
   */
  @Bindable
  public EarBoxVolumeBean item;

  public DeviceSettingsVolumeControlItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView volumeIcon, SeekBar volumeSeekBar, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.volumeIcon = volumeIcon;
    this.volumeSeekBar = volumeSeekBar;
    this.hintText = hintText;
  }

  /**
   * The subclass stores the bean in item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable EarBoxVolumeBean item);

  @Nullable
  public EarBoxVolumeBean getItem() {
    return item;
  }

  @NonNull
  public static DeviceSettingsVolumeControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsVolumeControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsVolumeControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation for all overloads ends here with this layout id.
    return ViewDataBinding.<DeviceSettingsVolumeControlItemBinding>inflateInternal(inflater, R.layout.device_settings_volume_control_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsVolumeControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsVolumeControlItemBinding>inflateInternal(inflater, R.layout.device_settings_volume_control_item, null, false, component);
  }

  public static DeviceSettingsVolumeControlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsVolumeControlItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library creates for view.
    return (DeviceSettingsVolumeControlItemBinding)bind(component, view, R.layout.device_settings_volume_control_item);
  }
}
