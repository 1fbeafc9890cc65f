/*
 * Declares the binding for the noise reduction settings layout. It holds fourteen final view
 * references: a radio group and three radio buttons, three switch rows, a divider, and a level
 * container with a description text, a dot view, a seek bar and two image views. The inflate and
 * bind overloads without a component add DataBindingUtil's default component and forward to the
 * versions that use the noise reduction layout id. Which view fills each field is decided by the
 * concrete subclass through the constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.noise.LevelDotView;
import com.xiaomi.fitness.widget.SwitchButtonBindingSingleLineTextView;
import com.xiaomi.fitness.widget.view.DividerView;

import miuix.androidbasewidget.widget.SeekBar;

@SuppressWarnings("unchecked")
public abstract class DeviceSettingsLayoutNoiseRedutionBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButtonBindingSingleLineTextView autoButton;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ConstraintLayout levelContainer;

  @NonNull
  public final TextView levelDesView;

  /**
   * LevelDotView is this module's own view class from the ui.noise package.
   */
  @NonNull
  public final LevelDotView levelView;

  @NonNull
  public final RadioButton noiseReductionClose;

  /**
   * The concrete binding fills this field from slot 0 of its bindings array.
   */
  @NonNull
  public final RadioGroup noiseReductionGroup;

  @NonNull
  public final RadioButton noiseReductionOpen;

  @NonNull
  public final RadioButton noiseReductionTransparent;

  @NonNull
  public final SwitchButtonBindingSingleLineTextView personalizedNoiseReductionSwitch;

  @NonNull
  public final SwitchButtonBindingSingleLineTextView reductionSwitch;

  @NonNull
  public final ImageView seekA;

  @NonNull
  public final ImageView seekS;

  /**
   * This is the miuix SeekBar class, not android.widget.SeekBar, so code using it must go through
   * that class's API.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * Stores each view argument in the field of the same name. The superclass receives the
   * component, root view and local field count unchanged.
   */
  public DeviceSettingsLayoutNoiseRedutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButtonBindingSingleLineTextView autoButton, DividerView divider,
      ConstraintLayout levelContainer, TextView levelDesView, LevelDotView levelView,
      RadioButton noiseReductionClose, RadioGroup noiseReductionGroup,
      RadioButton noiseReductionOpen, RadioButton noiseReductionTransparent,
      SwitchButtonBindingSingleLineTextView personalizedNoiseReductionSwitch,
      SwitchButtonBindingSingleLineTextView reductionSwitch, ImageView seekA, ImageView seekS,
      SeekBar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoButton = autoButton;
    this.divider = divider;
    this.levelContainer = levelContainer;
    this.levelDesView = levelDesView;
    this.levelView = levelView;
    this.noiseReductionClose = noiseReductionClose;
    this.noiseReductionGroup = noiseReductionGroup;
    this.noiseReductionOpen = noiseReductionOpen;
    this.noiseReductionTransparent = noiseReductionTransparent;
    this.personalizedNoiseReductionSwitch = personalizedNoiseReductionSwitch;
    this.reductionSwitch = reductionSwitch;
    this.seekA = seekA;
    this.seekS = seekS;
    this.seekbar = seekbar;
  }

  @NonNull
  public static DeviceSettingsLayoutNoiseRedutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsLayoutNoiseRedutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutNoiseRedutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DeviceSettingsLayoutNoiseRedutionBinding>inflateInternal(inflater, R.layout.device_settings_layout_noise_redution, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsLayoutNoiseRedutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsLayoutNoiseRedutionBinding>inflateInternal(inflater, R.layout.device_settings_layout_noise_redution, null, false, component);
  }

  public static DeviceSettingsLayoutNoiseRedutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutNoiseRedutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view tree inflated from the noise reduction layout.
    return (DeviceSettingsLayoutNoiseRedutionBinding)bind(component, view, R.layout.device_settings_layout_noise_redution);
  }
}
