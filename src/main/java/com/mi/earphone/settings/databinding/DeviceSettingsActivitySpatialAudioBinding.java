/*
 * Typed handle for R.layout.device_settings_activity_spatial_audio. Eleven public final fields
 * expose its views: four switch rows, a divider, a LinearLayout group and a RadioGroup with four
 * RadioButtons. Static factories create an instance by inflating the layout or attach one to an
 * existing view. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component; those call inflateInternal with this layout id, or the base
 * bind. The fields are assigned once in the constructor, by position, so a subclass must pass the
 * views in parameter order.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;
import com.xiaomi.fitness.widget.view.DividerView;

public abstract class DeviceSettingsActivitySpatialAudioBinding extends ViewDataBinding {
  @NonNull
  public final DividerView divider;

  @NonNull
  public final SwitchButtonTwoLineTextView headTrackingSwitchItem;

  @NonNull
  public final SwitchButtonTwoLineTextView immersiveSoundSwitchItem;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The fields are in alphabetical order, so their order says nothing about where the views sit in
   * the layout.
   */
  @NonNull
  public final RadioButton sceneClassic;

  @NonNull
  public final RadioButton sceneGame;

  @NonNull
  public final RadioButton sceneMusic;

  @NonNull
  public final LinearLayout sceneRenderingGroup;

  @NonNull
  public final SwitchButtonTwoLineTextView sceneRenderingItem;

  @NonNull
  public final RadioButton sceneVideo;

  @NonNull
  public final SwitchButtonTwoLineTextView spatialAudioNotifySound;

  /**
   * Each view parameter is stored by position into the field of the same name. _localFieldCount
   * goes to the base class as the number of observed fields.
   */
  public DeviceSettingsActivitySpatialAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerView divider, SwitchButtonTwoLineTextView headTrackingSwitchItem,
      SwitchButtonTwoLineTextView immersiveSoundSwitchItem, RadioGroup radioGroup,
      RadioButton sceneClassic, RadioButton sceneGame, RadioButton sceneMusic,
      LinearLayout sceneRenderingGroup, SwitchButtonTwoLineTextView sceneRenderingItem,
      RadioButton sceneVideo, SwitchButtonTwoLineTextView spatialAudioNotifySound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headTrackingSwitchItem = headTrackingSwitchItem;
    this.immersiveSoundSwitchItem = immersiveSoundSwitchItem;
    this.radioGroup = radioGroup;
    this.sceneClassic = sceneClassic;
    this.sceneGame = sceneGame;
    this.sceneMusic = sceneMusic;
    this.sceneRenderingGroup = sceneRenderingGroup;
    this.sceneRenderingItem = sceneRenderingItem;
    this.sceneVideo = sceneVideo;
    this.spatialAudioNotifySound = spatialAudioNotifySound;
  }

  @NonNull
  public static DeviceSettingsActivitySpatialAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsActivitySpatialAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root, attaching it only when attachToRoot is
    // true, and returns the binding for the new views.
    return ViewDataBinding.<DeviceSettingsActivitySpatialAudioBinding>inflateInternal(inflater, R.layout.device_settings_activity_spatial_audio, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsActivitySpatialAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form takes the detached, no-parent path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsActivitySpatialAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and without parent layout params.
    return ViewDataBinding.<DeviceSettingsActivitySpatialAudioBinding>inflateInternal(inflater, R.layout.device_settings_activity_spatial_audio, null, false, component);
  }

  public static DeviceSettingsActivitySpatialAudioBinding bind(@NonNull View view) {
    // Same default-component route as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsActivitySpatialAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class's static bind resolves the binding for this layout id, and its result is cast
    // to this type.
    return (DeviceSettingsActivitySpatialAudioBinding)bind(component, view, R.layout.device_settings_activity_spatial_audio);
  }
}
