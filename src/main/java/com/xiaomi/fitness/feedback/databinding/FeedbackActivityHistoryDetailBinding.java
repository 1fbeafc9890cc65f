/*
 * Typed binding for the feedback_activity_history_detail layout, holding two bindable variables, a
 * HistoryDetailViewModel and a HistoryDetail, plus four TextView references. The inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * using DataBindingUtil.getDefaultComponent() when no component is given. The constructor receives
 * views the subclass has already located and keeps them in final fields.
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
import com.xiaomi.fitness.feedback.history.HistoryDetail;
import com.xiaomi.fitness.feedback.history.HistoryDetailViewModel;

public abstract class FeedbackActivityHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public static FeedbackActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives back an unattached root view.
    return (FeedbackActivityHistoryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_activity_history_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FeedbackActivityHistoryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_activity_history_detail, root, attachToRoot, bindingComponent);
  }

  public static FeedbackActivityHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view of this layout rather than inflating one.
    return (FeedbackActivityHistoryDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.feedback_activity_history_detail);
  }

  @Nullable
  public HistoryDetail getDetail() {
    return mDetail;
  }

  @Nullable
  public HistoryDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDetail(@Nullable HistoryDetail detail);

  public abstract void setViewModel(@Nullable HistoryDetailViewModel viewModel);

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailNum;

  /**
   * Held only as a reference; the Impl's executeBindings never writes to it, nor to
   * tvDetailStatus.
   */
  @NonNull
  public final TextView tvDetailNumCopy;

  @NonNull
  public final TextView tvDetailStatus;

  /**
   * Parameter order is number, copy, status, content, unlike the field order; the Impl passes
   * bindings[2], [4], [5] and [1] to match.
   */
  public FeedbackActivityHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetailNum, TextView tvDetailNumCopy,
      TextView tvDetailStatus, TextView tvDetailContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetailNum = tvDetailNum;
    this.tvDetailNumCopy = tvDetailNumCopy;
    this.tvDetailStatus = tvDetailStatus;
    this.tvDetailContent = tvDetailContent;
  }

  /**
   * Change it through setViewModel, which raises dirty bit 0x4 and a rebind in the Impl.
   */
  @Bindable
  public HistoryDetailViewModel mViewModel;

  /**
   * Change it through setDetail, which raises bit 0x2 and so refreshes only the two TextViews the
   * Impl binds.
   */
  @Bindable
  public HistoryDetail mDetail;
}
