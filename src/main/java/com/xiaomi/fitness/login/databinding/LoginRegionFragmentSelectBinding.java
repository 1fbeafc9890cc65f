/*
 * Declares the typed view holder for the region selection fragment layout: the next button, the
 * country-selection container and its text, plus a bindable RegionViewModel slot. The factories
 * that take no component add DataBindingUtil's default component and hand off to the component
 * overloads. Those overloads resolve R.layout.login_region_fragment_select through
 * ViewDataBinding.
 */
package com.xiaomi.fitness.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.login.R;
import com.xiaomi.fitness.login.region.RegionViewModel;

public abstract class LoginRegionFragmentSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout selectCountryBtn;

  @NonNull
  public final TextView selectCountryText;

  /**
   * Null until setViewModel stores a model; getViewModel reads this field directly.
   */
  @Bindable
  public RegionViewModel mViewModel;

  /**
   * Subclasses pass the views they located in the inflated layout, in the order button, container,
   * text.
   */
  public LoginRegionFragmentSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ConstraintLayout selectCountryBtn,
      TextView selectCountryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.selectCountryBtn = selectCountryBtn;
    this.selectCountryText = selectCountryText;
  }

  /**
   * Abstract so each subclass decides what replacing the model does to its bindings.
   */
  public abstract void setViewModel(@Nullable RegionViewModel viewModel);

  @Nullable
  public RegionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginRegionFragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginRegionFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root view the parent's layout parameters
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginRegionFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginRegionFragmentSelectBinding>inflateInternal(inflater, R.layout.login_region_fragment_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginRegionFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<LoginRegionFragmentSelectBinding>inflateInternal(inflater, R.layout.login_region_fragment_select, null, false, component);
  }

  public static LoginRegionFragmentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginRegionFragmentSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the class from the layout id, so the view must come from
    // login_region_fragment_select for this cast to hold.
    return (LoginRegionFragmentSelectBinding)bind(component, view, R.layout.login_region_fragment_select);
  }
}
