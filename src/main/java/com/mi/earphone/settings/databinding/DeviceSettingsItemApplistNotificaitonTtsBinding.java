/*
 * Gives typed access to the three named views of the device_settings_item_applist_notificaiton_tts
 * layout: an icon ImageView, a name TextView and a miuix CheckedTextView. The static factories
 * either inflate the layout or bind an existing view inflated from it. All of them pass the same
 * layout resource to ViewDataBinding. The concrete subclass then supplies the views to the
 * constructor, which stores them in final fields.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import miuix.androidbasewidget.widget.CheckedTextView;

public abstract class DeviceSettingsItemApplistNotificaitonTtsBinding extends ViewDataBinding {
    /**
     * Typed as the miuix CheckedTextView, not the platform class with the same simple name. The
     * subclass casts to this exact class.
     */
    @NonNull
    public final CheckedTextView ctvAppCheck;
    @NonNull
    public final ImageView imgAppIcon;
    @NonNull
    public final TextView tvAppName;

    /**
     * The view parameters follow the alphabetical order of the field names, so ctvAppCheck comes
     * first even though it is the last of the three views in the id map.
     */
    public DeviceSettingsItemApplistNotificaitonTtsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckedTextView ctvAppCheck, ImageView imgAppIcon,
            TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvAppCheck = ctvAppCheck;
        this.imgAppIcon = imgAppIcon;
        this.tvAppName = tvAppName;
    }

    @NonNull
    public static DeviceSettingsItemApplistNotificaitonTtsBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // The default component from DataBindingUtil is passed on, and it may be null.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsItemApplistNotificaitonTtsBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return ViewDataBinding.<DeviceSettingsItemApplistNotificaitonTtsBinding>inflateInternal(inflater, R.layout.device_settings_item_applist_notificaiton_tts, null, false, component);
    }

    @NonNull
    public static DeviceSettingsItemApplistNotificaitonTtsBinding inflateViewWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same as the deprecated variant below, with the default component supplied.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsItemApplistNotificaitonTtsBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, a non-null root only provides layout parameters. When it is
        // true, the root also receives the new view as a child.
        return ViewDataBinding.<DeviceSettingsItemApplistNotificaitonTtsBinding>inflateInternal(inflater, R.layout.device_settings_item_applist_notificaiton_tts, root, attachToRoot, component);
    }

    public static DeviceSettingsItemApplistNotificaitonTtsBinding bindView(@NonNull View view) {
        // Attaches a binding to a view that already exists and uses the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsItemApplistNotificaitonTtsBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if bind returns a binding of some other type.
        return (DeviceSettingsItemApplistNotificaitonTtsBinding)bind(component, view, R.layout.device_settings_item_applist_notificaiton_tts);
    }
}
