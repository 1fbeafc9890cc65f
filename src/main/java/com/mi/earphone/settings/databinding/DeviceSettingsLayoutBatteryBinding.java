/*
 * Typed binding for the battery layout, which has three groups (left, right and box), each made of
 * a BatteryView, a percentage TextView and a label TextView. It also holds three ConstraintLayout
 * containers and two divider views. The constructor only stores the views it is handed. The static
 * inflate and bind methods resolve R.layout.device_settings_layout_battery through ViewDataBinding
 * and return the binding typed as this class. No variables or setters are declared, so the views
 * are exposed as public final fields for direct use.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.battery.BatteryView;

public abstract class DeviceSettingsLayoutBatteryBinding extends ViewDataBinding {
    /**
     * Battery level view of the box group; the L and R groups below repeat the same BatteryView,
     * label and percent pattern.
     */
    @NonNull
    public final com.mi.earphone.settings.ui.battery.BatteryView chargeBoxBatteryView;
    @NonNull
    public final android.widget.TextView chargeBoxLabel;
    @NonNull
    public final android.widget.TextView chargeBoxPercentView;
    @NonNull
    public final com.mi.earphone.settings.ui.battery.BatteryView chargeLBatteryView;
    @NonNull
    public final android.widget.TextView chargeLLabel;
    @NonNull
    public final android.widget.TextView chargeLPercentView;
    @NonNull
    public final com.mi.earphone.settings.ui.battery.BatteryView chargeRBatteryView;
    @NonNull
    public final android.widget.TextView chargeRLabel;
    @NonNull
    public final android.widget.TextView chargeRPercentView;
    /**
     * The three containers, named after the box, left and right groups.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLeft;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerRight;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    /**
     * Arguments follow the field order, not the layout's slot order; the subclass maps each slot
     * to its parameter.
     */
    public DeviceSettingsLayoutBatteryBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, BatteryView chargeBoxBatteryView, TextView chargeBoxLabel,
                                              TextView chargeBoxPercentView, BatteryView chargeLBatteryView, TextView chargeLLabel,
                                              TextView chargeLPercentView, BatteryView chargeRBatteryView, TextView chargeRLabel,
                                              TextView chargeRPercentView, ConstraintLayout containerBox,
                                              ConstraintLayout containerLeft, ConstraintLayout containerRight, View divider1,
                                              View divider2) {
        // _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeBoxBatteryView = chargeBoxBatteryView;
        this.chargeBoxLabel = chargeBoxLabel;
        this.chargeBoxPercentView = chargeBoxPercentView;
        this.chargeLBatteryView = chargeLBatteryView;
        this.chargeLLabel = chargeLLabel;
        this.chargeLPercentView = chargeLPercentView;
        this.chargeRBatteryView = chargeRBatteryView;
        this.chargeRLabel = chargeRLabel;
        this.chargeRPercentView = chargeRPercentView;
        this.containerBox = containerBox;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @NonNull
    public static DeviceSettingsLayoutBatteryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsLayoutBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsLayoutBatteryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast.
        return ViewDataBinding.<DeviceSettingsLayoutBatteryBinding>inflateInternal(inflater, R.layout.device_settings_layout_battery, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsLayoutBatteryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsLayoutBatteryBinding>inflateInternal(inflater, R.layout.device_settings_layout_battery, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating; the cast in the component overload assumes the
     * view belongs to device_settings_layout_battery.
     */
    public static DeviceSettingsLayoutBatteryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsLayoutBatteryBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (DeviceSettingsLayoutBatteryBinding)bind(component, view, R.layout.device_settings_layout_battery);
    }
}
