/*
 * Holds typed references to the five views of the meeting layout and provides the bind and inflate
 * entry points for R.layout.device_settings_fragment_audio_meeting. Each overload either attaches
 * to an existing view through ViewDataBinding.bind or inflates through
 * ViewDataBinding.inflateInternal. The overloads without a component argument fill in
 * DataBindingUtil's default one. A subclass supplies the view instances, and the fields stay fixed
 * after construction.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

/**
 * Abstract, so instances come only from a subclass constructor that passes all five views.
 */
public abstract class DeviceSettingsFragmentAudioMeetingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceSettingsLinearlayout;

  @NonNull
  public final RecyclerView originalListView;

  @NonNull
  public final ImageView overlayIv;

  @NonNull
  public final FrameLayout startFl;

  @NonNull
  public final ImageView startIv;

  /**
   * Uses the default component, which is null unless one has been registered with DataBindingUtil.
   */
  public static DeviceSettingsFragmentAudioMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentAudioMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already attached to the view, if there is one; otherwise it builds one
    // for the meeting layout. The result is then cast to this type.
    return (DeviceSettingsFragmentAudioMeetingBinding)bind(component, view, R.layout.device_settings_fragment_audio_meeting);
  }

  @NonNull
  public static DeviceSettingsFragmentAudioMeetingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioMeetingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater's rules, root provides layout parameters, and the new view is added
    // to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioMeetingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsFragmentAudioMeetingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_meeting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioMeetingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DeviceSettingsFragmentAudioMeetingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_meeting, null, false, component);
  }

  /**
   * Parameter order fixes which view lands in which field, so a subclass must keep this order.
   */
  public DeviceSettingsFragmentAudioMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deviceSettingsLinearlayout,
      RecyclerView originalListView, ImageView overlayIv, FrameLayout startFl,
      ImageView startIv) {
    // Passes _localFieldCount through so the base class can size its observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettingsLinearlayout = deviceSettingsLinearlayout;
    this.originalListView = originalListView;
    this.overlayIv = overlayIv;
    this.startFl = startFl;
    this.startIv = startIv;
  }
}
