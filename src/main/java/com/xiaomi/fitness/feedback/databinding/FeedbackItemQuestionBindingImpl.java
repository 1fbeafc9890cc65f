/*
 * Shows a FeedbackItemInfo in the question row's single-line text view. The item's title becomes
 * the text, and the "more" marker is shown only when the item has a non-empty subItemList. setItem
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits, works out the two values and pushes them to the view. Bit 0x1 means a new item and
 * 0x2 a full refresh. Bits 0x4 and 0x8 are set only in the local copy, to record which side of the
 * list null check was taken.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo;
import com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView;

import java.util.List;

public class FeedbackItemQuestionBindingImpl extends FeedbackItemQuestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public FeedbackItemQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, and slot 0 is the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FeedbackItemQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RightArrowBindingSingleLineTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones start value, so after construction only
                // bit 0x2 is pending.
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
        // Any other variable id returns false, so the caller learns that this layout has no such
        // variable.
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
            // Taking and zeroing the flags under the same lock means an item set during this pass
            // marks new bits and triggers another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemSubItemListSizeGreaterThanZero1 = false;
        java.lang.String itemTitle = null;
        boolean itemSubItemListSizeGreaterThanZero = false;
        boolean itemSubItemListNotNull = false;
        List<FeedbackItemInfo> itemSubItemList = null;
        FeedbackItemInfo item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.subItemList
                    itemSubItemList = item.getSubItemList();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read item.subItemList != null
                itemSubItemListNotNull = itemSubItemList != null;
            // Records the branch in the local flags: 0x8 when the list exists, so its size is read
            // below, and 0x4 when it is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubItemListNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The size is read only on the 0x8 branch. For example, a list of two sub-items gives true
        // and an empty list gives false.
        if ((dirtyFlags & 0x8L) != 0) {
                if (itemSubItemList != null) {
                    // read item.subItemList.size() > 0
                    itemSubItemListSizeGreaterThanZero = itemSubItemList.size() > 0;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.subItemList != null ? item.subItemList.size() > 0 : false
                ItemSubItemListSizeGreaterThanZero1 = itemSubItemListNotNull ? itemSubItemListSizeGreaterThanZero : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.textView.showMore(ItemSubItemListSizeGreaterThanZero1);
            // The title goes through the static setTitle helper on the view class. A null item
            // passes a null title.
            RightArrowBindingSingleLineTextView.setTitle(this.textView, itemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
