/*
 * Gives typed access to five views of a talk list item: a divider, a play image, the original and
 * translation texts, and their ConstraintLayout background. All five are assigned once in the
 * constructor. Every inflate and bind overload ends in inflateInternal or the base bind with the
 * device_settings_talk_list_with_translation_left_item layout id. Overloads without a component
 * use DataBindingUtil's default one, and the deprecated overloads forward the caller's component
 * unchanged.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Binding for the left-aligned (phone side) talk list item with original and translation.
 */
public abstract class DeviceSettingsTalkListWithTranslationLeftItemBinding extends ViewDataBinding {
  /**
   * Receives the view with id devide_line, slot 1 of the implementation's array; it is typed only
   * as a plain View.
   */
  @NonNull
  public final View dividerView;

  /**
   * Receives the view with id img_tts_play, slot 2.
   */
  @NonNull
  public final ImageView ttsPlayImage;

  /**
   * Receives the view with id original_tv, slot 3.
   */
  @NonNull
  public final TextView originalText;

  /**
   * Receives the view with id talk_bg, slot 4; it is a ConstraintLayout inside the FrameLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout talkBackground;

  /**
   * Receives the view with id translation_tv, slot 5.
   */
  @NonNull
  public final TextView translationText;

  /**
   * The implementation passes slots 1 to 5 in exactly this parameter order, so any reordering here
   * must be matched there.
   */
  public DeviceSettingsTalkListWithTranslationLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, ImageView ttsPlayImage, TextView originalText, ConstraintLayout talkBackground, TextView translationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.ttsPlayImage = ttsPlayImage;
    this.originalText = originalText;
    this.talkBackground = talkBackground;
    this.translationText = translationText;
  }

  @NonNull
  public static DeviceSettingsTalkListWithTranslationLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component, so the item is
    // inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsTalkListWithTranslationLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies only the default component; the parent and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListWithTranslationLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as is, null included.
    return ViewDataBinding.<DeviceSettingsTalkListWithTranslationLeftItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_with_translation_left_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListWithTranslationLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DeviceSettingsTalkListWithTranslationLeftItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_with_translation_left_item, null, false, component);
  }

  public static DeviceSettingsTalkListWithTranslationLeftItemBinding bind(@NonNull View view) {
    // Resolves through the deprecated bind overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsTalkListWithTranslationLeftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this item layout, or the mapper cannot return this binding
    // type.
    return (DeviceSettingsTalkListWithTranslationLeftItemBinding)bind(component, view, R.layout.device_settings_talk_list_with_translation_left_item);
  }
}
