/*
 * Holds typed references to the four id-bearing views of one record list row and offers static
 * ways to inflate that row layout or bind an existing row view. Overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated siblings. Those siblings
 * call into ViewDataBinding with R.layout.device_settings_record_list_item. A subclass supplies
 * the views through the constructor.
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

public abstract class DeviceSettingsRecordListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView recordDuration;
    @NonNull
    public final ImageView recordSource;
    @NonNull
    public final TextView recordStartTime;
    @NonNull
    public final TextView recordType;

    /**
     * Keeps the four row views given by the subclass, after the superclass has recorded the
     * component, the root and the local field count.
     */
    public DeviceSettingsRecordListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView recordDuration, ImageView recordSource,
            TextView recordStartTime, TextView recordType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordDuration = recordDuration;
        this.recordSource = recordSource;
        this.recordStartTime = recordStartTime;
        this.recordType = recordType;
    }

    @NonNull
    public static DeviceSettingsRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; for list rows the parent is usually the list
        // container, with attachToRoot false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout resource; attachToRoot decides whether the row is added to root
        // or only sized by it.
        return ViewDataBinding.<DeviceSettingsRecordListItemBinding>inflateInternal(inflater, R.layout.device_settings_record_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceSettingsRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached row with no parent, so the caller must place it in a hierarchy
        // itself.
        return ViewDataBinding.<DeviceSettingsRecordListItemBinding>inflateInternal(inflater, R.layout.device_settings_record_list_item, null, false, component);
    }

    public static DeviceSettingsRecordListItemBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsRecordListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast requires view to be the root of this row layout.
        return (DeviceSettingsRecordListItemBinding)bind(component, view, R.layout.device_settings_record_list_item);
    }
}
