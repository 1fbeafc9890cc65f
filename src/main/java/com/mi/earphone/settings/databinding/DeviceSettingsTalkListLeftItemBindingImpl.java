/*
 * Concrete binding for the talk list item with a play image and translation text, and no
 * variables. Its public constructor maps the FrameLayout root and the two ids into a three-slot
 * array in one pass. It then tags the root with this binding and marks one dirty bit, which only
 * executeBindings clears.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * No variables are declared, so binding only captures views.
 */
public class DeviceSettingsTalkListLeftItemBindingImpl extends DeviceSettingsTalkListLeftItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 feeds ttsPlayImage and slot 2 feeds translationText; the order must match the base
    // constructor's parameters.
    sViewsWithIds.put(R.id.img_tts_play, 1);
    sViewsWithIds.put(R.id.translation_tv, 2);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public DeviceSettingsTalkListLeftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3: slot 0 for the root and slots 1 and 2 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsTalkListLeftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast fails with ClassCastException if the layout's view at that id is not the expected
    // widget type.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    // The item's root in slot 0 is a FrameLayout.
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit represents everything, because there are no variables to track separately.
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
    // Reports any variable as set without storing it, since the layout declares none.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change reaches here that would need a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only resets the flag: a value of 1 drops to 0 and no view changes.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
