/*
 * Feeds a HistoryViewModel's adapter, item binding and items list into the layout's root
 * RecyclerView. setViewModel and changes to the observed items list set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock, reads the three
 * values and calls BindingAdapters.setAdapter. The items list is registered as local field 0, so
 * its notifications come back through onFieldChange.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.feedback.history.HistoryDetail;
import com.xiaomi.fitness.feedback.history.HistoryViewModel;

public class FeedbackActivityHistoryBindingImpl extends FeedbackActivityHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No included layouts and no extra id-only views: the root RecyclerView is the one bound
        // view.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final RecyclerView mboundView0;
    // bit 0: viewModel.items, bit 1: viewModel, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    public FeedbackActivityHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FeedbackActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit and lies inside the 0x7 mask, so everything is
            // re-read.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setViewModel, the items list or invalidateAll, means a
            // binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is handled; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemsChanged((androidx.databinding.ObservableArrayList<com.xiaomi.fitness.feedback.history.HistoryDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onItemsChanged(ObservableArrayList<HistoryDetail> ViewModelItems, int fieldId) {
        // Only a BR._all notification marks bit 0x1; other field ids return false and leave the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock, so a change arriving during binding sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xiaomi.fitness.feedback.history.HistoryViewModel viewModel = mViewModel;
        com.xiaomi.fitness.feedback.history.HistoryAdapter javaLangObjectViewModelAdapter = null;
        androidx.databinding.ObservableArrayList<com.xiaomi.fitness.feedback.history.HistoryDetail> javaLangObjectViewModelItems = null;
        com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding javaLangObjectViewModelItemBinding = null;

        // 0x7 covers items, view model and invalidate-all; after setViewModel alone dirtyFlags is
        // 0x2, and 0x2 & 0x7 = 0x2, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model leaves adapter, item binding and items null, and setAdapter
            // receives those nulls.
            if (viewModel != null) {
                // read viewModel.adapter
                javaLangObjectViewModelAdapter = viewModel.getAdapter();
                // read viewModel.itemBinding
                javaLangObjectViewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.items
                javaLangObjectViewModelItems = viewModel.getItems();
            }
            // Registers the view model's current list as local field 0, so its changes reach
            // onFieldChange.
            updateRegistration(0, javaLangObjectViewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.mboundView0, javaLangObjectViewModelItemBinding, javaLangObjectViewModelItems, javaLangObjectViewModelAdapter, null, null);
        }
    }
}
