/*
 * Concrete binding for feedback_add_device_layout_item. One mapBindings pass fills a five-slot
 * array, with the FrameLayout root at slot 0 and four id-mapped views at slots 1 to 4, and the
 * constructor hands those views to the parent in its parameter order. No variables exist, so
 * executeBindings only clears the dirty flag.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.feedback.R;

public class FeedbackAddDeviceLayoutItemBindingImpl extends FeedbackAddDeviceLayoutItemBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The id names differ from the field names, so the slot is what links them. device_item_linear
    // goes to slot 1 and becomes deviceItemLayout, device_item_imgv goes to 2 and becomes
    // deviceImage, device_item_name_tv goes to 3 and becomes deviceName, and statusView goes to 4
    // and becomes statusView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.device_item_linear, 1);
    sViewsWithIds.put(R.id.device_item_imgv, 2);
    sViewsWithIds.put(R.id.device_item_name_tv, 3);
    sViewsWithIds.put(R.id.statusView, 4);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public FeedbackAddDeviceLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FeedbackAddDeviceLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order (image, layout, name, status), not the slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The root FrameLayout sits in slot 0 and is kept only here.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Triggers the first, empty, binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and means a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are bound, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variable is handled or stored, whatever id is passed.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on data, so only the flag is reset.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
