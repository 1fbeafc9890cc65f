/*
 * Abstract binding for the guide screen layout, exposing its next button, skip button and pager as
 * final fields. The inflate methods create the view from login_activity_guide, and the bind
 * methods attach to a view already built from it. Both paths go through ViewDataBinding with a
 * binding component, which returns the concrete binding with these fields set.
 */
package com.xiaomi.fitness.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xiaomi.fitness.login.R;

public abstract class LoginActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * LoginActivityGuideBindingImpl passes 0.
   */
  public LoginActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextButton, TextView skipButton, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LoginActivityGuideBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and creates the view without a parent.
    return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityGuideBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityGuideBinding inflateViewInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The new root is added to parent only when attachToParent is true. Parent may be null, in
    // which case no layout params from a container apply.
    return ViewDataBinding.<LoginActivityGuideBinding>inflateInternal(inflater, R.layout.login_activity_guide, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivityGuideBinding inflateViewInternal(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityGuideBinding>inflateInternal(inflater, R.layout.login_activity_guide, null, false, component);
  }

  public static LoginActivityGuideBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityGuideBinding bindView(@NonNull View view, @Nullable Object component) {
    return (LoginActivityGuideBinding)bind(component, view, R.layout.login_activity_guide);
  }
}
