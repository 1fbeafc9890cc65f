/*
 * Builds the concrete second-page gesture binding: mapBindings gathers the root NestedScrollView
 * and seven id-tagged views into an array, and the constructor hands them up by index. With no
 * variables or observed fields, mDirtyFlags is the only state; invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and both do so under a lock on this object.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentGestureSecondPageBindingImpl extends DeviceSettingsFragmentGestureSecondPageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Index 0 is the root, so the seven ids map to slots 1 through 7; noise_control_content sits at
   * 4.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_none, 1);
    sViewsWithIds.put(R.id.item_voice_awake, 2);
    sViewsWithIds.put(R.id.item_noise_control, 3);
    sViewsWithIds.put(R.id.noise_control_content, 4);
    sViewsWithIds.put(R.id.noise_control_reduction, 5);
    sViewsWithIds.put(R.id.noise_control_transparent, 6);
    sViewsWithIds.put(R.id.noise_control_close, 7);
  }
  // nonzero while bindings are pending
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final miuix.core.widget.NestedScrollView mboundView0;

  public DeviceSettingsFragmentGestureSecondPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 is the root plus seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DeviceSettingsFragmentGestureSecondPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow field order: itemNoiseControl reads bindings[3] because item_noise_control
    // was given 3, and noiseControlContent reads bindings[4], the LinearLayoutCompat.
    super(bindingComponent, root, 0
        , (com.xiaomi.fitness.widget.SelectedItemView) bindings[3]
        , (com.xiaomi.fitness.widget.SelectedItemView) bindings[1]
        , (com.xiaomi.fitness.widget.SelectedItemView) bindings[2]
        , (com.xiaomi.fitness.widget.CheckedButtonTwoLineTextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (com.xiaomi.fitness.widget.CheckedButtonTwoLineTextView) bindings[5]
        , (com.xiaomi.fitness.widget.CheckedButtonTwoLineTextView) bindings[6]
        );
    this.mboundView0 = (miuix.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag after mapping, before setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag at once so the first rebind is queued.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit is enough because no variables exist.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock shared with the writers of mDirtyFlags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every call returns true without using its arguments.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so each change falls to the default and returns false.
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to apply, the rebind just clears the flag.
      mDirtyFlags = 0;
    }
  }
}
