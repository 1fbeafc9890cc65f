/*
 * Fills in the device settings fragment binding by finding the root spring-back layout, an inner
 * LinearLayout, three included item layouts, an empty-state stub, the scroll view and the banner.
 * It has no data expressions of its own. Its dirty flags only record that an included binding
 * reported a change or that everything was invalidated. executeBindings runs each child binding,
 * and also the stub's binding once the stub has been inflated. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all forward to the three included bindings, so the whole screen acts as
 * one binding.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsFragmentDeviceSettingsBindingImpl extends DeviceSettingsFragmentDeviceSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The three includes sit inside the LinearLayout at slot 1 and are
        // bound into slots 2, 3 and 4, in the order of the layout names listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"device_settings_item_main_device_info", "device_settings_item_noise_reduction", "device_settings_item_function_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.device_settings_item_main_device_info,
                R.layout.device_settings_item_noise_reduction,
                R.layout.device_settings_item_function_layout});
        // Views found by id instead of by tag take the remaining slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spring_back_target, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
        sViewsWithIds.put(R.id.device_banner_layout, 7);
    }
    /**
     * Bits: 0x1 function item, 0x2 device info item, 0x4 noise item, 0x8 full invalidation. The
     * value -1 keeps the binding dirty until invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final miuix.springback.view.SpringBackLayout mboundView0;

    public DeviceSettingsFragmentDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: 2 device info, 3 noise, 4 function, 5 scroll view, 6
        // stub, 7 banner.
        super(bindingComponent, root, 3
            , (com.mi.earphone.settings.ui.banner.BannerView) bindings[7]
            , (com.mi.earphone.settings.databinding.DeviceSettingsItemMainDeviceInfoBinding) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (com.mi.earphone.settings.databinding.DeviceSettingsItemFunctionLayoutBinding) bindings[4]
            , (com.mi.earphone.settings.databinding.DeviceSettingsItemNoiseReductionBinding) bindings[3]
            , (miuix.core.widget.NestedScrollView) bindings[5]
            );
        // Makes the include a child of this binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.deviceInfoItem);
        // The stub proxy needs this binding so it can attach the binding it creates when the stub
        // is inflated.
        this.emptyLayout.setContainingBinding(this);
        setContainedBinding(this.functionItemLayout);
        this.mboundView0 = (miuix.springback.view.SpringBackLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noiseItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, so a full refresh reaches every section of the screen.
        deviceInfoItem.invalidateAll();
        noiseItem.invalidateAll();
        functionItemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole screen.
        if (deviceInfoItem.hasPendingBindings()) {
            return true;
        }
        if (noiseItem.hasPendingBindings()) {
            return true;
        }
        if (functionItemLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                // Local ids 0 to 2 are the function, device info and noise items, which is a
                // different order from their slots 4, 2 and 3.
                return onChangeFunctionItem((com.mi.earphone.settings.databinding.DeviceSettingsItemFunctionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDeviceInfoItem((com.mi.earphone.settings.databinding.DeviceSettingsItemMainDeviceInfoBinding) object, fieldId);
            case 2 :
                return onChangeNoiseItem((com.mi.earphone.settings.databinding.DeviceSettingsItemNoiseReductionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDeviceInfoItem(com.mi.earphone.settings.databinding.DeviceSettingsItemMainDeviceInfoBinding DeviceInfoItem, int fieldId) {
        // Only a BR._all change counts; it sets bit 0x2, and returning true queues a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFunctionItem(com.mi.earphone.settings.databinding.DeviceSettingsItemFunctionLayoutBinding FunctionItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoiseItem(com.mi.earphone.settings.databinding.DeviceSettingsItemNoiseReductionBinding NoiseItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every pass runs all child bindings
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceInfoItem);
        executeBindingsOn(noiseItem);
        executeBindingsOn(functionItemLayout);
        // The stub has a binding only after it has been inflated, so it is skipped until then.
        if (emptyLayout.getBinding() != null) {
            executeBindingsOn(emptyLayout.getBinding());
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner, so LiveData in their layouts follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        deviceInfoItem.setLifecycleOwner(lifecycleOwner);
        noiseItem.setLifecycleOwner(lifecycleOwner);
        functionItemLayout.setLifecycleOwner(lifecycleOwner);
    }
}
