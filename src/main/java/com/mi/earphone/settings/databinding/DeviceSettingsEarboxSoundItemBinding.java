/*
 * Binds one row of a sound list: a CheckedTextView whose text is taken from a SoundListBean held
 * in the bindable mItem. The subclass implements setItem to store the bean and trigger an update,
 * and getItem reads it back. The inflate and bind overloads produce the binding for
 * R.layout.device_settings_earbox_sound_item, and those without a component argument use
 * DataBindingUtil's default one.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.earbox.SoundListBean;

import miuix.androidbasewidget.widget.CheckedTextView;

public abstract class DeviceSettingsEarboxSoundItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView soundNameTv;

  /**
   * Null until setItem is called. Because the field is public, writing it directly skips the dirty
   * flag and leaves the text unchanged until some other rebind happens.
   */
  @Bindable
  public SoundListBean mItem;

  /**
   * The subclass passes 0 for the local field count and supplies the text view from its binding
   * slot 1.
   */
  public DeviceSettingsEarboxSoundItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView soundNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundNameTv = soundNameTv;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind so that soundNameTv shows
   * the new name.
   */
  public abstract void setItem(@Nullable SoundListBean item);

  @Nullable
  public SoundListBean getItem() {
    return mItem;
  }

  @NonNull
  public static DeviceSettingsEarboxSoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsEarboxSoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the row detached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<DeviceSettingsEarboxSoundItemBinding>inflateInternal(inflater, R.layout.device_settings_earbox_sound_item, null, false, component);
  }

  @NonNull
  public static DeviceSettingsEarboxSoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsEarboxSoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // List adapters typically call this form with their parent and false, so layout params resolve
    // against the parent without attaching the row.
    return ViewDataBinding.<DeviceSettingsEarboxSoundItemBinding>inflateInternal(inflater, R.layout.device_settings_earbox_sound_item, root, attachToRoot, component);
  }

  public static DeviceSettingsEarboxSoundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsEarboxSoundItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (DeviceSettingsEarboxSoundItemBinding)bind(component, view, R.layout.device_settings_earbox_sound_item);
  }
}
