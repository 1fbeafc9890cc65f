/*
 * Binding for the layout device_settings_talk_list_with_translation_right_item. It keeps five
 * views of that layout as final fields and offers static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Both bind
 * overloads end in ViewDataBinding.bind with the same id, so the object returned is whatever
 * binding the data binding library creates for that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsTalkListWithTranslationRightItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ttsPlayImage;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final ConstraintLayout talkBackground;

  @NonNull
  public final TextView translationText;

  /**
   * Stores views that a subclass has already found in the inflated hierarchy. _localFieldCount
   * goes to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  public DeviceSettingsTalkListWithTranslationRightItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View dividerView, ImageView ttsPlayImage,
      TextView originalText, ConstraintLayout talkBackground, TextView translationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.ttsPlayImage = ttsPlayImage;
    this.originalText = originalText;
    this.talkBackground = talkBackground;
    this.translationText = translationText;
  }

  @NonNull
  public static DeviceSettingsTalkListWithTranslationRightItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsTalkListWithTranslationRightItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the default component is used
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListWithTranslationRightItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates the fixed layout id and returns the binding
    // created for it, typed as this class.
    return ViewDataBinding.<DeviceSettingsTalkListWithTranslationRightItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_with_translation_right_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsTalkListWithTranslationRightItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsTalkListWithTranslationRightItemBinding>inflateInternal(inflater, R.layout.device_settings_talk_list_with_translation_right_item, null, false, component);
  }

  public static DeviceSettingsTalkListWithTranslationRightItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsTalkListWithTranslationRightItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the result is cast to this
    // type.
    return (DeviceSettingsTalkListWithTranslationRightItemBinding)bind(component, view, R.layout.device_settings_talk_list_with_translation_right_item);
  }
}
