/*
 * Binds the device_item_bluetooth_connect layout to a BluetoothConnectItemModel. setModel stores
 * the model and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings copies the model's
 * hint text into mHintText whenever either bit is set. Nothing is registered as observable, so
 * onFieldChange always returns false, and a changed hint reaches the view only after setModel or
 * invalidateAll.
 */
package com.mi.earphone.device.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.device.manager.DataBindingVariables;

public class DeviceItemBluetoothConnectBindingImpl extends DeviceItemBluetoothConnectBinding {

    @Nullable
    public static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public DeviceItemBluetoothConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: the root layout at slot 0 and the hint text at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    public DeviceItemBluetoothConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the lack of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mHintText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and it sits inside the 0x3 mask used by
                // executeBindings.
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
        // Any id other than MODEL returns false and leaves the binding unchanged.
        if (DataBindingVariables.MODEL == variableId) {
            setModel((com.mi.earphone.device.manager.ui.add.BluetoothConnectItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.mi.earphone.device.manager.ui.add.BluetoothConnectItemModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.MODEL);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the flags are cleared, so a setModel arriving during this pass
        // sets a new bit and is handled next pass.
        com.mi.earphone.device.manager.ui.add.BluetoothConnectItemModel model = this.model;
        java.lang.String modelHintText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelHintText null, so the hint text is cleared.
                if (model != null) {
                    // read model.hintText
                    modelHintText = model.getHintText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHintText, modelHintText);
        }
    }
}
