/*
 * Gives typed, final references to the views of the feedback_activity layout, plus static
 * factories that either inflate that layout or wrap a view that already shows it. Each overload
 * without a component argument forwards to its twin with DataBindingUtil's default component. That
 * twin passes R.layout.feedback_activity to ViewDataBinding.inflateInternal or bind. A concrete
 * subclass fills every field once, through the constructor, after locating the views. Callers can
 * then reach descView, mailView, phoneView, imageView and the rest directly instead of calling
 * findViewById.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.feedback.R;

import miuix.core.widget.NestedScrollView;

/**
 * Abstract so that callers depend only on the view fields, while the subclass decides how the
 * views are found and how bindings run.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText descView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView feedbackTypeNameTv;

  @NonNull
  public final RecyclerView imageView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label8;

  @NonNull
  public final ConstraintLayout logappLayout;

  @NonNull
  public final CheckedTextView logappView;

  @NonNull
  public final EditText mailView;

  @NonNull
  public final EditText phoneView;

  @NonNull
  public final NestedScrollView springBackTarget;

  @NonNull
  public final LinearLayout tagView;

  @NonNull
  public final TextView textApp;

  @NonNull
  public final TextView txtNumView;

  @NonNull
  public final TextView uploadView;

  /**
   * Stores each view argument unchanged in its final field. _localFieldCount tells ViewDataBinding
   * how many observable fields this binding tracks, and the subclass passes 0. Argument order must
   * match the order in which the subclass casts its bindings array.
   */
  public FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText descView, View divider2, View divider3, View divider7, TextView feedbackTypeNameTv,
      RecyclerView imageView, TextView label1, TextView label11, TextView label4, TextView label8,
      ConstraintLayout logappLayout, CheckedTextView logappView, EditText mailView,
      EditText phoneView, NestedScrollView springBackTarget, LinearLayout tagView,
      TextView textApp, TextView txtNumView, TextView uploadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descView = descView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider7 = divider7;
    this.feedbackTypeNameTv = feedbackTypeNameTv;
    this.imageView = imageView;
    this.label1 = label1;
    this.label11 = label11;
    this.label4 = label4;
    this.label8 = label8;
    this.logappLayout = logappLayout;
    this.logappView = logappView;
    this.mailView = mailView;
    this.phoneView = phoneView;
    this.springBackTarget = springBackTarget;
    this.tagView = tagView;
    this.textApp = textApp;
    this.txtNumView = txtNumView;
    this.uploadView = uploadView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Lets the caller skip choosing a binding component by using whatever DataBindingUtil has as
    // its default.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false returns a detached root view. The caller must add
    // binding.getRoot() to the screen itself, for example through setContentView.
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same forwarding as the single-argument inflate, keeping the caller's parent and attach
    // choice.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is added to parent. With a non-null parent,
    // the root also gets layout params from that parent.
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, parent, attachToParent, bindingComponent);
  }

  public static FeedbackActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from feedback_activity, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view's layout is feedback_activity. The layout id is passed so the
    // library can pick the binding type that matches that layout.
    return (FeedbackActivityBinding)bind(bindingComponent, view, R.layout.feedback_activity);
  }
}
