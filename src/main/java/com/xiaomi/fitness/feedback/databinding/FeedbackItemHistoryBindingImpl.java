/*
 * Shows one HistoryDetail in a single RightArrowTwoLineTextView that is the root of the item
 * layout, with the detail's content as the title and its time as the subtitle. Setting the
 * variable or invalidating sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock, then reads the detail and pushes both strings
 * to the view. Bit 0x1 marks a new detail and 0x2 marks a full refresh, and either one runs the
 * same update.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.feedback.history.HistoryDetail;
import com.xiaomi.fitness.widget.RightArrowTwoLineTextView;

public class FeedbackItemHistoryBindingImpl extends FeedbackItemHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RightArrowTwoLineTextView mboundView0;

    public FeedbackItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so mapBindings is asked for an array of length 1. Slot 0
        // is the root view that the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FeedbackItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RightArrowTwoLineTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating here makes sure the first executeBindings pushes values even if no detail
        // is ever set. In that case title and subtitle are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value of
                // mDirtyFlags and leaves only bit 0x2 pending.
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
        // Any other variable id returns false, which tells the caller that the id names no
        // variable of this layout.
        if (BR.historyDetail == variableId) {
            setHistoryDetail((HistoryDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryDetail(@Nullable HistoryDetail historyDetail) {
        this.mHistoryDetail = historyDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.historyDetail);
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
            // Copying and zeroing the flags in one locked step means a setHistoryDetail call made
            // while bindings run sets fresh bits and schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyDetailContent = null;
        java.lang.String historyDetailTime = null;
        HistoryDetail historyDetail = mHistoryDetail;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves both strings null, so the view gets null title and subtitle
                // rather than keeping the previous row's text.
                if (historyDetail != null) {
                    // read historyDetail.content
                    historyDetailContent = historyDetail.getContent();
                    // read historyDetail.time
                    historyDetailTime = historyDetail.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setSubtitle(historyDetailTime);
            this.mboundView0.setTitle(historyDetailContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
