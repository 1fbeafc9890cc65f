/*
 * Wires the region-selection list layout to a RegionSelectListViewModel, passing the model's
 * adapter, item binding, region list and view-holder factory into the RecyclerView. Construction
 * maps views into a seven-slot array, then invalidateAll sets the forcing flag so the first
 * executeBindings runs. setViewModel sets one bit and requests a rebind, while a whole-list change
 * on the observed region list sets another bit. executeBindings snapshots and clears the bits
 * under the lock, rereads every property and makes one BindingAdapters.setAdapter call.
 */
package com.xiaomi.fitness.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.login.R;
import com.xiaomi.fitness.login.region.RegionSelectListViewModel;

public class LoginRegionActivitySelectListBindingImpl extends LoginRegionActivitySelectListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout ids to their slots in the bindings array; slots 0 and 1, the root LinearLayout
    // and the RecyclerView, are not listed and are located by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.country_key_edt, 2);
    sViewsWithIds.put(R.id.country_recommend_name_tv, 3);
    sViewsWithIds.put(R.id.country_change_tip_tv, 4);
    sViewsWithIds.put(R.id.country_label_tv, 5);
    sViewsWithIds.put(R.id.country_indexView, 6);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public LoginRegionActivitySelectListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven is the highest slot index, 6, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LoginRegionActivitySelectListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 reserves one observable local field, slot 0, which updateRegistration later points at
    // the region list.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (com.xiaomi.fitness.login.widget.QuickIndexView) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags used to locate these views leaves them free for other code; setRootTag
    // then marks the root so a later bind on it finds this binding.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the flag with no variable behind it and exists only to force a full pass; any
        // nonzero value passes the 0x7 test in executeBindings.
        mDirtyFlags = 0x4L;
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
    // Any variable id other than viewModel returns false, telling the caller this layout does not
    // declare it.
    if (BR.viewModel == variableId) {
      setViewModel((RegionSelectListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RegionSelectListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the view model itself as replaced.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the region list registered in executeBindings; any other id returns
            // false.
            return onChangeRegionItems((com.xiaomi.fitness.baseui.recyclerview.provider.MergeObservableList<com.xiaomi.fitness.account.api.bean.CountryInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRegionItems(com.xiaomi.fitness.baseui.recyclerview.provider.MergeObservableList<com.xiaomi.fitness.account.api.bean.CountryInfo> ViewModelRegionItems, int fieldId) {
    // Only a whole-object change (BR._all) marks the list dirty; any other field id returns false
    // and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags inside one lock means a change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.xiaomi.fitness.baseui.recyclerview.provider.MergeObservableList<com.xiaomi.fitness.account.api.bean.CountryInfo> viewModelRegionItems = null;
    RegionSelectListViewModel viewModel = mViewModel;
    com.xiaomi.fitness.login.region.RegionSelectListAdapter viewModelAdapter = null;
    com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding viewModelRegionItemBinding = null;
    kotlin.jvm.functions.Function2 viewModelViewHolderFactory = null;

    // Mask 0x7 covers all three flags, so any pending change rereads every property; with a null
    // view model all four values stay null.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.regionItemBinding
                    viewModelRegionItemBinding = viewModel.getRegionItemBinding();
                    // read viewModel.regionItems
                    viewModelRegionItems = viewModel.getRegionItems();
                    // read viewModel.viewHolderFactory
                    viewModelViewHolderFactory = viewModel.getViewHolderFactory();
                }
                // Registration runs even for a null list, which drops the listener from a list
                // registered in an earlier pass.
                updateRegistration(0, viewModelRegionItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // All four values go through one adapter call, so a change to any of them reapplies the
        // whole RecyclerView setup.
        com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.recyclerView, viewModelRegionItemBinding, viewModelRegionItems, viewModelAdapter, viewModelViewHolderFactory, null);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.regionItems
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
