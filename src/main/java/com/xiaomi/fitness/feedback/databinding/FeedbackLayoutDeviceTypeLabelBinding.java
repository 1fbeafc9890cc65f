/*
 * Gives typed access to a label layout holding a DividerView and a title TextView. It also
 * supplies static factories that inflate that layout or bind an existing instance of it. The plain
 * inflate and bindView methods forward to the deprecated variants with the default data binding
 * component. Those resolve the concrete subclass from this layout's id and return it cast to this
 * type.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.widget.view.DividerView;

public abstract class FeedbackLayoutDeviceTypeLabelBinding extends ViewDataBinding {

    @NonNull
    public final DividerView dividerView;

    @NonNull
    public final TextView titleView;

    /**
     * Both views are required and kept final; the subclass takes them from its mapped bindings
     * array before anything else runs.
     */
    public FeedbackLayoutDeviceTypeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, DividerView dividerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleView = titleView;
    }

    @Deprecated
    public static FeedbackLayoutDeviceTypeLabelBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from a different layout, because bind
        // looks up the binding by the layout id given here.
        return (FeedbackLayoutDeviceTypeLabelBinding) bind(component, view, R.layout.feedback_layout_device_type_label);
    }

    @Deprecated
    @NonNull
    public static FeedbackLayoutDeviceTypeLabelBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean pBootstrap, @Nullable Object component) {
        // pBootstrap goes through as inflateInternal's attach-to-parent flag; parent may be null
        // only when that flag is false.
        return inflateInternal(inflater, R.layout.feedback_layout_device_type_label, parent, pBootstrap, component);
    }

    @Deprecated
    @NonNull
    public static FeedbackLayoutDeviceTypeLabelBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and without a parent, so the caller must add the root view and give it
        // layout parameters.
        return inflateInternal(inflater, R.layout.feedback_layout_device_type_label, null, false, component);
    }

    public static FeedbackLayoutDeviceTypeLabelBinding bindView(@NonNull View view) {
        // Uses the default component, which stays null unless the app has set one through
        // DataBindingUtil.
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackLayoutDeviceTypeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean pBootstrap) {
        return inflateWith(inflater, parent, pBootstrap, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackLayoutDeviceTypeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
