/*
 * Concrete binding for the device function list. It registers seventeen view ids with fixed slot
 * numbers, has mapBindings collect them with the tagged root into an eighteen-entry array, and
 * passes them to the parent in its parameter order. There are no variables or observed fields, so
 * the dirty flag only marks that a binding pass is pending.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsItemFunctionLayoutBindingImpl extends DeviceSettingsItemFunctionLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's index in the bindings array, and 0 is reserved for the tagged
        // root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.function_layout1, 1);
        sViewsWithIds.put(R.id.function_record, 2);
        sViewsWithIds.put(R.id.function_exercise, 3);
        sViewsWithIds.put(R.id.function_gesture, 4);
        sViewsWithIds.put(R.id.function_sound, 5);
        sViewsWithIds.put(R.id.function_laboratory, 6);
        sViewsWithIds.put(R.id.function_more_setting, 7);
        sViewsWithIds.put(R.id.function_layout2, 8);
        sViewsWithIds.put(R.id.function_find_device, 9);
        sViewsWithIds.put(R.id.function_update_firmware, 10);
        sViewsWithIds.put(R.id.function_dongle_layout, 11);
        sViewsWithIds.put(R.id.function_usb_mode, 12);
        sViewsWithIds.put(R.id.function_usb_update_firmware, 13);
        sViewsWithIds.put(R.id.function_guide, 14);
        sViewsWithIds.put(R.id.function_introduce, 15);
        sViewsWithIds.put(R.id.function_question, 16);
        sViewsWithIds.put(R.id.function_about, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceSettingsItemFunctionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsItemFunctionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameters, not slot order. For example,
        // functionAbout is bindings[17] (function_about) and functionDongleLayout is bindings[11].
        // The zero means no observed fields.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[3]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[9]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[4]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[14]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[15]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[7]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[16]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[2]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[5]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[10]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[12]
            , (com.xiaomi.fitness.widget.RightArrowTwoLineTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending bit. Nothing is bound, so no per-field flags exist.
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
        // No field is observed, so nothing outside this class can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no binding expressions, so a binding pass only clears the pending
            // bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
