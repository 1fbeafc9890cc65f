/*
 * Concrete binding for the face-to-face settings dialog. mapBindings fills an eight-slot array in
 * a single pass over the view tree: slot 0 holds the root ConstraintLayout and slots 1 to 7 hold
 * the id-listed views. The constructor casts those slots into the parent's seven fields. With no
 * variables or observable fields, the dirty-flag cycle has one bit that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

public class DeviceSettingsFaceToFaceSettingDialogBindingImpl extends DeviceSettingsFaceToFaceSettingDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Assigns each id its array slot. For example, close_iv is slot 4, which the constructor casts
    // to ImageView and passes as closeIv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_title_top, 1);
    sViewsWithIds.put(R.id.guideline_title_bottom, 2);
    sViewsWithIds.put(R.id.close_layout, 3);
    sViewsWithIds.put(R.id.close_iv, 4);
    sViewsWithIds.put(R.id.layout_tv, 5);
    sViewsWithIds.put(R.id.phone_play_switch_tv, 6);
    sViewsWithIds.put(R.id.earPhone_play_switch_tv, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts at -1 but becomes 0x1 once the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsFaceToFaceSettingDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids. Adding an id to sViewsWithIds requires
    // raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsFaceToFaceSettingDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from argument order. earPhone_play_switch_tv (slot 7) is the third
    // argument, and guideline_title_top (slot 1) is the fifth.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (FrameLayout) bindings[3]
        , (SwitchButtonTwoLineTextView) bindings[7]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (RightArrowSingleLineTextView) bindings[5]
        , (SwitchButtonTwoLineTextView) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings relied on to find the root.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so a later bind call returns the same object.
    setRootTag(root);
    // Sets the pending bit so hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the same lock that hasPendingBindings and executeBindings use.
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
      // Returns true for every variable id and stores nothing.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, since no observable field was registered to report changes.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the pending bit is cleared; no view is updated in this pass.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
