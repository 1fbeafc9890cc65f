/*
 * Gives typed access to the simultaneous title layout through ten final view fields. They match
 * the face-to-face title's kinds of views, except that settingIv takes the place of imgSetting.
 * The constructor stores the views in alphabetical field order. The factories resolve
 * R.layout.device_settings_layout_title_simultaneous_fragment through
 * ViewDataBinding.inflateInternal or bind, and the overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() before calling the deprecated forms.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsLayoutTitleSimultaneousFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final View leftSpaceView;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final View rightSpaceView;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout translationLayout;

  @NonNull
  public final TextView translationTv;

  /**
   * Because of alphabetical order, settingIv is the seventh view here, while imgSetting is second
   * in the face-to-face binding. Same-typed arguments, such as the three TextView ones, can be
   * swapped without a compile error.
   */
  public DeviceSettingsLayoutTitleSimultaneousFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView backTv, LinearLayout languageLayout,
      View leftSpaceView, LinearLayout originalLayout, TextView originalTv, View rightSpaceView,
      ImageView settingIv, ImageView switchIv, LinearLayout translationLayout,
      TextView translationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.languageLayout = languageLayout;
    this.leftSpaceView = leftSpaceView;
    this.originalLayout = originalLayout;
    this.originalTv = originalTv;
    this.rightSpaceView = rightSpaceView;
    this.settingIv = settingIv;
    this.switchIv = switchIv;
    this.translationLayout = translationLayout;
    this.translationTv = translationTv;
  }

  @NonNull
  public static DeviceSettingsLayoutTitleSimultaneousFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutTitleSimultaneousFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This call, the one taking a root and bind are the three places that name the layout
    // resource, so all three must change together.
    return ViewDataBinding.<DeviceSettingsLayoutTitleSimultaneousFragmentBinding>inflateInternal(inflater, R.layout.device_settings_layout_title_simultaneous_fragment, null, false, component);
  }

  @NonNull
  public static DeviceSettingsLayoutTitleSimultaneousFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutTitleSimultaneousFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies the
    // layout params.
    return ViewDataBinding.<DeviceSettingsLayoutTitleSimultaneousFragmentBinding>inflateInternal(inflater, R.layout.device_settings_layout_title_simultaneous_fragment, root, attachToRoot, component);
  }

  public static DeviceSettingsLayoutTitleSimultaneousFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout without inflating it, and the library picks the
    // implementation from the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutTitleSimultaneousFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsLayoutTitleSimultaneousFragmentBinding)bind(component, view, R.layout.device_settings_layout_title_simultaneous_fragment);
  }
}
