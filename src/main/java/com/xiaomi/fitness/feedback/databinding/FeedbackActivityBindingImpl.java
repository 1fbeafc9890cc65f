/*
 * Finds the views of feedback_activity in one pass over the view tree, then hands them to the
 * abstract parent's constructor. sViewsWithIds maps 19 view ids to slots 1 to 19 of the bindings
 * array, and slot 0 holds the SpringBackLayout root. The layout declares no variables, so
 * setVariable stores nothing and onFieldChange never asks for a rebind. executeBindings only
 * clears the dirty flag, so a rebind changes no view.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.feedback.R;

public class FeedbackActivityBindingImpl extends FeedbackActivityBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each put maps a view id to the index the constructor later reads. Index 0 is kept for the
    // root, so numbering starts at 1. For example, desc_view goes to 5 and becomes descView
    // through bindings[5], so an index changed here must also change in the constructor's casts.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.spring_back_target, 1);
    sViewsWithIds.put(R.id.label1, 2);
    sViewsWithIds.put(R.id.tag_view, 3);
    sViewsWithIds.put(R.id.feedback_type_name_tv, 4);
    sViewsWithIds.put(R.id.desc_view, 5);
    sViewsWithIds.put(R.id.txt_num_view, 6);
    sViewsWithIds.put(R.id.divider2, 7);
    sViewsWithIds.put(R.id.label11, 8);
    sViewsWithIds.put(R.id.image_view, 9);
    sViewsWithIds.put(R.id.divider3, 10);
    sViewsWithIds.put(R.id.label4, 11);
    sViewsWithIds.put(R.id.phone_view, 12);
    sViewsWithIds.put(R.id.mail_view, 13);
    sViewsWithIds.put(R.id.divider7, 14);
    sViewsWithIds.put(R.id.label8, 15);
    sViewsWithIds.put(R.id.logapp_layout, 16);
    sViewsWithIds.put(R.id.text_app, 17);
    sViewsWithIds.put(R.id.logapp_view, 18);
    sViewsWithIds.put(R.id.upload_view, 19);
  }
  // views
  @NonNull
  public final miuix.springback.view.SpringBackLayout mboundView0;

  public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array size: the root plus 19 id-mapped views. mapBindings fills the array in one
    // traversal of root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Each cast reads the slot assigned in
    // sViewsWithIds, in the order the parent constructor lists its parameters.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.CheckedTextView) bindings[18]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[12]
        , (miuix.core.widget.NestedScrollView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        );
    // The root view sits in slot 0 and is not exposed by the parent class, so it is kept here.
    this.mboundView0 = (miuix.springback.view.SpringBackLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses, and it stands for a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while any bit is set. The field starts at all ones, so the binding
        // counts as pending even before invalidateAll replaces it with 0x1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are handled and nothing is stored, whatever id is given.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on data, so the only work is clearing the flag so that hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
