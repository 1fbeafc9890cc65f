/*
 * Typed handle for the USB gesture layout, exposing three single-line arrow rows for click, double
 * click and long press. Static helpers either inflate this layout or wrap a view already inflated
 * from it. Each helper without a component argument fetches DataBindingUtil's default component
 * and forwards to the component-taking helper, which calls ViewDataBinding with this layout's id.
 * The concrete subclass passes in the three located rows.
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

public abstract class DeviceSettingsFragmentUsbGestureBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowSingleLineTextView click;
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowSingleLineTextView doubleClick;
    @NonNull
    public final com.xiaomi.fitness.widget.RightArrowSingleLineTextView longPress;
    /**
     * All three rows share one type, so the compiler cannot catch a swapped argument. The subclass
     * must pass click, doubleClick and longPress in this order.
     */
    public DeviceSettingsFragmentUsbGestureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xiaomi.fitness.widget.RightArrowSingleLineTextView click
        , com.xiaomi.fitness.widget.RightArrowSingleLineTextView doubleClick
        , com.xiaomi.fitness.widget.RightArrowSingleLineTextView longPress
    ) {
        // _localFieldCount configures ViewDataBinding's observable field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.click = click;
        this.doubleClick = doubleClick;
        this.longPress = longPress;
    }

    @NonNull
    public static DeviceSettingsFragmentUsbGestureBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Default component, no parent, not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentUsbGestureBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root.
        return ViewDataBinding.<DeviceSettingsFragmentUsbGestureBinding>inflateInternal(inflater, R.layout.device_settings_fragment_usb_gesture, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentUsbGestureBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through, so the view can be inflated directly into
        // root.
        return ViewDataBinding.<DeviceSettingsFragmentUsbGestureBinding>inflateInternal(inflater, R.layout.device_settings_fragment_usb_gesture, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceSettingsFragmentUsbGestureBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
        // Supplies the default component and delegates.
        return inflateWithRootAndComponent(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    public static DeviceSettingsFragmentUsbGestureBinding bindDefault(@NonNull View view) {
        // Wraps an existing view instead of inflating.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentUsbGestureBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // bind resolves the class from the layout id; the cast holds only for a view inflated from
        // device_settings_fragment_usb_gesture.
        return (DeviceSettingsFragmentUsbGestureBinding)bind(component, view, R.layout.device_settings_fragment_usb_gesture);
    }
}
