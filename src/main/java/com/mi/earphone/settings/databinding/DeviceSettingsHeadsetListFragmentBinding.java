/*
 * Declares the binding for the headset list layout. It holds seven final views: a download row
 * with its all-download text, a left and a right time label each paired with a progress bar, and a
 * RecyclerView for the records. The constructor assigns them once. Each inflate overload ends in
 * inflateInternal with device_settings_headset_list_fragment, adding the default component when
 * none is given, and the bind overloads wrap a root already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

import miuix.androidbasewidget.widget.ProgressBar;

public abstract class DeviceSettingsHeadsetListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadAll;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ProgressBar leftProgressBar;

  @NonNull
  public final TextView leftTotalRecordTimeTv;

  @NonNull
  public final RecyclerView recordListView;

  @NonNull
  public final ProgressBar rightProgressBar;

  @NonNull
  public final TextView rightTotalRecordTimeTv;

  /**
   * Parameters arrive in alphabetical field order; a subclass must pass views in exactly this
   * order, because two pairs share a type and a swap would still compile.
   */
  public DeviceSettingsHeadsetListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView downloadAll, LinearLayout downloadLayout,
      ProgressBar leftProgressBar, TextView leftTotalRecordTimeTv, RecyclerView recordListView,
      ProgressBar rightProgressBar, TextView rightTotalRecordTimeTv) {
    // The local field count is passed to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadAll = downloadAll;
    this.downloadLayout = downloadLayout;
    this.leftProgressBar = leftProgressBar;
    this.leftTotalRecordTimeTv = leftTotalRecordTimeTv;
    this.recordListView = recordListView;
    this.rightProgressBar = rightProgressBar;
    this.rightTotalRecordTimeTv = rightTotalRecordTimeTv;
  }

  @NonNull
  public static DeviceSettingsHeadsetListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsHeadsetListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsHeadsetListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DeviceSettingsHeadsetListFragmentBinding>inflateInternal(inflater, R.layout.device_settings_headset_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsHeadsetListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false the view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DeviceSettingsHeadsetListFragmentBinding>inflateInternal(inflater, R.layout.device_settings_headset_list_fragment, null, false, component);
  }

  public static DeviceSettingsHeadsetListFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated headset list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsHeadsetListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind resolving the binding by this layout id.
    return (DeviceSettingsHeadsetListFragmentBinding)bind(component, view, R.layout.device_settings_headset_list_fragment);
  }
}
