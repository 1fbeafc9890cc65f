/*
 * Declares the typed binding for the device_fragment_scan_device layout. It holds the connect
 * layout, two Lottie animation views, three text views and the scan-results RecyclerView, plus the
 * bindable ScanDeviceViewModel. The constructor maps its parameters onto fields whose names differ
 * from the parameter names, so a subclass must pass the views in exactly the declared order. The
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with this
 * layout id and substitute DataBindingUtil's default component when none is given; setViewModel is
 * left to a concrete subclass.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel;

public abstract class DeviceFragmentScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deviceConnectLayout;

  @NonNull
  public final LottieAnimationView deviceIcon;

  @NonNull
  public final LottieAnimationView deviceScanningAnimation;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final RecyclerView deviceScanRecyclerView;

  @NonNull
  public final TextView deviceHelpText;

  @NonNull
  public final TextView scanAgainText;

  /**
   * Read through getViewModel; it is written by the subclass's setViewModel.
   */
  @Bindable
  public ScanDeviceViewModel mViewModel;

  public DeviceFragmentScanDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout deviceConnectLayout, LottieAnimationView deviceIcon,
      LottieAnimationView deviceLavScanDeviceScanning, TextView deviceNameTv,
      RecyclerView deviceScanRecyclerview, TextView deviceTvScanDeviceHelp, TextView scanAgainTv) {
    // Parameters map in order to connect layout, icon, scanning animation, name text, recycler
    // view, help text and scan-again text. Swapping two arguments of the same type, such as the
    // two Lottie views or two of the TextViews, would still compile but would put the wrong view
    // in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceConnectLayout = deviceConnectLayout;
    this.deviceIcon = deviceIcon;
    this.deviceScanningAnimation = deviceLavScanDeviceScanning;
    this.deviceNameText = deviceNameTv;
    this.deviceScanRecyclerView = deviceScanRecyclerview;
    this.deviceHelpText = deviceTvScanDeviceHelp;
    this.scanAgainText = scanAgainTv;
  }

  public abstract void setViewModel(@Nullable ScanDeviceViewModel viewModel);

  @Nullable
  public ScanDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the view is inflated detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentScanDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_scan_device, null, false, component);
  }

  @NonNull
  public static DeviceFragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<DeviceFragmentScanDeviceBinding>inflateInternal(inflater, R.layout.device_fragment_scan_device, root, attachToRoot, component);
  }

  public static DeviceFragmentScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentScanDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the binding returned for this view is of another
    // type.
    return (DeviceFragmentScanDeviceBinding)bind(component, view, R.layout.device_fragment_scan_device);
  }
}
