/*
 * Abstract binding for one device row in the feedback list, holding its frame, constraint root,
 * title text and connect text plus the FeedbackItemInfo shown in them. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.feedback_add_device_layout_item_v2. When no component is given, the default
 * DataBindingUtil component is used. The concrete subclass decides how the item's fields become
 * text and visibility.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo;

public abstract class FeedbackAddDeviceLayoutItemV2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView connectView;

  @NonNull
  public final TextView titleView;

  /**
   * Assigning this directly skips the dirty flag and rebind; go through setItemInfo.
   */
  @Bindable
  public FeedbackItemInfo mItemInfo;

  /**
   * Parameter order, titleView before connectView, differs from field order, so callers must pass
   * the views in the parameter order.
   */
  public FeedbackAddDeviceLayoutItemV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ConstraintLayout constraintLayout,
      TextView titleView, TextView connectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.connectView = connectView;
    this.titleView = titleView;
  }

  /**
   * Implementations mark the row dirty and request a rebind, so the title, icon and connect label
   * follow the new item.
   */
  public abstract void setItemInfo(@Nullable FeedbackItemInfo itemInfo);

  @Nullable
  public FeedbackItemInfo getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static FeedbackAddDeviceLayoutItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackAddDeviceLayoutItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackAddDeviceLayoutItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Row adapters that pass their RecyclerView as root should pass attachToRoot false, since the
    // list attaches rows itself.
    return ViewDataBinding.<FeedbackAddDeviceLayoutItemV2Binding>inflateInternal(inflater, R.layout.feedback_add_device_layout_item_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackAddDeviceLayoutItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackAddDeviceLayoutItemV2Binding>inflateInternal(inflater, R.layout.feedback_add_device_layout_item_v2, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this layout.
   */
  public static FeedbackAddDeviceLayoutItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackAddDeviceLayoutItemV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackAddDeviceLayoutItemV2Binding)bind(component, view, R.layout.feedback_add_device_layout_item_v2);
  }
}
