/*
 * Declares typed, non-null references to the views of the translate layout. These are the
 * simultaneous, call and face-to-face entries with their containers, an icon, two grouping layouts
 * and a RecyclerView for translate history. A subclass supplies them through the constructor after
 * ViewDataBinding is set up with the component, root and local field count. The static inflate and
 * bind overloads fill in DataBindingUtil's default component when none is given and route to
 * ViewDataBinding with R.layout.device_settings_fragment_translate.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentTranslateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout callLn;

    @NonNull
    public final LinearLayout faceToFace;

    @NonNull
    public final LinearLayout faceToFaceLn;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final RecyclerView rvTranslateHistory;

    @NonNull
    public final LinearLayout simultaneous;

    @NonNull
    public final LinearLayout simultaneousLn;

    public DeviceSettingsFragmentTranslateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout callLn, LinearLayout faceToFace,
            LinearLayout faceToFaceLn, ImageView icon, LinearLayout layoutThree,
            LinearLayout layoutTwo, RecyclerView rvTranslateHistory, LinearLayout simultaneous,
            LinearLayout simultaneousLn) {
        // Runs before the nine assignments, because the parent owns the root view these references
        // point into.
        super(_bindingComponent, _root, _localFieldCount);
        this.callLn = callLn;
        this.faceToFace = faceToFace;
        this.faceToFaceLn = faceToFaceLn;
        this.icon = icon;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.rvTranslateHistory = rvTranslateHistory;
        this.simultaneous = simultaneous;
        this.simultaneousLn = simultaneousLn;
    }

    @NonNull
    public static DeviceSettingsFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with no parent and attachToRoot false, so the root comes back
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; the parent and attach flag are used as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // With attachToRoot true the new view joins root; with false, root at most lends layout
        // parameters.
        return ViewDataBinding.<DeviceSettingsFragmentTranslateBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translate, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Fixes parent to null and attachment to false.
        return ViewDataBinding.<DeviceSettingsFragmentTranslateBinding>inflateInternal(inflater, R.layout.device_settings_fragment_translate, null, false, _bindingComponent);
    }

    public static DeviceSettingsFragmentTranslateBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentTranslateBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // ViewDataBinding picks the binding by layout id, and the result is cast to this type.
        return (DeviceSettingsFragmentTranslateBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.device_settings_fragment_translate);
    }
}
