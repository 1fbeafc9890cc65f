/*
 * Binds the add-device layout's RecyclerView to an AddDeviceViewModel. Setting the view model, or
 * a change reported on its items list, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits, reads adapter, items, item bindings and
 * item decoration from the model, and pushes them into the RecyclerView through the
 * BindingAdapters helpers. The items list is observed as local field 0 and is re-registered on
 * each pass, so a replaced list is watched instead of the old one. Bits: 0x1 items, 0x2 view
 * model, 0x4 full invalidation.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.device.manager.DataBindingVariables;
import com.mi.earphone.device.manager.ui.add.DeviceItemCardAdapter;

public class DeviceFragmentAddDeviceBindingImpl extends DeviceFragmentAddDeviceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DeviceFragmentAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout, index 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DeviceFragmentAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single items list registered
        // in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this narrows it to 0x4 so
        // the first pass applies every binding.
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
            // Any set bit counts as pending, including one set only by an items change.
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
            setViewModel((com.mi.earphone.device.manager.ui.add.AddDeviceViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mi.earphone.device.manager.ui.add.AddDeviceViewModel ViewModel) {
        // Assigned before the flag is raised, so the pass that requestRebind schedules reads the
        // new model.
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
                return onViewModelItemsChanged((androidx.databinding.ObservableList<com.mi.earphone.device.manager.ui.add.IDeviceListItemModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a callback whose fieldId equals DataBindingVariables.items sets bit 0x1; any other id
     * returns false and leaves the flags unchanged.
     */
    public final boolean onViewModelItemsChanged(androidx.databinding.ObservableList<com.mi.earphone.device.manager.ui.add.IDeviceListItemModel> ViewModelItems, int fieldId) {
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
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        DeviceItemCardAdapter viewModelItemAdapter = null;
        androidx.databinding.ObservableList viewModelItems = null;
        com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding viewModelItemBindings = null;
        com.mi.earphone.device.manager.ui.add.AddDeviceViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any change re-reads adapter, items and item bindings; with a
        // null view model they all stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemAdapter
                    viewModelItemAdapter = viewModel.getItemAdapter();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemBindings
                    viewModelItemBindings = viewModel.getItemBindings();
                }

                // Runs even when viewModelItems is null, which drops the watch on a previous list.
                updateRegistration(0, viewModelItems);


                // The decoration is re-read only when the model was replaced or everything was
                // invalidated; an items-only change gives 0x1 & 0x6 == 0, so it is left as is.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemDecoration
                            viewModelItemDecoration = viewModel.getItemDecoration();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setItemDecoration(this.mboundView1, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The last two arguments are null here; the device-list binding uses the fifth for a
            // view-holder factory.
            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.mboundView1, viewModelItemBindings, viewModelItems, viewModelItemAdapter, null, null);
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
