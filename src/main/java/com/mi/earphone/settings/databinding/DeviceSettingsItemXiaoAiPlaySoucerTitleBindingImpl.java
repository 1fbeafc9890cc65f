/*
 * Concrete binding for the play-source title row, whose whole layout is one TextView. The
 * constructor finds that view as the root, tags the root with this binding, and requests a first
 * rebind. After that, a dirty flag only reports whether a rebind is pending, since the layout has
 * no variables.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unused")
public class DeviceSettingsItemXiaoAiPlaySoucerTitleBindingImpl extends DeviceSettingsItemXiaoAiPlaySoucerTitleBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No id mapping is needed, because the only view used is the root.
        sViewsWithIds = null;
    }

    /**
     * All bits start set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DeviceSettingsItemXiaoAiPlaySoucerTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 holds just the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsItemXiaoAiPlaySoucerTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to TextView, so the layout's root element must be a TextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // title is also the root. Its layout tag is cleared before setRootTag stores this binding
        // on it.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Set under the same lock used by hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is queued.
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
            // No expressions are evaluated. Clearing the flag is the only effect.
            mDirtyFlags = 0;
        }
    }
}
