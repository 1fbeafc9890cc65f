/*
 * Gives typed access to the face-to-face title layout through ten final view fields: a back text,
 * a settings image, left and right space views, a language layout, original and translation
 * layouts with their texts, and a switch image. The constructor only stores the views it receives,
 * and the concrete subclass finds each view before this constructor runs. The static inflate and
 * bind overloads go to ViewDataBinding with
 * R.layout.device_settings_layout_title_face_to_face_fragment, and they fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class DeviceSettingsLayoutTitleFaceToFaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView imgSetting;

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
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout translationLayout;

  @NonNull
  public final TextView translationTv;

  /**
   * Parameters follow alphabetical field order, which is not the id order in the layout. Several
   * share a type (three TextView, three LinearLayout, two ImageView and two View), so a misplaced
   * argument still compiles and binds the wrong view.
   */
  public DeviceSettingsLayoutTitleFaceToFaceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backTv, ImageView imgSetting, LinearLayout languageLayout,
      View leftSpaceView, LinearLayout originalLayout, TextView originalTv, View rightSpaceView,
      ImageView switchIv, LinearLayout translationLayout, TextView translationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.imgSetting = imgSetting;
    this.languageLayout = languageLayout;
    this.leftSpaceView = leftSpaceView;
    this.originalLayout = originalLayout;
    this.originalTv = originalTv;
    this.rightSpaceView = rightSpaceView;
    this.switchIv = switchIv;
    this.translationLayout = translationLayout;
    this.translationTv = translationTv;
  }

  @NonNull
  public static DeviceSettingsLayoutTitleFaceToFaceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutTitleFaceToFaceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false returns a detached root with no layout params taken
    // from a parent.
    return ViewDataBinding.<DeviceSettingsLayoutTitleFaceToFaceFragmentBinding>inflateInternal(inflater, R.layout.device_settings_layout_title_face_to_face_fragment, null, false, component);
  }

  @NonNull
  public static DeviceSettingsLayoutTitleFaceToFaceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutTitleFaceToFaceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root during this call; with false,
    // root only supplies layout params.
    return ViewDataBinding.<DeviceSettingsLayoutTitleFaceToFaceFragmentBinding>inflateInternal(inflater, R.layout.device_settings_layout_title_face_to_face_fragment, root, attachToRoot, component);
  }

  public static DeviceSettingsLayoutTitleFaceToFaceFragmentBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout; it creates no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutTitleFaceToFaceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsLayoutTitleFaceToFaceFragmentBinding)bind(component, view, R.layout.device_settings_layout_title_face_to_face_fragment);
  }
}
