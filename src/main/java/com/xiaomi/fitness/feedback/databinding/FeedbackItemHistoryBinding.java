/*
 * Abstract binding for the feedback history row layout, carrying only a HistoryDetail variable and
 * no view fields. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.feedback_item_history. When no component is given, DataBindingUtil's default
 * component is used. A concrete subclass must supply setHistoryDetail.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.feedback.history.HistoryDetail;

public abstract class FeedbackItemHistoryBinding extends ViewDataBinding {
  /**
   * Setting this directly does not mark anything dirty; use setHistoryDetail.
   */
  @Bindable
  public HistoryDetail mHistoryDetail;

  /**
   * No views are passed in, so any view access goes through the root.
   */
  public FeedbackItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the detail; whether it triggers a rebind is up to the subclass.
   */
  public abstract void setHistoryDetail(@Nullable HistoryDetail historyDetail);

  @Nullable
  public HistoryDetail getHistoryDetail() {
    return mHistoryDetail;
  }

  @NonNull
  public static FeedbackItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackItemHistoryBinding>inflateInternal(inflater, R.layout.feedback_item_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FeedbackItemHistoryBinding>inflateInternal(inflater, R.layout.feedback_item_history, null, false, component);
  }

  public static FeedbackItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind looks up this layout's binding class by the layout id.
    return (FeedbackItemHistoryBinding)bind(component, view, R.layout.feedback_item_history);
  }
}
