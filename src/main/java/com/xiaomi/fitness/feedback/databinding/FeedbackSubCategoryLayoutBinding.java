/*
 * Gives typed access to a sub-category layout with a RecyclerView and one bindable variable, a
 * FeedbackTypesViewModel. Static factories inflate the layout or bind an existing view of it,
 * forwarding to ViewDataBinding with this layout's id. Subclasses must implement setViewModel,
 * which the binding library and callers use to supply the model. The RecyclerView's contents are
 * derived from that model when the binding executes.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel;

public abstract class FeedbackSubCategoryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written only by the subclass's setViewModel and read by getViewModel and on each binding
     * pass; it may be null.
     */
    @Bindable
    public FeedbackTypesViewModel mViewModel;

    /**
     * Implementations store the model and schedule a rebind; the Impl also sends a change notice
     * for BR.viewModel.
     */
    public abstract void setViewModel(@Nullable FeedbackTypesViewModel viewModel);

    @Nullable
    public FeedbackTypesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The Impl passes 1 as _localFieldCount, for the one observable list it watches.
     */
    public FeedbackSubCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static FeedbackSubCategoryLayoutBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from this layout's id.
        return (FeedbackSubCategoryLayoutBinding) bind(component, view, R.layout.feedback_sub_category_layout);
    }

    @Deprecated
    @NonNull
    public static FeedbackSubCategoryLayoutBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean pBootstrap, @Nullable Object component) {
        // pBootstrap is passed as the attach-to-parent flag, so a true value needs a non-null
        // parent.
        return inflateInternal(inflater, R.layout.feedback_sub_category_layout, parent, pBootstrap, component);
    }

    @Deprecated
    @NonNull
    public static FeedbackSubCategoryLayoutBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.feedback_sub_category_layout, null, false, component);
    }

    public static FeedbackSubCategoryLayoutBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackSubCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean pBootstrap) {
        return inflateWith(inflater, parent, pBootstrap, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackSubCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
