/*
 * Holds the eight views of the long-press gesture layout and offers static entry points that
 * either inflate that layout or attach to a view already inflated from it. Each inflate overload
 * funnels into inflateInternal with the same layout resource, and each bind overload reaches the
 * base bind with it. When no binding component is given, the default one is used. A concrete
 * subclass finds the views and hands them to the constructor, which only stores them.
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

public abstract class DeviceSettingsFragmentGestureLongPressBinding extends ViewDataBinding {
  @NonNull
  public final SelectedItemView itemNoiseControl;

  @NonNull
  public final SelectedItemView itemRecord;

  @NonNull
  public final SelectedItemView itemTakePhoto;

  @NonNull
  public final SelectedItemView itemVoiceAwake;

  @NonNull
  public final CheckedButtonTwoLineTextView noiseControlClose;

  /**
   * Container for the three noise-control choices below, typed as a layout rather than a button.
   */
  @NonNull
  public final LinearLayoutCompat noiseControlContent;

  @NonNull
  public final CheckedButtonTwoLineTextView noiseControlReduction;

  @NonNull
  public final CheckedButtonTwoLineTextView noiseControlTransparent;

  /**
   * Views arrive in alphabetical order of field name. Callers must keep exactly this order,
   * because five parameters share SelectedItemView or CheckedButtonTwoLineTextView types and a
   * swap among them would still compile. _localFieldCount sizes the base class's table of observed
   * fields.
   */
  public DeviceSettingsFragmentGestureLongPressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectedItemView itemNoiseControl, SelectedItemView itemRecord,
      SelectedItemView itemTakePhoto, SelectedItemView itemVoiceAwake,
      CheckedButtonTwoLineTextView noiseControlClose, LinearLayoutCompat noiseControlContent,
      CheckedButtonTwoLineTextView noiseControlReduction,
      CheckedButtonTwoLineTextView noiseControlTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNoiseControl = itemNoiseControl;
    this.itemRecord = itemRecord;
    this.itemTakePhoto = itemTakePhoto;
    this.itemVoiceAwake = itemVoiceAwake;
    this.noiseControlClose = noiseControlClose;
    this.noiseControlContent = noiseControlContent;
    this.noiseControlReduction = noiseControlReduction;
    this.noiseControlTransparent = noiseControlTransparent;
  }

  @NonNull
  public static DeviceSettingsFragmentGestureLongPressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is a DataBindingComponent, so this call resolves to the (inflater,
    // Object) overload. The view is inflated with no parent and left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentGestureLongPressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With root null, the top view's XML layout params are not resolved against any parent. With
    // attachToRoot true, the inflated tree is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentGestureLongPressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource id decides which XML is inflated and which binding class the base method
    // builds for it.
    return ViewDataBinding.<DeviceSettingsFragmentGestureLongPressBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture_long_press, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentGestureLongPressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsFragmentGestureLongPressBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture_long_press, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout, to get typed access to its
   * children without inflating again.
   */
  public static DeviceSettingsFragmentGestureLongPressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentGestureLongPressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsFragmentGestureLongPressBinding)bind(component, view, R.layout.device_settings_fragment_gesture_long_press);
  }
}
