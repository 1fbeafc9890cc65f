/*
 * Typed handle for R.layout.device_settings_activity_soundeffect. Five public final fields hold
 * the layout's pieces: three switch rows, one arrow row and, in soundEffectModeGroup, the binding
 * of an included layout. Static factories either inflate the layout or attach to a view that
 * already exists. Each overload without a component argument forwards to a deprecated one, passing
 * DataBindingUtil's default component; that overload calls inflateInternal, or the base bind, with
 * this layout id. A concrete subclass resolves the views and fills the fields through the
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
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

public abstract class DeviceSettingsActivitySoundeffectBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButtonTwoLineTextView adaptiveSense;

  @NonNull
  public final SwitchButtonTwoLineTextView adaptiveVolume;

  /**
   * Holds a child binding rather than a View, so the included layout's own views are reached
   * through this object.
   */
  @NonNull
  public final DeviceSettingsFragmentCustomizedEqBinding soundEffectModeGroup;

  @NonNull
  public final RightArrowSingleLineTextView spatialAudioItem;

  @NonNull
  public final SwitchButtonTwoLineTextView virtualSurroundItem;

  /**
   * Subclasses must pass the views in this parameter order, since each one is stored by position
   * into the field of the same name. _localFieldCount goes to the base class as the number of
   * fields the subclass observes.
   */
  public DeviceSettingsActivitySoundeffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButtonTwoLineTextView adaptiveSense,
      SwitchButtonTwoLineTextView adaptiveVolume,
      DeviceSettingsFragmentCustomizedEqBinding soundEffectModeGroup,
      RightArrowSingleLineTextView spatialAudioItem,
      SwitchButtonTwoLineTextView virtualSurroundItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adaptiveSense = adaptiveSense;
    this.adaptiveVolume = adaptiveVolume;
    this.soundEffectModeGroup = soundEffectModeGroup;
    this.spatialAudioItem = spatialAudioItem;
    this.virtualSurroundItem = virtualSurroundItem;
  }

  @NonNull
  public static DeviceSettingsActivitySoundeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component registered there also applies to
    // bindings made this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsActivitySoundeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the binding for the new views.
    return ViewDataBinding.<DeviceSettingsActivitySoundeffectBinding>inflateInternal(inflater, R.layout.device_settings_activity_soundeffect, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsActivitySoundeffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsActivitySoundeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<DeviceSettingsActivitySoundeffectBinding>inflateInternal(inflater, R.layout.device_settings_activity_soundeffect, null, false, component);
  }

  public static DeviceSettingsActivitySoundeffectBinding bind(@NonNull View view) {
    // Same default-component route as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsActivitySoundeffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class's static bind resolves the binding for this layout id, and its result is cast
    // to this type.
    return (DeviceSettingsActivitySoundeffectBinding)bind(component, view, R.layout.device_settings_activity_soundeffect);
  }
}
