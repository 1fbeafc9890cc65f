/*
 * Gives typed access to a layout whose only bound view is a RecyclerView, and supplies static
 * factories that either inflate that layout or bind an existing view of it. The non-deprecated
 * factories pass the default data binding component to the deprecated ones. Those call
 * ViewDataBinding's bind or inflateInternal with this layout's id. The concrete subclass the
 * binding library picks then fills the recyclerView field.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.feedback.R;

public abstract class FeedbackCommonLayoutRecycleviewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 0
     * because this layout binds no variables.
     */
    public FeedbackCommonLayoutRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static FeedbackCommonLayoutRecycleviewBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this layout, since bind picks the
        // binding class by the layout id given here.
        return (FeedbackCommonLayoutRecycleviewBinding) bind(component, view, R.layout.feedback_common_layout_recycleview);
    }

    @Deprecated
    @NonNull
    public static FeedbackCommonLayoutRecycleviewBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean pBootstrap, @Nullable Object component) {
        // pBootstrap is handed on as inflateInternal's attach-to-parent flag; when it is false,
        // the parent still supplies layout parameters.
        return inflateInternal(inflater, R.layout.feedback_common_layout_recycleview, parent, pBootstrap, component);
    }

    @Deprecated
    @NonNull
    public static FeedbackCommonLayoutRecycleviewBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the inflated root gets no parent-derived layout
        // parameters.
        return inflateInternal(inflater, R.layout.feedback_common_layout_recycleview, null, false, component);
    }

    public static FeedbackCommonLayoutRecycleviewBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackCommonLayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean pBootstrap) {
        return inflateWith(inflater, parent, pBootstrap, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackCommonLayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
