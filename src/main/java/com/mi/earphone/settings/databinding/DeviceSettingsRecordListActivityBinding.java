/*
 * Holds typed references to the eight id-bearing views of the record list screen layout and offers
 * static entry points that inflate that layout or bind an already inflated view to it. Each
 * overload without a component argument passes DataBindingUtil's default component to its sibling
 * that takes one. That sibling calls into ViewDataBinding with
 * R.layout.device_settings_record_list_activity. A concrete subclass supplies the view instances
 * through the constructor, and the final fields keep them for the life of the binding.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsRecordListActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView headsetStorage;
    @NonNull
    public final TextView mobilePhoneStorage;
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final ImageView recordOperationIv;
    @NonNull
    public final TextView recordTime;
    @NonNull
    public final TextView recordType;
    @NonNull
    public final LinearLayout title;

    /**
     * Stores each view handed in by the subclass. The superclass call must come first, and it
     * records the component, the root and how many local observable fields are tracked.
     */
    public DeviceSettingsRecordListActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout frameLayout, TextView headsetStorage,
            TextView mobilePhoneStorage, LinearLayout recordLayout, ImageView recordOperationIv,
            TextView recordTime, TextView recordType, LinearLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.headsetStorage = headsetStorage;
        this.mobilePhoneStorage = mobilePhoneStorage;
        this.recordLayout = recordLayout;
        this.recordOperationIv = recordOperationIv;
        this.recordTime = recordTime;
        this.recordType = recordType;
        this.title = title;
    }

    @NonNull
    public static DeviceSettingsRecordListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component so callers need not choose one; the deprecated
        // overload below does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsRecordListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource. As with LayoutInflater, attachToRoot decides whether
        // the new tree is added to root or only uses root for its layout parameters.
        return ViewDataBinding.<DeviceSettingsRecordListActivityBinding>inflateInternal(inflater, R.layout.device_settings_record_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceSettingsRecordListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, routed through the component-taking
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsRecordListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the inflated tree is returned unattached, so the caller
        // must add it to a hierarchy or set it as content itself.
        return ViewDataBinding.<DeviceSettingsRecordListActivityBinding>inflateInternal(inflater, R.layout.device_settings_record_list_activity, null, false, component);
    }

    public static DeviceSettingsRecordListActivityBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsRecordListActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so view must be the root of this record list screen
        // layout for the cast to hold.
        return (DeviceSettingsRecordListActivityBinding)bind(component, view, R.layout.device_settings_record_list_activity);
    }
}
