/*
 * Gives typed access to the select icon and title text of the device_settings_item_xiaoai_duration
 * layout. Callers get an instance from bind for an existing view or from one of the inflate
 * overloads for a new one. The factories without a component fill in DataBindingUtil's default and
 * delegate to the component-taking ones, which call ViewDataBinding with this layout id. A
 * subclass supplies both views through the constructor.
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

@SuppressWarnings("unused")
public abstract class DeviceSettingsItemXiaoaiDurationBinding extends ViewDataBinding {
  /**
   * Image view for the row's selection mark. It is set once in the constructor.
   */
  @NonNull
  public final ImageView selectIcon;

  /**
   * The row's title text view.
   */
  @NonNull
  public final TextView title;

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static DeviceSettingsItemXiaoaiDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed to device_settings_item_xiaoai_duration, so the cast to this type holds
   * only for views from that layout.
   */
  @Deprecated
  public static DeviceSettingsItemXiaoaiDurationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoaiDurationBinding)bind(bindingComponent, view, R.layout.device_settings_item_xiaoai_duration);
  }

  /**
   * Inflates with no parent through the (inflater, component) overload, which passes a null root
   * and attachToRoot false.
   */
  @NonNull
  public static DeviceSettingsItemXiaoaiDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout params. When attachToRoot is true, the new view is also added to root.
   */
  @NonNull
  public static DeviceSettingsItemXiaoaiDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * End point for parented inflation. The result of inflateInternal is cast to this binding type.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemXiaoaiDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoaiDurationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_xiaoai_duration, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent and no attaching, so the caller places the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemXiaoaiDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoaiDurationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_xiaoai_duration, null, false, bindingComponent);
  }

  /**
   * The parameter order is select icon, then title. A subclass must pass its located views in this
   * order. _localFieldCount goes straight to the base class.
   */
  public DeviceSettingsItemXiaoaiDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = ivSelect;
    this.title = tvTitle;
  }
}
