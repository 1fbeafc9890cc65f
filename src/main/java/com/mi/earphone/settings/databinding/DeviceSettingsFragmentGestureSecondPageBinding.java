/*
 * Gives typed access to the second gesture page: three SelectedItemView choices (none, voice wake,
 * noise control) plus a LinearLayoutCompat holding three CheckedButtonTwoLineTextView noise modes.
 * The static inflate methods produce the binding from the layout resource, and bind builds one
 * over an already inflated view tree. Overloads that omit a component use DataBindingUtil's
 * default component and pass through the overloads that take one. The constructor stores every
 * view in a public final field for the hosting screen.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.CheckedButtonTwoLineTextView;
import com.xiaomi.fitness.widget.SelectedItemView;

public abstract class DeviceSettingsFragmentGestureSecondPageBinding extends ViewDataBinding {
  @NonNull
  public final SelectedItemView itemNoiseControl;

  @NonNull
  public final SelectedItemView itemNone;

  @NonNull
  public final SelectedItemView itemVoiceAwake;

  @NonNull
  public final CheckedButtonTwoLineTextView noiseControlClose;

  @NonNull
  public final LinearLayoutCompat noiseControlContent;

  @NonNull
  public final CheckedButtonTwoLineTextView noiseControlReduction;

  @NonNull
  public final CheckedButtonTwoLineTextView noiseControlTransparent;

  /**
   * Views are kept exactly as received; the subclass maps array slots onto these parameters.
   */
  public DeviceSettingsFragmentGestureSecondPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectedItemView itemNoiseControl, SelectedItemView itemNone,
      SelectedItemView itemVoiceAwake, CheckedButtonTwoLineTextView noiseControlClose,
      LinearLayoutCompat noiseControlContent, CheckedButtonTwoLineTextView noiseControlReduction,
      CheckedButtonTwoLineTextView noiseControlTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNoiseControl = itemNoiseControl;
    this.itemNone = itemNone;
    this.itemVoiceAwake = itemVoiceAwake;
    this.noiseControlClose = noiseControlClose;
    this.noiseControlContent = noiseControlContent;
    this.noiseControlReduction = noiseControlReduction;
    this.noiseControlTransparent = noiseControlTransparent;
  }

  @NonNull
  public static DeviceSettingsFragmentGestureSecondPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned on its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentGestureSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A supplied parent gives the root its layout params during inflation; attachToRoot controls
    // whether it is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentGestureSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the second-page gesture layout and returns its
    // binding typed as this class.
    return ViewDataBinding.<DeviceSettingsFragmentGestureSecondPageBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture_second_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentGestureSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DeviceSettingsFragmentGestureSecondPageBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture_second_page, null, false, component);
  }

  public static DeviceSettingsFragmentGestureSecondPageBinding bind(@NonNull View view) {
    // Wraps an existing view tree, whose root should come from the second-page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentGestureSecondPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the second-page layout id decides which binding class
    // ViewDataBinding.bind creates.
    return (DeviceSettingsFragmentGestureSecondPageBinding)bind(component, view, R.layout.device_settings_fragment_gesture_second_page);
  }
}
