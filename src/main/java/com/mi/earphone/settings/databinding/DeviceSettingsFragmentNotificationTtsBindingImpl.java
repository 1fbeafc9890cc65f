/*
 * Links the notification-speech layout's views to the typed fields of its parent binding. It has
 * no variables and no expressions, so its only state is a dirty word. The public constructor maps
 * 7 view slots. The array constructor passes them to the parent in that constructor's parameter
 * order, which is not slot order, then tags the root and requests a first rebind. After that,
 * executeBindings only clears the dirty word.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

/**
 * The parent class defines the view fields that this class fills.
 */
public class DeviceSettingsFragmentNotificationTtsBindingImpl extends DeviceSettingsFragmentNotificationTtsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered as listed here, from 1 to 6, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spring_back_target, 1);
        sViewsWithIds.put(R.id.switch_notification, 2);
        sViewsWithIds.put(R.id.tv_speed, 3);
        sViewsWithIds.put(R.id.divider_view, 4);
        sViewsWithIds.put(R.id.tv_help, 5);
        sViewsWithIds.put(R.id.rv_app_list, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceSettingsFragmentNotificationTtsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is six id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentNotificationTtsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 4, 6, 1, 2, 5, 3 to match the parent's parameter order.
        // For example, the divider in slot 4 goes first and the scroll view in slot 1 goes third.
        super(bindingComponent, root, 0
            , (com.xiaomi.fitness.widget.view.DividerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[3]
            );
        // The root LinearLayout, whose tag is cleared next.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the requested rebind sees a complete binding.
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the word to 0 is the whole rebind, so hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
