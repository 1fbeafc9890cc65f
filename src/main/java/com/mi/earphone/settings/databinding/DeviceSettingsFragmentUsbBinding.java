/*
 * Typed handle for the USB settings layout, holding six views: a mode row, an ear monitor
 * container with its switch row, a volume label, a seek bar and a gesture row. Static helpers
 * either inflate the layout or wrap a view already inflated from it. Helpers without a component
 * argument fetch DataBindingUtil's default component and delegate to the matching component-taking
 * helper. That helper calls ViewDataBinding with this layout's id, and the concrete subclass
 * supplies the six mapped views.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentUsbBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final miuix.androidbasewidget.widget.SeekBar seekbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout usbEarMonitorLayout;
    @NonNull
    public final com.xiaomi.fitness.widget.SwitchButtonSingleLineTextView usbEarMonitorTv;
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowSingleLineTextView usbGesture;
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowTwoLineTextView usbMode;
    @NonNull
    public final android.widget.TextView volume;
    /**
     * The six view parameters are in alphabetical field order (seekbar, usbEarMonitorLayout,
     * usbEarMonitorTv, usbGesture, usbMode, volume). A subclass must pass its mapped views in
     * exactly this order, since three parameters share no common type check beyond their declared
     * classes.
     */
    public DeviceSettingsFragmentUsbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , miuix.androidbasewidget.widget.SeekBar seekbar
        , androidx.constraintlayout.widget.ConstraintLayout usbEarMonitorLayout
        , com.xiaomi.fitness.widget.SwitchButtonSingleLineTextView usbEarMonitorTv
        , com.xiaomi.fitness.widget.RightArrowSingleLineTextView usbGesture
        , com.xiaomi.fitness.widget.RightArrowTwoLineTextView usbMode
        , android.widget.TextView volume
    ) {
        // _localFieldCount goes to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.seekbar = seekbar;
        this.usbEarMonitorLayout = usbEarMonitorLayout;
        this.usbEarMonitorTv = usbEarMonitorTv;
        this.usbGesture = usbGesture;
        this.usbMode = usbMode;
        this.volume = volume;
    }

    @NonNull
    public static DeviceSettingsFragmentUsbBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentUsbBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null parent and attachToRoot false: the returned root stays detached until the caller
        // adds it.
        return ViewDataBinding.<DeviceSettingsFragmentUsbBinding>inflateInternal(inflater, R.layout.device_settings_fragment_usb, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentUsbBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot unchanged, so root can also become the parent of the
        // inflated view.
        return ViewDataBinding.<DeviceSettingsFragmentUsbBinding>inflateInternal(inflater, R.layout.device_settings_fragment_usb, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceSettingsFragmentUsbBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
        // Supplies the default component and delegates.
        return inflateWithRootAndComponent(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    public static DeviceSettingsFragmentUsbBinding bindDefault(@NonNull View view) {
        // Binds an existing view rather than inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentUsbBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // bind selects the binding class by layout id; the cast holds only for a view inflated
        // from device_settings_fragment_usb.
        return (DeviceSettingsFragmentUsbBinding)bind(component, view, R.layout.device_settings_fragment_usb);
    }
}
