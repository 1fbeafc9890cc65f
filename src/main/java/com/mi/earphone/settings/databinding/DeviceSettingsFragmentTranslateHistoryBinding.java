/*
 * Declares typed, non-null references to the translate-history layout: a RecyclerView for history
 * entries and an empty-state container with its icon. The constructor hands the component, root
 * and local field count to ViewDataBinding before storing the three views. Inflate overloads
 * without a component fetch DataBindingUtil's default and delegate until ViewDataBinding inflates
 * R.layout.device_settings_fragment_translate_history. The bind overloads follow the same path for
 * an existing view.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentTranslateHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyIconView;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final RecyclerView rvTranslateHistory;

    public DeviceSettingsFragmentTranslateHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView emptyIconView, ConstraintLayout emptyView,
            RecyclerView rvTranslateHistory) {
        // Initialises the parent before the three final view references are set; they never change
        // afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIconView = emptyIconView;
        this.emptyView = emptyView;
        this.rvTranslateHistory = rvTranslateHistory;
    }

    @NonNull
    public static DeviceSettingsFragmentTranslateHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with no parent and attachToRoot false, so the caller attaches
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsFragmentTranslateHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies only the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslateHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // affects layout parameters.
        return ViewDataBinding.<DeviceSettingsFragmentTranslateHistoryBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translate_history, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslateHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Parent null and attachment false are fixed for this overload.
        return ViewDataBinding.<DeviceSettingsFragmentTranslateHistoryBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translate_history, null, false, _bindingComponent);
    }

    public static DeviceSettingsFragmentTranslateHistoryBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentTranslateHistoryBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The layout id selects the binding ViewDataBinding creates, and the result is cast to
        // this type.
        return (DeviceSettingsFragmentTranslateHistoryBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.device_settings_fragment_translate_history);
    }
}
