/*
 * Concrete binding for the face-to-face guide layout. mapBindings walks the inflated tree once and
 * fills a four-slot array with the root ConstraintLayout and the three id-listed children. The
 * constructor passes the children up to the parent fields. No variable or observable field is
 * bound, so one dirty bit is enough: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it again.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsDilaogFaceToFaceGuideBindingImpl extends DeviceSettingsDilaogFaceToFaceGuideBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are what mapBindings uses to place each view. tv_start_use goes to slot 3,
    // which the constructor casts to TextView for tvStartUse.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.face_to_face_guide_title, 1);
    sViewsWithIds.put(R.id.face_to_face_guide_image, 2);
    sViewsWithIds.put(R.id.tv_start_use, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * The initial -1 is replaced by 0x1 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsDilaogFaceToFaceGuideBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 for the root and 1 to 3 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsDilaogFaceToFaceGuideBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast must agree with the slot assigned in sViewsWithIds. A mismatch fails with
    // ClassCastException at construction.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, then setRootTag stores this binding on the root so
    // later lookups find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a pending bit set until the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock is the same one hasPendingBindings and executeBindings hold when they touch the
        // flags.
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
      // Accepts any variable id, keeps no value, and always returns true.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the pending bit is reset; no view text or state changes.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
