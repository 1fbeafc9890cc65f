/*
 * Typed binding for the feedback_activity_history layout with one bindable HistoryViewModel. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). FeedbackActivityHistoryBindingImpl implements
 * setViewModel and turns the model into RecyclerView contents.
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
import com.xiaomi.fitness.feedback.history.HistoryViewModel;

public abstract class FeedbackActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public static FeedbackActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root view that is not attached to any
    // parent.
    return (FeedbackActivityHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_activity_history, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FeedbackActivityHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_activity_history, root, attachToRoot, bindingComponent);
  }

  public static FeedbackActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FeedbackActivityHistoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.feedback_activity_history);
  }

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  /**
   * _localFieldCount is how many observables the subclass tracks; the Impl passes 1, for the items
   * list.
   */
  public FeedbackActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Read by the Impl's executeBindings; assign it through setViewModel so that a dirty bit and a
   * rebind are raised.
   */
  @Bindable
  public HistoryViewModel mViewModel;
}
