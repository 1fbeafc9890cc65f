/*
 * Gives typed access to the four views of the feedback_add_device_layout_item row: an image, an
 * inner ConstraintLayout, a name text and a status text. Static factories inflate that layout or
 * wrap an existing view of it, and forms without a component fall back to DataBindingUtil's
 * default component. No bindable variables are declared, so callers set the image and texts on
 * these views themselves.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.feedback.R;

/**
 * Abstract so that the subclass decides how the views are found.
 */
public abstract class FeedbackAddDeviceLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ConstraintLayout deviceItemLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView statusView;

  /**
   * Each view argument goes into its final field. The order must match the casts in the subclass
   * constructor.
   */
  public FeedbackAddDeviceLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceImage, ConstraintLayout deviceItemLayout,
      TextView deviceName, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImage = deviceImage;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceName = deviceName;
    this.statusView = statusView;
  }

  @NonNull
  public static FeedbackAddDeviceLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackAddDeviceLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached row because the parent is null and attachToParent is false.
    return ViewDataBinding.<FeedbackAddDeviceLayoutItemBinding>inflateInternal(inflater, R.layout.feedback_add_device_layout_item, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackAddDeviceLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackAddDeviceLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With a parent, the row takes layout params from it, and it is added only when attachToParent
    // is true.
    return ViewDataBinding.<FeedbackAddDeviceLayoutItemBinding>inflateInternal(inflater, R.layout.feedback_add_device_layout_item, parent, attachToParent, bindingComponent);
  }

  public static FeedbackAddDeviceLayoutItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackAddDeviceLayoutItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from feedback_add_device_layout_item.
    return (FeedbackAddDeviceLayoutItemBinding)bind(bindingComponent, view, R.layout.feedback_add_device_layout_item);
  }
}
