/*
 * Typed handle for the translate setting layout, holding its single speed row view plus static
 * helpers that either inflate the layout or attach to a view already inflated from it. Each helper
 * without a component argument fetches DataBindingUtil's default component and delegates to the
 * matching helper that takes one. That helper calls into ViewDataBinding with this layout's id,
 * and the concrete subclass supplies the mapped view.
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

public abstract class DeviceSettingsFragmentTranslateSettingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowTwoLineTextView speedTv;
    /**
     * Receives the speed row already located by the subclass. _localFieldCount is handed to
     * ViewDataBinding, which sizes its observable field tracking from it.
     */
    public DeviceSettingsFragmentTranslateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xiaomi.fitness.widget.RightArrowTwoLineTextView speedTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedTv = speedTv;
    }

    @NonNull
    public static DeviceSettingsFragmentTranslateSettingBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // The shortest entry point: default component, no parent, no attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslateSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view comes back detached, and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<DeviceSettingsFragmentTranslateSettingBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translate_setting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslateSettingBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight through, so a supplied root can both parent and
        // attach the inflated view.
        return ViewDataBinding.<DeviceSettingsFragmentTranslateSettingBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translate_setting, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceSettingsFragmentTranslateSettingBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
        // Same as inflateWithRootAndComponent, with the default component filled in.
        return inflateWithRootAndComponent(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    public static DeviceSettingsFragmentTranslateSettingBinding bindDefault(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentTranslateSettingBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding class by this layout id; the cast holds only if view was
        // inflated from device_settings_fragment_translate_setting.
        return (DeviceSettingsFragmentTranslateSettingBinding)bind(component, view, R.layout.device_settings_fragment_translate_setting);
    }
}
