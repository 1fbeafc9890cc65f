/*
 * Exposes seven views of the face-to-face settings dialog layout as typed final fields: an
 * ImageView inside a FrameLayout, two Guideline views, one RightArrowSingleLineTextView and two
 * SwitchButtonTwoLineTextView rows. Instances come from the inflate overloads, which inflate
 * R.layout.device_settings_face_to_face_setting_dialog, or from bind on an already inflated view.
 * Both hand off to ViewDataBinding, which builds the concrete subclass. No bindable variable is
 * declared here, so the class offers view access only.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

public abstract class DeviceSettingsFaceToFaceSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final SwitchButtonTwoLineTextView earPhonePlaySwitchTv;

  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final RightArrowSingleLineTextView layoutTv;

  @NonNull
  public final SwitchButtonTwoLineTextView phonePlaySwitchTv;

  /**
   * Parameters are ordered by field name, not by layout slot. The subclass casts each slot into
   * the matching position, so changing the order on either side misassigns views.
   */
  public DeviceSettingsFaceToFaceSettingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, FrameLayout closeLayout,
      SwitchButtonTwoLineTextView earPhonePlaySwitchTv, Guideline guidelineTitleBottom,
      Guideline guidelineTitleTop, RightArrowSingleLineTextView layoutTv,
      SwitchButtonTwoLineTextView phonePlaySwitchTv) {
    // The subclass supplies 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.closeLayout = closeLayout;
    this.earPhonePlaySwitchTv = earPhonePlaySwitchTv;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.layoutTv = layoutTv;
    this.phonePlaySwitchTv = phonePlaySwitchTv;
  }

  @NonNull
  public static DeviceSettingsFaceToFaceSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFaceToFaceSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the dialog content detached, ready to be set
    // as a dialog's view.
    return ViewDataBinding.<DeviceSettingsFaceToFaceSettingDialogBinding>inflateInternal(inflater, R.layout.device_settings_face_to_face_setting_dialog, null, false, component);
  }

  @NonNull
  public static DeviceSettingsFaceToFaceSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFaceToFaceSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root during inflation.
    return ViewDataBinding.<DeviceSettingsFaceToFaceSettingDialogBinding>inflateInternal(inflater, R.layout.device_settings_face_to_face_setting_dialog, root, attachToRoot, component);
  }

  public static DeviceSettingsFaceToFaceSettingDialogBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFaceToFaceSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout id, since ViewDataBinding chooses
    // the concrete class by that id.
    return (DeviceSettingsFaceToFaceSettingDialogBinding)bind(component, view, R.layout.device_settings_face_to_face_setting_dialog);
  }
}
