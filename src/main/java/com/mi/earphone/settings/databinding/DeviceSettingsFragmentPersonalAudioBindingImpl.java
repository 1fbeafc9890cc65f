/*
 * Links the personal-audio layout's views to the parent's typed fields and accepts the page's view
 * model under the viewModel id. The public constructor collects 7 slots, and the array constructor
 * casts them, tags the root and requests a first rebind. setVariable passes the matching id to
 * setViewModel, which stores the reference without marking anything dirty. executeBindings then
 * only clears the dirty word.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.ui.BR;
import com.mi.earphone.settings.R;

/**
 * Views with ids only; the variable is stored, no expression reads it.
 */
public class DeviceSettingsFragmentPersonalAudioBindingImpl extends DeviceSettingsFragmentPersonalAudioBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 belong to these ids, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.action_btn, 1);
        sViewsWithIds.put(R.id.enable_btn, 2);
        sViewsWithIds.put(R.id.personal_audio_title, 3);
        sViewsWithIds.put(R.id.personal_audio_title_des, 4);
        sViewsWithIds.put(R.id.point_icon, 5);
        sViewsWithIds.put(R.id.retry_btn, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceSettingsFragmentPersonalAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is six id slots plus the root. The count must grow whenever an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentPersonalAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, and changing the order breaks
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the requested rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty word to 0x2. hasPendingBindings only tests whether it is nonzero.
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
        // Only BR.viewModel is accepted. Any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.mi.earphone.settings.ui.spatialaudio.PersonalAudioVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mi.earphone.settings.ui.spatialaudio.PersonalAudioVM viewModel) {
        // Stores the reference only, so no rebind follows from this call.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads mViewModel, so clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
