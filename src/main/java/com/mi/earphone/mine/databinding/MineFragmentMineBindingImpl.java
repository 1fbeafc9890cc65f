/*
 * Concrete binding for the mine fragment layout. Eighteen view ids are mapped to array slots,
 * mapBindings fills a nineteen-entry array from the root's tree, and the constructor casts each
 * slot into the parent field of the matching type. The root NestedScrollView takes slot 0 and
 * becomes rootView. No variables or observed fields exist, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears without updating any view.
 */
package com.mi.earphone.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.mine.R;

public class MineFragmentMineBindingImpl extends MineFragmentMineBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots follow this table, not field order. For example, R.id.feedback maps to 9 and the
    // constructor passes bindings[9] as feedbackView, while R.id.case_number_tv maps to 18 and
    // becomes caseNumberView.
    sViewsWithIds.put(R.id.mineGroup, 1);
    sViewsWithIds.put(R.id.profileGroup, 2);
    sViewsWithIds.put(R.id.barrier, 3);
    sViewsWithIds.put(R.id.avatarView, 4);
    sViewsWithIds.put(R.id.nickView, 5);
    sViewsWithIds.put(R.id.idView, 6);
    sViewsWithIds.put(R.id.areaView, 7);
    sViewsWithIds.put(R.id.system_permission_management, 8);
    sViewsWithIds.put(R.id.feedback, 9);
    sViewsWithIds.put(R.id.curVersion, 10);
    sViewsWithIds.put(R.id.schemaView, 11);
    sViewsWithIds.put(R.id.privacyView, 12);
    sViewsWithIds.put(R.id.revokePrivacyView, 13);
    sViewsWithIds.put(R.id.user_experience_imporvement, 14);
    sViewsWithIds.put(R.id.engage_user_experience_improvement, 15);
    sViewsWithIds.put(R.id.security_code, 16);
    sViewsWithIds.put(R.id.logoutView, 17);
    sViewsWithIds.put(R.id.case_number_tv, 18);
  }

  public  long mDirtyFlags = -1L;

  public MineFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the root slot plus the eighteen ids above, so this count must track the table's size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public MineFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[10]
        , (com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView) bindings[15]
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[12]
        , (android.view.View) bindings[2]
        , (com.xiaomi.fitness.widget.RightArrowBindingTwoLineTextView) bindings[13]
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[11]
        , (miuix.core.widget.NestedScrollView) bindings[0]
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[16]
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[8]
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[14]
        );
    // Clears the root's tag after mapping; setRootTag then links this binding to the root, and
    // invalidateAll queues the first pass.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, means a rebind is due.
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
    // Returns false because no field is observed; the constructor passed a local field count of 0.
    return false;
  }
}
