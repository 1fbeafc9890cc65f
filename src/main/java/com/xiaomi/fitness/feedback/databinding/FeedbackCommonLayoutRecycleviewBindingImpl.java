/*
 * Concrete binding for the RecyclerView layout, in which the RecyclerView is itself the layout
 * root. The layout declares no variables or expressions, so a rebind only clears the dirty flag.
 * The constructor maps the views once, stores the RecyclerView and marks everything dirty so the
 * first pass still runs.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FeedbackCommonLayoutRecycleviewBindingImpl extends FeedbackCommonLayoutRecycleviewBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sparseIds = null;

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public FeedbackCommonLayoutRecycleviewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // One slot is mapped; with no includes and no id table, slot 0 is the root view.
        this(component, view, mapBindings(component, view, 1, includes, sparseIds));
    }

    public FeedbackCommonLayoutRecycleviewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[0]);
        // The root and the RecyclerView are the same view here, so setRootTag right after this
        // gives it the binding as its tag.
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Accepts any variable id and stores nothing, because the layout has no variables to set.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
