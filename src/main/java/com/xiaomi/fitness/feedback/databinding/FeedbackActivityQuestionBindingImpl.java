/*
 * Concrete binding that feeds a FeedbackTypesV2ViewModel into the question screen's RecyclerView.
 * Setting the view model or changing its observable items list sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock, reads adapter,
 * view holder factory, item binding and items from the model, and hands them together to
 * BindingAdapters.setAdapter. The items list is re-registered on every pass, so a new list
 * instance from the model is the one being watched.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.ui.BR;

public class FeedbackActivityQuestionBindingImpl extends FeedbackActivityQuestionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so both lookup tables stay
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final miuix.core.widget.NestedScrollView mboundView0;

    public FeedbackActivityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views of the layout into an array indexed by their
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FeedbackActivityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the RecyclerView and index 0 the root scroll view; 1 is the count of
        // observable fields.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clearing the binding tags keeps them from being mistaken for live tags later; setRootTag
        // then links the root back to this binding.
        this.recyclerView.setTag(null);
        this.mboundView0 = (miuix.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind so the list is filled even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; any set bit within 0x7 makes executeBindings rerun
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, letting callers know the layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags 0 become 0x2, and 0x2 & 0x7 is nonzero, so the next executeBindings
            // rebinds the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the items list registered in executeBindings; other ids are not
                // observed here.
                return onItemsChanged((androidx.databinding.ObservableArrayList<com.xiaomi.fitness.feedback.v2.FeedbackItemInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableArrayList<com.xiaomi.fitness.feedback.v2.FeedbackItemInfo> Items, int fieldId) {
        // Only a whole-object change notice sets the items bit; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a change arriving mid-bind sets fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.xiaomi.fitness.feedback.v2.FeedbackItemInfo> viewModelItems = null;
        com.xiaomi.fitness.feedback.v2.FeedbackAdapter viewModelAdapter = null;
        kotlin.jvm.functions.Function2 viewModelViewHolderFactory = null;
        com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model all four values stay null and are still passed on to
                // setAdapter.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.viewHolderFactory
                    viewModelViewHolderFactory = viewModel.getViewHolderFactory();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registers the current items list as field 0 so its changes reach onFieldChange;
                // a null list leaves nothing registered.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, viewModelViewHolderFactory, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
