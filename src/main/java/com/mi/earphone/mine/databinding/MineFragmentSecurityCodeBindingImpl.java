/*
 * Concrete binding for mine_fragment_security_code. It maps the inflated view tree into an array,
 * casts the array slots into the typed fields, and keeps a dirty flag that the rebind cycle reads
 * and clears. The layout declares no variables, so executeBindings has nothing to write to the
 * views and only resets the flag.
 */
package com.mi.earphone.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.mine.R;

public class MineFragmentSecurityCodeBindingImpl extends MineFragmentSecurityCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root.
        // For example, R.id.immediately_btn is registered at 4, so that view lands in bindings[4]
        // and then becomes immediatelyBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_layout, 1);
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.security_code_edit, 3);
        sViewsWithIds.put(R.id.immediately_btn, 4);
        sViewsWithIds.put(R.id.security_result_layout, 5);
        sViewsWithIds.put(R.id.query_times, 6);
        sViewsWithIds.put(R.id.security_code_feedback, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public MineFragmentSecurityCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at index 0 plus the seven ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MineFragmentSecurityCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (EditText) bindings[3]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (LinearLayoutCompat) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // view, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
