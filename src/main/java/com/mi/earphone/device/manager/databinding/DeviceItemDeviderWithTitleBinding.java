/*
 * Declares the binding type for the divider-with-title row layout: it holds the current
 * DividerItemModel and offers static inflate and bind factories. Each factory that takes no
 * component argument hands the library's default component to its deprecated twin. That twin
 * inflates or binds R.layout.device_item_devider_with_title. Updating the views is left to the
 * concrete subclass through setModel.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.add.DividerItemModel;

public abstract class DeviceItemDeviderWithTitleBinding extends ViewDataBinding {
  @Bindable
  public DividerItemModel mModel;

  @NonNull
  public static DeviceItemDeviderWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemDeviderWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (DeviceItemDeviderWithTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_devider_with_title,
                              null, false, bindingComponent);
  }

  @NonNull
  public static DeviceItemDeviderWithTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemDeviderWithTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Here the parent is used for layout parameters, and attachToRoot decides whether the root
    // view is added to it.
    return ViewDataBinding.<DeviceItemDeviderWithTitleBinding>inflateInternal(inflater, R.layout.device_item_devider_with_title, root, attachToRoot, bindingComponent);
  }

  public static DeviceItemDeviderWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceItemDeviderWithTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view that was inflated from this layout.
    return (DeviceItemDeviderWithTitleBinding)bind(bindingComponent, view, R.layout.device_item_devider_with_title);
  }

  @Nullable
  public DividerItemModel getModel() {
    return mModel;
  }

  /**
   * Abstract; storing the model and scheduling the view refresh are done by the concrete binding.
   */
  public abstract void setModel(@Nullable DividerItemModel Model);

  /**
   * _localFieldCount is the number of observable slots the subclass uses for the LiveData it
   * watches.
   */
  public DeviceItemDeviderWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
