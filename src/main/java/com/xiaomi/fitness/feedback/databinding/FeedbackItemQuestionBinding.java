/*
 * Base binding type for the question item layout: it holds that layout's
 * RightArrowBindingSingleLineTextView and the bindable FeedbackItemInfo, and offers static inflate
 * and bind helpers. Every helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.feedback_item_question, and uses DataBindingUtil's default component when the caller
 * gives none. A concrete subclass supplies setItem and the logic that copies the item into the
 * view.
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
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo;
import com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView;

public abstract class FeedbackItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RightArrowBindingSingleLineTextView textView;

  @Bindable
  public FeedbackItemInfo mItem;

  /**
   * The subclass shown passes 0 for _localFieldCount and gives its bindings[0] as textView.
   */
  public FeedbackItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RightArrowBindingSingleLineTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable FeedbackItemInfo item);

  @Nullable
  public FeedbackItemInfo getItem() {
    return mItem;
  }

  @NonNull
  public static FeedbackItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: a non-null root supplies layout
    // params, and with attachToRoot true the new view is also added to it.
    return ViewDataBinding.<FeedbackItemQuestionBinding>inflateInternal(inflater, R.layout.feedback_item_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view without parent layout params.
    return ViewDataBinding.<FeedbackItemQuestionBinding>inflateInternal(inflater, R.layout.feedback_item_question, null, false, component);
  }

  public static FeedbackItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for the view, so the cast holds only when the
    // view was inflated from feedback_item_question.
    return (FeedbackItemQuestionBinding)bind(component, view, R.layout.feedback_item_question);
  }
}
