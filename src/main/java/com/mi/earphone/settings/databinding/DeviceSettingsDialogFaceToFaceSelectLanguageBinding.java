/*
 * Gives typed access to the views of the face-to-face select language dialog layout,
 * R.layout.device_settings_dialog_face_to_face_select_language. The inflate overloads build a new
 * tree from that layout, and bind wraps a tree already inflated from it. Both routes go through
 * ViewDataBinding and end in a subclass constructor that sets every final field once. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to those that take
 * one.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsDialogFaceToFaceSelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout closeLayout;

  /**
   * Typed as a plain View, so only the View API is available on it.
   */
  @NonNull
  public final View divider;

  /**
   * earphoneSpeakHintLayout and phoneSpeakHintLayout are separate LinearLayouts. They are set
   * independently, so changes to one leave the other unchanged.
   */
  @NonNull
  public final LinearLayout earphoneSpeakHintLayout;

  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final TextView langTitle;

  /**
   * The RecyclerView comes without an adapter or layout manager. Whoever uses the binding must
   * attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView languageRv;

  /**
   * originalTv and translationTv are AppCompatCheckedTextView, so each keeps its own checked
   * state.
   */
  @NonNull
  public final AppCompatCheckedTextView originalTv;

  @NonNull
  public final LinearLayout phoneSpeakHintLayout;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final AppCompatCheckedTextView translationTv;

  /**
   * Parameters follow the alphabetical field order, not the layout order, so each view must go in
   * its matching slot. The local field count is passed on to ViewDataBinding unchanged.
   */
  public DeviceSettingsDialogFaceToFaceSelectLanguageBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView closeIv, FrameLayout closeLayout, View divider,
      LinearLayout earphoneSpeakHintLayout, Guideline guidelineTitleBottom,
      Guideline guidelineTitleTop, TextView langTitle, RecyclerView languageRv,
      AppCompatCheckedTextView originalTv, LinearLayout phoneSpeakHintLayout, ImageView switchIv,
      AppCompatCheckedTextView translationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.closeLayout = closeLayout;
    this.divider = divider;
    this.earphoneSpeakHintLayout = earphoneSpeakHintLayout;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.langTitle = langTitle;
    this.languageRv = languageRv;
    this.originalTv = originalTv;
    this.phoneSpeakHintLayout = phoneSpeakHintLayout;
    this.switchIv = switchIv;
    this.translationTv = translationTv;
  }

  @NonNull
  public static DeviceSettingsDialogFaceToFaceSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in the default component. The result is built detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsDialogFaceToFaceSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree unattached, so the caller must add
    // binding.getRoot() itself. LayoutInflater ignores the root element's layout params in this
    // case.
    return ViewDataBinding.<DeviceSettingsDialogFaceToFaceSelectLanguageBinding>inflateInternal(inflater, R.layout.device_settings_dialog_face_to_face_select_language, null, false, component);
  }

  @NonNull
  public static DeviceSettingsDialogFaceToFaceSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets LayoutInflater apply the root element's layout params. attachToRoot
    // true also adds the tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsDialogFaceToFaceSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsDialogFaceToFaceSelectLanguageBinding>inflateInternal(inflater, R.layout.device_settings_dialog_face_to_face_select_language, root, attachToRoot, component);
  }

  /**
   * Expects the root view of a tree inflated from this layout, because the lookup is keyed by the
   * layout id at 382.
   */
  public static DeviceSettingsDialogFaceToFaceSelectLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static DeviceSettingsDialogFaceToFaceSelectLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (DeviceSettingsDialogFaceToFaceSelectLanguageBinding)bind(component, view, R.layout.device_settings_dialog_face_to_face_select_language);
  }
}
