/*
 * Gives typed access to the views of the audio select type dialog layout, so callers can reach
 * them without looking up ids. A caller gets an instance in one of two ways. The inflate overloads
 * build a new view tree from R.layout.device_settings_dialog_audio_select_type, and bind wraps a
 * tree already inflated from that layout. Both paths go through ViewDataBinding and end in a
 * subclass constructor that fills the final fields. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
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

public abstract class DeviceSettingsDialogAudioSelectTypeBinding extends ViewDataBinding {
  /**
   * The audio, call and scene options each have four fields: a RelativeLayout row, a
   * CheckedTextView title, a CheckedTextView description and an ImageView.
   */
  @NonNull
  public final CheckedTextView audioDesTv;

  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final RelativeLayout audioRv;

  @NonNull
  public final CheckedTextView audioTv;

  @NonNull
  public final CheckedTextView callDesTv;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final RelativeLayout callRv;

  @NonNull
  public final CheckedTextView callTv;

  /**
   * The two TextViews below sit outside the option rows.
   */
  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final TextView configTv;

  @NonNull
  public final TextView deviceSettingsTextview2;

  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final CheckedTextView sceneDesTv;

  @NonNull
  public final ImageView sceneIv;

  @NonNull
  public final RelativeLayout sceneRv;

  @NonNull
  public final CheckedTextView sceneTv;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout, so each view must go in its matching slot. _localFieldCount goes straight to
   * ViewDataBinding, and the shown subclass passes 0.
   */
  public DeviceSettingsDialogAudioSelectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView audioDesTv, ImageView audioIv, RelativeLayout audioRv,
      CheckedTextView audioTv, CheckedTextView callDesTv, ImageView callIv, RelativeLayout callRv,
      CheckedTextView callTv, TextView cancleTv, TextView configTv, TextView deviceSettingsTextview2,
      Guideline guidelineTitleBottom, Guideline guidelineTitleTop, CheckedTextView sceneDesTv,
      ImageView sceneIv, RelativeLayout sceneRv, CheckedTextView sceneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioDesTv = audioDesTv;
    this.audioIv = audioIv;
    this.audioRv = audioRv;
    this.audioTv = audioTv;
    this.callDesTv = callDesTv;
    this.callIv = callIv;
    this.callRv = callRv;
    this.callTv = callTv;
    this.cancleTv = cancleTv;
    this.configTv = configTv;
    this.deviceSettingsTextview2 = deviceSettingsTextview2;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.sceneDesTv = sceneDesTv;
    this.sceneIv = sceneIv;
    this.sceneRv = sceneRv;
    this.sceneTv = sceneTv;
  }

  @NonNull
  public static DeviceSettingsDialogAudioSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and forwards to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsDialogAudioSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false builds a detached tree, so the caller must add
    // binding.getRoot() to a parent or window itself. With no root, LayoutInflater also ignores
    // the layout params of the root element.
    return ViewDataBinding.<DeviceSettingsDialogAudioSelectTypeBinding>inflateInternal(inflater, R.layout.device_settings_dialog_audio_select_type, null, false, component);
  }

  @NonNull
  public static DeviceSettingsDialogAudioSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving a parent lets LayoutInflater apply the layout params of the root element.
    // attachToRoot true also adds the new tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsDialogAudioSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsDialogAudioSelectTypeBinding>inflateInternal(inflater, R.layout.device_settings_dialog_audio_select_type, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the lookup at 144 is
   * keyed by this layout's id.
   */
  public static DeviceSettingsDialogAudioSelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static DeviceSettingsDialogAudioSelectTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type, and the layout id
    // decides which binding class is built.
    return (DeviceSettingsDialogAudioSelectTypeBinding)bind(component, view, R.layout.device_settings_dialog_audio_select_type);
  }
}
