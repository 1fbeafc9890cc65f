/*
 * Keeps the update-progress views in step with three LiveData fields of the view model's mModel: a
 * progress integer and two strings. setViewModel and the LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, re-registers observers on the LiveData it read,
 * and writes each result to its view. Bits 0x8 (new view model) and 0x10 (full invalidate) reach
 * all three views, while bits 0x1, 0x2 and 0x4 each reach one view.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mi.earphone.settings.ui.update.CheckUpdateModel;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsLayoutUpdateProgressBindingImpl extends DeviceSettingsLayoutUpdateProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public DeviceSettingsLayoutUpdateProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the ConstraintLayout root at 0, and the two text views and
        // the progress bar at 1 to 3. Because no id map is given, these views are found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsLayoutUpdateProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sets how many observable slots exist. Slots 0, 1 and 2 are used by
        // updateLiveDataRegistration and onFieldChange for the text, tips and progress LiveData.
        super(bindingComponent, root, 3
            , (miuix.androidbasewidget.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressTip.setTag(null);
        this.progressTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings, so the next pass reads
                // and writes all three values.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.mi.earphone.settings.ui.update.CheckUpdateViewModel) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mi.earphone.settings.ui.update.CheckUpdateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read mModel and all three LiveData, since each is
            // reached through the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot the LiveData was registered under in executeBindings,
                // so the cast matches the type stored in that slot.
                return onUpdateProgressTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onUpdateProgressTipsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onUpdateProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onUpdateProgressTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> UpdateProgressText, int fieldId) {
        // A LiveData value change arrives as BR._all. Returning true tells the base class to
        // schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUpdateProgressTipsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> UpdateProgressTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUpdateProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> UpdateProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means that a bit set during the
            // rest of this pass is kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.mi.earphone.settings.ui.update.CheckUpdateViewModel viewModel = this.viewModel;
        CheckUpdateModel viewModelMModel = null;
        int viewModelUpdateTipsInfoInnerUpdateProgressGetValue = 0;
        java.lang.String viewModelUpdateTipsInfoInnerUpdateProgressGetValueX100 = null;
        java.lang.String viewModelUpdateTipsInfoInnerUpdateProgressTipGetValue = null;

        // 0x1f covers all five bits, so mModel is read whenever anything is dirty. A null view
        // model leaves it null, and then every value below stays null or 0.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.mModel
                viewModelMModel = viewModel.getMModel();
            }

            // 0x19 is 0x10, 0x8 and 0x1 combined, so the text is re-read on a full invalidate, on
            // a new view model, or when only that LiveData changed.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<String> viewModelMModelUpdateProgressText = null;
                    if (viewModelMModel != null) {
                        viewModelMModelUpdateProgressText = viewModelMModel.getUpdateProgressText();
                    }
                    // Registers an observer on this LiveData under slot 0, replacing any earlier
                    // one. Passing null drops the observer, so after a model swap the old LiveData
                    // no longer triggers updates.
                    updateLiveDataRegistration(0, viewModelMModelUpdateProgressText);
                    if (viewModelMModelUpdateProgressText != null) {
                        // read viewModel.mModel.updateProgressText
                        viewModelUpdateTipsInfoInnerUpdateProgressGetValueX100 = viewModelMModelUpdateProgressText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<String> viewModelMModelUpdateProgressTips = null;
                    if (viewModelMModel != null) {
                        viewModelMModelUpdateProgressTips = viewModelMModel.getUpdateProgressTips();
                    }
                    updateLiveDataRegistration(1, viewModelMModelUpdateProgressTips);
                    if (viewModelMModelUpdateProgressTips != null) {
                        // read viewModel.mModel.updateProgressTips
                        viewModelUpdateTipsInfoInnerUpdateProgressTipGetValue = viewModelMModelUpdateProgressTips.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<Integer> viewModelMModelUpdateProgress = null;
                    Integer viewModelMModelUpdateProgressValue = null;
                    if (viewModelMModel != null) {
                        viewModelMModelUpdateProgress = viewModelMModel.getUpdateProgress();
                    }
                    updateLiveDataRegistration(2, viewModelMModelUpdateProgress);
                    // The value read here may be null. The safeUnbox below turns that into 0, so
                    // the bar resets to 0 when the model, the LiveData or its value is missing.
                    if (viewModelMModelUpdateProgress != null) {
                        viewModelMModelUpdateProgressValue = viewModelMModelUpdateProgress.getValue();
                    }
                    // read safeUnbox(viewModel.mModel.updateProgress)
                    viewModelUpdateTipsInfoInnerUpdateProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMModelUpdateProgressValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: if only the progress LiveData changed, dirtyFlags is 0x4. 0x4 & 0x1c is
            // nonzero, but 0x4 & 0x1a and 0x4 & 0x19 are zero, so only the progress bar is set.
            this.progressBar.setProgress(viewModelUpdateTipsInfoInnerUpdateProgressGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTip, viewModelUpdateTipsInfoInnerUpdateProgressTipGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, viewModelUpdateTipsInfoInnerUpdateProgressGetValueX100);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mModel.updateProgressText
        flag 1 (0x2L): viewModel.mModel.updateProgressTips
        flag 2 (0x4L): viewModel.mModel.updateProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
