/*
 * Declares the fourteen views of a recording list item and static helpers that inflate the layout
 * or wrap an existing view. The views are: text views for type, start time, duration, content and
 * transfer status; image views for share, delete, transfer and play; a playback area with a seek
 * bar and current and total time labels; and a divider. The item binds no data, so callers set the
 * content of these views directly through the fields.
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

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsRecordDownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout audioPlayLayout;

  @NonNull
  public final TextView currentTimeView;

  /**
   * A plain View, so only View methods apply to it.
   */
  @NonNull
  public final View divider;

  /**
   * A SeekBar, unlike the update layout's progress bar, so it accepts user drags as well as
   * setProgress calls.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView recordContent;

  @NonNull
  public final ImageView recordDelete;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final ImageView recordPlay;

  @NonNull
  public final ImageView recordShare;

  @NonNull
  public final TextView recordStartTime;

  @NonNull
  public final ImageView recordTrans;

  @NonNull
  public final TextView recordTransStatus;

  @NonNull
  public final TextView recordType;

  @NonNull
  public final TextView totalTimeView;

  /**
   * Parameters follow the field names in alphabetical order, not their positions in the layout.
   * The subclass picks each view from its own slot, so the order here and the casts there must
   * match.
   */
  public DeviceSettingsRecordDownloadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout audioPlayLayout, TextView currentTimeView, View divider,
      SeekBar progressBar, TextView recordContent, ImageView recordDelete, TextView recordDuration,
      ImageView recordPlay, ImageView recordShare, TextView recordStartTime, ImageView recordTrans,
      TextView recordTransStatus, TextView recordType, TextView totalTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayLayout = audioPlayLayout;
    this.currentTimeView = currentTimeView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recordContent = recordContent;
    this.recordDelete = recordDelete;
    this.recordDuration = recordDuration;
    this.recordPlay = recordPlay;
    this.recordShare = recordShare;
    this.recordStartTime = recordStartTime;
    this.recordTrans = recordTrans;
    this.recordTransStatus = recordTransStatus;
    this.recordType = recordType;
    this.totalTimeView = totalTimeView;
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsRecordDownloadItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params apply.
    return ((DeviceSettingsRecordDownloadItemBinding)inflateInternal(inflater, R.layout.device_settings_record_download_item, null, false, component));
  }

  @NonNull
  public static DeviceSettingsRecordDownloadItemBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsRecordDownloadItemBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((DeviceSettingsRecordDownloadItemBinding)inflateInternal(inflater, R.layout.device_settings_record_download_item, root, attachToRoot, component));
  }

  @NonNull
  public static DeviceSettingsRecordDownloadItemBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row layout params from that parent
    // without adding it to the parent; attaching is left to the caller.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsRecordDownloadItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsRecordDownloadItemBinding)bind(component, view, R.layout.device_settings_record_download_item);
  }

  public static DeviceSettingsRecordDownloadItemBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
