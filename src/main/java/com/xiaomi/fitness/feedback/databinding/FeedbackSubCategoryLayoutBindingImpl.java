/*
 * Concrete binding that fills the RecyclerView from a FeedbackTypesViewModel. setViewModel,
 * changes to the model's tag-item list and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then takes and clears those bits and, if any are set, reads the adapter,
 * item binding, holder factory and tag items from the model. It passes them to
 * BindingAdapters.setAdapter and registers slot 0 on the current list, so list changes flow back
 * through onFieldChange.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters;
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding;
import com.xiaomi.fitness.baseui.recyclerview.provider.MergeObservableList;
import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.feedback.bugreport.FeedBackSubCategoryAdapter;
import com.xiaomi.fitness.feedback.bugreport.FeedbackData;
import com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel;

import kotlin.jvm.functions.Function2;

public class FeedbackSubCategoryLayoutBindingImpl extends FeedbackSubCategoryLayoutBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sparseIds = null;

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public FeedbackSubCategoryLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots: 0 is the root LinearLayout and 1 the RecyclerView, found by tag because
        // sparseIds is null.
        this(component, view, mapBindings(component, view, 2, includes, sparseIds));
    }

    public FeedbackSubCategoryLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Declares one observable slot, index 0, which later holds the view model's tag-item list.
        super(component, view, 1, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable FeedbackTypesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Value 2 marks the view model as changed; for example, from 0 the flags become 2, and
            // the next pass sees 2 & 7 = 2 and rebinds.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeTagItems(MergeObservableList<FeedbackData> tagItems, int fieldId) {
        // Only the whole-object change id sets bit value 1; any other property id returns false
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and resets under the lock, so changes that arrive during the pass set fresh
            // bits and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedbackTypesViewModel viewModel = this.mViewModel;
        MergeObservableList tagItems = null;
        FeedBackSubCategoryAdapter adapter = null;
        Function2 viewHolderFactory = null;
        ItemBinding feedbackItemBinding = null;
        // Bit 0: tag items changed, bit 1: view model changed, bit 2: full rebind
        if ((dirtyFlags & 7L) != 0L) {
            // With a null view model all four values stay null and are still passed on, so the
            // RecyclerView is bound with nothing.
            if (viewModel != null) {
                adapter = viewModel.getAdapter();
                viewHolderFactory = viewModel.getViewHolderFactory();
                feedbackItemBinding = viewModel.getFeedbackItemBinding();
                tagItems = viewModel.getTagItems();
            }
            // Points slot 0 at the current list, so later changes to it reach onFieldChange and
            // set bit value 1.
            updateRegistration(0, tagItems);
            BindingAdapters.setAdapter(recyclerView, feedbackItemBinding, tagItems, adapter, viewHolderFactory, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackTypesViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-rebind bit; assigning rather than OR-ing is enough, since any
            // set bit passes the mask 7 check.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, and it always holds the tag-item list.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTagItems((MergeObservableList) object, fieldId);
    }

}
