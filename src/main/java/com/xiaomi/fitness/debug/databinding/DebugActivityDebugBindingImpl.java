/*
 * Binds a DebugViewModel to the layout's RecyclerView by handing the model's item binding, item
 * list and adapter to BindingAdapters.setAdapter. Changes are tracked in mDirtyFlags: setViewModel
 * marks the model dirty, a listener on the model's observable items list marks the list dirty
 * through onFieldChange, and invalidateAll marks the whole binding. Each marking leads to a rebind
 * request. executeBindings later takes and clears the flags under the object's lock, rereads the
 * model and re-registers the list listener. Any set bit causes a full re-read, so the bits decide
 * whether work is done, not which part.
 */
package com.xiaomi.fitness.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;

public class DebugActivityDebugBindingImpl extends DebugActivityDebugBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings collects only tagged views, with no included layouts
        // or id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DebugActivityDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of size 1 whose slot 0 is the RecyclerView,
        // which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DebugActivityDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observable items list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the tag used to find the view during mapping; setRootTag then stores this binding
        // on root so bind can find it later.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass runs even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing works because 0x4 alone passes the 0x7 check in
                // executeBindings; a later setViewModel makes the flags 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.xiaomi.fitness.debug.function.DebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.xiaomi.fitness.debug.function.DebugViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same field there.
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear that the viewModel property changed, then requestRebind schedules a
        // binding pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the items list registered by updateRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.xiaomi.fitness.debug.function.FunctionEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.xiaomi.fitness.debug.function.FunctionEntry> ViewModelItems, int fieldId) {
        // Only a whole-object change marks the list dirty; other field ids return false, so no
        // rebind is requested.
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
        // Copy and clear in one lock, so a change arriving during this pass sets new flags for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xiaomi.fitness.debug.function.DebugAdapter viewModelAdapter = null;
        androidx.databinding.ObservableArrayList<com.xiaomi.fitness.debug.function.FunctionEntry> viewModelItems = null;
        com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding viewModelItemBinding = null;
        com.xiaomi.fitness.debug.function.DebugViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model all three values stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the list listener to the current items, or drops it when the list is null,
                // so changes to a replaced list no longer mark this binding dirty.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any set bit, so a list change also re-sends the same adapter and item
            // binding.
            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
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
