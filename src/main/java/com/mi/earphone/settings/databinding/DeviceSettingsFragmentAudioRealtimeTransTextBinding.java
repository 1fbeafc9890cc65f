/*
 * Holds typed references to the eleven views of the realtime translated-text layout, and offers
 * bind and inflate factories for R.layout.device_settings_fragment_audio_realtime_trans_text. The
 * short overloads add the default DataBindingComponent and hand off to the deprecated ones. Those
 * call either ViewDataBinding.bind, for an existing view, or ViewDataBinding.inflateInternal, for
 * a fresh inflation, and cast the result to this type. A subclass provides the views through the
 * constructor, and the final fields are never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

/**
 * Being abstract, it gains its view references only from a subclass constructor.
 */
public abstract class DeviceSettingsFragmentAudioRealtimeTransTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * emptyIconView and emptyView are separate views, an ImageView and a ConstraintLayout, so each
   * needs its own field.
   */
  @NonNull
  public final ImageView emptyIconView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView overlayIv;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ImageView recordOperationIv;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordType;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView title;

  /**
   * Falls back to DataBindingUtil's default component, which is null unless the app sets one.
   */
  public static DeviceSettingsFragmentAudioRealtimeTransTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentAudioRealtimeTransTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view already has a binding, that one is returned; otherwise one is created for this
    // layout, and either way it is cast to this type.
    return (DeviceSettingsFragmentAudioRealtimeTransTextBinding)bind(component, view, R.layout.device_settings_fragment_audio_realtime_trans_text);
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTransTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root is not yet part of any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTransTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the new view, and the view is added to root only if
    // attachToRoot is true, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTransTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsFragmentAudioRealtimeTransTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_realtime_trans_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTransTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the root element's XML layout parameters have no parent to
    // apply to.
    return (DeviceSettingsFragmentAudioRealtimeTransTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_realtime_trans_text, null, false, component);
  }

  /**
   * Parameter order decides which view fills which field, so subclasses must match it exactly.
   */
  public DeviceSettingsFragmentAudioRealtimeTransTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, ImageView emptyIconView,
      ConstraintLayout emptyView, RecyclerView listView, ImageView overlayIv,
      LinearLayout recordLayout, ImageView recordOperationIv, TextView recordTime,
      TextView recordType, TextView timeView, TextView title) {
    // _localFieldCount sets how many observable fields the base class tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.emptyIconView = emptyIconView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.overlayIv = overlayIv;
    this.recordLayout = recordLayout;
    this.recordOperationIv = recordOperationIv;
    this.recordTime = recordTime;
    this.recordType = recordType;
    this.timeView = timeView;
    this.title = title;
  }
}
