/*
 * Concrete binding for the revoke warning layout. A static table maps twelve view ids to slots,
 * mapBindings fills a thirteen-entry array from the view tree, and the constructor casts each slot
 * into the parent's typed field. No variables or observed fields exist, so executeBindings just
 * clears the dirty flag that invalidateAll set.
 */
package com.mi.earphone.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.mine.R;

public class MineActivityRevokeWarnBindingImpl extends MineActivityRevokeWarnBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 holds the root ConstraintLayout, so ids start at 1. For example, R.id.checkbox maps
    // to 9, which the constructor casts to CheckBox for checkBox.
    sViewsWithIds.put(R.id.icon_warn, 1);
    sViewsWithIds.put(R.id.label1, 2);
    sViewsWithIds.put(R.id.label2, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.title1, 5);
    sViewsWithIds.put(R.id.desc1, 6);
    sViewsWithIds.put(R.id.title2, 7);
    sViewsWithIds.put(R.id.desc2, 8);
    sViewsWithIds.put(R.id.checkbox, 9);
    sViewsWithIds.put(R.id.accountView, 10);
    sViewsWithIds.put(R.id.cancelView, 11);
    sViewsWithIds.put(R.id.confirmView, 12);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts at -1, so hasPendingBindings is already true before invalidateAll runs. A value of 1
   * marks one pending rebind and 0 means none.
   */
  public  long mDirtyFlags = -1L;

  public MineActivityRevokeWarnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the root slot plus the twelve ids in the table, and this count must grow along with
    // the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public MineActivityRevokeWarnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.xiaomi.fitness.widget.view.DividerView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, before setRootTag attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Schedules a pass that ends in executeBindings, which resets the flag to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
