/*
 * Gives typed access to the three views of the audio meeting guide dialog: an ImageView, a
 * LinearLayout title container and a start-use TextView. Callers get an instance in one of two
 * ways. They can call an inflate overload, which inflates
 * R.layout.device_settings_dilaog_audio_meeting_guide. Or they can call bind on a view that is
 * already inflated. Both paths run through ViewDataBinding, which builds the concrete subclass,
 * and that subclass fills the three final fields through the constructor.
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

public abstract class DeviceSettingsDilaogAudioMeetingGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faceToFaceGuideImage;

  @NonNull
  public final LinearLayout faceToFaceGuideTitle;

  @NonNull
  public final TextView tvStartUse;

  /**
   * Receives views that the subclass has already located. The local field count goes straight to
   * ViewDataBinding, and the subclass passes 0 here.
   */
  public DeviceSettingsDilaogAudioMeetingGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView faceToFaceGuideImage, LinearLayout faceToFaceGuideTitle,
      TextView tvStartUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceToFaceGuideImage = faceToFaceGuideImage;
    this.faceToFaceGuideTitle = faceToFaceGuideTitle;
    this.tvStartUse = tvStartUse;
  }

  @NonNull
  public static DeviceSettingsDilaogAudioMeetingGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The overloads without a component argument fill it in with DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsDilaogAudioMeetingGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view comes back detached. The caller
    // must then add binding.getRoot() to a parent itself.
    return ViewDataBinding.<DeviceSettingsDilaogAudioMeetingGuideBinding>inflateInternal(inflater, R.layout.device_settings_dilaog_audio_meeting_guide, null, false, component);
  }

  @NonNull
  public static DeviceSettingsDilaogAudioMeetingGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsDilaogAudioMeetingGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root as part of inflation.
    return ViewDataBinding.<DeviceSettingsDilaogAudioMeetingGuideBinding>inflateInternal(inflater, R.layout.device_settings_dilaog_audio_meeting_guide, root, attachToRoot, component);
  }

  public static DeviceSettingsDilaogAudioMeetingGuideBinding bind(@NonNull View view) {
    // Used when the layout was inflated without going through this binding, so the views are
    // looked up on the given view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDilaogAudioMeetingGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout id. ViewDataBinding.bind picks the
    // concrete class by that id.
    return (DeviceSettingsDilaogAudioMeetingGuideBinding)bind(component, view, R.layout.device_settings_dilaog_audio_meeting_guide);
  }
}
