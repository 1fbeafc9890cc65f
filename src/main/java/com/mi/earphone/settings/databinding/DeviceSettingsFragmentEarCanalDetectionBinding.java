/*
 * Declares the typed binding for the ear-canal detection fragment layout. It holds the action and
 * finish buttons, the device icon and its Lottie animation, the left and right fit icons and
 * result texts, a noise reduction result text and a wear guide image. The one bindable variable,
 * an EarCanalDetectionModel, lives in mEarCanalModel. Its setter is abstract and left to a
 * subclass, while the getter returns the field. Each static inflate and bind helper ends in
 * inflateInternal or bind with the device_settings_fragment_ear_canal_detection layout, and the
 * default binding component fills in when none is given.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionModel;

public abstract class DeviceSettingsFragmentEarCanalDetectionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final LottieAnimationView deviceLottieIcon;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView fitDetectionDescription;

  @NonNull
  public final TextView fitDetectionTitle;

  @NonNull
  public final ImageView leftFitIcon;

  @NonNull
  public final TextView leftResultText;

  @NonNull
  public final TextView noiseReductionResult;

  @NonNull
  public final ImageView rightFitIcon;

  @NonNull
  public final TextView rightResultText;

  @NonNull
  public final ImageView wearGuideImage;

  /**
   * Stays null until a model is set; the getter returns it as it is.
   */
  @Bindable
  public EarCanalDetectionModel mEarCanalModel;

  /**
   * Some parameter names differ from the fields (actionBtn, finishBtn, fitDetectionDes,
   * wearGuideIv), but each is stored in the matching field below.
   */
  public DeviceSettingsFragmentEarCanalDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionBtn, ImageView deviceIcon,
      LottieAnimationView deviceLottieIcon, Button finishBtn, TextView fitDetectionDes,
      TextView fitDetectionTitle, ImageView leftFitIcon, TextView leftResultText,
      TextView noiseReductionResult, ImageView rightFitIcon, TextView rightResultText,
      ImageView wearGuideIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionBtn;
    this.deviceIcon = deviceIcon;
    this.deviceLottieIcon = deviceLottieIcon;
    this.finishButton = finishBtn;
    this.fitDetectionDescription = fitDetectionDes;
    this.fitDetectionTitle = fitDetectionTitle;
    this.leftFitIcon = leftFitIcon;
    this.leftResultText = leftResultText;
    this.noiseReductionResult = noiseReductionResult;
    this.rightFitIcon = rightFitIcon;
    this.rightResultText = rightResultText;
    this.wearGuideImage = wearGuideIv;
  }

  /**
   * Each concrete binding decides how a new model is stored and applied to the views.
   */
  public abstract void setEarCanalModel(@Nullable EarCanalDetectionModel earCanalModel);

  @Nullable
  public EarCanalDetectionModel getEarCanalModel() {
    return mEarCanalModel;
  }

  @NonNull
  public static DeviceSettingsFragmentEarCanalDetectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the default component it passes may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentEarCanalDetectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentEarCanalDetectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the new root view
    // is added to the given parent.
    return ViewDataBinding.<DeviceSettingsFragmentEarCanalDetectionBinding>inflateInternal(inflater, R.layout.device_settings_fragment_ear_canal_detection, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentEarCanalDetectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DeviceSettingsFragmentEarCanalDetectionBinding>inflateInternal(inflater, R.layout.device_settings_fragment_ear_canal_detection, null, false, bindingComponent);
  }

  /**
   * Binds a view that was inflated elsewhere instead of inflating a new one.
   */
  public static DeviceSettingsFragmentEarCanalDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentEarCanalDetectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from this layout.
    return (DeviceSettingsFragmentEarCanalDetectionBinding)bind(bindingComponent, view, R.layout.device_settings_fragment_ear_canal_detection);
  }
}
