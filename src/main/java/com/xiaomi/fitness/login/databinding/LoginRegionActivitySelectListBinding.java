/*
 * Declares the typed view holder for the region-selection list screen: six view fields plus a
 * bindable RegionSelectListViewModel slot, with static factories that inflate or bind that layout.
 * The factories that take no component pass DataBindingUtil's default component to the component
 * overloads. Those overloads resolve R.layout.login_region_activity_select_list through
 * ViewDataBinding, and the data binding runtime picks the concrete subclass that implements
 * setViewModel.
 */
package com.xiaomi.fitness.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.login.R;
import com.xiaomi.fitness.login.region.RegionSelectListViewModel;
import com.xiaomi.fitness.login.widget.QuickIndexView;

public abstract class LoginRegionActivitySelectListBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeTipTv;

  @NonNull
  public final QuickIndexView indexView;

  @NonNull
  public final EditText keyEdt;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView recommendNameTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel stores a model; getViewModel returns this field as it stands.
   */
  @Bindable
  public RegionSelectListViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable fields it must hold listener slots for.
   */
  public LoginRegionActivitySelectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeTipTv, QuickIndexView indexView, EditText keyEdt,
      TextView labelTv, TextView recommendNameTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTipTv = changeTipTv;
    this.indexView = indexView;
    this.keyEdt = keyEdt;
    this.labelTv = labelTv;
    this.recommendNameTv = recommendNameTv;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass can record dirty state and request a rebind whenever the model is
   * replaced.
   */
  public abstract void setViewModel(@Nullable RegionSelectListViewModel viewModel);

  @Nullable
  public RegionSelectListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginRegionActivitySelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginRegionActivitySelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root view the parent's layout parameters
    // without adding it, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginRegionActivitySelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginRegionActivitySelectListBinding>inflateInternal(inflater, R.layout.login_region_activity_select_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginRegionActivitySelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<LoginRegionActivitySelectListBinding>inflateInternal(inflater, R.layout.login_region_activity_select_list, null, false, component);
  }

  public static LoginRegionActivitySelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginRegionActivitySelectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding class from the layout id, so the view must come from
    // login_region_activity_select_list for this cast to hold.
    return (LoginRegionActivitySelectListBinding)bind(component, view, R.layout.login_region_activity_select_list);
  }
}
