/*
 * Gives typed access to the views of the realtime select language dialog layout,
 * R.layout.device_settings_dialog_realtime_select_language. The inflate overloads build a new
 * tree, and bind wraps a tree already inflated from that layout. Both paths go through
 * ViewDataBinding and reach a subclass constructor that sets each final field once. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to their counterparts
 * that take one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

import miuix.androidbasewidget.widget.CheckedTextView;

public abstract class DeviceSettingsDialogRealtimeSelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  /**
   * The RecyclerView comes without an adapter or layout manager. The code that uses the binding
   * must supply both.
   */
  @NonNull
  public final RecyclerView languageRv;

  /**
   * leftSpaceView and rightSpaceView are typed as plain View, so only the base View API is
   * reachable on them.
   */
  @NonNull
  public final View leftSpaceView;

  /**
   * The original group is three views: a LinearLayout, a CheckedTextView and an ImageView. The
   * translation group mirrors it with its own three fields.
   */
  @NonNull
  public final ImageView originalIv;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final CheckedTextView originalTv;

  @NonNull
  public final View rightSpaceView;

  @NonNull
  public final TextView selectLangTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final ImageView translationIv;

  @NonNull
  public final LinearLayout translationLayout;

  @NonNull
  public final CheckedTextView translationTv;

  /**
   * Parameters run in alphabetical field order, not layout order, so each view must go in its
   * matching slot. The local field count goes to ViewDataBinding unchanged.
   */
  public DeviceSettingsDialogRealtimeSelectLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, FrameLayout closeLayout,
      Guideline guidelineTitleBottom, Guideline guidelineTitleTop, RecyclerView languageRv,
      View leftSpaceView, ImageView originalIv, LinearLayout originalLayout,
      CheckedTextView originalTv, View rightSpaceView, TextView selectLangTv, ImageView switchIv,
      ImageView translationIv, LinearLayout translationLayout, CheckedTextView translationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.closeLayout = closeLayout;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.languageRv = languageRv;
    this.leftSpaceView = leftSpaceView;
    this.originalIv = originalIv;
    this.originalLayout = originalLayout;
    this.originalTv = originalTv;
    this.rightSpaceView = rightSpaceView;
    this.selectLangTv = selectLangTv;
    this.switchIv = switchIv;
    this.translationIv = translationIv;
    this.translationLayout = translationLayout;
    this.translationTv = translationTv;
  }

  @NonNull
  public static DeviceSettingsDialogRealtimeSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in the default component. The tree is built detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsDialogRealtimeSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the tree stays unattached and the caller adds
    // binding.getRoot() itself. LayoutInflater also ignores the root element's layout params here.
    return ViewDataBinding.<DeviceSettingsDialogRealtimeSelectLanguageBinding>inflateInternal(inflater, R.layout.device_settings_dialog_realtime_select_language, null, false, component);
  }

  @NonNull
  public static DeviceSettingsDialogRealtimeSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets LayoutInflater apply the root element's layout params. attachToRoot true also
    // adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsDialogRealtimeSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsDialogRealtimeSelectLanguageBinding>inflateInternal(inflater, R.layout.device_settings_dialog_realtime_select_language, root, attachToRoot, component);
  }

  /**
   * Expects the root of a tree inflated from this layout, because the lookup is keyed by the
   * layout id at 623.
   */
  public static DeviceSettingsDialogRealtimeSelectLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static DeviceSettingsDialogRealtimeSelectLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (DeviceSettingsDialogRealtimeSelectLanguageBinding)bind(component, view, R.layout.device_settings_dialog_realtime_select_language);
  }
}
