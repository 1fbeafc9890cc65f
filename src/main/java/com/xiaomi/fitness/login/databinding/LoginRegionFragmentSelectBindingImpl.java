/*
 * Binds the region selection fragment layout and updates no views from its RegionViewModel.
 * Construction maps the views into four slots, clears the root tag and calls invalidateAll; the
 * rebind that follows runs executeBindings, which only clears mDirtyFlags. setViewModel stores the
 * model without setting a flag or requesting a rebind. setVariable accepts only the
 * regionViewModel id.
 */
package com.xiaomi.fitness.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.login.R;
import com.xiaomi.fitness.login.region.RegionViewModel;

public class LoginRegionFragmentSelectBindingImpl extends LoginRegionFragmentSelectBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ConstraintLayout, located by its tag; the three views with ids take slots
    // 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.select_country_btn, 1);
    sViewsWithIds.put(R.id.select_country_text, 2);
    sViewsWithIds.put(R.id.btn_next, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public LoginRegionFragmentSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four is the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LoginRegionFragmentSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are reserved, and onFieldChange returns false for any input.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the forcing flag with no variable behind it; it makes hasPendingBindings true
        // until the next executeBindings.
        mDirtyFlags = 0x2L;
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
    // Matches only BR.regionViewModel; any other id returns false.
    if (BR.regionViewModel == variableId) {
      setViewModel((RegionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RegionViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all this pass does, so hasPendingBindings reports false afterwards
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
