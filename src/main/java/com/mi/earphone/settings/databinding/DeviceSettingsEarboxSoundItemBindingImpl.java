/*
 * Keeps the sound name text view in step with the item variable. Calling setItem, or setVariable
 * with BR.item, stores the bean, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit
 * 0x2 and also schedules one. executeBindings then takes and clears the flags under the lock and,
 * if either bit is set, copies the item's soundName into soundNameTv.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mi.earphone.settings.ui.earbox.SoundListBean;

import com.xiaomi.fitness.ui.BR;

import miuix.androidbasewidget.widget.CheckedTextView;

public class DeviceSettingsEarboxSoundItemBindingImpl extends DeviceSettingsEarboxSoundItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Null because neither view is looked up by id alone; mapBindings places both by their binding
    // tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Replaced by 0x2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public DeviceSettingsEarboxSoundItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root and 1 for soundNameTv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsEarboxSoundItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckedTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The text view's tag is cleared like the root's, because it was tagged for its bound text.
    this.soundNameTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. executeBindings tests the 0x3 mask, so it re-reads the
        // item even when setItem was never called.
        mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
    if (BR.item == variableId) {
      // The cast throws ClassCastException if the value for BR.item is not a SoundListBean.
      setItem((SoundListBean) variable);
    }
    else {
      // Any other id returns false to tell the caller that this layout does not own that variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SoundListBean Item) {
    // The field is written before the dirty bit is set. executeBindings reads mItem only after
    // taking the flags under the same lock, so it sees this bean.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered for the bindable item property.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags in one locked step means a setItem arriving mid-update
        // sets a fresh bit and causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SoundListBean item = mItem;
    String soundNameItemSoundName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves the name null, and that null is passed on to the text view.
        if (item != null) {
          // read item.soundName
          soundNameItemSoundName = item.getSoundName();
        }
    }
    // Example: on a binding whose first frame has not run, flags are 0x2; setItem makes them 0x3,
    // and 0x3 & 0x3 is nonzero, so the text is set. After that pass, another setItem yields 0x1,
    // which still matches the mask.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.soundNameTv, soundNameItemSoundName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
