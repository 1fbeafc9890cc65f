/*
 * Typed binding for a single list row showing a TypeItemBean: a title, a description and an icon.
 * The static overloads inflate or attach to that row layout by its id. The bindable item field
 * holds the row's data, and a concrete subclass reacts to setItem by refreshing the two text
 * views. The views are fixed once by the constructor.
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

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.translate.TypeItemBean;

public abstract class DeviceSettingsListItemSingleBinding extends ViewDataBinding {

  // variables
  @Bindable
  public TypeItemBean item;

  @NonNull
  public static DeviceSettingsListItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether the row is added to root, as an
    // adapter usually inflating with false would expect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsListItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this row
    // layout.
    return (DeviceSettingsListItemSingleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_list_item_single, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsListItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsListItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent, so it has no parent layout params until it is added
    // somewhere.
    return (DeviceSettingsListItemSingleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_list_item_single, null, false, component);
  }

  public static DeviceSettingsListItemSingleBinding bind(@NonNull View view) {
    // Expects a view inflated from the list-item-single layout; the lookup uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsListItemSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceSettingsListItemSingleBinding) ViewDataBinding.bind(component, view,
        R.layout.device_settings_list_item_single);
  }

  @Nullable
  public TypeItemBean getItem() {
    // Returns whatever setItem last stored, or null before the first call.
    return item;
  }

  /**
   * The subclass decides how a new item marks state dirty and schedules a refresh.
   */
  public abstract void setItem(@Nullable TypeItemBean item);

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * The parameter des is stored as description; the argument order is text, image, text.
     */
    public DeviceSettingsListItemSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView des,
        ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = des;
        this.icon = icon;
        this.title = title;
    }

}
