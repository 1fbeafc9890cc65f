/*
 * Declares the binding type for the device_item_device_list layout: it holds seven views of one
 * list row and a bindable DeviceListItem, and leaves setItem to a concrete subclass. Each inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The plain
 * overloads pass DataBindingUtil's default component, and the deprecated overloads accept one
 * explicitly.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.devicelist.DeviceListItem;

public abstract class DeviceItemDeviceListBinding extends ViewDataBinding {

    @NonNull
    public final TextView mDeviceDescText;
    @NonNull
    public final ImageView mDeviceIcon;
    @NonNull
    public final ConstraintLayout mDeviceItemLayout;
    @NonNull
    public final TextView mDeviceNameText;
    @NonNull
    public final ImageView mSkinImage;
    @NonNull
    public final TextView mSwitchDeviceButton;
    @NonNull
    public final TextView mUsbDeviceDescText;

    /**
     * Written by the subclass's setItem and returned by getItem; it is null until an item is set.
     */
    @Bindable
    public DeviceListItem item;

    /**
     * The views are stored positionally, so a caller passing them in another order would cross the
     * fields; for example, swapping the two TextView arguments would put the name in
     * mDeviceDescText.
     */
    public DeviceItemDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deviceDescText, ImageView deviceIcon, ConstraintLayout deviceItemLayout,
        TextView deviceNameText, ImageView skinImage, TextView switchDeviceButton,
        TextView usbDeviceDescText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDeviceDescText = deviceDescText;
        this.mDeviceIcon = deviceIcon;
        this.mDeviceItemLayout = deviceItemLayout;
        this.mDeviceNameText = deviceNameText;
        this.mSkinImage = skinImage;
        this.mSwitchDeviceButton = switchDeviceButton;
        this.mUsbDeviceDescText = usbDeviceDescText;
    }

    public abstract void setItem(@Nullable DeviceListItem item);

    @Nullable
    public DeviceListItem getItem() {
        return item;
    }

    @NonNull
    public static DeviceItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the row to root at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DeviceItemDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's layout params stay unresolved until a container adds it.
        return (DeviceItemDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_device_list, null, false, component);
    }

    public static DeviceItemDeviceListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceItemDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from device_item_device_list.
        return (DeviceItemDeviceListBinding)bind(component, view, R.layout.device_item_device_list);
    }
}
