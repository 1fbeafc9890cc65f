/*
 * Declares the views and the view-model slot of the update-progress layout, which has a progress
 * bar and two text views, and offers static ways to inflate or bind it. Each factory ends in
 * inflateInternal or bind with the same layout resource, so the object returned is whichever
 * concrete binding the library maps to that layout. The view-model setter is left to that
 * subclass, which also schedules the rebind.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModel;

import miuix.androidbasewidget.widget.ProgressBar;

public abstract class DeviceSettingsLayoutUpdateProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTip;

  @NonNull
  public final TextView progressTv;

  /**
   * Holds the last view model passed to setViewModel. It stays null until then, and the subclass
   * reads it when binding.
   */
  @Bindable
  public CheckUpdateViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 3, one for each LiveData it watches.
   */
  public DeviceSettingsLayoutUpdateProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView progressTip, TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressTip = progressTip;
    this.progressTv = progressTv;
  }

  public abstract void setViewModel(@Nullable CheckUpdateViewModel viewModel);

  @Nullable
  public CheckUpdateViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutUpdateProgressBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DeviceSettingsLayoutUpdateProgressBinding)inflateInternal(inflater, R.layout.device_settings_layout_update_progress,
        null, false, component));
  }

  @NonNull
  public static DeviceSettingsLayoutUpdateProgressBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the library's default component and no parent, so the root view is not attached and
    // gets no layout params from a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutUpdateProgressBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((DeviceSettingsLayoutUpdateProgressBinding)inflateInternal(inflater, R.layout.device_settings_layout_update_progress,
        root, attachToRoot, component));
  }

  @NonNull
  public static DeviceSettingsLayoutUpdateProgressBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot false still lets the parent supply layout params without adding the
    // view to it.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutUpdateProgressBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsLayoutUpdateProgressBinding)bind(component, view, R.layout.device_settings_layout_update_progress);
  }

  public static DeviceSettingsLayoutUpdateProgressBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
