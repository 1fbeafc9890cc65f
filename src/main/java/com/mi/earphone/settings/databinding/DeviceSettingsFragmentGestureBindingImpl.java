/*
 * Binds the gesture settings screen: it finds nine id-tagged views and the scrolling root under a
 * root view, passes the nine to the parent constructor, and tags the root so this binding can be
 * recovered from it. The layout declares no variables or expressions. Its rebind cycle is
 * therefore only dirty-flag bookkeeping: invalidateAll marks work and schedules a pass,
 * hasPendingBindings reports that work, and executeBindings clears it without touching any view.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentGestureBindingImpl extends DeviceSettingsFragmentGestureBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the array that mapBindings fills. Slot 0 holds the root,
        // so the ids take slots 1 through 9 and the array needs 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.press_tip, 1);
        sViewsWithIds.put(R.id.left_press_once, 2);
        sViewsWithIds.put(R.id.right_press_once, 3);
        sViewsWithIds.put(R.id.left_press_twice, 4);
        sViewsWithIds.put(R.id.right_press_twice, 5);
        sViewsWithIds.put(R.id.left_press_triple, 6);
        sViewsWithIds.put(R.id.right_press_triple, 7);
        sViewsWithIds.put(R.id.left_long_press, 8);
        sViewsWithIds.put(R.id.right_long_press, 9);
    }
    // views
    @NonNull
    public final miuix.core.widget.NestedScrollView rootScrollView;

    public DeviceSettingsFragmentGestureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentGestureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // bindings[8] (left_long_press) is passed first and bindings[1] (press_tip, a plain
        // TextView) fifth. The 0 means no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[8]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[2]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[6]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[9]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[3]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[7]
            , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[5]
            );
        this.rootScrollView = (miuix.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag that marked the root for mapping. setRootTag then stores this
        // binding on root so that a later bind or getBinding call returns it.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 flag bits. It narrows them to bit 1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is a long, and Java does not guarantee that writes to a long are atomic
                // across threads. Each read and write therefore holds the object lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // With nothing to bind, a pass only resets the flags to 0. hasPendingBindings stays false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
