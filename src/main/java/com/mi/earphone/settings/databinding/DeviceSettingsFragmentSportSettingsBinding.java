/*
 * Declares typed, non-null references to the views of the sport-settings layout. These cover a
 * swim-length row, a seek bar with current, minimum and maximum text views, and the containers
 * around them. A subclass fills them through the constructor, which forwards the binding
 * component, root and local field count to ViewDataBinding. Each static overload without a
 * component argument fetches the default from DataBindingUtil and delegates to one that takes a
 * component. That overload ties the call to R.layout.device_settings_fragment_sport_settings and
 * lets ViewDataBinding build the concrete binding.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;

import miuix.androidbasewidget.widget.SeekBar;

public abstract class DeviceSettingsFragmentSportSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentLengthTv;

    @NonNull
    public final SeekBar lengthSeekbar;

    @NonNull
    public final TextView maxLengthTv;

    @NonNull
    public final TextView minLengthTv;

    @NonNull
    public final RightArrowSingleLineTextView swimLength;

    @NonNull
    public final ConstraintLayout swimPoolLengthLayout;

    @NonNull
    public final LinearLayout swimPoolSettings;

    public DeviceSettingsFragmentSportSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView currentLengthTv, SeekBar lengthSeekbar, TextView maxLengthTv,
            TextView minLengthTv, RightArrowSingleLineTextView swimLength,
            ConstraintLayout swimPoolLengthLayout, LinearLayout swimPoolSettings) {
        // The parent constructor must run first. Each final view reference is then assigned
        // exactly once and stays fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLengthTv = currentLengthTv;
        this.lengthSeekbar = lengthSeekbar;
        this.maxLengthTv = maxLengthTv;
        this.minLengthTv = minLengthTv;
        this.swimLength = swimLength;
        this.swimPoolLengthLayout = swimPoolLengthLayout;
        this.swimPoolSettings = swimPoolSettings;
    }

    @NonNull
    public static DeviceSettingsFragmentSportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
        // false. The caller must therefore attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsFragmentSportSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentSportSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, or none when it is null.
        return ViewDataBinding.<DeviceSettingsFragmentSportSettingsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_sport_settings, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentSportSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Same as the overload above, with parent null and attachToRoot false fixed.
        return ViewDataBinding.<DeviceSettingsFragmentSportSettingsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_sport_settings, null, false, _bindingComponent);
    }

    public static DeviceSettingsFragmentSportSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentSportSettingsBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the existing view, and
        // the result is cast to this type.
        return (DeviceSettingsFragmentSportSettingsBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.device_settings_fragment_sport_settings);
    }
}
