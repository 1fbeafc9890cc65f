/*
 * Concrete record-guide binding. It locates the root LinearLayout and the type_icon and desc views
 * once, then keeps a dirty flag that the data binding rebind cycle sets and clears. The layout has
 * no variables, so a rebind writes nothing to the views and the flag only records whether a rebind
 * is pending.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mi.earphone.settings.R;

@SuppressWarnings("unused")
public class DeviceSettingsItemRecordGuideBindingImpl extends DeviceSettingsItemRecordGuideBinding {

    /**
     * The layout has no include tags, so mapBindings gets null for them.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Gives each id a slot in the bindings array: the root takes slot 0, type_icon slot 1 and
        // desc slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_icon, 1);
        sViewsWithIds.put(R.id.desc, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    public DeviceSettingsItemRecordGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 3: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsItemRecordGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. bindings[2] (desc) becomes description and
        // bindings[1] (type_icon) becomes typeIcon.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then tags the root with this
        // binding so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags
        // under this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind was requested and has not run yet.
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
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
