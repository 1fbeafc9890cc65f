/*
 * Builds the concrete face-to-face translation binding by walking the layout's view tree into an
 * array and handing its entries to the parent constructor. The layout has no variables or
 * observable fields, so mDirtyFlags is the only state. The constructor calls invalidateAll, which
 * sets the flag and requests a rebind; executeBindings then only clears the flag. All reads and
 * writes of the flag take the lock on this object.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentFaceToFaceTranslateBindingImpl extends DeviceSettingsFragmentFaceToFaceTranslateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings; slot 0 holds the root, so the
   * ids use slots 1 to 5.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_talking_list, 1);
    sViewsWithIds.put(R.id.earphone_record_iv, 2);
    sViewsWithIds.put(R.id.tv_earphone_language, 3);
    sViewsWithIds.put(R.id.phone_record_iv, 4);
    sViewsWithIds.put(R.id.tv_phone_language, 5);
  }
  // nonzero while bindings are pending
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DeviceSettingsFragmentFaceToFaceTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 6 is the root at index 0 plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DeviceSettingsFragmentFaceToFaceTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing here is observed. Slots follow the table above:
    // earphone_record_iv was given 2, so bindings[2] becomes earphoneRecordIv, and bindings[1] is
    // the RecyclerView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then links this binding to the root
    // view so it can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away so that a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending; 0x1 is the only bit because no variables need their
        // own flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use when they write the
    // flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables; both arguments are ignored and true is returned for any
    // id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, the switch has only a default, so every change is reported as not
    // handled.
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so a rebind only clears the flags; hasPendingBindings then
      // returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
