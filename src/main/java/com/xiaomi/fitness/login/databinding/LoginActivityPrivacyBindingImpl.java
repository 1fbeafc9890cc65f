/*
 * Concrete privacy layout binding with no bound variables. Its static table gives each view id a
 * slot, and the constructor lets mapBindings fill a 24 slot array. It hands slots 1 to 23 to the
 * parent fields by index and keeps slot 0 as the root, then marks the binding dirty. Rebinding
 * does no view work and only clears the dirty flag.
 */
package com.xiaomi.fitness.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.login.R;

public class LoginActivityPrivacyBindingImpl extends LoginActivityPrivacyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 23 without gaps, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.privacy_title_tv, 1);
        sViewsWithIds.put(R.id.privacy_rights_des, 2);
        sViewsWithIds.put(R.id.common_hint_des, 3);
        sViewsWithIds.put(R.id.location, 4);
        sViewsWithIds.put(R.id.agree_all_radio, 5);
        sViewsWithIds.put(R.id.privacy_agree_all_tv, 6);
        sViewsWithIds.put(R.id.agree_miwear_policy_radio, 7);
        sViewsWithIds.put(R.id.agree_miwear_policy_tv, 8);
        sViewsWithIds.put(R.id.privacy_kr, 9);
        sViewsWithIds.put(R.id.privacy_kr_radio, 10);
        sViewsWithIds.put(R.id.privacy_kr_tv, 11);
        sViewsWithIds.put(R.id.experience_kr, 12);
        sViewsWithIds.put(R.id.experience_radio_kr, 13);
        sViewsWithIds.put(R.id.privacy_experience_tv_kr, 14);
        sViewsWithIds.put(R.id.privacy_agree_tips, 15);
        sViewsWithIds.put(R.id.privacy_agree_layout, 16);
        sViewsWithIds.put(R.id.privacy_agree_checkbox, 17);
        sViewsWithIds.put(R.id.privacy_agree_action_tv, 18);
        sViewsWithIds.put(R.id.user_experience, 19);
        sViewsWithIds.put(R.id.experience_radio, 20);
        sViewsWithIds.put(R.id.privacy_experience_tv, 21);
        sViewsWithIds.put(R.id.privacy_cancel_btn, 22);
        // For example, R.id.privacy_agree_btn is slot 23, and the constructor passes bindings[23]
        // as privacyAgreeBtn.
        sViewsWithIds.put(R.id.privacy_agree_btn, 23);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // dirty flag
    public  long mDirtyFlags = -1;
    public LoginActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public LoginActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown when
        // the binding is built.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[12]
            , (CheckBox) bindings[20]
            , (CheckBox) bindings[13]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (CheckBox) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[9]
            , (CheckBox) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[19]
            );
        // The root is a LinearLayout here, so changing the layout's root type means changing this
        // cast and the field type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets one dirty bit and asks for a rebind, so executeBindings is scheduled
        // to run.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
