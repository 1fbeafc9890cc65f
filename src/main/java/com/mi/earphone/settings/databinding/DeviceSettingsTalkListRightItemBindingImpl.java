/*
 * Concrete binding for the one-TextView talk list item, which has no variables. Its public
 * constructor maps the FrameLayout root and content_tv into a two-slot array in a single pass and
 * passes slot 1 to the base class. A one-bit dirty flag, set by invalidateAll and cleared by
 * executeBindings, is all that hasPendingBindings inspects.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * No variables are declared, so binding only captures views.
 */
public class DeviceSettingsTalkListRightItemBindingImpl extends DeviceSettingsTalkListRightItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only one id is mapped, so the slots are 0 for the root and 1 for content_tv.
    sViewsWithIds.put(R.id.content_tv, 1);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public DeviceSettingsTalkListRightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 2 rather than 3 because this layout maps a single id besides the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsTalkListRightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws ClassCastException if content_tv is not a TextView in the layout.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    // The root in slot 0 is a FrameLayout.
    this.mboundView0 = (FrameLayout) bindings[0];
    // Removes the mapping tag so that the binding tag set by setRootTag is what the root keeps.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and queues a rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero flag means a pending rebind, and only bit 1 is used.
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
    // Every variable id is accepted and dropped, because the layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only clears the flag from 1 to 0, leaving the TextView as is.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
