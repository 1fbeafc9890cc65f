/*
 * Concrete binding for the face-to-face translate layout. A static table maps each view id to a
 * slot, mapBindings walks the inflated tree into a 20-slot array, and the constructor casts each
 * slot to the field it feeds. The layout has no variables or observable fields, so the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears one bit and
 * never touches a view.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsFragmentAudioFaceToFaceTranslateBindingImpl extends DeviceSettingsFragmentAudioFaceToFaceTranslateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view resource ids and values are indices into the bindings array; slot 0 is absent
   * because it holds the root view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, R.id.face_to_face_layout lands in slot 1, and the constructor casts bindings[1]
    // to ConstraintLayout for faceToFaceLayout, so changing an index here needs the matching
    // change there.
    sViewsWithIds.put(R.id.face_to_face_layout, 1);
    sViewsWithIds.put(R.id.iv_record_down, 2);
    sViewsWithIds.put(R.id.iv_icon_down, 3);
    sViewsWithIds.put(R.id.tv_language_down, 4);
    sViewsWithIds.put(R.id.iv_recode_up, 5);
    sViewsWithIds.put(R.id.iv_icon_up, 6);
    sViewsWithIds.put(R.id.tv_language_up, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.iv_switch, 9);
    sViewsWithIds.put(R.id.list_down, 10);
    sViewsWithIds.put(R.id.list_up, 11);
    sViewsWithIds.put(R.id.list_layout, 12);
    sViewsWithIds.put(R.id.earphone_listView, 13);
    sViewsWithIds.put(R.id.earphone_record_iv, 14);
    sViewsWithIds.put(R.id.icon_earphone, 15);
    sViewsWithIds.put(R.id.tv_earphone_talk_language, 16);
    sViewsWithIds.put(R.id.phone_record_iv, 17);
    sViewsWithIds.put(R.id.icon_phone, 18);
    sViewsWithIds.put(R.id.tv_phone_talk_language, 19);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Starts at -1L, with all bits set, so the binding reports pending work even before
   * invalidateAll narrows the value to 0x1L.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsFragmentAudioFaceToFaceTranslateBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array length: slot 0 for the root plus slots 1 through 19 from sViewsWithIds. A
    // smaller count would put the higher indices out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsFragmentAudioFaceToFaceTranslateBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the abstract constructor's order, not slot order: earphoneListView comes
    // first from bindings[13], faceToFaceLayout comes from bindings[1], and tvPhoneTalkLanguage
    // comes last from bindings[19].
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.view.View) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[19]
        );
    // The root is a FrameLayout here, and the cast throws ClassCastException if the layout's root
    // element is some other type.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later bind call on the same view finds and
    // returns this instance.
    setRootTag(root);
    // Runs last so that the first rebind request happens only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch under
    // the same monitor; requestRebind is called after the lock is released.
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
    // No variables exist for this layout, so the id and value are ignored and true comes back for
    // any input, null included.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work done here; after it, hasPendingBindings returns false
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
