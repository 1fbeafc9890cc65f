/*
 * Abstract binding for the feedback question screen, holding that layout's RecyclerView and the
 * FeedbackTypesV2ViewModel bound to it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.feedback_activity_question. When no
 * component is given, DataBindingUtil's default component is used. A concrete subclass supplies
 * setViewModel and the rebind work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel;

public abstract class FeedbackActivityQuestionBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel marks the binding dirty and schedules a rebind, so assigning
   * this field directly changes nothing on screen until something else triggers a rebind.
   */
  @Bindable
  public FeedbackTypesV2ViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount sets how many observable fields the base class tracks for change listeners;
   * the concrete subclass passes 1, for the view model's items list.
   */
  public FeedbackActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model, raise a dirty flag and request a rebind, so the RecyclerView
   * picks up the new adapter and items on the next frame.
   */
  public abstract void setViewModel(@Nullable FeedbackTypesV2ViewModel viewModel);

  @Nullable
  public FeedbackTypesV2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties this binding class to exactly one layout resource.
    return ViewDataBinding.<FeedbackActivityQuestionBinding>inflateInternal(inflater, R.layout.feedback_activity_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedbackActivityQuestionBinding>inflateInternal(inflater, R.layout.feedback_activity_question, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FeedbackActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackActivityQuestionBinding)bind(component, view, R.layout.feedback_activity_question);
  }
}
