/*
 * Holds typed references to the three views of the device_settings_equalizer_seek_bar_item layout:
 * a VerticalRangeSeekBar, a TextView and the LinearLayout. Callers reach these views through the
 * fields without looking them up by id. The inflate overloads create the views from that layout
 * and bind them. The bind overloads wrap a view tree that already exists. Each shorter overload
 * forwards to a longer one with DataBindingUtil's default component.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.customizedeq.widget.VerticalRangeSeekBar;

public abstract class DeviceSettingsEqualizerSeekBarItemBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRangeSeekBar audioEqualizer;

  @NonNull
  public final TextView frequencyTv;

  @NonNull
  public final LinearLayout linearLayout;

  public DeviceSettingsEqualizerSeekBarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalRangeSeekBar audioEqualizer, TextView frequencyTv,
      LinearLayout linearLayout) {
    // _localFieldCount is handed to ViewDataBinding unchanged. The views are stored in final
    // fields, so they stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioEqualizer = audioEqualizer;
    this.frequencyTv = frequencyTv;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static DeviceSettingsEqualizerSeekBarItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsEqualizerSeekBarItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout attributes have no parent to
    // resolve against, so the caller must add the returned root to a container itself.
    return (DeviceSettingsEqualizerSeekBarItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_equalizer_seek_bar_item, null, false, component);
  }

  @NonNull
  public static DeviceSettingsEqualizerSeekBarItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the intended parent so the layout parameters from the XML apply to the root. With
    // attachToRoot true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsEqualizerSeekBarItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsEqualizerSeekBarItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_equalizer_seek_bar_item, root, attachToRoot, component);
  }

  public static DeviceSettingsEqualizerSeekBarItemBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsEqualizerSeekBarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsEqualizerSeekBarItemBinding)bind(component, view, R.layout.device_settings_equalizer_seek_bar_item);
  }
}
