/*
 * Typed handle for R.layout.device_settings_activity_summary. Eleven public final fields expose
 * its views: content, ongoing and fail containers, several TextViews, a progress bar, a divider
 * and a NoSpaceTextView. Static factories create the binding by inflating the layout or attach one
 * to an existing view. Those without a component argument forward to deprecated overloads that use
 * DataBindingUtil's default component, then call inflateInternal or the base bind with this layout
 * id. The fields are assigned once in the constructor, by position, from views a subclass has
 * already resolved.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.NoSpaceTextView;

import miuix.androidbasewidget.widget.ProgressBar;

public abstract class DeviceSettingsActivitySummaryBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout summaryContentLayout;

  @NonNull
  public final TextView summaryContentTv;

  @NonNull
  public final TextView summaryDeclaration;

  @NonNull
  public final ConstraintLayout summaryFailLayout;

  @NonNull
  public final NoSpaceTextView summaryFialedNotify;

  @NonNull
  public final ConstraintLayout summaryOngoingLayout;

  /**
   * Not android.widget.ProgressBar: the import picks a different class, so calls follow that
   * class's API.
   */
  @NonNull
  public final ProgressBar summaryProgressBar;

  @NonNull
  public final TextView summaryRecordInformation;

  @NonNull
  public final TextView summaryRetry;

  /**
   * Subclasses must pass the views in this parameter order; each one is stored into the field of
   * the same name. _localFieldCount is passed to the base class as the number of observed fields.
   */
  public DeviceSettingsActivitySummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView progressText, LinearLayout summaryContentLayout,
      TextView summaryContentTv, TextView summaryDeclaration, ConstraintLayout summaryFailLayout,
      NoSpaceTextView summaryFialedNotify, ConstraintLayout summaryOngoingLayout,
      ProgressBar summaryProgressBar, TextView summaryRecordInformation, TextView summaryRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.progressText = progressText;
    this.summaryContentLayout = summaryContentLayout;
    this.summaryContentTv = summaryContentTv;
    this.summaryDeclaration = summaryDeclaration;
    this.summaryFailLayout = summaryFailLayout;
    this.summaryFialedNotify = summaryFialedNotify;
    this.summaryOngoingLayout = summaryOngoingLayout;
    this.summaryProgressBar = summaryProgressBar;
    this.summaryRecordInformation = summaryRecordInformation;
    this.summaryRetry = summaryRetry;
  }

  @NonNull
  public static DeviceSettingsActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the binding for the new views.
    return ViewDataBinding.<DeviceSettingsActivitySummaryBinding>inflateInternal(inflater, R.layout.device_settings_activity_summary, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form takes the detached, no-parent path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent.
    return ViewDataBinding.<DeviceSettingsActivitySummaryBinding>inflateInternal(inflater, R.layout.device_settings_activity_summary, null, false, component);
  }

  public static DeviceSettingsActivitySummaryBinding bind(@NonNull View view) {
    // Same default-component route as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsActivitySummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class's static bind resolves the binding for this layout id, and its result is cast
    // to this type.
    return (DeviceSettingsActivitySummaryBinding)bind(component, view, R.layout.device_settings_activity_summary);
  }
}
