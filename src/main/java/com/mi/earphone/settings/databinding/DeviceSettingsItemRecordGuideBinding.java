/*
 * Gives typed access to the two child views of the device_settings_item_record_guide layout,
 * either by inflating that layout or by wrapping a view already inflated from it. Every static
 * factory passes that one layout id to ViewDataBinding's bind or inflateInternal and casts the
 * result back to this type. The concrete subclass finds the views and hands them to the protected
 * constructor, which stores them in the final fields.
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
public abstract class DeviceSettingsItemRecordGuideBinding extends ViewDataBinding {
  /**
   * Text view that the subclass takes from the layout's desc id. It is set once in the constructor
   * and never replaced.
   */
  @NonNull
  public final TextView description;

  /**
   * Image view taken from the layout's type_icon id.
   */
  @NonNull
  public final ImageView typeIcon;

  /**
   * Wraps an existing view using the default binding component. The view must come from this
   * layout, because the lookup is keyed to its layout id.
   */
  public static DeviceSettingsItemRecordGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply its own binding component instead of the default one.
   */
  @Deprecated
  public static DeviceSettingsItemRecordGuideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemRecordGuideBinding)bind(bindingComponent, view, R.layout.device_settings_item_record_guide);
  }

  /**
   * Inflates with no parent by going through the (inflater, component) overload, which passes a
   * null root and attachToRoot false.
   */
  @NonNull
  public static DeviceSettingsItemRecordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the layout pick up that parent's layout params. When attachToRoot is true,
   * the inflated view is also added to root.
   */
  @NonNull
  public static DeviceSettingsItemRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point for parented inflation. The cast depends on inflateInternal returning the
   * binding built for this layout id.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DeviceSettingsItemRecordGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_record_guide, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the parented form, but with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemRecordGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_record_guide, null, false, bindingComponent);
  }

  /**
   * The subclass locates the views and passes them in. _localFieldCount is the number of
   * observable fields the subclass tracks, which is 0 in the Impl.
   */
  public DeviceSettingsItemRecordGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = desc;
    this.typeIcon = typeIcon;
  }
}
