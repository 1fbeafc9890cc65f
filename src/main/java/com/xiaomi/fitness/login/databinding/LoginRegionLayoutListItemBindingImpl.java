/*
 * Binds one region list row to a CountryInfo, showing its country and name in two text views.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, reads the item's name and country when either flag is set, and
 * writes both texts. invalidateAll at construction sets the forcing bit 0x2 so the row is filled
 * on the first pass.
 */
package com.xiaomi.fitness.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.account.api.bean.CountryInfo;
import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.login.R;

public class LoginRegionLayoutListItemBindingImpl extends LoginRegionLayoutListItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the container needs an id mapping; the root FrameLayout in slot 0 and the two text
    // views in slots 1 and 2 are located by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.region_item_linear, 3);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public LoginRegionLayoutListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four is the highest slot index, 3, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LoginRegionLayoutListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the country view and slot 1 the name view, matching the parent constructor's
    // country-then-name order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Clearing the tags used to find these views leaves them free for other code once the binding
    // holds them.
    this.countryTv.setTag(null);
    this.nameTv.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setItem((CountryInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CountryInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item changed; setting the same item again still triggers a full rebind
      // of both texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes inside a CountryInfo after binding appear
    // only after the next setItem or invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    java.lang.String itemCountry = null;
    CountryInfo item = mItem;

    // Mask 0x3 covers both flags; with a null item both strings stay null and each TextView is set
    // to null, which it shows as empty text.
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.country
                    itemCountry = item.getCountry();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The country text view gets the item's country and the name view its name.
        this.countryTv.setText(itemCountry);
        this.nameTv.setText(itemName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
