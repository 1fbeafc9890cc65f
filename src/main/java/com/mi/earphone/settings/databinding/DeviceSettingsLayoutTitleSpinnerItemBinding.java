/*
 * Declares the binding for the title spinner item layout, which exposes one view, soundMode, of
 * type RightArrowTwoLineTextView. The inflate and bind overloads without a component add
 * DataBindingUtil's default component. They then forward to the versions that pass this layout's
 * id to inflateInternal or bind.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowTwoLineTextView;

@SuppressWarnings("unchecked")
public abstract class DeviceSettingsLayoutTitleSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final RightArrowTwoLineTextView soundMode;

  /**
   * Stores the only view. The component, root and local field count go unchanged to
   * ViewDataBinding.
   */
  public DeviceSettingsLayoutTitleSpinnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RightArrowTwoLineTextView soundMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundMode = soundMode;
  }

  @NonNull
  public static DeviceSettingsLayoutTitleSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsLayoutTitleSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutTitleSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DeviceSettingsLayoutTitleSpinnerItemBinding>inflateInternal(inflater, R.layout.device_settings_layout_title_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutTitleSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsLayoutTitleSpinnerItemBinding>inflateInternal(inflater, R.layout.device_settings_layout_title_spinner_item, null, false, component);
  }

  public static DeviceSettingsLayoutTitleSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutTitleSpinnerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view tree inflated from the title spinner item layout.
    return (DeviceSettingsLayoutTitleSpinnerItemBinding)bind(component, view, R.layout.device_settings_layout_title_spinner_item);
  }
}
