/*
 * Declares the view references of the customized equalizer screen and the static entry points that
 * inflate or bind its layout. Each overload without a component argument passes DataBindingUtil's
 * default component to the deprecated overload. That overload hands the fixed layout resource to
 * ViewDataBinding's inflateInternal or bind and returns the result typed as this class. The nine
 * final view fields are filled once through the constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowTwoLineTextView;

public abstract class DeviceSettingsFragmentCustomizedEqBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView audioEqualizerRecycler;

    @NonNull
    public final RelativeLayout equalizerGroup;

    @NonNull
    public final TextView lowerBoundTv;

    @NonNull
    public final ConstraintLayout resetItem;

    @NonNull
    public final RightArrowTwoLineTextView soundMode;

    @NonNull
    public final AppCompatImageView trash;

    @NonNull
    public final TextView tvFeatureItemTitle;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final TextView upperBoundTv;

    /**
     * The view fields are final and assigned only here; _localFieldCount is passed through
     * unchanged to the base class.
     */
    public DeviceSettingsFragmentCustomizedEqBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView audioEqualizerRecycler, RelativeLayout equalizerGroup,
        TextView lowerBoundTv, ConstraintLayout resetItem, RightArrowTwoLineTextView soundMode,
        AppCompatImageView trash, TextView tvFeatureItemTitle, TextView unitTv, TextView upperBoundTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioEqualizerRecycler = audioEqualizerRecycler;
        this.equalizerGroup = equalizerGroup;
        this.lowerBoundTv = lowerBoundTv;
        this.resetItem = resetItem;
        this.soundMode = soundMode;
        this.trash = trash;
        this.tvFeatureItemTitle = tvFeatureItemTitle;
        this.unitTv = unitTv;
        this.upperBoundTv = upperBoundTv;
    }

    @NonNull
    public static DeviceSettingsFragmentCustomizedEqBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false through the component overload, leaving
        // the caller to attach the root view.
        return DeviceSettingsFragmentCustomizedEqBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsFragmentCustomizedEqBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return DeviceSettingsFragmentCustomizedEqBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentCustomizedEqBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The component may be null; the layout id is fixed, so every overload here builds this
        // equalizer screen.
        return ViewDataBinding.<DeviceSettingsFragmentCustomizedEqBinding>inflateInternal(inflater, R.layout.device_settings_fragment_customized_eq, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentCustomizedEqBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsFragmentCustomizedEqBinding>inflateInternal(inflater, R.layout.device_settings_fragment_customized_eq, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static DeviceSettingsFragmentCustomizedEqBinding bind(@NonNull View view) {
        return DeviceSettingsFragmentCustomizedEqBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentCustomizedEqBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DeviceSettingsFragmentCustomizedEqBinding)bind(component, view, R.layout.device_settings_fragment_customized_eq);
    }
}
