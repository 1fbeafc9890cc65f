/*
 * Typed handle for the translation operation layout, exposing its translate, edit and share image
 * views. Its static helpers either inflate that layout or attach to a view already inflated from
 * it. Helpers without a component argument substitute DataBindingUtil's default component and
 * forward to the matching helper that takes one, which calls ViewDataBinding with this layout's
 * id. The three views arrive already located, from the concrete subclass's constructor.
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

public abstract class DeviceSettingsFragmentTranslationOperationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView editIv;
    @NonNull
    public final android.widget.ImageView shareIv;
    @NonNull
    public final android.widget.ImageView translateIv;
    /**
     * Parameters are in alphabetical field order (edit, share, translate), which a subclass must
     * match when passing its mapped views.
     */
    public DeviceSettingsFragmentTranslationOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView editIv
        , android.widget.ImageView shareIv
        , android.widget.ImageView translateIv
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields it may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.editIv = editIv;
        this.shareIv = shareIv;
        this.translateIv = translateIv;
    }

    @NonNull
    public static DeviceSettingsFragmentTranslationOperationBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Default component, no parent; the returned root is not attached anywhere.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslationOperationBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller adds binding.getRoot() to the
        // hierarchy itself.
        return ViewDataBinding.<DeviceSettingsFragmentTranslationOperationBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translation_operation, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslationOperationBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged, so the inflated view can be added to root
        // directly.
        return ViewDataBinding.<DeviceSettingsFragmentTranslationOperationBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translation_operation, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceSettingsFragmentTranslationOperationBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
        // Fills in the default component and delegates.
        return inflateWithRootAndComponent(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    public static DeviceSettingsFragmentTranslationOperationBinding bindDefault(@NonNull View view) {
        // For a view that already exists; no inflation happens.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentTranslationOperationBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // bind picks the binding class from the layout id, so the cast holds only for a view
        // inflated from device_settings_fragment_translation_operation.
        return (DeviceSettingsFragmentTranslationOperationBinding)bind(component, view, R.layout.device_settings_fragment_translation_operation);
    }
}
