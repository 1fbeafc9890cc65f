/*
 * Gives typed access to the single CheckedTextView of the
 * device_settings_item_translation_language layout. The bind and inflate factories all resolve
 * through that layout id. The no-component overloads fill in DataBindingUtil's default component
 * and delegate to the component-taking ones, and the subclass supplies the view through the
 * constructor.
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

import miuix.androidbasewidget.widget.CheckedTextView;

@SuppressWarnings("unused")
public abstract class DeviceSettingsItemTranslationLanguageBinding extends ViewDataBinding {
  /**
   * The checkable text view from the layout. In the Impl this view is also the layout's root.
   */
  @NonNull
  public final CheckedTextView languageText;

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static DeviceSettingsItemTranslationLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast back to this type only holds for views from
   * device_settings_item_translation_language.
   */
  @Deprecated
  public static DeviceSettingsItemTranslationLanguageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemTranslationLanguageBinding)bind(bindingComponent, view, R.layout.device_settings_item_translation_language);
  }

  /**
   * Parentless inflation. It routes to the (inflater, component) overload, which uses a null root
   * and no attaching.
   */
  @NonNull
  public static DeviceSettingsItemTranslationLanguageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params. When it is true, the new view is
   * added to root.
   */
  @NonNull
  public static DeviceSettingsItemTranslationLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parented inflation ends here. inflateInternal inflates the layout id and returns its
   * binding, which is then cast to this type.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemTranslationLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemTranslationLanguageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_translation_language, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned view has no parent yet.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemTranslationLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (DeviceSettingsItemTranslationLanguageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_translation_language, null, false, bindingComponent);
  }

  /**
   * Stores the view located by the subclass. _localFieldCount is passed to the base class, and the
   * Impl uses 0.
   */
  public DeviceSettingsItemTranslationLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView langTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageText = langTv;
  }
}
