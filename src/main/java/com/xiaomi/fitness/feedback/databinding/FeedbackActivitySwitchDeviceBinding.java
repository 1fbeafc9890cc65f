/*
 * Gives typed access to the single RecyclerView, deviceList, of the
 * feedback_activity_switch_device layout, plus static factories that inflate that layout or wrap
 * an existing view of it. Overloads without a component forward to the ones with DataBindingUtil's
 * default component. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.feedback_activity_switch_device. A subclass supplies the list view through the
 * constructor.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.feedback.R;

/**
 * Abstract so that callers use only deviceList, while the subclass handles view lookup and
 * bindings.
 */
public abstract class FeedbackActivitySwitchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceList;

  /**
   * Keeps the RecyclerView in a final field, and the base class receives the binding component,
   * root and field count.
   */
  public FeedbackActivitySwitchDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
  }

  @NonNull
  public static FeedbackActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached root because the parent is null and attachToParent is false, so the
    // caller must place the view itself.
    return ViewDataBinding.<FeedbackActivitySwitchDeviceBinding>inflateInternal(inflater, R.layout.feedback_activity_switch_device, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true, the inflated list is added to parent right away.
    return ViewDataBinding.<FeedbackActivitySwitchDeviceBinding>inflateInternal(inflater, R.layout.feedback_activity_switch_device, parent, attachToParent, bindingComponent);
  }

  public static FeedbackActivitySwitchDeviceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivitySwitchDeviceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from feedback_activity_switch_device, whose layout id is
    // passed for the lookup.
    return (FeedbackActivitySwitchDeviceBinding)bind(bindingComponent, view, R.layout.feedback_activity_switch_device);
  }
}
