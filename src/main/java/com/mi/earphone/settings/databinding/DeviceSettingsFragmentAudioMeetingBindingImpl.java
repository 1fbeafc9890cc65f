/*
 * Concrete binding for the meeting layout. The static id table tells mapBindings where to place
 * each view in a six-slot array, and the constructor casts those slots into the inherited fields.
 * The layout declares no variables, so the dirty-flag cycle only records that a rebind was
 * requested and then clears it.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentAudioMeetingBindingImpl extends DeviceSettingsFragmentAudioMeetingBinding {
  /**
   * Null means mapBindings has no included layouts to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array; index 0 is reserved for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, R.id.original_listView takes slot 1, which the constructor casts to
    // RecyclerView for originalListView.
    sViewsWithIds.put(R.id.original_listView, 1);
    sViewsWithIds.put(R.id.device_settings_linearlayout, 2);
    sViewsWithIds.put(R.id.start_fl, 3);
    sViewsWithIds.put(R.id.start_iv, 4);
    sViewsWithIds.put(R.id.overlay_iv, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits are set at first, so hasPendingBindings is true from construction onward.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsFragmentAudioMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 covers the root in slot 0 plus slots 1 through 5 from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsFragmentAudioMeetingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments are in field order, not slot order: deviceSettingsLinearlayout from slot 2,
    // originalListView from 1, overlayIv from 5, startFl from 3, and startIv from 4.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requested only after every view is assigned, so the first rebind sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only resets mDirtyFlags.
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
    // No fields are observed, so changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to zero ends the pending state until invalidateAll sets the flag again.
      mDirtyFlags = 0;
    }
  }
}
