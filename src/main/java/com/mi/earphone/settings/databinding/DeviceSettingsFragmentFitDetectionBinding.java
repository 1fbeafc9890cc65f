/*
 * Abstract binding for the fit detection layout: it keeps typed references to eight views from
 * that layout and one bindable FitDetectionModel variable. Every static inflate and bind overload
 * ends in ViewDataBinding, with the layout id R.layout.device_settings_fragment_fit_detection.
 * Callers then hand a model to setModel. The subclass implements setModel, and that is what turns
 * model changes into view updates.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.fitness.FitDetectionModel;

public abstract class DeviceSettingsFragmentFitDetectionBinding extends ViewDataBinding {
    /**
     * The model currently bound, or null before one is set. The subclass's setModel writes this
     * field and marks it dirty. Assigning the public field directly skips that scheduling, so the
     * views would not refresh.
     */
    @Bindable
    public FitDetectionModel mModel;

    @NonNull
    public final Button actionBtn;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final LottieAnimationView deviceLottieIcon;

    @NonNull
    public final Button finishBtn;

    @NonNull
    public final TextView fitDetectionDes;

    @NonNull
    public final TextView fitDetectionTitle;

    @NonNull
    public final ImageView leftFitIcon;

    @NonNull
    public final ImageView rightFitIcon;

    /**
     * Takes views the subclass has already located and stores each one as given. _localFieldCount
     * is how many observable fields the subclass may track; the fit detection subclass passes 10.
     */
    public DeviceSettingsFragmentFitDetectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button actionBtn, ImageView deviceIcon,
            LottieAnimationView deviceLottieIcon, Button finishBtn, TextView fitDetectionDes,
            TextView fitDetectionTitle, ImageView leftFitIcon, ImageView rightFitIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.deviceIcon = deviceIcon;
        this.deviceLottieIcon = deviceLottieIcon;
        this.finishBtn = finishBtn;
        this.fitDetectionDes = fitDetectionDes;
        this.fitDetectionTitle = fitDetectionTitle;
        this.leftFitIcon = leftFitIcon;
        this.rightFitIcon = rightFitIcon;
    }

    /**
     * An implementation must store the model and schedule a rebind. Null is accepted, and then
     * every bound view falls back to its default value.
     */
    public abstract void setModel(@Nullable FitDetectionModel model);

    @Nullable
    public FitDetectionModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component and inflates with no parent, so the returned root view is
     * not attached anywhere.
     */
    @NonNull
    public static DeviceSettingsFragmentFitDetectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated
     * layout is added to root.
     */
    @NonNull
    public static DeviceSettingsFragmentFitDetectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentFitDetectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal resolves the binding class from the layout id and returns it typed to
        // this abstract class.
        return ViewDataBinding.<DeviceSettingsFragmentFitDetectionBinding>inflateInternal(inflater, R.layout.device_settings_fragment_fit_detection, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentFitDetectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsFragmentFitDetectionBinding>inflateInternal(inflater, R.layout.device_settings_fragment_fit_detection, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout. The cast in the two-argument overload
     * assumes the view came from device_settings_fragment_fit_detection.
     */
    public static DeviceSettingsFragmentFitDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentFitDetectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DeviceSettingsFragmentFitDetectionBinding)bind(component, view, R.layout.device_settings_fragment_fit_detection);
    }
}
