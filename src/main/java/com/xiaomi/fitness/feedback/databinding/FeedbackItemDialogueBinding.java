/*
 * Abstract binding for one entry in a feedback conversation, holding its title, date and content
 * text views, a dot view, and the ProgressInfo shown in them. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.feedback_item_dialogue. When no
 * component is given, the default component is used. The concrete subclass implements
 * setProgressInfo and the text binding.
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
import com.xiaomi.fitness.feedback.history.ProgressInfo;

public abstract class FeedbackItemDialogueBinding extends ViewDataBinding {
  @NonNull
  public final View dotView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  /**
   * Direct writes skip the dirty flag; use setProgressInfo so the texts refresh.
   */
  @Bindable
  public ProgressInfo mProgressInfo;

  /**
   * Views arrive in the order title, date, content, dot, which is not the field order, so callers
   * must match the parameters.
   */
  public FeedbackItemDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView dateView, TextView contentView, View dotView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dateView = dateView;
    this.contentView = contentView;
    this.dotView = dotView;
  }

  /**
   * Implementations store the entry, mark the row dirty and request a rebind.
   */
  public abstract void setProgressInfo(@Nullable ProgressInfo progressInfo);

  @Nullable
  public ProgressInfo getProgressInfo() {
    return mProgressInfo;
  }

  @NonNull
  public static FeedbackItemDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each overload binds only the feedback_item_dialogue layout.
    return ViewDataBinding.<FeedbackItemDialogueBinding>inflateInternal(inflater, R.layout.feedback_item_dialogue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackItemDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackItemDialogueBinding>inflateInternal(inflater, R.layout.feedback_item_dialogue, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FeedbackItemDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackItemDialogueBinding)bind(component, view, R.layout.feedback_item_dialogue);
  }
}
