/*
 * Concrete binding for the translate history item. Its constructor lets mapBindings locate eight
 * views by id, passes them to the superclass in its parameter order and schedules a first rebind.
 * The layout binds no variables and observes no fields, so rebinding consists only of resetting
 * the dirty flag.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsTranslateHistoryItemBindingImpl extends DeviceSettingsTranslateHistoryItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 8 of the bindings array; slot 0 holds the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.record_type, 1);
    sViewsWithIds.put(R.id.record_start_time, 2);
    sViewsWithIds.put(R.id.record_duration, 3);
    sViewsWithIds.put(R.id.record_content, 4);
    sViewsWithIds.put(R.id.record_trans_status, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.record_share, 7);
    sViewsWithIds.put(R.id.record_delete, 8);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public DeviceSettingsTranslateHistoryItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsTranslateHistoryItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from parameter order. For example, slot 6 (divider) is passed first as
    // divider, and slot 1 (record_type) is passed last as recordType.
    super(bindingComponent, root, 0, (View) bindings[6], (TextView) bindings[4], (ImageView) bindings[8], (TextView) bindings[3], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and calls requestRebind, so hasPendingBindings is true until the first
    // executeBindings.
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
    // No variable is stored; any id and value give true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the local field count passed up is 0), so no field change ever triggers
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
