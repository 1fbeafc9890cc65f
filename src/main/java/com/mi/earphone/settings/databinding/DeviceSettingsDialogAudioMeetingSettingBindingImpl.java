/*
 * Builds the dialog binding from an inflated tree. It maps the close frame and the two switch
 * views by id, passes them to the parent and tags the linear root. No variables exist, so the only
 * state is mDirtyFlags: set at construction and by invalidateAll, tested by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

public class DeviceSettingsDialogAudioMeetingSettingBindingImpl extends DeviceSettingsDialogAudioMeetingSettingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_layout, 1);
    sViewsWithIds.put(R.id.self_play_switch_tv, 2);
    // Self gets slot 2 and other gets slot 3; the constructor must read the same slots.
    sViewsWithIds.put(R.id.other_play_switch_tv, 3);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * -1L has every bit set, so pending work is reported until invalidateAll sets the value to 1.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsDialogAudioMeetingSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsDialogAudioMeetingSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not the slot order, so slot 3 (other) comes
    // before slot 2 (self); swapping them would wire each switch to the wrong field.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (SwitchButtonTwoLineTextView) bindings[3]
        , (SwitchButtonTwoLineTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind.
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
        // The comparison is read under the same lock that writers use.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is reported as unhandled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to bind, so clearing the flag ends the pass.
        mDirtyFlags = 0;
    }
  }
}
