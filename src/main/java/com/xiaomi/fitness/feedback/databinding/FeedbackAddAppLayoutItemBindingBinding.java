/*
 * Gives typed access to a row made of a FrameLayout container and a
 * RightArrowBindingSingleLineTextView, and carries the two bindable variables the row shows: a
 * FeedbackData and a FeedbackTypesViewModel. The static inflate and bind overloads work on
 * R.layout.feedback_add_app_layout_item_binding and fall back to DataBindingUtil's default
 * component. The setters are abstract, so the subclass both stores each value and schedules the
 * view update. The getters just return the stored fields.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.feedback.bugreport.FeedbackData;
import com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel;
import com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView;

/**
 * Abstract so that the subclass owns the setters, the dirty flags and executeBindings.
 */
public abstract class FeedbackAddAppLayoutItemBindingBinding extends ViewDataBinding {
  @NonNull
  public final RightArrowBindingSingleLineTextView rightArrowTextView;

  @NonNull
  public final FrameLayout container;

  /**
   * Written by setFeedbackData and read on the next rebind to fill the title. Assigning this field
   * directly, without the setter, sets no dirty bit, so the view would not update.
   */
  @Bindable
  public FeedbackData mFeedbackData;

  /**
   * Written by setFeedbackTypesViewModel. Its showMore value decides what the arrow view shows.
   */
  @Bindable
  public FeedbackTypesViewModel mFeedbackTypesViewModel;

  /**
   * Only the two views are set here. Both variables stay null until their setters are called.
   */
  public FeedbackAddAppLayoutItemBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RightArrowBindingSingleLineTextView rightArrowTextView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightArrowTextView = rightArrowTextView;
    this.container = container;
  }

  @NonNull
  public static FeedbackAddAppLayoutItemBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackAddAppLayoutItemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach return a detached row, which an adapter or caller must
    // attach.
    return ViewDataBinding.<FeedbackAddAppLayoutItemBindingBinding>inflateInternal(inflater, R.layout.feedback_add_app_layout_item_binding, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackAddAppLayoutItemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackAddAppLayoutItemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent supplies layout params. Adapters usually pass attachToParent false and let the
    // RecyclerView add the row.
    return ViewDataBinding.<FeedbackAddAppLayoutItemBindingBinding>inflateInternal(inflater, R.layout.feedback_add_app_layout_item_binding, parent, attachToParent, bindingComponent);
  }

  public static FeedbackAddAppLayoutItemBindingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackAddAppLayoutItemBindingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from feedback_add_app_layout_item_binding.
    return (FeedbackAddAppLayoutItemBindingBinding)bind(bindingComponent, view, R.layout.feedback_add_app_layout_item_binding);
  }

  /**
   * Implementations must store the value and mark it dirty so that the title is refreshed on the
   * next rebind.
   */
  public abstract void setFeedbackData(@Nullable FeedbackData feedbackData);

  @Nullable
  public FeedbackData getFeedbackData() {
    // Returns the last value passed to the setter, or null if none has been set.
    return mFeedbackData;
  }

  /**
   * Implementations must store the value and mark it dirty so that the arrow state is refreshed.
   */
  public abstract void setFeedbackTypesViewModel(
      @Nullable FeedbackTypesViewModel feedbackTypesViewModel);

  @Nullable
  public FeedbackTypesViewModel getFeedbackTypesViewModel() {
    return mFeedbackTypesViewModel;
  }
}
