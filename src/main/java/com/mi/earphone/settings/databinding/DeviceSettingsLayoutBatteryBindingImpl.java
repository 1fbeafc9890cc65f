/*
 * Concrete binding for the battery layout, which is inflated as several root views. The
 * constructor maps 14 slots across those roots: it takes the three containers from slots 0 to 2
 * and the eleven id-matched views from slots 3 to 13, and uses the first root as the binding root.
 * With no data expressions or observed fields, a bind only clears the dirty flag.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsLayoutBatteryBindingImpl extends DeviceSettingsLayoutBatteryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids the constructor resolves by lookup into slots 3 to 13; the three containers in slots
        // 0 to 2 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chargeLBatteryView, 3);
        sViewsWithIds.put(R.id.chargeLPercentView, 4);
        sViewsWithIds.put(R.id.chargeLLabel, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.chargeRBatteryView, 7);
        sViewsWithIds.put(R.id.chargeRPercentView, 8);
        sViewsWithIds.put(R.id.chargeRLabel, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.chargeBoxBatteryView, 11);
        sViewsWithIds.put(R.id.chargeBoxPercentView, 12);
        sViewsWithIds.put(R.id.chargeBoxLabel, 13);
    }
    /**
     * Single bit 0x1 for a full invalidation; with no inputs, nothing else sets it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Takes an array of roots, as used for a layout with more than one top-level view; mapBindings
     * searches all of them.
     */
    public DeviceSettingsLayoutBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsLayoutBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root seen by ViewDataBinding, and 0 observed fields are declared;
        // containerLeft comes from slot 0, containerRight from slot 1 and containerBox from slot
        // 2.
        super(bindingComponent, roots[0], 0
            , (com.mi.earphone.settings.ui.battery.BatteryView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.mi.earphone.settings.ui.battery.BatteryView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.mi.earphone.settings.ui.battery.BatteryView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.containerBox.setTag(null);
        this.containerLeft.setTag(null);
        this.containerRight.setTag(null);
        // Tags every root with this binding, not just the first.
        setRootTag(roots);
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
            // Reports every variable id as set while storing nothing, because there are no
            // variables to hold.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into the views; clearing the flag makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
