/*
 * Concrete binding for the talk list item layout. Its constructor lets mapBindings find the five
 * views through sViewsWithIds, passes them to the superclass and marks the binding dirty. The
 * layout has no variables and no observed fields. The dirty flag therefore only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsTalkListWithTranslationRightItemBindingImpl extends DeviceSettingsTalkListWithTranslationRightItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root
    // FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.talk_bg, 1);
    sViewsWithIds.put(R.id.original_tv, 2);
    sViewsWithIds.put(R.id.devide_line, 3);
    sViewsWithIds.put(R.id.translation_tv, 4);
    sViewsWithIds.put(R.id.img_tts_play, 5);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public DeviceSettingsTalkListWithTranslationRightItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a six-entry array: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsTalkListWithTranslationRightItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order of the superclass parameters, not slot order. For example,
    // slot 3 (devide_line) becomes dividerView and slot 1 (talk_bg) becomes talkBackground.
    super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[4]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this layout uses; hasPendingBindings reports true until
      // executeBindings resets it.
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
    // Nothing is stored for any id; the method returns true whatever is passed.
    boolean variableSet = true;
      return variableSet;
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
