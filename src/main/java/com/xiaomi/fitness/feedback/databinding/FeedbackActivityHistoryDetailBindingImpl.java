/*
 * Fills the history detail screen: a HistoryDetail's feedback number and content go into two
 * TextViews, and a HistoryDetailViewModel's adapter, item binding and progress list go to a
 * RecyclerView. Each input owns a bit in mDirtyFlags: progress list 0x1, detail 0x2, view model
 * 0x4, invalidate-all 0x8. Setters and list notifications set bits and request a rebind.
 * executeBindings takes the bits under the lock and refreshes only the views whose mask matches,
 * so the detail and the view model update independently.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.feedback.history.HistoryDetail;
import com.xiaomi.fitness.feedback.history.HistoryDetailViewModel;
import com.xiaomi.fitness.feedback.history.ProgressInfo;

public class FeedbackActivityHistoryDetailBindingImpl extends FeedbackActivityHistoryDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two id-only TextViews to slots 4 and 5, after slots 0 to 3, which hold the
        // bound views.
        sViewsWithIds.put(R.id.feedback_tv_detail_num_copy, 4);
        sViewsWithIds.put(R.id.feedback_tv_detail_status, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView3;
    // bit 0: viewModel.items, bit 1: detail, bit 2: viewModel, bit 3: invalidate all
    public long mDirtyFlags = -1L;

    public FeedbackActivityHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots in all: root, content, number, RecyclerView and the two id-only TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FeedbackActivityHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the progress list, then the TextViews in the base constructor's order:
        // number, copy, status, content.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.tvDetailNum.setTag(null);
        this.tvDetailContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks, 0xa and 0xd, so every bound view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.detail is checked before BR.viewModel; any other id returns false and changes
        // nothing.
        if (BR.detail == variableId) {
            setDetail((HistoryDetail) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HistoryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable HistoryDetail Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            // Bit 0x2 is only in mask 0xa, so only the two TextViews are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HistoryDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is only in mask 0xd: with dirtyFlags 0x4, 0x4 & 0xa = 0 and 0x4 & 0xd = 0x4,
            // so only the RecyclerView is updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the progress list that executeBindings registers from
                // viewModel.getItems().
                return onProgressChanged((androidx.databinding.ObservableArrayList<com.xiaomi.fitness.feedback.history.ProgressInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onProgressChanged(ObservableArrayList<ProgressInfo> ViewModelProgress, int fieldId) {
        // Only BR._all marks bit 0x1, which sits in mask 0xd, so the RecyclerView is re-bound.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so that changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xiaomi.fitness.feedback.history.HistoryDetail detail = mDetail;
        java.lang.String detailFeedbackNum = null;
        java.lang.String detailContent = null;
        com.xiaomi.fitness.feedback.history.ReplyAdapter javaLangObjectViewModelAdapter = null;
        androidx.databinding.ObservableArrayList<com.xiaomi.fitness.feedback.history.ProgressInfo> javaLangObjectViewModelProgress = null;
        com.xiaomi.fitness.feedback.history.HistoryDetailViewModel viewModel = mViewModel;
        com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding javaLangObjectViewModelItemBinding = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null detail leaves both strings null, and setText then receives null.
                if (detail != null) {
                    // read detail.feedbackNum
                    detailFeedbackNum = detail.getFeedbackNum();
                    // read detail.content
                    detailContent = detail.getContent();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.adapter
                javaLangObjectViewModelAdapter = viewModel.getAdapter();
                // read viewModel.itemBinding
                javaLangObjectViewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.items
                javaLangObjectViewModelProgress = viewModel.getItems();
            }
            // Registers the list now held by the view model as field 0, so its notifications reach
            // onFieldChange.
            updateRegistration(0, javaLangObjectViewModelProgress);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only number and content are set here; the copy and status TextViews are not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailNum, detailFeedbackNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailContent, detailContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null for all three values when the view model is null.
            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.mboundView3, javaLangObjectViewModelItemBinding, javaLangObjectViewModelProgress, javaLangObjectViewModelAdapter, null, null);
        }
    }
}
