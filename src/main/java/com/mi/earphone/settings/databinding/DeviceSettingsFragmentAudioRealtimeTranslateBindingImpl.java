/*
 * Concrete binding for the realtime-translation layout: it resolves the layout's id-bearing views
 * into a twelve-slot array and hands them to the parent constructor. The layout has no variables
 * or observable fields, so the binding only tracks a dirty flag. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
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

public class DeviceSettingsFragmentAudioRealtimeTranslateBindingImpl extends DeviceSettingsFragmentAudioRealtimeTranslateBinding {
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces that with 1. Each
   * access in this class is inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Maps each view id to its slot, leaving slot 0 for the root. For example, R.id.tts_switch
    // goes to slot 8, which the constructor casts to FrameLayout for ttsSwitch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_iv, 1);
    sViewsWithIds.put(R.id.timeView, 2);
    sViewsWithIds.put(R.id.original_layout, 3);
    sViewsWithIds.put(R.id.original_title, 4);
    sViewsWithIds.put(R.id.original_listView, 5);
    sViewsWithIds.put(R.id.translation_layout, 6);
    sViewsWithIds.put(R.id.translation_title, 7);
    sViewsWithIds.put(R.id.tts_switch, 8);
    sViewsWithIds.put(R.id.tts_iv, 9);
    sViewsWithIds.put(R.id.tts_delegate, 10);
    sViewsWithIds.put(R.id.translation_listView, 11);
  }

  public DeviceSettingsFragmentAudioRealtimeTranslateBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one more than the highest slot, 11, so the array holds the root plus all eleven mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsFragmentAudioRealtimeTranslateBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so each index must match its
    // sViewsWithIds entry; originalLayout, for one, takes slot 3.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[10]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root view before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
