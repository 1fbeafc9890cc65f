/*
 * Concrete binding for the guide layout: it maps three view ids to slots 1 to 3, fills a four-slot
 * array through mapBindings, and passes the casts to the parent. Only a dirty flag is tracked.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentAudioRecordGuideBindingImpl extends DeviceSettingsFragmentAudioRecordGuideBinding {
  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 1; each access is
   * under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root ConstraintLayout, so the mapped views start at 1.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.skip, 2);
    sViewsWithIds.put(R.id.next, 3);
  }

  public DeviceSettingsFragmentAudioRecordGuideBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the highest slot, 3, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsFragmentAudioRecordGuideBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent's order is next, skip, viewPager, so the slots are passed as 3, 2, 1, the reverse
    // of their mapping order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so hasPendingBindings is true until the first rebind.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, since no view takes a value from data.
      mDirtyFlags = 0;
    }
  }
}
