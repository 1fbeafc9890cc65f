/*
 * Shows an EarBoxVolumeBean in the volume row. setItem stores the bean and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each schedules a rebind. executeBindings takes and clears the
 * flags under the lock. If either bit is set, it reads sound and the type description title from
 * the bean and writes them to the seek bar progress and the hint text. Only the icon is found by
 * an id entry; mapBindings places the seek bar and hint without one.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.earbox.EarBoxVolumeBean;
import com.mi.earphone.settings.ui.earbox.EarTypeDes;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsVolumeControlItemBindingImpl extends DeviceSettingsVolumeControlItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon needs an id entry. Slots 1 and 2 hold the hint text and seek bar, which carry
    // binding expressions.
    sViewsWithIds.put(R.id.iv_volume, 3);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public DeviceSettingsVolumeControlItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsVolumeControlItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3], (SeekBar) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags mapBindings used to find the two bound views.
    this.volumeSeekBar.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for a full invalidation. It replaces any pending item bit, but the 0x3 mask
      // in executeBindings still rebinds everything.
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
    // Only BR.item is accepted; any other id returns false and leaves item unchanged.
    if (BR.item == variableId) {
      setItem((EarBoxVolumeBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable EarBoxVolumeBean Item) {
    this.item = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so one rebind serves both requests.
      mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered on this binding for the BR.item property.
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
      // Copying and then clearing under the lock means a setItem arriving during the bind sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EarBoxVolumeBean item = this.item;
    int progressInt0 = 0;
    EarTypeDes typeDesItem = null;
    int typeDesItemTitle = 0;
    int volumeSeekBarAndroidProgress = 0;

    // Mask 0x3 covers both the item bit and the invalidation bit.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null item, progress and title keep their 0 defaults: the seek bar goes to 0 and the
      // hint is cleared.
      if (item != null) {
        // read item.sound
        progressInt0 = item.getSound();
        // read item.typeDes
        typeDesItem = item.getTypeDes();
      }


      volumeSeekBarAndroidProgress = progressInt0;


      if (typeDesItem != null) {
        // read item.typeDes.title
        typeDesItemTitle = typeDesItem.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: a bean whose sound is 40 moves the seek bar to 40. The int from getTitle is then
      // used as a string resource id for the hint.
      SeekBarBindingAdapter.setProgress(this.volumeSeekBar, volumeSeekBarAndroidProgress);
      // With a null item or type description the id stays 0 and the hint is cleared instead.
      if (typeDesItemTitle != 0) {
        this.hintText.setText(typeDesItemTitle);
      } else {
        this.hintText.setText(null);
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
