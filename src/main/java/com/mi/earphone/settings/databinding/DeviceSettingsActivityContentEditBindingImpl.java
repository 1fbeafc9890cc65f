/*
 * Concrete binding for the content edit screen: it pulls the root ConstraintLayout and the cancel,
 * recovery and save ImageViews from the inflated tree by id. The layout declares no variables, so
 * rebinding only flips a dirty flag. The constructor invalidates everything and requests a rebind,
 * and executeBindings then clears the flag.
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

public class DeviceSettingsActivityContentEditBindingImpl extends DeviceSettingsActivityContentEditBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit is dirty until the first invalidateAll. All access happens under the
   * instance lock.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 3. Slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.cancel_iv, 1);
    sViewsWithIds.put(R.id.recovery_iv, 2);
    sViewsWithIds.put(R.id.save_iv, 3);
  }

  public DeviceSettingsActivityContentEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the slot count: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsActivityContentEditBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots 1, 2 and 3 go to cancel, recovery and save, the same order the superclass constructor
    // expects. The 0 means there are no observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty flag. Setting it makes hasPendingBindings true until
        // executeBindings runs.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no bound expressions, so clearing the flag is the entire rebind.
      mDirtyFlags = 0;
    }
  }
}
