/*
 * Concrete binding for the realtime translated-text layout. sViewsWithIds directs mapBindings to
 * fill a twelve-slot array, with the root in slot 0, and the constructor casts each slot into the
 * inherited fields. Because the layout has no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only manage a single dirty bit.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentAudioRealtimeTransTextBindingImpl extends DeviceSettingsFragmentAudioRealtimeTransTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each view id maps to a slot in the bindings array; slot 0 is not listed because it holds the
   * root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, R.id.title goes to slot 1, which the constructor casts to TextView for the
    // title field.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.timeView, 2);
    sViewsWithIds.put(R.id.listView, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
    sViewsWithIds.put(R.id.emptyIconView, 5);
    sViewsWithIds.put(R.id.bottom_layout, 6);
    sViewsWithIds.put(R.id.record_layout, 7);
    sViewsWithIds.put(R.id.record_type, 8);
    sViewsWithIds.put(R.id.record_time, 9);
    sViewsWithIds.put(R.id.record_operation_iv, 10);
    sViewsWithIds.put(R.id.overlay_iv, 11);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * -1L sets every bit, so the binding counts as pending from the moment it is created.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsFragmentAudioRealtimeTransTextBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 equals the root slot plus the eleven ids in the table, indices 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsFragmentAudioRealtimeTransTextBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow field order: bottomLayout from slot 6 comes first, and title from slot 1
    // comes last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the root view, which must be a ConstraintLayout for this cast to succeed.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root, so binding the same view again returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Queues a pass of executeBindings, which here just resets the flag.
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
    // No variable belongs to this layout, so any id and value, null included, are ignored and true
    // is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // After this reset, hasPendingBindings reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
