/*
 * Holds typed references to the views of the device_settings_dialog_translate layout: an
 * ImageView, three TextViews and two guidelines. Binding an existing root and inflating a new one
 * both pass through ViewDataBinding with that layout id and cast the result, and the concrete
 * subclass supplies the found views to the constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Every field is final and set only in the constructor.
 */
public abstract class DeviceSettingsDialogTranslateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final TextView knowTv;

  @NonNull
  public final TextView subtitleTv;

  /**
   * Binds a root already inflated from this layout, using the default component.
   */
  public static DeviceSettingsDialogTranslateBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogTranslateBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsDialogTranslateBinding)bind(bindingComponent, root, R.layout.device_settings_dialog_translate);
  }

  @NonNull
  public static DeviceSettingsDialogTranslateBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsDialogTranslateBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot only matters when root is non-null.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogTranslateBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsDialogTranslateBinding)inflateInternal(inflater, R.layout.device_settings_dialog_translate, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogTranslateBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false, the path inflateView also takes.
    return (DeviceSettingsDialogTranslateBinding)inflateInternal(inflater, R.layout.device_settings_dialog_translate, null, false, bindingComponent);
  }

  /**
   * Views arrive by position; the second, fifth and sixth parameters are all TextViews, so the
   * caller's argument order alone decides which view lands in textView, knowTv and subtitleTv.
   */
  public DeviceSettingsDialogTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceSettingsImageview3, TextView deviceSettingsTextview2,
      Guideline guidelineTitleBottom, Guideline guidelineTitleTop, TextView knowTv,
      TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first two parameters are stored under different names: deviceSettingsImageview3 becomes
    // imageView and deviceSettingsTextview2 becomes textView.
    this.imageView = deviceSettingsImageview3;
    this.textView = deviceSettingsTextview2;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.knowTv = knowTv;
    this.subtitleTv = subtitleTv;
  }
}
