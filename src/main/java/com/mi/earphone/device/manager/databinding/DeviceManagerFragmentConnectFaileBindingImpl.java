/*
 * Binding for the connect-failed layout: it holds only the root and has no bound views, variables
 * or observed fields, so every binding hook does nothing.
 */
package com.mi.earphone.device.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the connect-failed layout, which has no views bound and no variables.
 */
public class DeviceManagerFragmentConnectFaileBindingImpl extends ViewDataBinding {

    public DeviceManagerFragmentConnectFaileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0);
        // Clears the root's layout tag before `setRootTag` links the root view to this binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
