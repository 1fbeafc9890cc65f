/*
 * Concrete binding for the audio meeting guide layout. mapBindings walks the inflated tree once
 * and collects the root ConstraintLayout plus the three views listed in sViewsWithIds. The
 * constructor hands those three views to the abstract parent. The class binds no variables and
 * watches no fields, so its dirty flags use a single bit: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without updating any view.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsDilaogAudioMeetingGuideBindingImpl extends DeviceSettingsDilaogAudioMeetingGuideBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings returns, with slot 0 reserved
    // for the root. For example, face_to_face_guide_image lands in slot 2 and becomes
    // faceToFaceGuideImage.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.face_to_face_guide_title, 1);
    sViewsWithIds.put(R.id.face_to_face_guide_image, 2);
    sViewsWithIds.put(R.id.tv_start_use, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * The -1 start value never lasts, because invalidateAll in the constructor overwrites it with
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsDilaogAudioMeetingGuideBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 covers the root plus the three mapped ids. It has to grow whenever an id is added
    // to sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsDilaogAudioMeetingGuideBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts must match the slots given in sViewsWithIds, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag once the view is found. setRootTag then records this binding on the
    // root view so a later bind call can reuse it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one pending bit set, so hasPendingBindings is true until the first executeBindings
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag writes and reads all happen under this object's lock, which keeps invalidateAll,
        // hasPendingBindings and executeBindings consistent with one another.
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
      // Stores nothing and returns true for any variable id.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered, so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the pending flag, since there is no bound value to push into a view.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
