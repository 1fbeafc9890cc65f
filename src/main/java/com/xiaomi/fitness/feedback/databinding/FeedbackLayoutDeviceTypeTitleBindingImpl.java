/*
 * Shows a FeedbackItemInfo as a device type title row: the item's title goes into titleView, and
 * its showDividerView flag makes the DividerView visible or gone. The LinearLayout root and both
 * children are held as bound views. setItem and invalidateAll set bits in mDirtyFlags and ask for
 * a rebind. executeBindings takes and clears those bits, works out the text and the visibility,
 * and pushes them to the two views. Bit 0x1 marks a new item and 0x2 a full refresh.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo;
import com.xiaomi.fitness.widget.view.DividerView;

public class FeedbackLayoutDeviceTypeTitleBindingImpl extends FeedbackLayoutDeviceTypeTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;

    public FeedbackLayoutDeviceTypeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three bound views: the root LinearLayout in slot 0, the divider in slot 1 and
        // the title in slot 2. These slots must match the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FeedbackLayoutDeviceTypeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DividerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.dividerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This first invalidation makes the first pass set the divider's visibility and the title
        // text even if no item is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones start value, so after construction only
                // the refresh bit 0x2 is pending.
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
        // Any other variable id returns false, so the caller can tell this layout does not own it.
        if (BR.item == variableId) {
            setItem((FeedbackItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedbackItemInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing the flags in one locked step keeps a setItem call made during
            // this pass from being lost. That call sets new bits and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemShowDividerView = false;
        FeedbackItemInfo item = mItem;
        int itemShowDividerViewViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves showDividerView false and the title null. The row then hides
                // the divider and shows no text.
                if (item != null) {
                    // read item.showDividerView
                    itemShowDividerView = item.isShowDividerView();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowDividerView) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.showDividerView ? View.VISIBLE : View.GONE
                itemShowDividerViewViewGONEViewVISIBLE = ((itemShowDividerView) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.dividerView.setVisibility(itemShowDividerViewViewGONEViewVISIBLE);
            // The title and the visibility are written together whenever bit 0x1 or 0x2 is set, so
            // a refresh always rewrites both views.
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
