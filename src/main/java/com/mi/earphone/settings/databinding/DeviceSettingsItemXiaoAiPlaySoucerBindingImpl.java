/*
 * Concrete binding for the play-source item. It maps the root ConstraintLayout and five child
 * views from a six-slot array, hands the children to the base class, and requests a first rebind.
 * A dirty flag records whether a rebind is pending, but the layout has no variables, so a rebind
 * updates nothing.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mi.earphone.settings.R;

@SuppressWarnings("unused")
public class DeviceSettingsItemXiaoAiPlaySoucerBindingImpl extends DeviceSettingsItemXiaoAiPlaySoucerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0. The ids then fill slots 1 to 5 in this order: icon, title,
        // description, revoke, install.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.tv_revoke_authorization, 4);
        sViewsWithIds.put(R.id.tv_install, 5);
    }

    /**
     * Every bit starts set. invalidateAll sets it to 0x1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    public DeviceSettingsItemXiaoAiPlaySoucerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsItemXiaoAiPlaySoucerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base signature. Slot 1 becomes icon, 3 description, 5
        // install, 4 revokeAuthorization and 2 title. For example, tv_install sits in slot 5 but
        // is the third argument.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The same monitor guards every access to mDirtyFlags in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has been requested but has not run.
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
        // No observable fields are tracked, so this reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set. Only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
}
