/*
 * Declares the typed binding for the noise-reduction settings item. It holds one
 * NoiseReductionModel variable and offers inflate and bind entry points, all resolving to
 * R.layout.device_settings_item_noise_reduction. The concrete subclass supplies setModel, which
 * stores the model and schedules the view update.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.model.NoiseReductionModel;

public abstract class DeviceSettingsItemNoiseReductionBinding extends ViewDataBinding {
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register.
     */
    public DeviceSettingsItemNoiseReductionBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    public NoiseReductionModel mModel;

    public abstract void setModel(@Nullable NoiseReductionModel model);

    @Nullable
    public NoiseReductionModel getModel() {
        return mModel;
    }

    @NonNull
    public static DeviceSettingsItemNoiseReductionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsItemNoiseReductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsItemNoiseReductionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_noise_reduction, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsItemNoiseReductionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_noise_reduction, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of creating a new one; the cast in the
     * component overload assumes the view came from device_settings_item_noise_reduction.
     */
    public static DeviceSettingsItemNoiseReductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsItemNoiseReductionBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        return (DeviceSettingsItemNoiseReductionBinding) bind(component, view, R.layout.device_settings_item_noise_reduction);
    }
}
