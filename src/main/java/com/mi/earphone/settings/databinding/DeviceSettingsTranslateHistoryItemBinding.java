/*
 * Binding for the layout device_settings_translate_history_item. It keeps eight of the layout's
 * views as final fields, which a subclass supplies through the constructor. The static inflate
 * overloads all route to ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads route to ViewDataBinding.bind with it. Overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DeviceSettingsTranslateHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView recordContent;

  @NonNull
  public final ImageView recordDelete;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final ImageView recordShare;

  @NonNull
  public final TextView recordStartTime;

  @NonNull
  public final TextView recordTransStatus;

  @NonNull
  public final TextView recordType;

  /**
   * Stores the views a subclass found in the inflated hierarchy. The parameter order here fixes
   * which array slot the subclass must pass for each view.
   */
  public DeviceSettingsTranslateHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView recordContent, ImageView recordDelete,
      TextView recordDuration, ImageView recordShare, TextView recordStartTime,
      TextView recordTransStatus, TextView recordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recordContent = recordContent;
    this.recordDelete = recordDelete;
    this.recordDuration = recordDuration;
    this.recordShare = recordShare;
    this.recordStartTime = recordStartTime;
    this.recordTransStatus = recordTransStatus;
    this.recordType = recordType;
  }

  @NonNull
  public static DeviceSettingsTranslateHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsTranslateHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so root may be null when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTranslateHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Delegates inflation to ViewDataBinding, which creates the binding for this layout id and
    // returns it typed as this class.
    return ViewDataBinding.<DeviceSettingsTranslateHistoryItemBinding>inflateInternal(inflater, R.layout.device_settings_translate_history_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTranslateHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsTranslateHistoryItemBinding>inflateInternal(inflater, R.layout.device_settings_translate_history_item, null, false, component);
  }

  public static DeviceSettingsTranslateHistoryItemBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsTranslateHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding created for view; the result is cast to this type.
    return (DeviceSettingsTranslateHistoryItemBinding)bind(component, view, R.layout.device_settings_translate_history_item);
  }
}
