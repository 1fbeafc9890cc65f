/*
 * Gives typed access to the voice tone item layout through three final view fields that the
 * constructor sets once. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.device_settings_item_xiaoai_voice_tone.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(), so callers get
 * the concrete subclass without naming it.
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

public abstract class DeviceSettingsItemXiaoaiVoiceToneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final ImageView voiceIv;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass must pass the views in this parameter order: ivSelect becomes selectIv, ivVoice
   * becomes voiceIv and tvTitle becomes titleTv. The two ImageView arguments can be swapped
   * without a compile error, and the wrong icon would then be bound.
   */
  public DeviceSettingsItemXiaoaiVoiceToneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, ImageView ivVoice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIv = ivSelect;
    this.voiceIv = ivVoice;
    this.titleTv = tvTitle;
  }

  @NonNull
  public static DeviceSettingsItemXiaoaiVoiceToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemXiaoaiVoiceToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the item detached, so the caller must add
    // the root view to a container itself.
    return ViewDataBinding.<DeviceSettingsItemXiaoaiVoiceToneBinding>inflateInternal(inflater, R.layout.device_settings_item_xiaoai_voice_tone, null, false, component);
  }

  @NonNull
  public static DeviceSettingsItemXiaoaiVoiceToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemXiaoaiVoiceToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsItemXiaoaiVoiceToneBinding>inflateInternal(inflater, R.layout.device_settings_item_xiaoai_voice_tone, root, attachToRoot, component);
  }

  public static DeviceSettingsItemXiaoaiVoiceToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsItemXiaoaiVoiceToneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsItemXiaoaiVoiceToneBinding)bind(component, view, R.layout.device_settings_item_xiaoai_voice_tone);
  }
}
