/*
 * Holds direct references to the eleven views of the device_settings_fragment_simultaneous layout
 * and offers static entry points that either inflate that layout or wrap a view tree already built
 * from it. Every bind and inflate overload ends in a ViewDataBinding call keyed by
 * R.layout.device_settings_fragment_simultaneous. The binding object returned by that call fills
 * the fields through this class's constructor. Callers get a binding from one of these entry
 * points and then use the public fields directly.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentSimultaneousBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceSettingsLinearLayout;

  @NonNull
  public final View deviceSettingsView;

  @NonNull
  public final ConstraintLayout distributedCl;

  @NonNull
  public final RecyclerView originalListView;

  @NonNull
  public final ScrollView originalScrollView;

  @NonNull
  public final TextView originalTextView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final FrameLayout startFrameLayout;

  @NonNull
  public final ImageView startImageView;

  @NonNull
  public final ScrollView translationScrollView;

  @NonNull
  public final TextView translationTextView;

  /**
   * Arguments are matched by position, and several share a type (two ScrollViews, two TextViews,
   * two ImageViews), so a subclass that passes them in the wrong order would wire the wrong view
   * into a field without any error. Some parameters are stored under different names, for example
   * originalSl becomes originalScrollView and overlayIv becomes overlayImageView.
   */
  public DeviceSettingsFragmentSimultaneousBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deviceSettingsLinearlayout, View deviceSettingsView,
      ConstraintLayout distributedCl, RecyclerView originalListView, ScrollView originalSl,
      TextView originalTv, ImageView overlayIv, FrameLayout startFl,
      ImageView startIv, ScrollView translationSl, TextView translationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettingsLinearLayout = deviceSettingsLinearlayout;
    this.deviceSettingsView = deviceSettingsView;
    this.distributedCl = distributedCl;
    this.originalListView = originalListView;
    this.originalScrollView = originalSl;
    this.originalTextView = originalTv;
    this.overlayImageView = overlayIv;
    this.startFrameLayout = startFl;
    this.startImageView = startIv;
    this.translationScrollView = translationSl;
    this.translationTextView = translationTv;
  }

  public static DeviceSettingsFragmentSimultaneousBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, so plain callers never have to supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentSimultaneousBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding type to build for view, and the cast throws
    // ClassCastException if the object it returns is not of this type.
    return (DeviceSettingsFragmentSimultaneousBinding)ViewDataBinding.bind(component, view, R.layout.device_settings_fragment_simultaneous);
  }

  @NonNull
  public static DeviceSettingsFragmentSimultaneousBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentSimultaneousBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSimultaneousBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsFragmentSimultaneousBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_simultaneous, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSimultaneousBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, so the caller has to
    // place it in a hierarchy itself.
    return (DeviceSettingsFragmentSimultaneousBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_simultaneous, null, false, component);
  }
}
