/*
 * Holds typed references to the three views of the audio-record guide layout: a ViewPager2 and two
 * text views. Static bindView and inflateView overloads build the binding from an existing tree or
 * by inflating device_settings_fragment_audio_record_guide through ViewDataBinding. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentAudioRecordGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass must pass views in the order next, skip, viewPager; next and skip are both
   * TextView, so swapping them would compile but bind the wrong views.
   */
  public DeviceSettingsFragmentAudioRecordGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView next, TextView skip, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  public static DeviceSettingsFragmentAudioRecordGuideBinding bindView(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentAudioRecordGuideBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the base bind method returns the general ViewDataBinding type;
    // the layout id chooses the concrete binding.
    return (DeviceSettingsFragmentAudioRecordGuideBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.device_settings_fragment_audio_record_guide);
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRecordGuideBinding inflateView(
      @NonNull LayoutInflater layoutInflater) {
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRecordGuideBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // With attachToRoot false, viewGroup only supplies layout parameters; with true, the inflated
    // root is also added to it.
    return inflateView(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRecordGuideBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsFragmentAudioRecordGuideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.device_settings_fragment_audio_record_guide, viewGroup, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRecordGuideBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated root stays detached.
    return (DeviceSettingsFragmentAudioRecordGuideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.device_settings_fragment_audio_record_guide, null, false, bindingComponent);
  }
}
