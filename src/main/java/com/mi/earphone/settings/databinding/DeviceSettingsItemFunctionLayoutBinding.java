/*
 * Declares typed fields for the device function list layout, which has two groups and a dongle
 * section of arrow-row entries, plus the static factories that inflate or bind it. The concrete
 * subclass finds the views and hands them to the constructor. Callers then set each row's text and
 * click handling through these fields, because the layout defines no bound variables.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;
import com.xiaomi.fitness.widget.RightArrowTwoLineTextView;

public abstract class DeviceSettingsItemFunctionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RightArrowTwoLineTextView functionAbout;

  /**
   * Container for the USB mode and USB firmware rows, held as a LinearLayout so the whole group
   * can be handled as one view.
   */
  @NonNull
  public final LinearLayout functionDongleLayout;

  @NonNull
  public final RightArrowTwoLineTextView functionExercise;

  @NonNull
  public final RightArrowTwoLineTextView functionFindDevice;

  @NonNull
  public final RightArrowTwoLineTextView functionGesture;

  @NonNull
  public final RightArrowTwoLineTextView functionGuide;

  @NonNull
  public final RightArrowTwoLineTextView functionIntroduce;

  @NonNull
  public final RightArrowTwoLineTextView functionLaboratory;

  /**
   * First row group, holding record, exercise, gesture, sound, laboratory and more-settings, going
   * by the slot order in the concrete binding.
   */
  @NonNull
  public final LinearLayout functionLayout1;

  /**
   * Second row group, holding find-device and update-firmware.
   */
  @NonNull
  public final LinearLayout functionLayout2;

  @NonNull
  public final RightArrowTwoLineTextView functionMoreSetting;

  @NonNull
  public final RightArrowTwoLineTextView functionQuestion;

  /**
   * This is the only row built on the single-line arrow view. Every other row uses the two-line
   * variant.
   */
  @NonNull
  public final RightArrowSingleLineTextView functionRecord;

  @NonNull
  public final RightArrowTwoLineTextView functionSound;

  @NonNull
  public final RightArrowTwoLineTextView functionUpdateFirmware;

  @NonNull
  public final RightArrowTwoLineTextView functionUsbMode;

  @NonNull
  public final RightArrowTwoLineTextView functionUsbUpdateFirmware;

  /**
   * The parameters follow alphabetical field order, so the subclass must pass each mapped view in
   * this exact order. Swapping two views of the same type compiles but binds the wrong row.
   */
  public DeviceSettingsItemFunctionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RightArrowTwoLineTextView functionAbout,
      LinearLayout functionDongleLayout, RightArrowTwoLineTextView functionExercise,
      RightArrowTwoLineTextView functionFindDevice, RightArrowTwoLineTextView functionGesture,
      RightArrowTwoLineTextView functionGuide, RightArrowTwoLineTextView functionIntroduce,
      RightArrowTwoLineTextView functionLaboratory, LinearLayout functionLayout1,
      LinearLayout functionLayout2, RightArrowTwoLineTextView functionMoreSetting,
      RightArrowTwoLineTextView functionQuestion, RightArrowSingleLineTextView functionRecord,
      RightArrowTwoLineTextView functionSound, RightArrowTwoLineTextView functionUpdateFirmware,
      RightArrowTwoLineTextView functionUsbMode,
      RightArrowTwoLineTextView functionUsbUpdateFirmware) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionAbout = functionAbout;
    this.functionDongleLayout = functionDongleLayout;
    this.functionExercise = functionExercise;
    this.functionFindDevice = functionFindDevice;
    this.functionGesture = functionGesture;
    this.functionGuide = functionGuide;
    this.functionIntroduce = functionIntroduce;
    this.functionLaboratory = functionLaboratory;
    this.functionLayout1 = functionLayout1;
    this.functionLayout2 = functionLayout2;
    this.functionMoreSetting = functionMoreSetting;
    this.functionQuestion = functionQuestion;
    this.functionRecord = functionRecord;
    this.functionSound = functionSound;
    this.functionUpdateFirmware = functionUpdateFirmware;
    this.functionUsbMode = functionUsbMode;
    this.functionUsbUpdateFirmware = functionUsbUpdateFirmware;
  }

  @NonNull
  public static DeviceSettingsItemFunctionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component, which is the same as inflate with a
    // null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemFunctionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The deprecated overloads accept an explicit binding component, and the non-deprecated ones
    // pass the default component to them.
    return ViewDataBinding.<DeviceSettingsItemFunctionLayoutBinding>inflateInternal(inflater, R.layout.device_settings_item_function_layout, null, false, component);
  }

  @NonNull
  public static DeviceSettingsItemFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsItemFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the root
    // view itself.
    return ViewDataBinding.<DeviceSettingsItemFunctionLayoutBinding>inflateInternal(inflater, R.layout.device_settings_item_function_layout, root, attachToRoot, component);
  }

  public static DeviceSettingsItemFunctionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsItemFunctionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout. The cast holds because the binding is created for
    // this layout's resource id.
    return (DeviceSettingsItemFunctionLayoutBinding)bind(component, view, R.layout.device_settings_item_function_layout);
  }
}
