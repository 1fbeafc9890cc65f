/*
 * Holds typed, final references to the views of the realtime-translation settings layout. It
 * offers static ways to get them, either by binding a view tree that already exists or by
 * inflating the layout. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the same layout resource and casts the result back to this
 * type. The concrete instance therefore comes from the subclass that maps the layout's view ids to
 * array slots. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the ones that take it.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentAudioRealtimeTranslateBinding extends ViewDataBinding {
  @NonNull
  public final View originalLayout;

  @NonNull
  public final RecyclerView originalListView;

  @NonNull
  public final TextView originalTitle;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final View translationLayout;

  @NonNull
  public final RecyclerView translationListView;

  @NonNull
  public final TextView translationTitle;

  /**
   * Typed as a plain View rather than a widget, so only View methods are reachable without a cast;
   * the subclass fills it from slot 10.
   */
  @NonNull
  public final View ttsDelegate;

  @NonNull
  public final ImageButton ttsIv;

  @NonNull
  public final FrameLayout ttsSwitch;

  /**
   * Only subclasses call this, with each view already resolved from the inflated tree; every field
   * is final, so each reference is set once here. The local field count goes straight to the base
   * class, and the shown subclass passes 0.
   */
  public DeviceSettingsFragmentAudioRealtimeTranslateBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View originalLayout, RecyclerView originalListView,
      TextView originalTitle, ImageView timeIv, TextView timeView, View translationLayout,
      RecyclerView translationListView, TextView translationTitle, View ttsDelegate,
      ImageButton ttsIv, FrameLayout ttsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalLayout = originalLayout;
    this.originalListView = originalListView;
    this.originalTitle = originalTitle;
    this.timeIv = timeIv;
    this.timeView = timeView;
    this.translationLayout = translationLayout;
    this.translationListView = translationListView;
    this.translationTitle = translationTitle;
    this.ttsDelegate = ttsDelegate;
    this.ttsIv = ttsIv;
    this.ttsSwitch = ttsSwitch;
  }

  public static DeviceSettingsFragmentAudioRealtimeTranslateBinding bindView(@NonNull View view) {
    // Forwards to the two-argument overload with DataBindingUtil's default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentAudioRealtimeTranslateBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the base bind method returns the general ViewDataBinding type;
    // which concrete binding it builds depends on the layout id passed here.
    return (DeviceSettingsFragmentAudioRealtimeTranslateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.device_settings_fragment_audio_realtime_translate);
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTranslateBinding inflateView(
      @NonNull LayoutInflater layoutInflater) {
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTranslateBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // With attachToRoot false, viewGroup only supplies layout parameters for the inflated root;
    // with true, the root is also added to viewGroup.
    return inflateView(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTranslateBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The single inflate path that the other inflate overloads reach, directly or through the
    // two-argument form.
    return (DeviceSettingsFragmentAudioRealtimeTranslateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.device_settings_fragment_audio_realtime_translate, viewGroup, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRealtimeTranslateBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated root is detached and gets no
    // layout parameters from a parent until the caller adds it somewhere.
    return (DeviceSettingsFragmentAudioRealtimeTranslateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.device_settings_fragment_audio_realtime_translate, null, false, bindingComponent);
  }
}
