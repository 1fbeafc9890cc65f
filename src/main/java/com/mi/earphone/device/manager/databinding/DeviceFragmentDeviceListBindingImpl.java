/*
 * Binds the device-list layout's RecyclerView to a DeviceListViewModel in the same way as the
 * add-device binding, but it also passes the model's view-holder factory. The view model setter
 * and change callbacks on the items list raise bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, reads adapter, factory, item binding, items and item
 * decoration, and applies them to deviceRecyclerView through BindingAdapters. The empty-text and
 * add-button views are only looked up by id and receive no bound values. Bits: 0x1 items, 0x2 view
 * model, 0x4 full invalidation.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.device.manager.DataBindingVariables;
import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.devicelist.DeviceListAdapter;
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace;

public class DeviceFragmentDeviceListBindingImpl extends DeviceFragmentDeviceListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag go into slots 2 and 3, after the root at
        // 0 and the RecyclerView at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_list_empty_text, 2);
        sViewsWithIds.put(R.id.add_device_btn, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceFragmentDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total, matching the indices read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceFragmentDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, so 3 (ImageView) comes before 2
        // (TextView) and 1 (RecyclerView); the leading 1 is the single observed local field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the RecyclerView carry a binding tag to clear; the id-only views are
        // left alone.
        this.deviceRecyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (DataBindingVariables.viewModel == variableId) {
            setViewModel((com.mi.earphone.device.manager.ui.devicelist.DeviceListViewModel) variable);
        }
        else {
            // Any id other than viewModel is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mi.earphone.device.manager.ui.devicelist.DeviceListViewModel ViewModel) {
        // Stored before flagging, so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the items list registered in executeBindings; the cast expects
                // an ObservableArrayList there.
                return onViewModelItemsChanged((androidx.databinding.ObservableArrayList<com.mi.earphone.device.manager.ui.devicelist.DeviceListItem>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelItemsChanged(androidx.databinding.ObservableArrayList<com.mi.earphone.device.manager.ui.devicelist.DeviceListItem> ViewModelItems, int fieldId) {
        // Only a fieldId equal to DataBindingVariables.items marks bit 0x1; other ids return false
        // without touching the flags.
        if (fieldId == DataBindingVariables.items) {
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
            // Reading and zeroing the flags in one locked step keeps changes that arrive mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinearItemSpace viewModelItemDecoration = null;
        DeviceListAdapter viewModelAdapter = null;
        kotlin.jvm.functions.Function2 viewModelViewHolderFactory = null;
        com.mi.earphone.device.manager.ui.devicelist.DeviceListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding viewModelItemBinding = null;

        // Every bit passes 0x7, so even an items-only change re-reads adapter, factory, item
        // binding and items; with a null model they all stay null.
        if ((dirtyFlags & 0x7L) != 0) {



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

                // Re-registering on each pass moves the watch to whatever list the model now
                // returns, or drops it when that is null.
                updateRegistration(0, viewModelItems);


                // Example: an items-only change leaves flags at 0x1, and 0x1 & 0x6 == 0, so the
                // decoration is neither re-read nor reapplied.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemDecoration
                            viewModelItemDecoration = viewModel.getItemDecoration();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setItemDecoration(this.deviceRecyclerView, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Unlike the add-device binding, the view-holder factory is passed as the fifth
            // argument; the sixth stays null.
            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.deviceRecyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, viewModelViewHolderFactory, null);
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
