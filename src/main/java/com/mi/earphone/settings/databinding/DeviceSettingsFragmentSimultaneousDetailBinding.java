/*
 * Holds references to the sixteen views of the device_settings_fragment_simultaneous_detail layout
 * and provides static entry points that inflate it or bind an existing tree built from it. The
 * views include two ScrollViews each paired with a TextView, a RecyclerView, three
 * ConstraintLayouts, a SeekBar and several labels and images. Every bind and inflate overload
 * leads into a ViewDataBinding call keyed by this layout's id, and the binding it returns fills
 * the fields through the constructor. Callers obtain the binding from an entry point and then read
 * the fields directly.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentSimultaneousDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTimeTextView;

  @NonNull
  public final View deviceSettingsView;

  @NonNull
  public final ConstraintLayout distributedCl;

  @NonNull
  public final TextView durationTimeTextView;

  @NonNull
  public final ImageView emptyIconImageView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ScrollView originalScrollView;

  @NonNull
  public final TextView originalTextView;

  @NonNull
  public final ConstraintLayout playContainerLayout;

  @NonNull
  public final ImageView playImageView;

  /**
   * Typed as SeekBar rather than a plain progress bar, so it accepts drags as well as displaying a
   * position.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ScrollView translationScrollView;

  @NonNull
  public final TextView translationTextView;

  /**
   * Arguments are matched by position. Six are TextViews and three are ConstraintLayouts, so
   * reordering them would silently swap views instead of failing. Parameter names differ from the
   * fields they fill, for example title is stored as titleTextView, emptyView as emptyLayout and
   * playContainnerView as playContainerLayout.
   */
  public DeviceSettingsFragmentSimultaneousDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView curretTimeView, View deviceSettingsView,
      ConstraintLayout distributedCl, TextView durationTimeView, ImageView emptyIconView,
      ConstraintLayout emptyView, RecyclerView listView, ScrollView originalSl,
      TextView originalTv, ConstraintLayout playContainnerView, ImageView playView,
      SeekBar progressBar, TextView timeView, TextView title,
      ScrollView translationSl, TextView translationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTimeTextView = curretTimeView;
    this.deviceSettingsView = deviceSettingsView;
    this.distributedCl = distributedCl;
    this.durationTimeTextView = durationTimeView;
    this.emptyIconImageView = emptyIconView;
    this.emptyLayout = emptyView;
    this.listView = listView;
    this.originalScrollView = originalSl;
    this.originalTextView = originalTv;
    this.playContainerLayout = playContainnerView;
    this.playImageView = playView;
    this.progressBar = progressBar;
    this.timeTextView = timeView;
    this.titleTextView = title;
    this.translationScrollView = translationSl;
    this.translationTextView = translationTv;
  }

  public static DeviceSettingsFragmentSimultaneousDetailBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is what the non-deprecated entry points
    // always pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentSimultaneousDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type the library builds, and the cast fails with
    // ClassCastException if the result is another type.
    return (DeviceSettingsFragmentSimultaneousDetailBinding)ViewDataBinding.bind(component, view, R.layout.device_settings_fragment_simultaneous_detail);
  }

  @NonNull
  public static DeviceSettingsFragmentSimultaneousDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, giving a root view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentSimultaneousDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new tree is added to root. Otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSimultaneousDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsFragmentSimultaneousDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_simultaneous_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSimultaneousDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached until
    // the caller adds it somewhere.
    return (DeviceSettingsFragmentSimultaneousDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_simultaneous_detail, null, false, component);
  }
}
