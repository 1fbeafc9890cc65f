/*
 * Gives typed access to the seven gesture rows of the bone conduction gesture layout, each a
 * RightArrowSingleLineTextView for a press pattern such as once, double, triple or long press. The
 * inflate overloads create a binding by inflating the layout resource, while bind attaches one to
 * a tree that already exists. Overloads without a component argument use DataBindingUtil's default
 * component and then run through the component-taking forms. Views arrive through the constructor
 * and are kept in public final fields for the hosting screen to read.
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

public abstract class DeviceSettingsFragmentGestureBoneConductionBinding extends ViewDataBinding {
  @NonNull
  public final RightArrowSingleLineTextView doubleMbf;

  @NonNull
  public final RightArrowSingleLineTextView longPressAddAndReduce;

  @NonNull
  public final RightArrowSingleLineTextView longPressMfbAndReduce;

  @NonNull
  public final RightArrowSingleLineTextView longPressMfbTwo;

  @NonNull
  public final RightArrowSingleLineTextView longPressReduce;

  @NonNull
  public final RightArrowSingleLineTextView onceMbf;

  @NonNull
  public final RightArrowSingleLineTextView tripleMbf;

  /**
   * Seven rows are taken as given, in the order the fields are declared; which mapped view lands
   * in which parameter is decided by the subclass that calls this.
   */
  public DeviceSettingsFragmentGestureBoneConductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RightArrowSingleLineTextView doubleMbf,
      RightArrowSingleLineTextView longPressAddAndReduce,
      RightArrowSingleLineTextView longPressMfbAndReduce,
      RightArrowSingleLineTextView longPressMfbTwo, RightArrowSingleLineTextView longPressReduce,
      RightArrowSingleLineTextView onceMbf, RightArrowSingleLineTextView tripleMbf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleMbf = doubleMbf;
    this.longPressAddAndReduce = longPressAddAndReduce;
    this.longPressMfbAndReduce = longPressMfbAndReduce;
    this.longPressMfbTwo = longPressMfbTwo;
    this.longPressReduce = longPressReduce;
    this.onceMbf = onceMbf;
    this.tripleMbf = tripleMbf;
  }

  @NonNull
  public static DeviceSettingsFragmentGestureBoneConductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root is not attached to
    // any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentGestureBoneConductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the root during inflation; the root joins that parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentGestureBoneConductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the bone conduction gesture layout and returns its
    // binding cast to this type.
    return ViewDataBinding.<DeviceSettingsFragmentGestureBoneConductionBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture_bone_conduction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentGestureBoneConductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching.
    return ViewDataBinding.<DeviceSettingsFragmentGestureBoneConductionBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture_bone_conduction, null, false, component);
  }

  public static DeviceSettingsFragmentGestureBoneConductionBinding bind(@NonNull View view) {
    // For a view that was inflated without this class; it should be the root of the gesture
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentGestureBoneConductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given to ViewDataBinding.bind picks the binding class, which is why the cast
    // to this type holds.
    return (DeviceSettingsFragmentGestureBoneConductionBinding)bind(component, view, R.layout.device_settings_fragment_gesture_bone_conduction);
  }
}
