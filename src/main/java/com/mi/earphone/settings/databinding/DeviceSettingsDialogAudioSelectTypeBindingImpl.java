/*
 * Fills the audio select type binding from an inflated tree and runs the ViewDataBinding
 * dirty-flag cycle for it. The constructor collects every mapped view into an array indexed by the
 * id table and hands each entry to the parent constructor. The layout has no variables or
 * expressions, so the cycle only records whether a rebind is pending. invalidateAll sets
 * mDirtyFlags and requests a rebind, and executeBindings clears it without touching any view. Both
 * methods and hasPendingBindings access the flag under the instance lock.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsDialogAudioSelectTypeBindingImpl extends DeviceSettingsDialogAudioSelectTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 17 are used here and
        // slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_title_top, 1);
        sViewsWithIds.put(R.id.guideline_title_bottom, 2);
        sViewsWithIds.put(R.id.device_settings_textview2, 3);
        sViewsWithIds.put(R.id.scene_rv, 4);
        sViewsWithIds.put(R.id.scene_tv, 5);
        sViewsWithIds.put(R.id.scene_des_tv, 6);
        sViewsWithIds.put(R.id.scene_iv, 7);
        sViewsWithIds.put(R.id.audio_rv, 8);
        sViewsWithIds.put(R.id.audio_tv, 9);
        sViewsWithIds.put(R.id.audio_des_tv, 10);
        sViewsWithIds.put(R.id.audio_iv, 11);
        sViewsWithIds.put(R.id.call_rv, 12);
        sViewsWithIds.put(R.id.call_tv, 13);
        sViewsWithIds.put(R.id.call_des_tv, 14);
        sViewsWithIds.put(R.id.call_iv, 15);
        sViewsWithIds.put(R.id.cancle_tv, 16);
        sViewsWithIds.put(R.id.config_tv, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceSettingsDialogAudioSelectTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: the root at index 0 plus the 17 ids above. A new id mapped to 18
        // or higher would fall outside the array unless this count is raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsDialogAudioSelectTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table assigned. For example, audioDesTv, the first
        // parameter, reads bindings[10] because R.id.audio_des_tv maps to 10. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[9]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (miuix.androidbasewidget.widget.CheckedTextView) bindings[5]
            );
        // The root ConstraintLayout has no entry in the id table and sits at index 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first pass.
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
        // The layout declares no variables, so nothing is stored, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view value depends on an expression.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
