/*
 * Abstract binding for the device list popup menu. It holds the rename and remove buttons as
 * fields, and `inflate` builds the concrete binding from the
 * `device_layout_device_list_popup_menu` layout using the default binding component.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.device.manager.R;

/**
 * Binding for the device list's long-press menu: a rename and a remove button, no variables.
 */
public abstract class DeviceLayoutDeviceListPopupMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final TextView renameBtn;

  /**
   * `_localFieldCount` goes straight to `ViewDataBinding`. The implementation class passes 0,
   * since nothing is observed.
   */
  public DeviceLayoutDeviceListPopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView removeBtn, TextView renameBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeBtn = removeBtn;
    this.renameBtn = renameBtn;
  }

  @NonNull
  public static DeviceLayoutDeviceListPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // `inflateInternal` inflates the layout and creates the concrete binding for it, optionally
    // attaching it to `root`.
    return ViewDataBinding.<DeviceLayoutDeviceListPopupMenuBinding>inflateInternal(inflater,
        R.layout.device_layout_device_list_popup_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
