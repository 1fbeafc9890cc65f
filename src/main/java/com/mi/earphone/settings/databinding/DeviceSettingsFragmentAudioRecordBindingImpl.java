/*
 * Concrete binding for the audio-record layout, whose root is a LinearLayout. sViewsWithIds gives
 * each of eighteen view ids a slot from 1 to 18, mapBindings fills a nineteen-slot array from the
 * view tree, and the constructor casts each slot to the parent's field type. Nothing is bound from
 * data. The dirty flag only records whether a rebind has been requested and has not yet run.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentAudioRecordBindingImpl extends DeviceSettingsFragmentAudioRecordBinding {
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 1; each
   * access here is under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is left for the root. For example, R.id.right_progressBar gets slot 9, which the
    // constructor passes as the miuix ProgressBar for rightProgressBar.
    sViewsWithIds.put(R.id.guide_layout, 1);
    sViewsWithIds.put(R.id.left_layout, 2);
    sViewsWithIds.put(R.id.left_record_status, 3);
    sViewsWithIds.put(R.id.left_total_record_time_info, 4);
    sViewsWithIds.put(R.id.left_progressBar, 5);
    sViewsWithIds.put(R.id.right_layout, 6);
    sViewsWithIds.put(R.id.right_record_status, 7);
    sViewsWithIds.put(R.id.right_total_record_time_tv, 8);
    sViewsWithIds.put(R.id.right_progressBar, 9);
    sViewsWithIds.put(R.id.headset_list_card, 10);
    sViewsWithIds.put(R.id.record_count, 11);
    sViewsWithIds.put(R.id.notify_text, 12);
    sViewsWithIds.put(R.id.download_all, 13);
    sViewsWithIds.put(R.id.mobile_phone_recyclerView, 14);
    sViewsWithIds.put(R.id.record_layout, 15);
    sViewsWithIds.put(R.id.record_type, 16);
    sViewsWithIds.put(R.id.record_time, 17);
    sViewsWithIds.put(R.id.record_operation_iv, 18);
  }

  public DeviceSettingsFragmentAudioRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is one more than the highest slot, 18, so the array covers the root plus every mapped
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsFragmentAudioRecordBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed in the parent's alphabetical parameter order, not in slot order.
    // downloadAll comes first but takes slot 13, and guideLayout second with slot 1, so each index
    // must be checked against sViewsWithIds when the layout changes.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (com.mi.earphone.settings.ui.voicetranslation.ui.RecordGuideView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (miuix.androidbasewidget.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.mi.earphone.settings.widget.HeadSetRecordTimeTipView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[6]
        , (miuix.androidbasewidget.widget.ProgressBar) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (com.mi.earphone.settings.widget.HeadSetRecordTimeTipView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so the first scheduled rebind has work to record.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending; 1 is the only value set after construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on another thread is seen here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored, and every id is reported as
    // accepted.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag, because no view takes a value from data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
