/*
 * Abstract binding for the gesture settings layout. It exposes nine views: eight
 * RightArrowSingleLineTextView rows and a tip TextView. The rows are four for the left side and
 * four for the right, each set covering once, twice, triple and long presses. The layout declares
 * no bindable variable, so there is no setter or model, and callers work with the views directly.
 * Every static inflate and bind overload resolves to R.layout.device_settings_fragment_gesture
 * through ViewDataBinding.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;

public abstract class DeviceSettingsFragmentGestureBinding extends ViewDataBinding {
    @NonNull
    public final RightArrowSingleLineTextView leftLongPress;

    @NonNull
    public final RightArrowSingleLineTextView leftPressOnce;

    @NonNull
    public final RightArrowSingleLineTextView leftPressTriple;

    @NonNull
    public final RightArrowSingleLineTextView leftPressTwice;

    @NonNull
    public final TextView pressTip;

    @NonNull
    public final RightArrowSingleLineTextView rightLongPress;

    @NonNull
    public final RightArrowSingleLineTextView rightPressOnce;

    @NonNull
    public final RightArrowSingleLineTextView rightPressTriple;

    @NonNull
    public final RightArrowSingleLineTextView rightPressTwice;

    /**
     * Views arrive already found by the implementing subclass, and each is stored exactly as
     * given. _localFieldCount comes from that subclass.
     */
    public DeviceSettingsFragmentGestureBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RightArrowSingleLineTextView leftLongPress,
            RightArrowSingleLineTextView leftPressOnce, RightArrowSingleLineTextView leftPressTriple,
            RightArrowSingleLineTextView leftPressTwice, TextView pressTip,
            RightArrowSingleLineTextView rightLongPress, RightArrowSingleLineTextView rightPressOnce,
            RightArrowSingleLineTextView rightPressTriple,
            RightArrowSingleLineTextView rightPressTwice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLongPress = leftLongPress;
        this.leftPressOnce = leftPressOnce;
        this.leftPressTriple = leftPressTriple;
        this.leftPressTwice = leftPressTwice;
        this.pressTip = pressTip;
        this.rightLongPress = rightLongPress;
        this.rightPressOnce = rightPressOnce;
        this.rightPressTriple = rightPressTriple;
        this.rightPressTwice = rightPressTwice;
    }

    /**
     * Inflates with the default component and no parent, so the root stays detached.
     */
    @NonNull
    public static DeviceSettingsFragmentGestureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters. When it is true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static DeviceSettingsFragmentGestureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with an explicit binding component. inflateInternal picks the binding class by the
     * layout id.
     */
    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentGestureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsFragmentGestureBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument overload, with a null parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static DeviceSettingsFragmentGestureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsFragmentGestureBinding>inflateInternal(inflater, R.layout.device_settings_fragment_gesture, null, false, component);
    }

    /**
     * For a view already inflated from the gesture layout, using the default component.
     */
    public static DeviceSettingsFragmentGestureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentGestureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from device_settings_fragment_gesture. A view
        // from another layout maps to a different binding type.
        return (DeviceSettingsFragmentGestureBinding)bind(component, view, R.layout.device_settings_fragment_gesture);
    }
}
