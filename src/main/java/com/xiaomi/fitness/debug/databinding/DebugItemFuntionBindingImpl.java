/*
 * Binds a FunctionEntry's title as the text of the layout's root Button. Calling setFunctionEntry,
 * or setVariable with the functionEntry id, stores the entry, sets flag 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock. When either
 * bit is set, it reads getTitle from the current entry and passes the result to
 * TextViewBindingAdapter.setText. No observable is registered, so later changes inside the entry
 * reach the Button only when the entry is set again or the binding is invalidated.
 */
package com.xiaomi.fitness.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;

public class DebugItemFuntionBindingImpl extends DebugItemFuntionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Button mboundView0;

    public DebugItemFuntionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings, called with size 1 and no id table, returns the root Button in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DebugItemFuntionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        // Clears the tag mapBindings used, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass sets the text even with no entry, giving a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than functionEntry returns false and changes nothing.
        if (BR.functionEntry == variableId) {
            setFunctionEntry((com.xiaomi.fitness.debug.function.FunctionEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionEntry(@Nullable com.xiaomi.fitness.debug.function.FunctionEntry FunctionEntry) {
        this.mFunctionEntry = FunctionEntry;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags there; right
            // after construction this makes the flags 0x3, and the 0x3 mask in executeBindings
            // accepts either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.functionEntry);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear, so an entry set during this pass raises the flag again for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xiaomi.fitness.debug.function.FunctionEntry functionEntry = mFunctionEntry;
        java.lang.String functionEntryTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves the title null, and that null is passed to setText as is.
                if (functionEntry != null) {
                    // read functionEntry.title
                    functionEntryTitle = functionEntry.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, functionEntryTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionEntry
        flag 1 (0x2L): null
    flag mapping end*/
}
