/*
 * Exposes the ten views of the device_settings_fragment_audio_trans layout as final typed fields.
 * These are TextViews for a title and times, a RecyclerView with an empty-state ConstraintLayout
 * and icon, a second ConstraintLayout named playContainerView, a SeekBar and a play ImageView. The
 * inflate overloads build the tree from that layout and bind it, and the bind overloads wrap an
 * existing tree. Each short form delegates with DataBindingUtil's default component.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentAudioTransBinding extends ViewDataBinding {
  @NonNull
  public final TextView curretTimeView;

  @NonNull
  public final TextView durationTimeView;

  @NonNull
  public final ImageView emptyIconView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout playContainerView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in alphabetical order of name, not layout order. The subclass picks each one
   * from the bindings array by the slot mapped to its id, so reordering them here means changing
   * that call too.
   */
  public DeviceSettingsFragmentAudioTransBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView curretTimeView, TextView durationTimeView,
      ImageView emptyIconView, ConstraintLayout emptyView, RecyclerView listView,
      ConstraintLayout playContainnerView, ImageView playView, SeekBar progressBar,
      TextView timeView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curretTimeView = curretTimeView;
    this.durationTimeView = durationTimeView;
    this.emptyIconView = emptyIconView;
    this.emptyView = emptyView;
    this.listView = listView;
    // Parameter playContainnerView is stored in field playContainerView. The layout id keeps the
    // playContainnerView spelling.
    this.playContainerView = playContainnerView;
    this.playView = playView;
    this.progressBar = progressBar;
    this.timeView = timeView;
    this.title = title;
  }

  @NonNull
  public static DeviceSettingsFragmentAudioTransBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioTransBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached, and the caller must add
    // it to a container.
    return (DeviceSettingsFragmentAudioTransBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_trans, null, false, component);
  }

  @NonNull
  public static DeviceSettingsFragmentAudioTransBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container lets its layout parameters apply to the root. attachToRoot true also
    // adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioTransBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsFragmentAudioTransBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_trans, root, attachToRoot, component);
  }

  public static DeviceSettingsFragmentAudioTransBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentAudioTransBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsFragmentAudioTransBinding)bind(component, view, R.layout.device_settings_fragment_audio_trans);
  }
}
