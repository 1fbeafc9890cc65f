/*
 * Base binding type for the device type title layout: it holds the layout's DividerView, its title
 * TextView and a bindable FeedbackItemInfo, and offers static inflate and bind helpers. Each
 * helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.feedback_layout_device_type_title. When the caller gives no component, it uses
 * DataBindingUtil's default component. A concrete subclass implements setItem and copies the
 * item's fields into the two views.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo;
import com.xiaomi.fitness.widget.view.DividerView;

public abstract class FeedbackLayoutDeviceTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last item given to setItem. It stays null until an item is set, and getItem returns
   * it as is.
   */
  @Bindable
  public FeedbackItemInfo mItem;

  /**
   * The subclass shown passes 0 local fields, with the divider taken from bindings slot 1 and the
   * title from slot 2.
   */
  public FeedbackLayoutDeviceTypeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerView dividerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  /**
   * The implementation shown stores the item, marks it dirty and schedules a rebind; it does not
   * touch the views right away.
   */
  public abstract void setItem(@Nullable FeedbackItemInfo item);

  @Nullable
  public FeedbackItemInfo getItem() {
    return mItem;
  }

  @NonNull
  public static FeedbackLayoutDeviceTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackLayoutDeviceTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackLayoutDeviceTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: a non-null root supplies layout
    // params, and attachToRoot true also adds the view to it.
    return ViewDataBinding.<FeedbackLayoutDeviceTypeTitleBinding>inflateInternal(inflater, R.layout.feedback_layout_device_type_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackLayoutDeviceTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that has no parent layout
    // params.
    return ViewDataBinding.<FeedbackLayoutDeviceTypeTitleBinding>inflateInternal(inflater, R.layout.feedback_layout_device_type_title, null, false, component);
  }

  public static FeedbackLayoutDeviceTypeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackLayoutDeviceTypeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding that is built, so this cast holds only for a view inflated
    // from feedback_layout_device_type_title.
    return (FeedbackLayoutDeviceTypeTitleBinding)bind(component, view, R.layout.feedback_layout_device_type_title);
  }
}
