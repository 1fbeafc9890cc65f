/*
 * Gives typed access to a talk list item's play ImageView and translation TextView, assigned once
 * in the constructor. Every inflate and bind overload funnels into one of two calls.
 * inflateInternal builds a new view, and the base bind wraps an existing root; both use the
 * device_settings_talk_list_left_item layout id. The overloads without a component pass
 * DataBindingUtil's default component, and the deprecated ones forward the caller's component
 * unchanged, including null.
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

/**
 * Binding for the mirrored face-to-face list item of the other side: its translation and play image.
 */
public abstract class DeviceSettingsTalkListLeftItemBinding extends ViewDataBinding {
  /**
   * Receives the view with id img_tts_play, which is slot 1 of the implementation's array.
   */
  @NonNull
  public final ImageView ttsPlayImage;

  /**
   * Receives the view with id translation_tv, which is slot 2.
   */
  @NonNull
  public final TextView translationText;

  public DeviceSettingsTalkListLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ttsPlayImage, TextView translationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttsPlayImage = ttsPlayImage;
    this.translationText = translationText;
  }

  @NonNull
  public static DeviceSettingsTalkListLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component, producing a
    // detached view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsTalkListLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, even null, goes straight to inflateInternal.
    return ViewDataBinding.<DeviceSettingsTalkListLeftItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_left_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DeviceSettingsTalkListLeftItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_left_item, null, false, component);
  }

  public static DeviceSettingsTalkListLeftItemBinding bind(@NonNull View view) {
    // Resolves through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsTalkListLeftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this item layout for the cast to hold.
    return (DeviceSettingsTalkListLeftItemBinding)bind(component, view, R.layout.device_settings_talk_list_left_item);
  }
}
