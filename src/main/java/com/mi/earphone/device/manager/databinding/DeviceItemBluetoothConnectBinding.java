/*
 * Declares the binding type for the device_item_bluetooth_connect layout: it holds the hint
 * TextView and a bindable model, and leaves setModel to a concrete subclass. Every inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The shorter
 * overloads supply DataBindingUtil's default component, and the deprecated ones take it
 * explicitly.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.add.BluetoothConnectItemModel;

public abstract class DeviceItemBluetoothConnectBinding extends ViewDataBinding {

    @NonNull
    public final TextView mHintText;

    /**
     * Written by the subclass's setModel; getModel returns it, and it is null until a model is
     * set.
     */
    @Bindable
    public BluetoothConnectItemModel model;

    public DeviceItemBluetoothConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHintText = hintText;
    }

    public abstract void setModel(@Nullable BluetoothConnectItemModel model);

    @Nullable
    public BluetoothConnectItemModel getModel() {
        return model;
    }

    @NonNull
    public static DeviceItemBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceItemBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DeviceItemBluetoothConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_bluetooth_connect, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceItemBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceItemBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the layout's root params are not resolved against any
        // parent, which suits views placed later by a list.
        return (DeviceItemBluetoothConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_bluetooth_connect, null, false, component);
    }

    public static DeviceItemBluetoothConnectBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceItemBluetoothConnectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from device_item_bluetooth_connect.
        return (DeviceItemBluetoothConnectBinding)bind(component, view, R.layout.device_item_bluetooth_connect);
    }
}
