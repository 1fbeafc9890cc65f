/*
 * Declares the typed binding for the device_fragment_device_list layout. It exposes the add
 * button, the empty-list text and the device RecyclerView as final fields, alongside the bindable
 * DeviceListViewModel. The constructor only stores the views it is handed, so the subclass must
 * pass them in the declared order: image, text, recycler view. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with this layout id, and use
 * DataBindingUtil's default component when the caller gives none.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.devicelist.DeviceListViewModel;

public abstract class DeviceFragmentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDeviceBtn;

  @NonNull
  public final TextView deviceListEmptyText;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @Bindable
  public DeviceListViewModel mViewModel;

  public DeviceFragmentDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addDeviceBtn, TextView deviceListEmptyText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceBtn = addDeviceBtn;
    this.deviceListEmptyText = deviceListEmptyText;
    // The parameter is named recyclerView but is stored in deviceRecyclerView.
    this.deviceRecyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DeviceListViewModel viewModel);

  @Nullable
  public DeviceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view is created detached and no parent layout
    // params are applied.
    return ViewDataBinding.<DeviceFragmentDeviceListBinding>inflateInternal(inflater, R.layout.device_fragment_device_list, null, false, component);
  }

  @NonNull
  public static DeviceFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<DeviceFragmentDeviceListBinding>inflateInternal(inflater, R.layout.device_fragment_device_list, root, attachToRoot, component);
  }

  public static DeviceFragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding returned for this view is of another
    // type.
    return (DeviceFragmentDeviceListBinding)bind(component, view, R.layout.device_fragment_device_list);
  }
}
