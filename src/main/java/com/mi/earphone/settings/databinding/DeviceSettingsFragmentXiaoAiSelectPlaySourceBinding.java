/*
 * Gives typed access to the views of the device_settings_fragment_xiao_ai_select_play_source
 * layout, where the only named child is a RecyclerView. Callers get an instance from the static
 * factories. These either inflate the layout or attach to a view already inflated from it. Every
 * path ends in ViewDataBinding.inflateInternal or bind with the same layout resource, and the
 * concrete subclass supplies the list view to the constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * The first three arguments go straight to ViewDataBinding. _localFieldCount tells it how many
     * observable fields it must track.
     */
    public DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding inflateView(@NonNull LayoutInflater inflater) {
        // Falls back to the default component held by DataBindingUtil, which is null unless one
        // was set.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root view has no parent
        // yet.
        return ViewDataBinding.<DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding>inflateInternal(inflater, R.layout.device_settings_fragment_xiao_ai_select_play_source, null, false, component);
    }

    @NonNull
    public static DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding inflateViewWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding>inflateInternal(inflater, R.layout.device_settings_fragment_xiao_ai_select_play_source, root, attachToRoot, component);
    }

    public static DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The result of bind is cast to this type, so a binding of another class throws
        // ClassCastException here.
        return (DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding)bind(component, view, R.layout.device_settings_fragment_xiao_ai_select_play_source);
    }
}
