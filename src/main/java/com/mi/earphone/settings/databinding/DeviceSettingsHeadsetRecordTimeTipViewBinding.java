/*
 * Gives typed access to the two named views of the device_settings_headset_record_time_tip_view
 * layout: an ImageView and a TextView. The static factories either inflate that layout, with or
 * without a parent, or bind a view already inflated from it. Every route reaches ViewDataBinding
 * with the same layout resource, and the concrete subclass supplies both views to the constructor.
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

public abstract class DeviceSettingsHeadsetRecordTimeTipViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgTips;
    @NonNull
    public final TextView totalRecordTimeTv;

    /**
     * imgTips comes before totalRecordTimeTv, in alphabetical order of the field names and not in
     * layout order.
     */
    public DeviceSettingsHeadsetRecordTimeTipViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imgTips, TextView totalRecordTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTips = imgTips;
        this.totalRecordTimeTv = totalRecordTimeTv;
    }

    @NonNull
    public static DeviceSettingsHeadsetRecordTimeTipViewBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsHeadsetRecordTimeTipViewBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated root has no parent, because both null and false are passed here.
        return ViewDataBinding.<DeviceSettingsHeadsetRecordTimeTipViewBinding>inflateInternal(inflater, R.layout.device_settings_headset_record_time_tip_view, null, false, component);
    }

    @NonNull
    public static DeviceSettingsHeadsetRecordTimeTipViewBinding inflateViewWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated variant below.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsHeadsetRecordTimeTipViewBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // If attachToRoot is true the new view becomes a child of root. Otherwise root only shapes
        // its layout parameters.
        return ViewDataBinding.<DeviceSettingsHeadsetRecordTimeTipViewBinding>inflateInternal(inflater, R.layout.device_settings_headset_record_time_tip_view, root, attachToRoot, component);
    }

    public static DeviceSettingsHeadsetRecordTimeTipViewBinding bindView(@NonNull View view) {
        // For a view already inflated from this layout, so nothing is inflated here.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsHeadsetRecordTimeTipViewBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // A binding of any other class coming back from bind makes this cast throw
        // ClassCastException.
        return (DeviceSettingsHeadsetRecordTimeTipViewBinding)bind(component, view, R.layout.device_settings_headset_record_time_tip_view);
    }
}
