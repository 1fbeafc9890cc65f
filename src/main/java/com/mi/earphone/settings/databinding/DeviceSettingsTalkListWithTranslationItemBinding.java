/*
 * Holds typed references to a transcript row's original and translation TextViews, set once in the
 * constructor. Instances come either from inflating
 * device_settings_talk_list_with_translation_item or from binding an inflated root, both with the
 * default DataBindingUtil component.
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

/**
 * Binding for device_settings_talk_list_with_translation_item: a transcript line with its translation below.
 */
public abstract class DeviceSettingsTalkListWithTranslationItemBinding extends ViewDataBinding {
  /**
   * Receives the view with id original_tv, which is slot 1 of the implementation's array.
   */
  @NonNull
  public final android.widget.TextView originalTv;

  /**
   * Receives the view with id translation_tv, which is slot 2.
   */
  @NonNull
  public final android.widget.TextView translationTv;

  protected DeviceSettingsTalkListWithTranslationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView originalTv, android.widget.TextView translationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalTv = originalTv;
    this.translationTv = translationTv;
  }

  @NonNull
  public static DeviceSettingsTalkListWithTranslationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null parent, the parent's layout params still apply, but
    // the view is not added.
    return ViewDataBinding.<DeviceSettingsTalkListWithTranslationItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_with_translation_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsTalkListWithTranslationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static DeviceSettingsTalkListWithTranslationItemBinding bind(@NonNull View view) {
    // The view must be the root of this row layout for the cast to succeed.
    return (DeviceSettingsTalkListWithTranslationItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_talk_list_with_translation_item);
  }
}
