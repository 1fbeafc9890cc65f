/*
 * Holds typed references to the twelve views of the meeting-translation type dialog layout, filled
 * once by the constructor, and offers static inflate and bind entry points. The overloads without
 * a component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass this layout resource to ViewDataBinding's inflateInternal or
 * bind, which return the binding whose fields are used. The subclass shown below decides which
 * inflated view lands in which field.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import miuix.androidbasewidget.widget.CheckedTextView;

public abstract class DeviceSettingsDialogAudioMeetingSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceSettingsTextview2;

  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final ImageView ivDoubleIcon;

  @NonNull
  public final ImageView ivSingleIcon;

  /**
   * The single and double options are built the same way: a RelativeLayout container, an icon, and
   * a title plus a description CheckedTextView.
   */
  @NonNull
  public final RelativeLayout rvDouble;

  @NonNull
  public final RelativeLayout rvSingle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CheckedTextView tvDoubleTranslate;

  @NonNull
  public final CheckedTextView tvDoubleTranslateDesc;

  @NonNull
  public final CheckedTextView tvSingleTranslate;

  @NonNull
  public final CheckedTextView tvSingleTranslateDesc;

  /**
   * Views are assigned strictly by parameter position, so a subclass must pass them in exactly
   * this order; _localFieldCount goes straight to ViewDataBinding and is 0 in the subclass.
   */
  public DeviceSettingsDialogAudioMeetingSelectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceSettingsTextview2, Guideline guidelineTitleBottom,
      Guideline guidelineTitleTop, ImageView ivDoubleIcon, ImageView ivSingleIcon,
      RelativeLayout rvDouble, RelativeLayout rvSingle, TextView tvConfirm,
      CheckedTextView tvDoubleTranslate, CheckedTextView tvDoubleTranslateDesc,
      CheckedTextView tvSingleTranslate, CheckedTextView tvSingleTranslateDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettingsTextview2 = deviceSettingsTextview2;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.ivDoubleIcon = ivDoubleIcon;
    this.ivSingleIcon = ivSingleIcon;
    this.rvDouble = rvDouble;
    this.rvSingle = rvSingle;
    this.tvConfirm = tvConfirm;
    this.tvDoubleTranslate = tvDoubleTranslate;
    this.tvDoubleTranslateDesc = tvDoubleTranslateDesc;
    this.tvSingleTranslate = tvSingleTranslate;
    this.tvSingleTranslateDesc = tvSingleTranslateDesc;
  }

  @NonNull
  public static DeviceSettingsDialogAudioMeetingSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so no layout params from a container are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogAudioMeetingSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root view, which the caller must
    // place, for example as dialog content.
    return ViewDataBinding.<DeviceSettingsDialogAudioMeetingSelectTypeBinding>inflateInternal(inflater, R.layout.device_settings_dialog_audio_meeting_select_type, null, false, component);
  }

  @NonNull
  public static DeviceSettingsDialogAudioMeetingSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogAudioMeetingSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is non-null it supplies layout params, and attachToRoot decides whether the
    // inflated tree is also added to it.
    return ViewDataBinding.<DeviceSettingsDialogAudioMeetingSelectTypeBinding>inflateInternal(inflater, R.layout.device_settings_dialog_audio_meeting_select_type, root, attachToRoot, component);
  }

  public static DeviceSettingsDialogAudioMeetingSelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogAudioMeetingSelectTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tree was inflated from this same layout resource.
    return (DeviceSettingsDialogAudioMeetingSelectTypeBinding)bind(component, view, R.layout.device_settings_dialog_audio_meeting_select_type);
  }
}
