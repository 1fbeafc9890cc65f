/*
 * Declares the typed view holder for one row of the region list: a country text view, a name text
 * view, the row's LinearLayout and a bindable CountryInfo. The inflate and bind overloads that
 * take no component use DataBindingUtil's default component. All of them resolve
 * R.layout.login_region_layout_list_item through ViewDataBinding.
 */
package com.xiaomi.fitness.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.account.api.bean.CountryInfo;
import com.xiaomi.fitness.login.R;

public abstract class LoginRegionLayoutListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryTv;

  @NonNull
  public final LinearLayout regionItemLinear;

  @NonNull
  public final TextView nameTv;

  /**
   * Null until setItem stores a row's CountryInfo; getItem returns it directly.
   */
  @Bindable
  public CountryInfo mItem;

  /**
   * The parameter order is country, name, container, which differs from the field declaration
   * order, so subclasses must pass views in this order.
   */
  public LoginRegionLayoutListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countryTv, TextView nameTv, LinearLayout regionItemLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTv = countryTv;
    this.regionItemLinear = regionItemLinear;
    this.nameTv = nameTv;
  }

  /**
   * Abstract so the subclass can mark the row dirty and request a rebind when the item changes.
   */
  public abstract void setItem(@Nullable CountryInfo Item);

  @Nullable
  public CountryInfo getItem() {
    return mItem;
  }

  @NonNull
  public static LoginRegionLayoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginRegionLayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list as root with attachToRoot false gives the row the parent's layout
    // parameters without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginRegionLayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginRegionLayoutListItemBinding>inflateInternal(inflater, R.layout.login_region_layout_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginRegionLayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginRegionLayoutListItemBinding>inflateInternal(inflater, R.layout.login_region_layout_list_item, null, false, component);
  }

  public static LoginRegionLayoutListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginRegionLayoutListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the class from the layout id, so the view must come from
    // login_region_layout_list_item for this cast to hold.
    return (LoginRegionLayoutListItemBinding)bind(component, view, R.layout.login_region_layout_list_item);
  }
}
