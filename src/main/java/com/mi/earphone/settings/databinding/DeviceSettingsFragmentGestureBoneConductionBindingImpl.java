/*
 * Builds the concrete bone conduction gesture binding: mapBindings collects the root
 * NestedScrollView and the seven tagged rows into an array, and the constructor passes the rows up
 * by index. There are no variables or observed fields, so mDirtyFlags is the only state;
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. Each access to the
 * flag is synchronized on this object.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentGestureBoneConductionBindingImpl extends DeviceSettingsFragmentGestureBoneConductionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot table for mapBindings: index 0 is kept for the root, so the seven row ids take 1 through
   * 7.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.once_mbf, 1);
    sViewsWithIds.put(R.id.double_mbf, 2);
    sViewsWithIds.put(R.id.triple_mbf, 3);
    sViewsWithIds.put(R.id.long_press_mfb_two, 4);
    sViewsWithIds.put(R.id.long_press_reduce, 5);
    sViewsWithIds.put(R.id.long_press_mfb_and_reduce, 6);
    sViewsWithIds.put(R.id.long_press_add_and_reduce, 7);
  }
  // nonzero while bindings are pending
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final miuix.core.widget.NestedScrollView mboundView0;

  public DeviceSettingsFragmentGestureBoneConductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 8 covers the root plus the seven rows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DeviceSettingsFragmentGestureBoneConductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow the field order, not slot order: doubleMbf comes first and reads
    // bindings[2] because double_mbf was given 2, while onceMbf reads bindings[1] further down.
    super(bindingComponent, root, 0
        , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[2]
        , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[7]
        , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[6]
        , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[4]
        , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[5]
        , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[1]
        , (com.xiaomi.fitness.widget.RightArrowSingleLineTextView) bindings[3]
        );
    this.mboundView0 = (miuix.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag after mapping; setRootTag below links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty so the first rebind gets scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag bit, as there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    // Asks ViewDataBinding to schedule executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Synchronized to match the writes in invalidateAll and executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist in this layout; any id and value are ignored and true comes back.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no id matches a case and false is returned.
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag, since there are no binding expressions.
      mDirtyFlags = 0;
    }
  }
}
